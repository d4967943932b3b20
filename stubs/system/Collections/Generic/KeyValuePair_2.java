// Stand-in for the conversion runtime: System.Collections.Generic.KeyValuePair<TKey,TValue>.
package system.Collections.Generic;

import system.Type;

public class KeyValuePair_2 extends system.Object {
    private Object key;
    private Object value;

    /**
     * The key and the value stay null here, even for .NET value types, which default to zero.
     */
    public KeyValuePair_2(Type type) {
    }

    KeyValuePair_2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object get_Key() {
        return key;
    }

    public Object get_Value() {
        return value;
    }
}
