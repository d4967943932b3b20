// Stand-in for the conversion runtime: System.Collections.Generic.Dictionary<TKey,TValue>, over a
// LinkedHashMap (insertion order, as .NET enumerates a dictionary that has seen no removal).
package system.Collections.Generic;

import java.util.LinkedHashMap;

import system.Type;

public class Dictionary_2 extends system.Object {
    final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public Dictionary_2(Type type) {
    }

    public void Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value) {
        if (key == null) {
            throw new IllegalArgumentException("Value cannot be null. Parameter name: key");
        }
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        map.put(key, value);
    }

    public void set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value) {
        // A null key is stored here, while .NET throws ArgumentNullException.
        map.put(key, value);
    }

    public Object get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(Object key) {
        // A missing key throws NoSuchElementException here, while .NET throws
        // KeyNotFoundException.
        if (!map.containsKey(key)) {
            throw new java.util.NoSuchElementException("The given key was not present in the dictionary.");
        }
        return map.get(key);
    }

    public Dictionary_2$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$() {
        return new Dictionary_2$Enumerator(map);
    }

    public Dictionary_2$KeyCollection get_Keys$TL_LSystem_Collections_Generic_Dictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$() {
        return new Dictionary_2$KeyCollection(map.keySet());
    }

    public boolean ContainsKey(Object key) {
        // A null key gives false here, while .NET throws ArgumentNullException.
        return map.containsKey(key);
    }

    public int get_Count() {
        return map.size();
    }

    public void Clear() {
        map.clear();
    }
}
