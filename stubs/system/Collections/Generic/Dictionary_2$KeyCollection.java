// Stand-in for the conversion runtime: Dictionary<TKey,TValue>.KeyCollection.
package system.Collections.Generic;

import java.util.Collection;

/**
 * Enumerates keys only; .NET's KeyCollection also offers Count, CopyTo.
 */
public class Dictionary_2$KeyCollection extends system.Object {
    private final Collection<Object> keys;

    Dictionary_2$KeyCollection(Collection<Object> keys) {
        this.keys = keys;
    }

    public Dictionary_2$KeyCollection$Enumerator GetEnumerator$TL_L_LSystem_Collections_Generic_Dictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$() {
        return new Dictionary_2$KeyCollection$Enumerator(keys);
    }
}
