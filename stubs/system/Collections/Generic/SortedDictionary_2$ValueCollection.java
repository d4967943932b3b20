// Stand-in for the conversion runtime: SortedDictionary<TKey,TValue>.ValueCollection.
package system.Collections.Generic;

import java.util.Collection;

/**
 * Enumerates values only; .NET's ValueCollection also offers Count and CopyTo.
 */
public class SortedDictionary_2$ValueCollection extends system.Object {
    private final Collection<Object> values;

    SortedDictionary_2$ValueCollection(Collection<Object> values) {
        this.values = values;
    }

    public SortedDictionary_2$ValueCollection$Enumerator GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_ValueCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$ValueCollection$$() {
        return new SortedDictionary_2$ValueCollection$Enumerator(values);
    }
}
