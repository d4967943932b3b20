// Stand-in for the conversion runtime: System.Int32 boxed or passed by reference.
package system;

import clr.compiler.ITypeable;

public class ClrInt32 extends ValueType implements IClrInt, Comparable<ClrInt32> {
    private int value;

    public ClrInt32() {
    }

    public ClrInt32(int value) {
        this.value = value;
    }

    public ClrInt32(ITypeable dummy) {
        super(dummy);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean Equals(int other) {
        return getValue() == other;
    }

    public static String Static$$$toString(int value) {
        return Integer.toString(value);
    }

    /** Formats as Int32.ToString(format): "X" is upper-case hex of the two's complement. */
    public static String Static$$$ToString(int value, String format) {
        return format.equalsIgnoreCase("X") ? Integer.toHexString(value).toUpperCase(java.util.Locale.ROOT)
                : Microsoft.VisualBasic.Strings.Format(value, format);
    }

    /** .NET Int32.Parse: integer digits with an optional sign and surrounding blanks. */
    public static int Parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new NumberFormatException("Input string was not in a correct format.");
        }
    }

    /** .NET Int32.TryParse: integer digits with an optional sign and surrounding blanks; 0 on failure. */
    public static boolean TryParse(String s, IClrInt result) {
        try {
            result.setValue(Integer.parseInt(s.trim()));
            return true;
        } catch (RuntimeException e) {
            result.setValue(0);
            return false;
        }
    }

    @Override
    public java.lang.Object __Clone__() {
        return new ClrInt32(getValue());
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        setValue(((IClrInt) other).getValue());
    }

    @Override
    public void __ZeroInit__() {
        setValue(0);
    }

    @Override
    public int compareTo(ClrInt32 other) {
        return Integer.compare(getValue(), other.getValue());
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof ClrInt32 && ((ClrInt32) other).getValue() == getValue();
    }

    @Override
    public int hashCode() {
        return getValue();
    }

    @Override
    public String toString() {
        return Integer.toString(getValue());
    }
}
