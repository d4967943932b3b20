// Stand-in for the conversion runtime: System.Globalization.DateTimeFormatInfo, the names of a culture.
package system.Globalization;

import java.util.Locale;

public class DateTimeFormatInfo extends system.Object {
    private final Locale locale;

    DateTimeFormatInfo(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
