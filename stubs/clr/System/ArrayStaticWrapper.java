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

    /** The index of the first element equal to the value, -1 if none. */
    public static int IndexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (java.util.Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }
}
