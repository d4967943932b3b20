// Stand-in for the conversion runtime: the base of the named collections, enumerating its keys.
package system.Collections.Specialized;

import java.util.Iterator;

import system.Collections.IEnumerator;

public abstract class NameObjectCollectionBase extends system.Object {
    public abstract String[] get_AllKeys();

    public KeysCollection get_Keys() {
        return new KeysCollection(get_AllKeys());
    }

    /** The keys of a named collection. */
    public static class KeysCollection extends system.Object {
        private final String[] keys;

        KeysCollection(String[] keys) {
            this.keys = keys;
        }

        public IEnumerator GetEnumerator() {
            Iterator<String> it = java.util.Arrays.asList(keys).iterator();
            return new IEnumerator() {
                private Object current;

                public boolean MoveNext() {
                    current = it.hasNext() ? it.next() : null;
                    return current != null;
                }

                public Object get_Current() {
                    return current;
                }
            };
        }
    }
}
