// Stand-in for the conversion runtime: System.Text.RegularExpressions.Regex on java.util.regex.
// Split keeps captured groups and replacements read $n, as in .NET.
package system.Text.RegularExpressions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex extends system.Object {
    private final Pattern pattern;

    public Regex(String pattern, int options) {
        this.pattern = compile(pattern, options);
    }

    /** RegexOptions: 1 IgnoreCase, 2 Multiline, 16 Singleline. */
    private static Pattern compile(String pattern, int options) {
        // Other RegexOptions bits, such as ExplicitCapture (4) or IgnorePatternWhitespace (32),
        // are dropped here, and \d, \w and \s match ASCII only, while .NET applies those options
        // and matches Unicode categories.
        int flags = 0;
        if ((options & 1) != 0) {
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        if ((options & 2) != 0) {
            flags |= Pattern.MULTILINE;
        }
        if ((options & 16) != 0) {
            flags |= Pattern.DOTALL;
        }
        return Pattern.compile(boundLookbehinds(pattern), flags);
    }

    /**
     * .NET takes lookbehinds of any length, Java only bounded ones: * and + inside a lookbehind
     * become {0,1000} and {1,1000}.
     */
    private static String boundLookbehinds(String pattern) {
        StringBuilder out = new StringBuilder();
        int depth = 0;
        java.util.Deque<Boolean> lookbehind = new java.util.ArrayDeque<>();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\' && i + 1 < pattern.length()) {
                out.append(c).append(pattern.charAt(++i));
                continue;
            }
            if (c == '(') {
                lookbehind.push(pattern.startsWith("(?<=", i) || pattern.startsWith("(?<!", i) || (!lookbehind.isEmpty() && lookbehind.peek()));
            } else if (c == ')' && !lookbehind.isEmpty()) {
                lookbehind.pop();
            } else if ((c == '*' || c == '+') && !lookbehind.isEmpty() && lookbehind.peek()) {
                out.append(c == '*' ? "{0,1000}" : "{1,1000}");
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }

    /** The matches of a pattern in the input, in order. */
    public static MatchCollection Matches(String input, String pattern) {
        Matcher m = compile(pattern, 0).matcher(input);
        List<Match> matches = new ArrayList<>();
        while (m.find()) {
            matches.add(new Match(m.toMatchResult()));
        }
        return new MatchCollection(matches);
    }

    public boolean IsMatch(String input) {
        return pattern.matcher(input).find();
    }

    public static boolean IsMatch(String input, String pattern) {
        return compile(pattern, 0).matcher(input).find();
    }

    public static boolean IsMatch(String input, String pattern, int options) {
        return compile(pattern, options).matcher(input).find();
    }

    public static String Replace(String input, String pattern, String replacement) {
        return Replace(input, pattern, replacement, 0);
    }

    public static String Replace(String input, String pattern, String replacement, int options) {
        // Only $n, ${name} and $$ carry over; $&, $`, $', $+ and $_ make Java throw
        // IllegalArgumentException, where .NET reads them as substitutions.
        String javaReplacement = replacement.replace("\\", "\\\\").replace("$$", "\\$");
        return compile(pattern, options).matcher(input).replaceAll(javaReplacement);
    }

    /** Escapes the characters a pattern reads as syntax, as .NET does (not ] and }). */
    public static String Escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\t': out.append("\\t"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if ("\\*+?|{[()^$.# ".indexOf(c) >= 0) {
                        out.append('\\');
                    }
                    out.append(c);
            }
        }
        return out.toString();
    }

    /** The parts between matches, with each match's captured groups between them. */
    public static String[] Split(String input, String pattern) {
        Matcher m = compile(pattern, 0).matcher(input);
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (m.find()) {
            parts.add(input.substring(start, m.start()));
            for (int g = 1; g <= m.groupCount(); g++) {
                if (m.group(g) != null) {
                    parts.add(m.group(g));
                }
            }
            start = m.end();
        }
        parts.add(input.substring(start));
        return parts.toArray(new String[0]);
    }
}
