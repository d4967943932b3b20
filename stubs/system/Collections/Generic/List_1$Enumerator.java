// Stand-in for the conversion runtime: System.Collections.Generic.List<T>.Enumerator.
package system.Collections.Generic;

import java.util.Iterator;
import java.util.List;

import system.IDisposable;
import system.Type;

public class List_1$Enumerator extends system.Object implements IDisposable {
    private Iterator<Object> iterator;
    private Object current;

    public List_1$Enumerator(Type type) {
    }

    List_1$Enumerator(List<Object> items) {
        iterator = items.iterator();
    }

    public boolean MoveNext() {
        if (iterator == null || !iterator.hasNext()) {
            current = null;
            return false;
        }
        current = iterator.next();
        return true;
    }

    public Object get_Current$LSystem_Object$$$T$$Enumerator$$() {
        return current;
    }

    @Override
    public void Dispose() {
    }
}
