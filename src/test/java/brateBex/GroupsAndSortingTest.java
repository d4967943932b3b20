/*
 * Checks how a data table shows grouped rows with their summary rows, and how a SortFilter orders
 * rows. The checks read either the rendered page or, for a crosstab, the rows that a direct sort
 * call leaves in a stream. rows and sorted flatten the HTML into plain strings that each test
 * compares whole. A second server with rdSortNulls set to Last runs inside one test to show where
 * empty values go.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

class GroupsAndSortingTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /** The text of each table row of a page, cells joined by |. */
    private static String rows(String report) throws Exception {
        String html = server.get("rdPage.aspx?rdReport=" + report).body();
        // Matching starts at the first <tbody>, so rows before it are ignored. A page without one
        // makes substring fail on the index -1.
        Matcher row = Pattern.compile("<tr[^>]*>(.*?)</tr>").matcher(html.substring(html.indexOf("<tbody>")));
        StringBuilder rows = new StringBuilder();
        while (row.find()) {
            // Each cell boundary becomes | and every other tag is dropped, so cells East and 50
            // read East|50, and an empty first cell reads |75.5.
            rows.append(row.group(1).replaceAll("</td><td[^>]*>", "|").replaceAll("<[^>]+>", "")).append('\n');
        }
        return rows.toString();
    }

    private static String grouped(String name, String summaryRow, String rows) {
        // MergeRows on the Region group shows each region once, on the first row of its group. The
        // summary row follows the last row of each group.
        server.report(name, "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\">" + rows + "</DataLayer>"
                + "<DataTableColumn Header=\"Region\"><LabelColumnGroup DataColumn=\"Region\" MergeRows=\"True\">" + summaryRow + "</LabelColumnGroup>"
                + "<Label Caption=\"@Data.Region~\"/></DataTableColumn><DataTableColumn Header=\"Amount\"><Label Caption=\"@Data.Amount~\"/></DataTableColumn></DataTable></Report>");
        return name;
    }

    @Test
    void groupedRowsShowTheirValueOnceAndTheirSummaryAfter() throws Exception {
        String report = grouped("Grouped", "<SummaryRow><Column><Label Caption=\"Total\"/></Column><SummaryColumn ID=\"sumAmount\" Function=\"Sum\" DataColumn=\"Amount\"/></SummaryRow>",
                "<StaticDataRow Region=\"East\" Amount=\"50\"/><StaticDataRow Region=\"East\" Amount=\"75.5\"/><StaticDataRow Region=\"North\" Amount=\"100\"/>");
        assertEquals("East|50\n|75.5\nTotal|125.5\nNorth|100\nTotal|100\n", rows(report));
    }

    @Test
    void aSummaryRowCanHideForASingleRowGroup() throws Exception {
        String report = grouped("Hidden", "<SummaryRow HideIfSingleDataRow=\"True\"><SummaryColumn ID=\"s\" Function=\"Count\" DataColumn=\"Amount\"/></SummaryRow>",
                "<StaticDataRow Region=\"East\" Amount=\"50\"/><StaticDataRow Region=\"East\" Amount=\"75.5\"/><StaticDataRow Region=\"North\" Amount=\"100\"/>");
        // North has one data row, so its summary row is hidden, while East's count of 2 is shown.
        assertEquals("East|50\n|75.5\n2\nNorth|100\n", rows(report));
    }

    @Test
    void stdevAndMedianSummaries() throws Exception {
        String report = grouped("Spread", "<SummaryRow><SummaryColumn ID=\"sd\" Function=\"Stdev\" DataColumn=\"Amount\"/><SummaryColumn ID=\"med\" Function=\"Median\" DataColumn=\"Amount\"/></SummaryRow>",
                "<StaticDataRow Region=\"East\" Amount=\"2\"/><StaticDataRow Region=\"East\" Amount=\"4\"/><StaticDataRow Region=\"East\" Amount=\"9\"/><StaticDataRow Region=\"East\" Amount=\"5\"/>");
        // For 2, 4, 9, 5 the mean is 5, and the squared deviations 9, 1, 16, 0 sum to 26. Divided
        // by n-1 = 3 and rooted, that gives 2.94392028877595. The median of 2, 4, 5, 9 is (4+5)/2
        // = 4.5.
        assertEquals("East|2\n|4\n|9\n|5\n2.94392028877595|4.5\n", rows(report));
    }

    private static String sorted(TestServer on, String sortFilter) throws Exception {
        // The four rows are given out of order, one with an empty Cat. Each cell prints Cat then
        // Amt, so the empty Cat row reads just 7.
        on.report("Sorted", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\"><StaticDataRow Cat=\"b\" Amt=\"5\"/><StaticDataRow Cat=\"\" Amt=\"7\"/>"
                + "<StaticDataRow Cat=\"a\" Amt=\"5\"/><StaticDataRow Cat=\"C\" Amt=\"10\"/>" + sortFilter + "</DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.Cat~@Data.Amt~\"/></DataTableColumn></DataTable></Report>");
        Matcher m = Pattern.compile("<span>([^<]*)</span>").matcher(on.get("rdPage.aspx?rdReport=Sorted").body());
        StringBuilder cells = new StringBuilder();
        while (m.find()) {
            cells.append(m.group(1)).append(' ');
        }
        return cells.toString().trim();
    }

    @Test
    void aSortFilterOrdersByNumberDescendingThenText() throws Exception {
        // Amt descending puts 10 first and 7 next. The two rows with 5 fall back to Cat ascending,
        // a before b.
        assertEquals("C10 7 a5 b5", sorted(server, "<SortFilter SortColumns=\"Amt,Cat\" DataTypes=\"Number,Text\" SortDirections=\"Descending,Ascending\"/>"));
    }

    @Test
    void emptyValuesGoWhereRdSortNullsPutsThem() throws Exception {
        String byCat = "<SortFilter SortColumns=\"Cat\"/>";
        // By default empty values sort first, and a, b, C then order without regard to case.
        assertEquals("7 a5 b5 C10", sorted(server, byCat));
        // The settings file sets rdSortNulls to Last for this server only, and try-with-resources
        // closes it after the check.
        try (TestServer last = new TestServer().with("_Definitions/_Settings.lgx", "<Setting><Constants rdSortNulls=\"Last\"/></Setting>")) {
            assertEquals("a5 b5 C10 7", sorted(last, byCat));
        }
    }

    @Test
    void aCrosstabTableSortsWithinItsLabelGroups() {
        XmlDocument definition = new XmlDocument();
        definition.LoadXml("<CrosstabTable ID=\"ct\"><DataLayer><SortFilter SortColumns=\"Product\" SortDirections=\"Descending\"/></DataLayer>"
                + "<CrosstabTableLabelColumn><LabelColumnGroup DataColumn=\"Region\"/></CrosstabTableLabelColumn>"
                + "<CrosstabTableLabelColumn><DataColumnSort DataColumn=\"Product\"/></CrosstabTableLabelColumn></CrosstabTable>");
        ObjectRefWrapper stream = new ObjectRefWrapper(new MemoryStream(("<rdData><ct Region=\"West\" Product=\"A\"/><ct Region=\"East\" Product=\"B\"/>"
                + "<ct Region=\"West\" Product=\"C\"/><ct Region=\"East\" Product=\"A\"/></rdData>").getBytes()));
        // The sort is called directly on the SortFilter with the rows in a stream wrapper. The
        // sorted rows are read from whatever stream the wrapper holds afterwards.
        rdDb.DataLayerFilter_Sort((XmlElement) definition.SelectSingleNode("//SortFilter"), stream, null, new rdDebug(), new rdState());
        XmlDocument result = new XmlDocument();
        result.Load((Stream) stream.getValue());
        StringBuilder order = new StringBuilder();
        for (XmlNode row : result.SelectNodes("/rdData/ct")) {
            order.append(((XmlElement) row).GetAttribute("Region")).append(((XmlElement) row).GetAttribute("Product")).append(' ');
        }
        // Regions keep their first-seen order, West then East, and products are sorted descending
        // only within each region.
        assertEquals("WestC WestA EastB EastA ", order.toString());
    }
}
