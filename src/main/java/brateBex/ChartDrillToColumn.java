/*
 * Holds the five attribute strings of one drill-to column, fixed once built either from plain
 * values or from a DrillToColumn element, and finds a column in a list by its data column name.
 */
package brateBex;

import system.Collections.Generic.List_1;
import system.Xml.XmlElement;

/** A column a chart drills to: a DrillToColumn element (ID, DataColumn, DataType, DateGrouping, Format). */
public class ChartDrillToColumn extends system.Object {
    private final String sID;
    private final String sDataColumn;
    private final String sDataType;
    private final String sDateGrouping;
    private final String sFormat;

    public ChartDrillToColumn(String sID, String sDataColumn, String sDataType, String sDateGrouping, String sFormat) {
        this.sID = sID;
        this.sDataColumn = sDataColumn;
        this.sDataType = sDataType;
        this.sDateGrouping = sDateGrouping;
        this.sFormat = sFormat;
    }

    public ChartDrillToColumn(XmlElement eleColumn) {
        // Each field is read from the element attribute of the same name, in the order the other
        // constructor takes them.
        this(eleColumn.GetAttribute("ID"), eleColumn.GetAttribute("DataColumn"), eleColumn.GetAttribute("DataType"),
                eleColumn.GetAttribute("DateGrouping"), eleColumn.GetAttribute("Format"));
    }

    /** The column of the list that drills to the data column; null when none does. */
    public static ChartDrillToColumn GetByDataColumnName(List_1 columns, String sDataColumn) {
        // The scan runs in list order and the first match wins, so when two columns share a
        // DataColumn the earlier one is returned. The match is case-sensitive, and every list item
        // must be a ChartDrillToColumn or the cast fails.
        for (Object column : columns) {
            if (((ChartDrillToColumn) column).sDataColumn.equals(sDataColumn)) {
                return (ChartDrillToColumn) column;
            }
        }
        return null;
    }

    public String get_ID() {
        return sID;
    }

    public String get_DataColumn() {
        return sDataColumn;
    }

    public String get_DataType() {
        return sDataType;
    }

    public String get_DateGrouping() {
        return sDateGrouping;
    }

    public String get_Format() {
        return sFormat;
    }
}
