// Stand-in for the conversion runtime: VB's conversions (CStr, CDate, ...), culture en-US.
package Microsoft.VisualBasic.CompilerServices;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.LocalTime;

import system.ClrBoolean;
import system.DateTime;
import system.IClrDouble;
import system.IClrInt;

public final class Conversions {
    private Conversions() {
    }

    /** Unwraps the runtime's boxes to plain Java values. */
    public static Object unbox(Object value) {
        if (value instanceof IClrInt) {
            return ((IClrInt) value).getValue();
        }
        if (value instanceof IClrDouble) {
            return ((IClrDouble) value).getValue();
        }
        if (value instanceof ClrBoolean) {
            return ((ClrBoolean) value).booleanValue();
        }
        return value;
    }

    /** CStr: Nothing stays Nothing; numbers as .NET's general format; a date as VB writes it. */
    public static String ToString(Object value) {
        Object v = unbox(value);
        if (v == null || v instanceof String) {
            return (String) v;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? "True" : "False";
        }
        if (v instanceof Double || v instanceof Float) {
            return ToString(((Number) v).doubleValue());
        }
        if (v instanceof DateTime) {
            LocalDateTime d = ((DateTime) v).toLocalDateTime();
            if (d.toLocalTime().equals(LocalTime.MIDNIGHT)) {
                return DateTime.format(d, "d");
            }
            return DateTime.format(d, d.toLocalDate().equals(DateTime.MinValue.toLocalDateTime().toLocalDate()) ? "T" : "G");
        }
        return v.toString();
    }

    /** A double as .NET's "G": up to 15 significant digits, exponent form outside 1E-5 .. 1E+15. */
    public static String ToString(double d) {
        if (Double.isNaN(d)) {
            return "NaN";
        }
        if (Double.isInfinite(d)) {
            return d > 0 ? "Infinity" : "-Infinity";
        }
        if (d == 0) {
            return "0";
        }
        BigDecimal b = new BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros();
        int exponent = b.precision() - b.scale() - 1;
        if (exponent >= 15 || exponent < -5) {
            String mantissa = b.movePointLeft(exponent).toPlainString();
            return mantissa + "E" + (exponent < 0 ? "-" : "+") + (Math.abs(exponent) < 10 ? "0" : "") + Math.abs(exponent);
        }
        return b.toPlainString();
    }

    public static boolean ToBoolean(Object value) {
        Object v = unbox(value);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).doubleValue() != 0 : ToBoolean((String) v);
    }

    /** CBool of text: "True" or "False" in any case, or a number (non-zero is True). */
    public static boolean ToBoolean(String value) {
        String s = value == null ? "" : value.trim();
        if (s.equalsIgnoreCase("True") || s.equalsIgnoreCase("False")) {
            return s.equalsIgnoreCase("True");
        }
        try {
            return system.ClrDouble.Parse(s) != 0;
        } catch (NumberFormatException e) {
            throw new ClassCastException("Conversion from string \"" + value + "\" to type 'Boolean' is not valid.");
        }
    }

    public static String ToString$LSystem_String$$$Conversions$I$(int value) {
        return Integer.toString(value);
    }

    /** CInt: Nothing is 0; text and fractions round to even, as VB does. */
    public static int ToInteger(Object value) {
        Object v = unbox(value);
        if (v == null) {
            return 0;
        }
        if (v instanceof Integer) {
            return (Integer) v;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? -1 : 0;
        }
        double d = v instanceof Number ? ((Number) v).doubleValue() : system.ClrDouble.Parse(v.toString());
        return clr.compiler.OverflowConvert.signed_to_i4(Math.rint(d));
    }

    public static DateTime ToDate(Object value) {
        Object v = unbox(value);
        if (v instanceof DateTime) {
            return (DateTime) v;
        }
        LocalDateTime parsed = v instanceof String ? DateTime.parse((String) v) : null;
        if (parsed == null) {
            throw new ClassCastException("Conversion from '" + v + "' to type 'Date' is not valid.");
        }
        return new DateTime(parsed);
    }

    /** A number written in text; blanks around it allowed. */
    public static double ToDouble(String value) {
        return system.ClrDouble.Parse(value);
    }
}
