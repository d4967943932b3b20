// Stand-in for the conversion runtime: resolves the generic types a class names in its metadata.
package clr.compiler;

import system.Type;

public final class GenericHelper {
    private GenericHelper() {
    }

    public static Type GetResolvableType(String typeName, TypeInfo owner, int cacheIndex) {
        return owner.resolveCached(typeName, cacheIndex);
    }
}
