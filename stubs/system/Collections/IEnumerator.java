// Stand-in for the conversion runtime: System.Collections.IEnumerator.
package system.Collections;

import java.util.Iterator;

public interface IEnumerator {
    boolean MoveNext();

    Object get_Current();

    /** An enumerator over the items of a Java sequence. */
    static IEnumerator over(Iterable<?> items) {
        Iterator<?> it = items.iterator();
        return new IEnumerator() {
            private Object current;

            public boolean MoveNext() {
                boolean more = it.hasNext();
                current = more ? it.next() : null;
                return more;
            }

            public Object get_Current() {
                return current;
            }
        };
    }
}
