// Stand-in for the conversion runtime: System.Collections.Generic.List<T>.Enumerator.
package system.Collections.Generic;

import system.Type;

public class List_1$Enumerator extends Enumerator {
    public List_1$Enumerator(Type type) {
        super(null);
    }

    List_1$Enumerator(Iterable<Object> items) {
        super(items);
    }

    public Object get_Current$LSystem_Object$$$T$$Enumerator$$() {
        return current;
    }
}
