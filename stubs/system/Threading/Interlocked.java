// Stand-in for the conversion runtime: System.Threading.Interlocked, atomic updates of a boxed int.
package system.Threading;

import system.ClrInt32;

public final class Interlocked {
    private Interlocked() {
    }

    /** Adds one to the value in the box, atomically; gives the new value. */
    public static synchronized int Increment(ClrInt32 location) {
        location.setValue(location.getValue() + 1);
        return location.getValue();
    }
}
