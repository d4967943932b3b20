// Stand-in for the conversion runtime: System.Collections.Hashtable.
package system.Collections;

import java.util.HashMap;

public class Hashtable extends system.Object {
    private final HashMap<Object, Object> map = new HashMap<>();

    public void Add(Object key, Object value) {
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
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
