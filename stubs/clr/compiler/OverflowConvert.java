// Stand-in for the conversion runtime: checked numeric conversions (.NET throws on overflow).
package clr.compiler;

public final class OverflowConvert {
    private OverflowConvert() {
    }

    /** A double to Int32, truncated toward zero; out of range throws. */
    public static int signed_to_i4(double value) {
        if (Double.isNaN(value) || value <= Integer.MIN_VALUE - 1.0 || value >= Integer.MAX_VALUE + 1.0) {
            throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
        }
        return (int) value;
    }

    /** An int to Int16; out of range throws. */
    public static short signed_to_i2(int value) {
        if (value < Short.MIN_VALUE || value > Short.MAX_VALUE) {
            throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
        }
        return (short) value;
    }
}
