// Stand-in for the conversion runtime: Microsoft.VisualBasic.CompilerServices.Versioned.
package Microsoft.VisualBasic.CompilerServices;

public final class Versioned {
    private Versioned() {
    }

    /** True for a number, or text that reads as one. */
    public static boolean IsNumeric(Object value) {
        if (value instanceof Number) {
            return true;
        }
        try {
            system.ClrDouble.Parse(String.valueOf(value));
            return value != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
