// Stand-in for the conversion runtime: Dictionary<TKey,TValue>.KeyCollection.Enumerator.
package system.Collections.Generic;

import system.Type;

public class Dictionary_2$KeyCollection$Enumerator extends Enumerator {
    public Dictionary_2$KeyCollection$Enumerator(Type type) {
        super(null);
    }

    Dictionary_2$KeyCollection$Enumerator(Iterable<Object> keys) {
        super(keys);
    }

    public Object get_Current$LSystem_Object$$$TKey$$Enumerator$$() {
        return current;
    }
}
