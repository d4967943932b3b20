// Stand-in for the conversion runtime: a method's metadata (a closed generic method here).
package system.Reflection;

import system.Type;

public class MethodInfo extends system.Object {
    private final String name;
    private final Type declaringType;
    private final Type[] typeArguments;

    public MethodInfo(String name, Type declaringType, Type[] typeArguments) {
        this.name = name;
        this.declaringType = declaringType;
        this.typeArguments = typeArguments;
    }

    public Type[] GetGenericArguments() {
        return typeArguments;
    }
}
