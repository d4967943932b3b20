// Stand-in for the conversion runtime: System.DateTime over java.time.LocalDateTime, with .NET's
// custom and standard date formats and a lenient parser (culture en-US, the server's time zone).
package system;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTime extends ValueType implements Comparable<DateTime> {
    public static final DateTime MinValue = new DateTime(LocalDateTime.of(1, 1, 1, 0, 0));
    private static final Pattern ISO = Pattern.compile(
            "(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?)?\\s*(Z|[+-]\\d{1,2}:?\\d{2})?");
    private static final Pattern US = Pattern.compile(
            "(\\d{1,2})/(\\d{1,2})/(\\d{2,4})(?:\\s+(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?)?");
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?");
    private LocalDateTime value;

    public DateTime() {
        value = MinValue == null ? LocalDateTime.of(1, 1, 1, 0, 0) : MinValue.value;
    }

    public DateTime(LocalDateTime value) {
        this.value = value;
    }

    public LocalDateTime toLocalDateTime() {
        return value;
    }

    @Override
    public java.lang.Object __Clone__() {
        return new DateTime(value);
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        value = ((DateTime) other).value;
    }

    @Override
    public void __ZeroInit__() {
        value = LocalDateTime.of(1, 1, 1, 0, 0);
    }

    public boolean Equals(DateTime other) {
        return value.equals(other.value);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof DateTime && Equals((DateTime) other);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int compareTo(DateTime other) {
        return value.compareTo(other.value);
    }

    /** Parses what .NET's DateTime.Parse reads in en-US: ISO dates and times, M/d/yyyy with an
     * optional time, or a time alone (today). Null when the text is no date. */
    public static LocalDateTime parse(String s) {
        if (s == null) {
            return null;
        }
        String text = s.trim();
        try {
            Matcher m = ISO.matcher(text);
            if (m.matches()) {
                LocalDateTime result = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                        m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                        m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
                if (m.group(7) != null) {
                    // Up to nine fractional digits are kept, which is finer than .NET's ticks of
                    // 100 nanoseconds.
                    result = result.plusNanos(Long.parseLong((m.group(7) + "000000000").substring(0, 9)));
                }
                if (m.group(8) != null) {
                    ZoneOffset offset = ZoneOffset.of(m.group(8).equals("Z") ? "Z" : normalizeOffset(m.group(8)));
                    result = OffsetDateTime.of(result, offset).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                }
                return result;
            }
            m = US.matcher(text);
            if (m.matches()) {
                int year = Integer.parseInt(m.group(3));
                year = m.group(3).length() <= 2 ? (year < 30 ? 2000 + year : 1900 + year) : year;
                LocalDate date = LocalDate.of(year, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
                LocalTime time = m.group(4) == null ? LocalTime.MIDNIGHT : time(m.group(4), m.group(5), m.group(6), m.group(7));
                return LocalDateTime.of(date, time);
            }
            m = TIME.matcher(text);
            if (m.matches()) {
                return LocalDateTime.of(LocalDate.now(), time(m.group(1), m.group(2), m.group(3), m.group(4)));
            }
        } catch (java.time.DateTimeException | NumberFormatException e) {
            return null;
        }
        // Text with month names, such as "Jan 5, 2020", ends here as null, though .NET's parser
        // reads it.
        return null;
    }

    private static String normalizeOffset(String offset) {
        String digits = offset.substring(1).replace(":", "");
        digits = digits.length() == 3 ? "0" + digits : digits;
        return offset.charAt(0) + digits.substring(0, 2) + ":" + digits.substring(2);
    }

    private static LocalTime time(String h, String m, String s, String ampm) {
        int hour = Integer.parseInt(h);
        if (ampm != null) {
            hour = hour % 12 + (ampm.equalsIgnoreCase("PM") ? 12 : 0);
        }
        return LocalTime.of(hour, Integer.parseInt(m), s == null ? 0 : Integer.parseInt(s));
    }

    public static boolean TryParse(String s, DateTime result) {
        LocalDateTime parsed = parse(s);
        result.value = parsed == null ? MinValue.value : parsed;
        return parsed != null;
    }

    public static DateTime get_Now() {
        return new DateTime(LocalDateTime.now());
    }

    public static DateTime get_Today() {
        return new DateTime(LocalDate.now().atStartOfDay());
    }

    /** The date in the culture's short date format, M/d/yyyy. */
    public String ToShortDateString() {
        return format(value, "d");
    }

    /** The day of the week, Sunday 0 to Saturday 6. */
    public int get_DayOfWeek() {
        return value.getDayOfWeek().getValue() % 7;
    }

    public int get_Year() {
        return value.getYear();
    }

    public void __Ctor__(int year, int month, int day) {
        value = LocalDateTime.of(year, month, day, 0, 0);
    }

    public DateTime Subtract(TimeSpan span) {
        return new DateTime(value.minus(span.getValue()));
    }

    public DateTime AddDays(double days) {
        return new DateTime(value.plusNanos((long) (days * 86_400_000_000_000L)));
    }

    public DateTime AddMonths(int months) {
        return new DateTime(value.plusMonths(months));
    }

    public static int Compare(DateTime a, DateTime b) {
        return a.compareTo(b);
    }

    public String ToString(String format) {
        return format(value, format);
    }

    @Override
    public String toString() {
        return format(value, "G");
    }

    /** Formats as .NET does: a one-letter standard format, or custom specifiers and literals. */
    public static String format(LocalDateTime value, String format) {
        return format(value, format, Locale.US);
    }

    /** Formats with the day and month names of a culture. */
    public String ToString(String format, system.Globalization.DateTimeFormatInfo info) {
        return format(value, format, info.getLocale());
    }

    static String format(LocalDateTime value, String format, Locale locale) {
        if (format == null || format.isEmpty()) {
            format = "G";
        }
        if (format.length() == 1) {
            String standard = standardPattern(format.charAt(0));
            // An unknown one-letter format is read as custom text here. For example, "r" prints
            // "r", which .NET formats as RFC 1123, and other unknown letters make .NET throw
            // FormatException.
            if (standard != null) {
                format = standard;
            }
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = 1;
            while (i + n < format.length() && format.charAt(i + n) == c && "dfFghHKmMstyz".indexOf(c) >= 0) {
                n++;
            }
            switch (c) {
                case 'd':
                    out.append(n == 1 ? String.valueOf(value.getDayOfMonth()) : n == 2 ? pad(value.getDayOfMonth(), 2)
                            : value.getDayOfWeek().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, locale));
                    break;
                case 'M':
                    out.append(n == 1 ? String.valueOf(value.getMonthValue()) : n == 2 ? pad(value.getMonthValue(), 2)
                            : value.getMonth().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, locale));
                    break;
                case 'y':
                    out.append(n == 1 ? String.valueOf(value.getYear() % 100) : n == 2 ? pad(value.getYear() % 100, 2) : pad(value.getYear(), n));
                    break;
                case 'h':
                    out.append(pad(value.getHour() % 12 == 0 ? 12 : value.getHour() % 12, java.lang.Math.min(n, 2)));
                    break;
                case 'H':
                    out.append(pad(value.getHour(), java.lang.Math.min(n, 2)));
                    break;
                case 'm':
                    out.append(pad(value.getMinute(), java.lang.Math.min(n, 2)));
                    break;
                case 's':
                    out.append(pad(value.getSecond(), java.lang.Math.min(n, 2)));
                    break;
                case 'f':
                case 'F':
                    // More than seven f or F letters are cut to seven here; .NET throws
                    // FormatException.
                    String fraction = pad(value.getNano(), 9).substring(0, java.lang.Math.min(n, 7));
                    // When F trims every digit, .NET also drops a '.' just before it. Here the dot
                    // stays, so "ss.FFF" at 12 whole seconds gives "12.".
                    out.append(c == 'F' ? fraction.replaceAll("0+$", "") : fraction);
                    break;
                case 't':
                    String ampm = value.getHour() < 12 ? "AM" : "PM";
                    out.append(n == 1 ? ampm.substring(0, 1) : ampm);
                    break;
                case 'g':
                    out.append("A.D.");
                    break;
                case 'z':
                // K always writes the server's offset here. .NET writes it only for local values,
                // writes nothing for unspecified ones and writes Z for UTC.
                case 'K':
                    int seconds = ZoneId.systemDefault().getRules().getOffset(value).getTotalSeconds();
                    String sign = seconds < 0 ? "-" : "+";
                    int minutes = java.lang.Math.abs(seconds) / 60;
                    out.append(sign).append(c == 'z' && n == 1 ? String.valueOf(minutes / 60) : pad(minutes / 60, 2));
                    if (c == 'K' || n >= 3) {
                        out.append(':').append(pad(minutes % 60, 2));
                    }
                    break;
                case '\'':
                case '"':
                    int end = format.indexOf(c, i + 1);
                    // An unclosed quote runs to the end of the format here; .NET throws
                    // FormatException.
                    end = end < 0 ? format.length() : end;
                    out.append(format, i + 1, end);
                    n = end - i + 1;
                    break;
                case '\\':
                    if (i + 1 < format.length()) {
                        out.append(format.charAt(i + 1));
                    }
                    n = 2;
                    break;
                case '%':
                    break;
                default:
                    out.append(c);
            }
            i += n;
        }
        return out.toString();
    }

    private static String standardPattern(char c) {
        switch (c) {
            case 'd': return "M/d/yyyy";
            case 'D': return "dddd, MMMM d, yyyy";
            case 'f': return "dddd, MMMM d, yyyy h:mm tt";
            case 'F': return "dddd, MMMM d, yyyy h:mm:ss tt";
            case 'g': return "M/d/yyyy h:mm tt";
            case 'G': return "M/d/yyyy h:mm:ss tt";
            case 'm':
            case 'M': return "MMMM d";
            case 'o':
            case 'O': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffff";
            case 's': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
            case 't': return "h:mm tt";
            case 'T': return "h:mm:ss tt";
            case 'u': return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
            case 'y':
            case 'Y': return "MMMM yyyy";
            default: return null;
        }
    }

    private static String pad(int v, int width) {
        StringBuilder s = new StringBuilder(Integer.toString(v));
        while (s.length() < width) {
            s.insert(0, '0');
        }
        return s.toString();
    }
}
