// Stand-in for the conversion runtime: Java calendar values to System.DateTime.
package vmw.common;

import java.time.LocalDateTime;
import java.util.Calendar;

import system.DateTime;

public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    /** The calendar's wall-clock fields as a DateTime. */
    public static DateTime CalendarToDateTime(Calendar cal) {
        return new DateTime(LocalDateTime.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND) * 1_000_000));
    }
}
