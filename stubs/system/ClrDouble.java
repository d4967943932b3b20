// Stand-in for the conversion runtime: System.Double boxed or passed by reference, with .NET's
// parsing (digits, sign, decimal point, thousands separators, exponent; culture en-US).
package system;

import java.util.regex.Pattern;

import clr.compiler.ITypeable;

public class ClrDouble extends ValueType implements IClrDouble, Comparable<ClrDouble> {
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d[\\d,]*(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");
    private double value;

    public ClrDouble() {
    }

    public ClrDouble(double value) {
        this.value = value;
    }

    public ClrDouble(ITypeable dummy) {
        super(dummy);
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public static double Parse(String s) {
        String text = s == null ? null : s.trim();
        // Text such as NaN or Infinity fails here, though .NET Double.Parse accepts it.
        if (text == null || !NUMBER.matcher(text).matches()) {
            throw new NumberFormatException("Input string was not in a correct format.");
        }
        return Double.parseDouble(text.replace(",", ""));
    }

    public static boolean TryParse(String s, IClrDouble result) {
        try {
            result.setValue(Parse(s));
            return true;
        } catch (RuntimeException e) {
            result.setValue(0);
            return false;
        }
    }

    public static boolean IsNaN(double d) {
        return Double.isNaN(d);
    }

    @Override
    public java.lang.Object __Clone__() {
        return new ClrDouble(getValue());
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        setValue(((IClrDouble) other).getValue());
    }

    @Override
    public void __ZeroInit__() {
        setValue(0);
    }

    /**
     * Here -0.0 sorts below 0.0 and NaN sorts highest, while .NET ranks the two zeros equal and
     * NaN lowest.
     */
    @Override
    public int compareTo(ClrDouble other) {
        return Double.compare(getValue(), other.getValue());
    }

    /**
     * Here -0.0 and 0.0 are unequal, while .NET Equals calls them equal.
     */
    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof ClrDouble && Double.compare(((ClrDouble) other).getValue(), getValue()) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(getValue());
    }

    @Override
    public String toString() {
        return Microsoft.VisualBasic.CompilerServices.Conversions.ToString(getValue());
    }
}
