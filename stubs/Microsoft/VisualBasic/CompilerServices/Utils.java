// Stand-in for the conversion runtime: VB's ReDim Preserve copy.
package Microsoft.VisualBasic.CompilerServices;

public final class Utils {
    private Utils() {
    }

    /** Copies the old array into the new one, as far as both reach, and gives back the new one. */
    public static Object CopyArray(Object source, Object destination) {
        if (source != null) {
            int n = Math.min(java.lang.reflect.Array.getLength(source), java.lang.reflect.Array.getLength(destination));
            System.arraycopy(source, 0, destination, 0, n);
        }
        return destination;
    }
}
