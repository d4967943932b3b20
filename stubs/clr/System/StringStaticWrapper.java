// Stand-in for the conversion runtime: the System.String members, as static methods on Java strings,
// with .NET's answers (null counts as "" in Concat; comparison kinds as System.StringComparison).
package clr.System;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class StringStaticWrapper {
    public static final String Empty = "";

    private StringStaticWrapper() {
    }

    /**
     * Only the case half of the StringComparison is read, so culture comparisons are done
     * ordinally here, unlike .NET.
     */
    private static boolean ignoreCase(int comparison) {
        return comparison % 2 == 1;
    }

    public static String StringCastClass(Object value) {
        return (String) value;
    }

    public static boolean IsNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static int get_Length(String s) {
        return s.length();
    }

    public static String Concat(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static String Concat(String a, String b, String c) {
        return Concat(Concat(a, b), c);
    }

    public static String Concat(String a, String b, String c, String d) {
        return Concat(Concat(a, b), Concat(c, d));
    }

    public static String Concat(String[] parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                out.append(part);
            }
        }
        return out.toString();
    }

    /** Composite formatting: {index[,alignment][:format]}, with {{ and }} for braces. */
    public static String Format(String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c == '{' && i + 1 < format.length() && format.charAt(i + 1) == '{') {
                out.append('{');
                i += 2;
            } else if (c == '}' && i + 1 < format.length() && format.charAt(i + 1) == '}') {
                out.append('}');
                i += 2;
            } else if (c == '{') {
                int end = format.indexOf('}', i);
                if (end < 0) {
                    throw new IllegalArgumentException("Input string was not in a correct format.");
                }
                String item = format.substring(i + 1, end);
                String itemFormat = null;
                int colon = item.indexOf(':');
                if (colon >= 0) {
                    itemFormat = item.substring(colon + 1);
                    item = item.substring(0, colon);
                }
                int alignment = 0;
                int comma = item.indexOf(',');
                if (comma >= 0) {
                    alignment = Integer.parseInt(item.substring(comma + 1).trim());
                    item = item.substring(0, comma);
                }
                // An index beyond the arguments throws ArrayIndexOutOfBoundsException here, where
                // .NET's String.Format throws FormatException.
                Object arg = args[Integer.parseInt(item.trim())];
                String text = itemFormat == null ? Microsoft.VisualBasic.CompilerServices.Conversions.ToString(arg)
                        : Microsoft.VisualBasic.Strings.Format(arg, itemFormat);
                text = text == null ? "" : text;
                while (text.length() < Math.abs(alignment)) {
                    text = alignment > 0 ? " " + text : text + " ";
                }
                out.append(text);
                i = end + 1;
            } else {
                // A lone closing brace is copied as is, whereas .NET's String.Format rejects it
                // with FormatException.
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    public static int IndexOf(String s, String value) {
        return s.indexOf(value);
    }

    public static int IndexOf(String s, char value) {
        return s.indexOf(value);
    }

    public static int IndexOf$I$String$LSystem_String$$I$(String s, String value, int startIndex) {
        // A bad startIndex raises IndexOutOfBoundsException here rather than .NET's
        // ArgumentOutOfRangeException.
        if (startIndex < 0 || startIndex > s.length()) {
            throw new IndexOutOfBoundsException("startIndex");
        }
        return s.indexOf(value, startIndex);
    }

    public static int IndexOf$I$String$LSystem_String$$LSystem_StringComparison$$$(String s, String value, int comparison) {
        return ignoreCase(comparison) ? s.toLowerCase(Locale.ROOT).indexOf(value.toLowerCase(Locale.ROOT)) : s.indexOf(value);
    }

    public static int LastIndexOf(String s, String value) {
        return s.lastIndexOf(value);
    }

    public static boolean Contains(String s, String value) {
        return s.contains(value);
    }

    public static boolean StartsWith(String s, String value) {
        return s.startsWith(value);
    }

    public static boolean StartsWith(String s, String value, int comparison) {
        return ignoreCase(comparison) ? s.regionMatches(true, 0, value, 0, value.length()) : s.startsWith(value);
    }

    public static boolean EndsWith(String s, String value) {
        return s.endsWith(value);
    }

    public static boolean EndsWith(String s, String value, int comparison) {
        return ignoreCase(comparison) ? s.regionMatches(true, s.length() - value.length(), value, 0, value.length()) : s.endsWith(value);
    }

    public static boolean Equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean Equals(String a, String b, int comparison) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase(comparison) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static String Substring(String s, int startIndex) {
        return s.substring(startIndex);
    }

    public static String Substring(String s, int startIndex, int length) {
        return s.substring(startIndex, startIndex + length);
    }

    public static String Insert(String s, int startIndex, String value) {
        return s.substring(0, startIndex) + value + s.substring(startIndex);
    }

    public static String Remove(String s, int startIndex, int count) {
        return s.substring(0, startIndex) + s.substring(startIndex + count);
    }

    public static String Replace(String s, String oldValue, String newValue) {
        if (oldValue == null || oldValue.isEmpty()) {
            throw new IllegalArgumentException("String cannot be of zero length.");
        }
        return s.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String ToUpper(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    public static String ToLower(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String ToLowerInvariant(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static char[] ToCharArray(String s) {
        return s.toCharArray();
    }

    public static String Trim(String s) {
        // strip() leaves the no-break space U+00A0 in place, while .NET's Trim removes it as white
        // space.
        return s.strip();
    }

    /** Trims the given characters from both ends. */
    public static String Trim(String s, char[] chars) {
        String set = new String(chars);
        int start = 0;
        int end = s.length();
        while (start < end && set.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && set.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }

    /** Splits at any of the separators, keeping empty parts. */
    public static String[] Split(String s, char[] separators) {
        List<String> parts = new ArrayList<>();
        String set = separators == null || separators.length == 0 ? null : new String(separators);
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Character.isWhitespace misses the no-break spaces that .NET's Split counts as white
            // space.
            if (set == null ? Character.isWhitespace(c) : set.indexOf(c) >= 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /** Splits at any of the separator characters; options 1 (RemoveEmptyEntries) drops empty parts. */
    public static String[] Split$ALSystem_String$$$String$ACLSystem_StringSplitOptions$$$(String s, char[] separatorChars, int options) {
        // An empty array gives one empty separator, which the loop skips, so nothing is split.
        // .NET splits at white space when no separator characters are given.
        return Split(s, new String(separatorChars).split(""), options);
    }

    /** Splits at any of the separator strings; options 1 (RemoveEmptyEntries) drops empty parts. */
    public static String[] Split(String s, String[] separators, int options) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            String found = null;
            for (String sep : separators) {
                if (sep != null && !sep.isEmpty() && s.startsWith(sep, i)) {
                    found = sep;
                    break;
                }
            }
            if (found == null) {
                i++;
            } else {
                parts.add(s.substring(start, i));
                i += found.length();
                start = i;
            }
        }
        parts.add(s.substring(start));
        if (options == 1) {
            parts.removeIf(String::isEmpty);
        }
        return parts.toArray(new String[0]);
    }
}
