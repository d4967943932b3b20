// Stand-in for the conversion runtime: VB operators. Strings compare with Nothing as "", binary
// (ordinal) or, with textCompare, ignoring case.
package Microsoft.VisualBasic.CompilerServices;

public final class Operators {
    private Operators() {
    }

    /** The sum of two numbers given as objects. */
    public static Object AddObject(Object left, Object right) {
        return Conversions.ToInteger(left) + Conversions.ToInteger(right);
    }

    public static Object SubtractObject(Object left, Object right) {
        return Conversions.ToInteger(left) - Conversions.ToInteger(right);
    }

    public static int CompareString(String left, String right, boolean textCompare) {
        String a = left == null ? "" : left;
        String b = right == null ? "" : right;
        int result = textCompare ? a.compareToIgnoreCase(b) : a.compareTo(b);
        return Integer.signum(result);
    }
}
