// Stand-in for the conversion runtime: System.Collections.Generic.SortedDictionary<TKey,TValue>,
// over a TreeMap with the keys' natural order (numbers by value).
package system.Collections.Generic;

import java.util.TreeMap;

import system.Type;

public class SortedDictionary_2 extends system.Object {
    /**
     * Natural order means strings compare by char code, not by .NET's culture-aware default
     * comparer.
     */
    final TreeMap<Object, Object> map = new TreeMap<>();

    public SortedDictionary_2(Type type) {
    }

    public void Add$V$SortedDictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Object key, Object value) {
        // A null key throws NullPointerException here, not ArgumentNullException.
        if (map.containsKey(key)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        map.put(key, value);
    }

    public int get_Count() {
        return map.size();
    }

    public SortedDictionary_2$ValueCollection get_Values$TL_LSystem_Collections_Generic_SortedDictionary_2$$_ValueCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$() {
        return new SortedDictionary_2$ValueCollection(map.values());
    }

    public Object get_Item$LSystem_Object$$$TValue$$SortedDictionary_2$LSystem_Object$$$TKey$$(Object key) {
        if (!map.containsKey(key)) {
            throw new java.util.NoSuchElementException("The given key was not present in the dictionary.");
        }
        return map.get(key);
    }

    public SortedDictionary_2$KeyCollection get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$() {
        return new SortedDictionary_2$KeyCollection(map.keySet());
    }
}
