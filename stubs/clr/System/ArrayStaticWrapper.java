// Stand-in for the conversion runtime: the System.Array members on Java arrays.
package clr.System;

public final class ArrayStaticWrapper {
    private ArrayStaticWrapper() {
    }

    public static Object ArrayCastClass(Object array) {
        return array;
    }

    /** Copies a range; source and destination may overlap, as Array.Copy allows. */
    public static void Copy(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
    }
}
