/*
 * The evaluator is a recursive-descent parser in which each method handles one precedence level
 * and calls the next tighter one. The order runs from Or down through And, Not, comparison, &, +
 * and -, then * / Mod, unary minus and finally literals and parentheses. Every method reads from
 * and advances the same cursor over the same text, and Eval resets both before it parses. One
 * instance should therefore evaluate one expression at a time. Values move between levels as
 * Boolean, Double or String and are converted only where an operator needs it.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;

/**
 * Evaluates the expressions definitions write, in VBScript's form: "text" and numbers, True and
 * False, = <> < > <= >=, And Or Not, & (join), + - * / Mod and parentheses. Text compares as
 * text, numbers as numbers. The result is given as text ("True", "3", ...).
 */
public class rdScriptEvaluator extends system.Object {
    /**
     * The expression text being parsed; it is shared by every parse method.
     */
    private String sExpr;
    /**
     * Index of the next unread character in sExpr.
     */
    private int nPos;

    public rdScriptEvaluator() {
    }

    /** The value of an expression as text; null for a blank one. */
    public String Eval(String sExpression, Object oContext, int nCacheIndex) {
        // A blank expression returns null rather than "".
        if (sExpression == null || sExpression.trim().isEmpty()) {
            return null;
        }
        sExpr = sExpression;
        nPos = 0;
        Object value = orExpr();
        skipBlanks();
        // Any text left over is an error; "1 2" reads 1, stops at the blank, and reports
        // unexpected text at 3.
        if (nPos < sExpr.length()) {
            throw new RuntimeException("The expression \"" + sExpr + "\" has unexpected text at " + (nPos + 1) + ".");
        }
        // Numbers go through the double overload, so 1+2, which is 3.0, is returned as "3";
        // Booleans come back as "True" or "False".
        return value instanceof Double ? Conversions.ToString(((Double) value).doubleValue()) : Conversions.ToString(value);
    }

    private Object orExpr() {
        Object left = andExpr();
        while (keyword("Or")) {
            // The right side is parsed in its own statement so its text is always consumed;
            // folding it into || would skip the parse when left is true and leave text unread.
            boolean right = bool(andExpr());
            left = bool(left) || right;
        }
        return left;
    }

    private Object andExpr() {
        Object left = notExpr();
        while (keyword("And")) {
            boolean right = bool(notExpr());
            left = bool(left) && right;
        }
        return left;
    }

    private Object notExpr() {
        // Not wraps a whole comparison: "Not 1 = 2" evaluates 1 = 2 as False and returns True.
        return keyword("Not") ? !bool(notExpr()) : comparison();
    }

    private Object comparison() {
        Object left = concat();
        // Two-character operators are tried before one-character ones, so "<=" is not read as "<".
        // Only one comparison is taken per level, so "1 < 2 < 3" leaves "< 3" for Eval to reject.
        for (String op : new String[] {"<>", "<=", ">=", "=", "<", ">"}) {
            if (symbol(op)) {
                Object right = concat();
                // If either side is text, both are compared as text, and the false flag makes the
                // comparison binary (case-sensitive): "10" < "9" is True, but 10 < 9 is False.
                // Otherwise Booleans count as -1 or 0.
                int c = left instanceof String || right instanceof String
                        ? Operators.CompareString(text(left), text(right), false) : Double.compare(number(left), number(right));
                switch (op) {
                    case "<>": return c != 0;
                    case "<=": return c <= 0;
                    case ">=": return c >= 0;
                    case "=": return c == 0;
                    case "<": return c < 0;
                    default: return c > 0;
                }
            }
        }
        return left;
    }

    private Object concat() {
        Object left = additive();
        while (symbol("&")) {
            // & always joins text, so 1 & 2 gives "12".
            left = text(left) + text(additive());
        }
        return left;
    }

    private Object additive() {
        Object left = term();
        while (true) {
            if (symbol("+")) {
                Object right = term();
                // + joins only when both sides are text; "2" + 3 converts the text and gives 5.
                left = left instanceof String && right instanceof String ? (String) left + right : (Object) (number(left) + number(right));
            } else if (symbol("-")) {
                left = number(left) - number(term());
            } else {
                return left;
            }
        }
    }

    private Object term() {
        Object left = unary();
        while (true) {
            if (symbol("*")) {
                left = number(left) * number(unary());
            } else if (symbol("/")) {
                // Division is floating-point, so 7 / 2 gives 3.5.
                left = number(left) / number(unary());
            } else if (keyword("Mod")) {
                // Mod uses Java's %, whose result takes the dividend's sign and keeps fractions:
                // -7 Mod 3 gives -1 and 7.5 Mod 2 gives 1.5.
                left = number(left) % number(unary());
            } else {
                return left;
            }
        }
    }

    private Object unary() {
        // The minus sign recurses, so "--3" gives 3; it binds tighter than *, so "-2 * 3" is (-2)
        // * 3.
        return symbol("-") ? (Object) (-number(unary())) : primary();
    }

    private Object primary() {
        skipBlanks();
        // A parenthesis restarts at the lowest level, so any expression can be nested.
        if (symbol("(")) {
            Object value = orExpr();
            if (!symbol(")")) {
                throw new RuntimeException("The expression \"" + sExpr + "\" lacks a closing parenthesis.");
            }
            return value;
        }
        if (nPos < sExpr.length() && sExpr.charAt(nPos) == '"') {
            StringBuilder s = new StringBuilder();
            nPos++;
            while (true) {
                if (nPos >= sExpr.length()) {
                    throw new RuntimeException("The expression \"" + sExpr + "\" has an unterminated string.");
                }
                char c = sExpr.charAt(nPos++);
                if (c == '"') {
                    // A doubled quote inside a string stands for one quote: "a""b" yields a"b.
                    if (nPos < sExpr.length() && sExpr.charAt(nPos) == '"') {
                        s.append('"');
                        nPos++;
                    } else {
                        return s.toString();
                    }
                } else {
                    s.append(c);
                }
            }
        }
        // Keywords match case-insensitively, so true and TRUE both give Boolean.TRUE.
        if (keyword("True")) {
            return Boolean.TRUE;
        }
        if (keyword("False")) {
            return Boolean.FALSE;
        }
        int start = nPos;
        // Only digits and dots are scanned: there is no sign or exponent, ".5" gives 0.5, and
        // "1.2.3" is scanned whole and rejected by Double.valueOf.
        while (nPos < sExpr.length() && (Character.isDigit(sExpr.charAt(nPos)) || sExpr.charAt(nPos) == '.')) {
            nPos++;
        }
        // Nothing was scanned, as with a bare name such as x, so the token cannot be a value.
        if (start == nPos) {
            throw new RuntimeException("The expression \"" + sExpr + "\" has an unexpected token at " + (nPos + 1) + ".");
        }
        return Double.valueOf(sExpr.substring(start, nPos));
    }

    private void skipBlanks() {
        while (nPos < sExpr.length() && Character.isWhitespace(sExpr.charAt(nPos))) {
            nPos++;
        }
    }

    private boolean symbol(String s) {
        skipBlanks();
        if (sExpr.startsWith(s, nPos)) {
            nPos += s.length();
            return true;
        }
        return false;
    }

    private boolean keyword(String word) {
        skipBlanks();
        int end = nPos + word.length();
        // The character after a keyword must not be a letter or digit, so "Order" is not read as
        // Or, nor "Notes" as Not.
        if (sExpr.regionMatches(true, nPos, word, 0, word.length()) && (end >= sExpr.length() || !Character.isLetterOrDigit(sExpr.charAt(end)))) {
            nPos = end;
            return true;
        }
        return false;
    }

    private static boolean bool(Object value) {
        // A number is true when it is non-zero; text goes through VB's ToBoolean, so "True" counts
        // as true.
        return value instanceof Boolean ? (Boolean) value : value instanceof Double ? (Double) value != 0 : Conversions.ToBoolean(text(value));
    }

    private static double number(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Boolean) {
            // True counts as -1 in the VB manner, so True + 1 gives 0.
            return (Boolean) value ? -1 : 0;
        }
        return system.ClrDouble.Parse((String) value);
    }

    private static String text(Object value) {
        // This is the same formatting Eval uses, so text joined with & matches the final result:
        // 2.0 & "" gives "2".
        return value instanceof Double ? Conversions.ToString(((Double) value).doubleValue()) : Conversions.ToString(value);
    }
}
