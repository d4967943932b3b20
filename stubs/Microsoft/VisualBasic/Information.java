// Stand-in for the conversion runtime: Microsoft.VisualBasic.Information.
package Microsoft.VisualBasic;

public final class Information {
    private Information() {
    }

    public static boolean IsNothing(Object value) {
        return value == null;
    }

    /** The highest index of an array's dimension; -1 for an empty array. */
    public static int UBound(Object array, int rank) {
        return java.lang.reflect.Array.getLength(array) - 1;
    }

    /** True for text that reads as a date or a time. */
    public static boolean IsDate(String value) {
        return value != null && system.DateTime.TryParse(value, new system.DateTime());
    }
}
