// Stand-in for the conversion runtime: VB operators. Strings compare with Nothing as "", binary
// (ordinal) or, with textCompare, ignoring case.
package Microsoft.VisualBasic.CompilerServices;

public final class Operators {
    private Operators() {
    }

    /** Equality of two values as VB compares objects: text as text, numbers as numbers, Nothing as "". */
    public static boolean ConditionalCompareObjectEqual(Object left, Object right, boolean textCompare) {
        return compareObject(left, right, textCompare) == 0;
    }

    public static Object CompareObjectNotEqual(Object left, Object right, boolean textCompare) {
        return compareObject(left, right, textCompare) != 0;
    }

    private static int compareObject(Object left, Object right, boolean textCompare) {
        Object a = Conversions.unbox(left);
        Object b = Conversions.unbox(right);
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return CompareString(Conversions.ToString(a), Conversions.ToString(b), textCompare);
    }

    /** And of two Boolean values given as objects. */
    public static Object AndObject(Object left, Object right) {
        return Conversions.ToBoolean(left) && Conversions.ToBoolean(right);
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
