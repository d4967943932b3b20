/*
 * Renders data tables from static rows, an in-memory sales table, SQL queries and an XML file,
 * then checks the HTML cells that color ranges, row windows and query tokens produce. One server
 * holds a sales table of four regions; it is created before the tests and closed after them. Each
 * test defines its own report on it before requesting the page.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataLayerPageTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().withDatabase("sales",
                "create table sales(region varchar(20), amount int)",
                "insert into sales values ('East', 50), ('North', 100), ('South', 300), ('West', 500)");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @Test
    void activeSqlRowsGetTheirRangeColours() throws Exception {
        // Sales of 50 and 100 fall at or below the first range end of 100 and get Red. 300 and 500
        // pass it and land in the range whose empty end value takes the rest, #00FF00.
        server.report("Colors", "<Report><DataTable ID=\"dt\">"
                + "<DataLayer Type=\"ActiveSQL\" ConnectionID=\"db\" Source=\"select region as &quot;Region&quot;, amount as &quot;Sales&quot; from sales order by region\">"
                + "<ColorRangeColumn ID=\"clr\" DataColumn=\"Sales\" ContrastColorColumnID=\"clrTxt\">"
                + "<ColorRange RangeEndValue=\"100\" Color=\"Red\"/><ColorRange RangeEndValue=\"\" Color=\"#00FF00\"/></ColorRangeColumn></DataLayer>"
                + "<DataTableColumn Header=\"Region\" BackgroundColor=\"@Data.clr~\" TextColor=\"@Data.clrTxt~\"><Label Caption=\"@Data.Region~=@Data.Sales~\"/></DataTableColumn>"
                + "</DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Colors").body();
        // The contrast column clrTxt picks white text on Red and black text on the bright green,
        // as the four expected cells show.
        assertTrue(html.contains("<td style=\"background-color:Red;color:#FFFFFF;\"><span>East=50</span></td>"), html);
        assertTrue(html.contains("<td style=\"background-color:Red;color:#FFFFFF;\"><span>North=100</span></td>"), html);
        assertTrue(html.contains("<td style=\"background-color:#00FF00;color:#000000;\"><span>South=300</span></td>"), html);
        assertTrue(html.contains("<td style=\"background-color:#00FF00;color:#000000;\"><span>West=500</span></td>"), html);
    }

    @Test
    void textListsMatchInTheFormatOfTheColumnTheyColour() throws Exception {
        // The same two TextList ranges go to two color columns. "1,500" matches only where the
        // value is read in the #,##0 format of the column it colours, and "Ab*" matches abc
        // despite the different case.
        String ranges = "ColorRangeStyle=\"TextList\" DataColumn=\"Sales\"><ColorRange RangeEndValue=\"1,500\" Color=\"Gold\"/>"
                + "<ColorRange RangeEndValue=\"Ab*\" Color=\"Blue\"/></ColorRangeColumn>";
        server.report("TextList", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\">"
                + "<StaticDataRow Sales=\"1500\"/><StaticDataRow Sales=\"abc\"/><StaticDataRow Sales=\"15\"/>"
                + "<ColorRangeColumn ID=\"clr\" " + ranges + "<ColorRangeColumn ID=\"other\" " + ranges + "</DataLayer>"
                + "<DataTableColumn BackgroundColor=\"@Data.clr~\"><Label Caption=\"@Data.Sales~\" Format=\"#,##0\"/></DataTableColumn>"
                + "<DataTableColumn><Label Caption=\"[@Data.other~]\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=TextList").body();
        // Column clr colours a formatted cell, so 1500 reads as 1,500 and gets Gold. Column other
        // colours no formatted cell and stays empty for the same row.
        assertTrue(html.contains("<td style=\"background-color:Gold;\"><span>1,500</span></td><td><span>[]</span></td>"), html);
        assertTrue(html.contains("<td style=\"background-color:Blue;\"><span>abc</span></td><td><span>[Blue]</span></td>"), html);
        // 15 matches neither range, so the color is empty and the style keeps an empty
        // background-color.
        assertTrue(html.contains("<td style=\"background-color:;\"><span>15</span></td>"), html);
    }

    @Test
    void activeSqlReadsItsRowRangeAndSqlTakesTokensAsParameters() throws Exception {
        // Sales rows in region order are East, North, South, West, so FirstRow 2 with RowCount 2
        // keeps North and South. The SQL layer's token comes from the request, and the XMLFile
        // layer reads rows.xml supplied with the report.
        server.report("Layers", "<Report>"
                + "<DataTable ID=\"page\"><DataLayer Type=\"ActiveSQL\" ConnectionID=\"db\" FirstRow=\"2\" RowCount=\"2\" Source=\"select region from sales order by region\"/>"
                + "<DataTableColumn><Label Caption=\"[@Data.REGION~]\"/></DataTableColumn></DataTable>"
                + "<DataTable ID=\"one\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" Source=\"select amount from sales where region = @Request.region~\"/>"
                + "<DataTableColumn><Label Caption=\"{@Data.AMOUNT~}\"/></DataTableColumn></DataTable>"
                + "<DataTable ID=\"file\"><DataLayer Type=\"XMLFile\" XMLFile=\"rows.xml\"/>"
                + "<DataTableColumn><Label Caption=\"(@Data.Name~)\"/></DataTableColumn></DataTable>"
                + "</Report>").with("rows.xml", "<rows><row Name=\"first\"/><row Name=\"second\"/></rows>");
        // The region value decodes to South' or '1'='1. Taken as one parameter, it equals no
        // region, so the second table shows no {…} cell at all.
        String html = server.get("rdPage.aspx?rdReport=Layers&region=South%27%20or%20%271%27=%271").body();
        assertFalse(html.contains("[East]") || html.contains("[West]"), html);
        assertTrue(html.contains("[North]") && html.contains("[South]"), html);
        assertFalse(html.contains("{"), html);
        assertTrue(html.contains("(first)") && html.contains("(second)"), html);
        html = server.get("rdPage.aspx?rdReport=Layers&region=South").body();
        // With region South the same query returns 300.
        assertTrue(html.contains("{300}"), html);
    }

    @Test
    void aLicensedFilterShowsTheRefusal() throws Exception {
        server.report("Contains", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\">"
                + "<StaticDataRow Name=\"xabx\"/><ContainsFilter ID=\"cf\" ColumnNames=\"Name\" TargetString=\"ab\"/></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.Name~\"/></DataTableColumn></DataTable></Report>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=Contains");
        // A ContainsFilter in the layer makes the page fail with status 500 and a refusal message
        // that names the element.
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("Not licensed: the ContainsFilter element"), response.body());
    }
}
