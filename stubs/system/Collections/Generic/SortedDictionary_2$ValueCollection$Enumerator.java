// Stand-in for the conversion runtime: SortedDictionary<TKey,TValue>.ValueCollection.Enumerator.
package system.Collections.Generic;

import system.Type;

public class SortedDictionary_2$ValueCollection$Enumerator extends Enumerator {
    public SortedDictionary_2$ValueCollection$Enumerator(Type type) {
        super(null);
    }

    SortedDictionary_2$ValueCollection$Enumerator(Iterable<Object> values) {
        super(values);
    }

    public Object get_Current$LSystem_Object$$$TValue$$Enumerator$$() {
        return current;
    }
}
