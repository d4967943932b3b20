// Stand-in for the conversion runtime: IEnumerable<T> members called on any sequence.
package clr.System.Collections.Generic;

import java.util.Iterator;

import system.IDisposable;
import system.Collections.IEnumerator;
import system.Collections.Generic.IEnumerator_1;

public final class IEnumerable_1StaticWrapper {
    private IEnumerable_1StaticWrapper() {
    }

    /** An enumerator over a list, or any other Java sequence. */
    public static IEnumerator_1 GetEnumerator$TLSystem_Collections_Generic_IEnumerator_1$$$LSystem_Object$$$T$$T$IEnumerable_1$$(Object items) {
        // Only a Java Iterable gets through this cast, whereas .NET would call the object's own
        // GetEnumerator.
        Iterator<?> it = ((Iterable<?>) items).iterator();
        class Items implements IEnumerator_1, IEnumerator, IDisposable {
            private Object current;

            public boolean MoveNext() {
                boolean more = it.hasNext();
                current = more ? it.next() : null;
                return more;
            }

            public Object get_Current() {
                return current;
            }

            public Object get_Current$LSystem_Object$$$T$$IEnumerator_1$$() {
                return current;
            }

            public void Dispose() {
            }
        }
        return new Items();
    }
}
