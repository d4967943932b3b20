/*
 * Holds definition fragments for a column-header popup menu: HEADER is the shared popup, and
 * NUMBER_INFO and DATE_INFO describe one number column and one date column. The private helpers
 * build the fragments by plain string concatenation. Ids, captions and params are therefore
 * inserted unescaped and must already be valid attribute text.
 */
package brateBex;

/** A table header popup with every option the column-header menus know, as definitions write it. */
final class PopupMenus {
    private PopupMenus() {
    }

    /**
     * Builds one menu entry whose action targets the Sales report; params is pasted inside the
     * LinkParams tag as raw attributes, so an empty string gives an empty LinkParams element.
     */
    private static String option(String id, String caption, String params) {
        return "<PopupOption ID=\"" + id + "\" Caption=\"" + caption + "\"><Action ID=\"act_" + id + "\">"
                + "<Target Type=\"Report\" Report=\"Sales\"/><LinkParams " + params + "/></Action></PopupOption>";
    }

    /**
     * Wraps already built options in a nested popup action whose ID is the option id prefixed with
     * pop_.
     */
    private static String subMenu(String id, String caption, String options) {
        return "<PopupOption ID=\"" + id + "\" Caption=\"" + caption + "\"><Action Type=\"Popup\" ID=\"pop_" + id + "\">" + options
                + "</Action></PopupOption>";
    }

    static final String HEADER = "<ExtraColumnHeader><Label ID=\"lblHead\" Caption=\"x\"><Action Type=\"Popup\" ID=\"actHead\">"
            + option("ppo_AscendingSort", "Sort ascending", "")
            + option("ppo_DescendingSort", "Sort descending", "")
            + option("ppo_RemoveSort", "Remove sort", "")
            + "<PopupOption ID=\"ppo_Filter\" Caption=\"Filter\"><Action ID=\"act_filter\"><Target Type=\"Link\" Link=\"filter.htm?col=@Data.ID~\"/><LinkParams/></Action></PopupOption>"
            + option("ppo_AddGroup", "Group", "")
            + option("ppo_RemoveGroup", "Remove group", "")
            + subMenu("ppo_GroupByDate", "Group by date", option("ppo_ByYear", "Year", "rdAgDateGroupBy=\"Year\"")
                    + option("ppo_ByMonth", "Month", "rdAgDateGroupBy=\"Month\""))
            + subMenu("ppo_Aggregate", "Aggregate", option("ppo_Sum", "Sum", "rdAgAggrFunction=\"Sum\" rdAgAggrColumn=\"\"")
                    + option("ppo_Count", "Count", "rdAgAggrFunction=\"Count\" rdAgAggrRemoveColumn=\"\""))
            + subMenu("ppo_Format", "Format", option("ppo_AddDollar", "Dollars", "rdAgFormatColumn=\"\" rdAgFormat=\"Currency\"")
                    + option("ppo_Addyyyymmdd", "yyyy-MM-dd", "rdAgFormatColumn=\"\" rdAgFormat=\"yyyy-MM-dd\"")
                    + option("ppo_RemoveFormat", "No format", "rdAgFormatRemoveColumn=\"\""))
            + option("ppo_AddChart", "Chart", "rdAcChartXDataColumn=\"\" rdAcChartXLabelColumn=\"\"")
            + option("ppo_AddCrosstab", "Crosstab", "rdAxAggrColumn=\"\" rdAxHeaderColumn=\"\"")
            + option("ppo_RemoveColumn", "Remove column", "")
            + option("ppo_HideDuplicates", "Hide duplicates", "")
            + option("ppo_UnHideDuplicates", "Show duplicates", "")
            + "</Action></Label></ExtraColumnHeader>";

    /**
     * Header info for a number column: the aggregate options ppo_Sum and ppo_Count are tied to the
     * Amount column by position in the parallel id, column and hidden-id lists.
     */
    static final String NUMBER_INFO = "<ExtraColumnHeaderInfo HideAgMenu=\"False\" DataType=\"Number\" SortValue=\"0\" Caption=\"Amount\""
            + " EncodeDataColumn=\"Amount\" DataColumn=\"Amount\" ColumnId=\"colAmount\" AggregateIdList=\"ppo_Sum,ppo_Count\""
            + " AggregateColumnIdList=\"Amount,Amount\" AggregateHiddenIdList=\"hidSum,hidCount\"/>";

    /**
     * Header info for a date column that is already grouped by year and has duplicates hidden. The
     * page test expects these to show as a Year group operator and a Show duplicates option.
     */
    static final String DATE_INFO = "<ExtraColumnHeaderInfo HideAgMenu=\"False\" DataType=\"Date\" SortValue=\"1\" Caption=\"Day\""
            + " EncodeDataColumn=\"Day\" DataColumn=\"Day\" ColumnId=\"colDay\" groupByDateIdList=\"ppo_ByYear,ppo_ByMonth\""
            + " isGroupbyDate=\"True\" GroupbyDateBaseColumn=\"Day\" DateGroupByOperator=\"Year\" ColumnDuplicatesAreHidden=\"True\"/>";
}
