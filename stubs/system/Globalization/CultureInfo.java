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

    public CompareInfo get_CompareInfo() {
        return new CompareInfo(locale);
    }
}
