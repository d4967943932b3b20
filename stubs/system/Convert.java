// Stand-in for the conversion runtime: System.Convert.
package system;

public final class Convert {
    private Convert() {
    }

    /** The number a string of digits in the given base writes. */
    public static int ToInt32(String value, int fromBase) {
        return (int) Long.parseLong(value, fromBase);
    }

    public static double ToDouble(Decimal value) {
        return value.doubleValue();
    }
}
