/*
 * Each row gets one attribute, named by the filter's ID, holding the start of its period, so rows
 * in the same period share one value.
 */
package brateBex;

import java.time.LocalDateTime;

import system.DateTime;
import system.ObjectRefWrapper;
import system.Xml.XmlElement;

/**
 * A TimePeriodColumn: the column ID gets the first day of the TimePeriod (Year, Quarter, Month or
 * Day) its DataColumn's date falls in; "" when the value is not a date.
 */
public class rdTimePeriodColumn extends rdFilterBase {
    public rdTimePeriodColumn(ObjectRefWrapper eleFilter, rdDebug dbug, rdState st) {
        super(eleFilter, dbug, st);
    }

    @Override
    public void ProcessDataElement(ObjectRefWrapper eleData) {
        XmlElement eleRow = (XmlElement) eleData.getValue();
        // The DataColumn name is encoded the way rows store their attributes. A null parse result
        // means the value is not a date, and sPeriod stays empty.
        LocalDateTime date = DateTime.parse(eleRow.GetAttribute(rdUtility.EncodeDataColumnNameByVal(_eleFilter.GetAttribute("DataColumn"), false)));
        String sPeriod = "";
        if (date != null) {
            LocalDateTime day = date.toLocalDate().atStartOfDay();
            switch (_eleFilter.GetAttribute("TimePeriod")) {
                case "Year":
                    day = day.withDayOfYear(1);
                    break;
                case "Quarter":
                    // Month m maps to the first month of its quarter. For August, (8 - 1) / 3 * 3
                    // + 1 = 7, so 15 Aug becomes 1 Jul.
                    day = day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1);
                    break;
                case "Month":
                    day = day.withDayOfMonth(1);
                    break;
                case "Day":
                case "Date":
                    break;
                default:
                    // An unknown TimePeriod throws for the row rather than writing a value.
                    throw new IllegalArgumentException("The TimePeriod \"" + _eleFilter.GetAttribute("TimePeriod") + "\" is not known.");
            }
            sPeriod = DateTime.format(day, "s");
        }
        eleRow.SetAttribute(_eleFilter.GetAttribute("ID"), sPeriod);
    }
}
