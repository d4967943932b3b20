// Stand-in for the conversion runtime: System.Globalization.CompareInfo over a java.text.Collator
// of the culture. Compare answers -1, 0 or 1, as .NET does.
package system.Globalization;

import java.text.Collator;
import java.util.Locale;

public class CompareInfo extends system.Object {
    private final Collator collator;

    CompareInfo(Locale locale) {
        collator = Collator.getInstance(locale);
    }

    /** Culture order of two strings (null first); the options are not needed by this collator. */
    public int Compare(String a, String b, int options) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return Integer.signum(collator.compare(a, b));
    }
}
