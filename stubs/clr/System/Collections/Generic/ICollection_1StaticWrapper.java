// Stand-in for the conversion runtime: ICollection<T> members called on any collection.
package clr.System.Collections.Generic;

import system.Collections.Generic.List_1;

public final class ICollection_1StaticWrapper {
    private ICollection_1StaticWrapper() {
    }

    public static void Add$V$ICollection_1$LSystem_Object$$$T$$(Object collection, Object item) {
        ((List_1) collection).Add$V$List_1$LSystem_Object$$$T$$(item);
    }

    public static int get_Count$I$ICollection_1$$(Object collection) {
        return ((List_1) collection).get_Count();
    }
}
