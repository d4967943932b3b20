// Stand-in for the conversion runtime: Microsoft.VisualBasic.Strings. Format takes VB's named
// formats, .NET's standard and custom numeric formats, and date formats (culture en-US).
package Microsoft.VisualBasic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import system.DateTime;

public final class Strings {
    private Strings() {
    }

    /** VB's Split: the parts between delimiters, empty ones kept; "" gives one empty part. */
    /** The length of a string; 0 for null. */
    public static int Len(String s) {
        return s == null ? 0 : s.length();
    }

    /**
     * The compare argument is ignored here, so a text comparison still splits only on exact-case
     * delimiters, and an empty delimiter splits between every character. VB's Split matches
     * delimiters ignoring case under a text comparison, and returns the whole expression for an
     * empty delimiter.
     */
    public static String[] Split(String expression, String delimiter, int limit, int compare) {
        if (expression == null || expression.isEmpty()) {
            return new String[] {""};
        }
        return expression.split(java.util.regex.Pattern.quote(delimiter), limit);
    }

    public static String Format(Object expression, String style) {
        Object v = Conversions.unbox(expression);
        if (v == null) {
            return "";
        }
        if (v instanceof DateTime) {
            return DateTime.format(((DateTime) v).toLocalDateTime(), dateStyle(style));
        }
        if (v instanceof Boolean) {
            return formatBoolean((Boolean) v, style);
        }
        if (v instanceof Number) {
            return formatNumber(new BigDecimal(v.toString()), style);
        }
        return v.toString();
    }

    private static String dateStyle(String style) {
        switch (style == null ? "" : style.toLowerCase(Locale.ROOT)) {
            case "general date": return "G";
            case "long date": return "D";
            case "medium date": return "dd-MMM-yy";
            case "short date": return "d";
            case "long time": return "T";
            case "medium time": return "hh:mm tt";
            case "short time": return "HH:mm";
            default: return style;
        }
    }

    private static String formatBoolean(boolean b, String style) {
        switch (style == null ? "" : style.toLowerCase(Locale.ROOT)) {
            case "yes/no": return b ? "Yes" : "No";
            case "on/off": return b ? "On" : "Off";
            default: return b ? "True" : "False";
        }
    }

    /** A number in a VB named format, a .NET standard format (C, D, E, F, G, N, P, X) or a custom one. */
    public static String formatNumber(BigDecimal n, String style) {
        String s = style == null ? "" : style.trim();
        switch (s.toLowerCase(Locale.ROOT)) {
            case "":
            case "general number": return Conversions.ToString(n.doubleValue());
            case "currency": s = "C"; break;
            case "fixed": s = "F2"; break;
            case "standard": s = "N2"; break;
            case "percent": s = "0.00%"; break;
            case "scientific": s = "0.00E+00"; break;
            default: break;
        }
        if (s.matches("[CcDdEeFfGgNnPpXx]\\d{0,2}")) {
            char kind = Character.toUpperCase(s.charAt(0));
            Integer digits = s.length() > 1 ? Integer.valueOf(s.substring(1)) : null;
            int d = digits == null ? 2 : digits;
            switch (kind) {
                case 'C': return (n.signum() < 0 ? "($" : "$") + custom(n.abs(), "#,##0" + decimals(d)) + (n.signum() < 0 ? ")" : "");
                case 'D': return String.format("%0" + Math.max(1, digits == null ? 1 : digits) + "d", n.toBigInteger());
                case 'E': return custom(n, "0." + "0".repeat(digits == null ? 6 : digits) + "E+000").replace("E+-", "E-");
                case 'F': return custom(n, "0" + decimals(d));
                // Digits after G are ignored here, whereas .NET's G5 limits the result to five
                // significant digits.
                case 'G': return Conversions.ToString(n.doubleValue());
                case 'N': return custom(n, "#,##0" + decimals(d));
                case 'P': return custom(n.movePointRight(2), "#,##0" + decimals(d)) + " %";
                // Only X reaches this branch. Its digit count is ignored, so X4 isn't zero-padded
                // to four digits as it is in .NET.
                default: return n.toBigInteger().toString(16).toUpperCase(Locale.ROOT);
            }
        }
        return custom(n, s);
    }

    private static String decimals(int digits) {
        return digits == 0 ? "" : "." + "0".repeat(digits);
    }

    /** A .NET custom numeric format through DecimalFormat, rounding half away from zero. */
    private static String custom(BigDecimal n, String pattern) {
        String p = pattern.replace("E+", "E").replace("e+", "E").replace("e-", "E-").replace("E-", "E");
        DecimalFormat format = new DecimalFormat(p, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(n);
        if (pattern.contains("E+") || pattern.contains("e+")) {
            text = text.replaceAll("E(\\d)", "E+$1");
        }
        return text;
    }
}
