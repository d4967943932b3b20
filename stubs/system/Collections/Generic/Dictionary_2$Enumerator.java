// Stand-in for the conversion runtime: System.Collections.Generic.Dictionary<TKey,TValue>.Enumerator.
package system.Collections.Generic;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import system.IDisposable;
import system.Type;

public class Dictionary_2$Enumerator extends system.Object implements IDisposable {
    private Iterator<Map.Entry<Object, Object>> iterator;
    private KeyValuePair_2 current;

    public Dictionary_2$Enumerator(Type type) {
    }

    Dictionary_2$Enumerator(Collection<Map.Entry<Object, Object>> entries) {
        iterator = entries.iterator();
    }

    public boolean MoveNext() {
        if (iterator == null || !iterator.hasNext()) {
            current = null;
            return false;
        }
        Map.Entry<Object, Object> entry = iterator.next();
        current = new KeyValuePair_2(entry.getKey(), entry.getValue());
        return true;
    }

    public KeyValuePair_2 get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$() {
        return current;
    }

    @Override
    public void Dispose() {
    }
}
