// Stand-in for the conversion runtime: SortedDictionary<TKey,TValue>.KeyCollection.Enumerator.
package system.Collections.Generic;

import system.Type;

public class SortedDictionary_2$KeyCollection$Enumerator extends Enumerator {
    public SortedDictionary_2$KeyCollection$Enumerator(Type type) {
        super(null);
    }

    SortedDictionary_2$KeyCollection$Enumerator(Iterable<Object> keys) {
        super(keys);
    }

    public Object get_Current$LSystem_Object$$$TKey$$Enumerator$$() {
        return current;
    }
}
