// Stand-in for the conversion runtime: remoting proxies, which this runtime never activates.
package system.Runtime.J2EE;

import system.Type;
import system.Reflection.ConstructorInfo;

public final class RemotingHelper {
    private RemotingHelper() {
    }

    public static boolean IsProxyActivationEnabled(Type type) {
        return false;
    }

    public static Object CreateTransparentProxy(ConstructorInfo constructor, Object[] args) {
        throw new UnsupportedOperationException("Remoting proxies are not activated.");
    }
}
