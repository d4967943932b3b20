// Stand-in for the conversion runtime: System.Collections.Hashtable (safe for several threads).
package system.Collections;

import java.util.HashMap;

public class Hashtable extends system.Object {
    private final java.util.Map<Object, Object> map = java.util.Collections.synchronizedMap(new HashMap<>());

    public synchronized void Add(Object key, Object value) {
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
        // A null key is stored here; .NET's Hashtable throws ArgumentNullException.
        map.put(key, value);
    }

    public void Clear() {
        map.clear();
    }

    public Object get_Item(Object key) {
        return map.get(key);
    }

    public void set_Item(Object key, Object value) {
        map.put(key, value);
    }
}
