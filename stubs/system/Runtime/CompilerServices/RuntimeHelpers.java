// Stand-in for the conversion runtime: a boxed value type is copied, a reference passes as it is.
package system.Runtime.CompilerServices;

import system.ValueType;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static Object GetObjectValue(Object value) {
        return value instanceof ValueType ? ((ValueType) value).__Clone__() : value;
    }
}
