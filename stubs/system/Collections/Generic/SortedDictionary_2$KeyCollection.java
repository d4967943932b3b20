// Stand-in for the conversion runtime: SortedDictionary<TKey,TValue>.KeyCollection.
package system.Collections.Generic;

import java.util.Collection;

/**
 * Enumerates keys only; .NET's KeyCollection also offers Count and CopyTo.
 */
public class SortedDictionary_2$KeyCollection extends system.Object {
    private final Collection<Object> keys;

    SortedDictionary_2$KeyCollection(Collection<Object> keys) {
        this.keys = keys;
    }

    public SortedDictionary_2$KeyCollection$Enumerator GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$() {
        return new SortedDictionary_2$KeyCollection$Enumerator(keys);
    }
}
