// Stand-in for the conversion runtime: the base of the named collections, enumerating its keys.
package system.Collections.Specialized;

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
            return IEnumerator.over(java.util.Arrays.asList(keys));
        }
    }
}
