// Stand-in for the conversion runtime: resolves the generic types a class names in its metadata.
package clr.compiler;

import system.Reflection.MethodInfo;
import system.Type;

public final class GenericHelper {
    private GenericHelper() {
    }

    /** A closed generic method, described by its name, parameters, declaring type and type arguments. */
    public static MethodInfo CreateGenericMethod(String name, String[] typeParameters, String[] parameterTypes, Type declaringType, Type[] typeArguments) {
        return new MethodInfo(name, declaringType, typeArguments);
    }

    public static MethodInfo GetCachedGenericMethod(TypeInfo owner, int index) {
        return owner.cachedMethod(index);
    }

    public static MethodInfo AddMethodToCache(TypeInfo owner, MethodInfo method, int index) {
        owner.cacheMethod(index, method);
        return method;
    }

    public static Type GetResolvableType(String typeName, TypeInfo owner, int cacheIndex) {
        return owner.resolveCached(typeName, cacheIndex);
    }

    /** A cast to a generic type: the value itself, which the caller casts to its Java class. */
    public static Object CastClass(Object value, Type type) {
        return value;
    }
}
