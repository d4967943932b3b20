// Stand-in for the conversion runtime: IList<T> members called on any list.
package clr.System.Collections.Generic;

import system.Collections.Generic.List_1;

public final class IList_1StaticWrapper {
    private IList_1StaticWrapper() {
    }

    public static Object get_Item$LSystem_Object$$$T$$IList_1$I$(Object list, int index) {
        return ((List_1) list).get_Item$LSystem_Object$$$T$$List_1$I$(index);
    }
}
