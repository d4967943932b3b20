// Stand-in for the conversion runtime: System.Globalization.CultureInfo. The engine works in en-US.
package system.Globalization;

import java.util.Locale;

public class CultureInfo extends system.Object {
    private final Locale locale;

    private CultureInfo(Locale locale) {
        this.locale = locale;
    }

    public static CultureInfo get_CurrentCulture() {
        return new CultureInfo(Locale.US);
    }

    /** The culture of a name such as "de-DE" or "fr". */
    public static CultureInfo CreateSpecificCulture(String name) {
        return new CultureInfo(Locale.forLanguageTag(name.trim()));
    }

    public DateTimeFormatInfo get_DateTimeFormat() {
        return new DateTimeFormatInfo(locale);
    }

    public CompareInfo get_CompareInfo() {
        return new CompareInfo(locale);
    }
}
