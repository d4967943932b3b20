// Stand-in for the conversion runtime: SortedDictionary<TKey,TValue>.ValueCollection.Enumerator.
package system.Collections.Generic;

import java.util.Collection;
import java.util.Iterator;

import system.IDisposable;
import system.Type;

public class SortedDictionary_2$ValueCollection$Enumerator extends system.Object implements IDisposable {
    private Iterator<Object> iterator;
    private Object current;

    public SortedDictionary_2$ValueCollection$Enumerator(Type type) {
    }

    SortedDictionary_2$ValueCollection$Enumerator(Collection<Object> values) {
        iterator = values.iterator();
    }

    public boolean MoveNext() {
        if (iterator == null || !iterator.hasNext()) {
            current = null;
            return false;
        }
        current = iterator.next();
        return true;
    }

    public Object get_Current$LSystem_Object$$$TValue$$Enumerator$$() {
        return current;
    }

    @Override
    public void Dispose() {
    }
}
