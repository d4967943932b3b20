// Stand-in for the conversion runtime: what the generic collections' enumerators share.
package system.Collections.Generic;

import java.util.Iterator;

import system.IDisposable;

abstract class Enumerator extends system.Object implements IDisposable {
    private Iterator<?> iterator;
    protected Object current;

    Enumerator(Iterable<?> items) {
        iterator = items == null ? null : items.iterator();
    }

    public boolean MoveNext() {
        boolean more = iterator != null && iterator.hasNext();
        // A collection changed during the loop can make next throw ConcurrentModificationException
        // here, not .NET's InvalidOperationException.
        current = more ? iterator.next() : null;
        return more;
    }

    @Override
    public void Dispose() {
    }
}
