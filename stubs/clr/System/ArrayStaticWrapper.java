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

    /** Array.Resize: the array in the reference replaced by a copy of the new length. */
    public static void Resize_1(system.ObjectRefWrapper array, int newSize, system.Reflection.MethodInfo method) {
        Object[] old = (Object[]) array.getValue();
        array.setValue(java.util.Arrays.copyOf(old, newSize));
    }

    /** Array.IndexOf<T>: the index of the first equal element, -1 if none. */
    public static int IndexOf_1(Object[] array, Object value, system.Reflection.MethodInfo method) {
        return IndexOf(array, value);
    }

    public static Object GetValue(Object[] array, int index) {
        return array[index];
    }

    public static void SetValue(Object[] array, Object value, int index) {
        array[index] = value;
    }
}
