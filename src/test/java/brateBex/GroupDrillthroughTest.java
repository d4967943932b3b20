/*
 * Exercises group drill-through. A parent report groups its rows with a GroupFilter, and a
 * drill-through request names the parent, the GroupDrillthrough ID and the group values, then gets
 * back a detail page of the matching rows. Parents come from static rows, a saved canvas file, an
 * ActiveSQL query on an in-memory people table, and a chart drilled to a deeper level. Most checks
 * read the Amount cells of the detail page. One server with that database serves every test and is
 * closed after them.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GroupDrillthroughTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().withDatabase("drill",
                "create table people(name varchar(20), amt int)",
                "insert into people values ('O''Brien', 1), ('Ann', 2), ('O''Brien', 3)");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /** The detail rows of a drill-through page: the value of its Amount column each. */
    private static String amounts(String html) {
        // Each detail row puts its value in span lblAmt inside cell colAmt. The values are joined
        // by single spaces, so rows 1 and 3 give "1 3", and no rows give an empty string.
        Matcher m = Pattern.compile("<td id=\"colAmt\"><span id=\"lblAmt\">([^<]*)</span></td>").matcher(html);
        StringBuilder values = new StringBuilder();
        while (m.find()) {
            values.append(m.group(1)).append(' ');
        }
        return values.toString().trim();
    }

    private static String drill(String parent, String... values) throws Exception {
        // The query carries the count of values and one rdGroupDrillthroughValue_i parameter per
        // value, each URL-encoded so quotes and spaces survive. parent is appended raw, so callers
        // can add further parameters after the report name.
        StringBuilder query = new StringBuilder("rdPage.aspx?rdGroupDrillthroughId=gd1&rdParentReport=" + parent + "&rdGroupDrillthroughValuesCount=" + values.length);
        for (int i = 0; i < values.length; i++) {
            query.append("&rdGroupDrillthroughValue_").append(i).append('=').append(URLEncoder.encode(values[i], StandardCharsets.UTF_8));
        }
        return server.get(query.toString()).body();
    }

    @Test
    void aGroupRowLinksToThePageOfItsRows() throws Exception {
        server.report("Parent", "<Report><DataTable ID=\"dt1\"><DataLayer Type=\"Static\" ID=\"dl1\">"
                + "<StaticDataRow Cat=\"A\" Amt=\"1\"/><StaticDataRow Cat=\"B\" Amt=\"2\"/><StaticDataRow Cat=\"A\" Amt=\"3\"/>"
                + "<GroupFilter ID=\"gf1\" GroupColumn=\"Cat\"><GroupAggregateColumn ID=\"total\" AggregateColumn=\"Amt\" AggregateFunction=\"Sum\"/></GroupFilter></DataLayer>"
                + "<DataTableColumn ID=\"c1\"><GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf1\" Export=\"CSV\" Caption=\"Details\">"
                + "<DrillthroughColumn DataColumn=\"Amt\" Caption=\"Amount\"/></GroupDrillthrough></DataTableColumn>"
                + "<DataTableColumn><Label Caption=\"=@Data.total~\"/></DataTableColumn></DataTable></Report>");
        String parent = server.get("rdPage.aspx?rdReport=Parent").body();
        // Group A sums 1 and 3 to 4, and group B holds only 2. The group value is the link text.
        assertTrue(parent.contains(">A</a></td><td><span>=4</span>") && parent.contains(">B</a></td><td><span>=2</span>"), parent);
        Matcher link = Pattern.compile("href=\"([^\"]*)\">A</a>").matcher(parent);
        assertTrue(link.find(), parent);
        // The href is HTML-escaped in the page, so &amp; is turned back into & before the link is
        // requested.
        String detail = server.get(link.group(1).replace("&amp;", "&")).body();
        assertEquals("1 3", amounts(detail));
        assertTrue(detail.contains("<span id=\"lblDrillthroughTitle\">Details</span>") && detail.contains("<span id=\"lblDrillDownByValue\">Cat=\"A\"</span>"), detail);
        // Export="CSV" on the GroupDrillthrough leaves only the CSV export label on the detail
        // page.
        assertTrue(detail.contains("id=\"lblExportCsv\"") && !detail.contains("lblExportExcel") && !detail.contains("lblExportPdf"), detail);
    }

    @Test
    void aNumberColumnComparesAsNumbers() throws Exception {
        server.report("Numbers", "<Report><DataTable ID=\"dt1\"><DataLayer Type=\"Static\"><StaticDataRow N=\"5\" Amt=\"1\"/><StaticDataRow N=\"5.0\" Amt=\"2\"/>"
                + "<StaticDataRow N=\"50\" Amt=\"3\"/><GroupFilter ID=\"gf1\" GroupColumn=\"N\" DataType=\"Number\"/></DataLayer>"
                + "<DataTableColumn><GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf1\"><DrillthroughColumn DataColumn=\"Amt\"/></GroupDrillthrough></DataTableColumn></DataTable></Report>");
        // As numbers, 5 and 5.0 are equal and 50 is not, so drilling to 5 returns the rows with
        // Amt 1 and 2.
        assertEquals("1 2", amounts(drill("Numbers", "5")));
    }

    @Test
    void aChartCanvasSaveFileInTheApplicationsFolderIsTheParent() throws Exception {
        server.with("rdSaved/canvas.xml", "<Report><DataTable ID=\"dt1\"><DataLayer Type=\"Static\"><StaticDataRow N=\"5\" Amt=\"1\"/><StaticDataRow N=\"6\" Amt=\"2\"/>"
                + "<GroupFilter ID=\"gf1\" GroupColumn=\"N\"/></DataLayer>"
                + "<DataTableColumn><GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf1\"><DrillthroughColumn DataColumn=\"Amt\"/></GroupDrillthrough></DataTableColumn></DataTable></Report>");
        // The parent name Saved is followed by rdAgChartCanvasSaveFile, which points the
        // drill-through at the definition written to rdSaved/canvas.xml. Group 6 holds only Amt 2.
        assertEquals("2", amounts(drill("Saved&rdAgChartCanvasSaveFile=rdSaved/canvas.xml", "6")));
    }

    @Test
    void aGroupFilterIdThatNamesNoFilterIsReported() throws Exception {
        server.report("NoFilter", "<Report><DataTable ID=\"dt1\"><DataLayer Type=\"Static\"><StaticDataRow N=\"5\" Amt=\"1\"/><GroupFilter ID=\"gf1\" GroupColumn=\"N\"/></DataLayer>"
                + "<DataTableColumn><GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf2\"><DrillthroughColumn DataColumn=\"Amt\"/></GroupDrillthrough></DataTableColumn></DataTable></Report>");
        String detail = drill("NoFilter", "5");
        // GroupFilterID gf2 names no filter under the layer, whose only filter is gf1, so the
        // detail page carries this message.
        assertTrue(detail.contains("GroupDrillthrough elements require GroupFilter under DataLayer. GroupDrillthrough element ID=gd1."), detail);
    }

    @Test
    void anActiveSqlParentFiltersInTheDatabase() throws Exception {
        server.report("People", "<Report><DataTable ID=\"dt1\"><DataLayer Type=\"ActiveSQL\" ConnectionID=\"db\" Source=\"select name as &quot;Name&quot;, amt as &quot;Amt&quot; from people\">"
                + "<GroupFilter ID=\"gf1\" GroupColumn=\"Name\"/></DataLayer>"
                + "<DataTableColumn><GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf1\"><DrillthroughColumn DataColumn=\"Amt\"/></GroupDrillthrough></DataTableColumn></DataTable></Report>");
        // O'Brien is inserted with a doubled quote and matches two rows, Amt 1 and 3, even though
        // the drilled value holds a quote.
        String detail = drill("People", "O'Brien");
        assertEquals("1 3", amounts(detail));
        assertTrue(detail.contains("Name=\"O'Brien\""), detail);
    }

    @Test
    void aChartDrillToStateFiltersTheLayerAndGroupsByTheDrilledColumn() throws Exception {
        server.report("Chart", "<Report><ChartCanvas ID=\"c1\"><DataLayer Type=\"Static\">"
                + "<StaticDataRow Region=\"East\" City=\"Boston\" Amt=\"1\"/><StaticDataRow Region=\"West\" City=\"Boston\" Amt=\"2\"/>"
                + "<StaticDataRow Region=\"East\" City=\"Salem\" Amt=\"3\"/><StaticDataRow Region=\"East\" City=\"Boston\" Amt=\"4\"/>"
                + "<GroupFilter ID=\"gf1\" GroupColumn=\"Region\"/></DataLayer>"
                + "<Series ChartXDataColumn=\"Region\"><ChartDrillTo><DrillToColumn ID=\"city\" DataColumn=\"City\"/></ChartDrillTo></Series>"
                + "<GroupDrillthrough ID=\"gd1\" GroupFilterID=\"gf1\"><DrillthroughColumn DataColumn=\"Amt\"/></GroupDrillthrough></ChartCanvas></Report>");
        // The drillTo state for c1 filters Region to East and groups by City. The group value
        // Boston therefore selects the East rows in Boston, Amt 1 and 4, and not the West row with
        // Amt 2.
        String detail = drill("Chart&c1_drillTo=" + URLEncoder.encode("[{\"ID\":\"s1\",\"DrilledFilterColumn\":\"Region\",\"DrilledFilterValue\":\"East\",\"DrilledColumn\":\"City\"}]", StandardCharsets.UTF_8), "Boston");
        assertEquals("1 4", amounts(detail));
        assertTrue(detail.contains("Region=\"East\", City=\"Boston\""), detail);
        assertFalse(detail.contains("Salem"), detail);
    }

    @Test
    void aDrilledDateShowsInItsFormat() {
        // A Date value is parsed and written in the given date format, so 2020-01-05 becomes Jan
        // 2020. A Text value comes back unchanged despite the number format.
        assertEquals("Jan 2020", rdGroupDrillthrough.formatDrillDownValue(null, "2020-01-05", "Date", "", "MMM yyyy"));
        assertEquals("Ann", rdGroupDrillthrough.formatDrillDownValue(null, "Ann", "Text", "", "#,##0"));
    }
}
