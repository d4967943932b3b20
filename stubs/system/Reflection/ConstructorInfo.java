// Stand-in for the conversion runtime: a constructor's metadata, named by its signature.
package system.Reflection;

import system.Type;

public class ConstructorInfo extends system.Object {
    private final String signature;
    private final Type declaringType;

    private ConstructorInfo(String signature, Type declaringType) {
        this.signature = signature;
        this.declaringType = declaringType;
    }

    public static ConstructorInfo CreateConstructorInfo(String signature, Type declaringType) {
        return new ConstructorInfo(signature, declaringType);
    }
}
