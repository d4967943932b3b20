// Stand-in for the conversion runtime: System.Collections.Generic.Dictionary<TKey,TValue>.Enumerator.
package system.Collections.Generic;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import system.Type;

public class Dictionary_2$Enumerator extends Enumerator {
    public Dictionary_2$Enumerator(Type type) {
        super(null);
    }

    Dictionary_2$Enumerator(Map<Object, Object> map) {
        // Pairs are copied at creation, while .NET throws InvalidOperationException once the
        // dictionary changes.
        super(pairs(map));
    }

    private static List<KeyValuePair_2> pairs(Map<Object, Object> map) {
        return map.entrySet().stream().map(e -> new KeyValuePair_2(e.getKey(), e.getValue())).collect(Collectors.toList());
    }

    public KeyValuePair_2 get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$() {
        return (KeyValuePair_2) current;
    }
}
