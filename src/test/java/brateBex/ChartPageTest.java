/*
 * Renders reports through a shared TestServer and checks the Highcharts options that each
 * ChartCanvas writes. The server and its charts database are created once before all tests and
 * closed after them. options registers a report, fetches its page and parses the JSON passed to
 * Highcharts.chart. staticRows wraps a series in a canvas with two static rows, for tests that
 * need no database.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

class ChartPageTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // Grouped by region, these rows sum to East 75 (50 + 25) and West -30, the values the
        // waterfall test expects.
        server = new TestServer().withDatabase("charts",
                "create table sales(region varchar(20), amount int)",
                "insert into sales values ('East', 50), ('East', 25), ('West', -30)");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /** The options a chart of the page gives its chart client. */
    private static JsonNode options(String name, String canvas) throws Exception {
        server.report(name, "<Report>" + canvas + "</Report>");
        String html = server.get("rdPage.aspx?rdReport=" + name).body();
        // The canvas must have the ID c1, and its div must directly precede the script; the lazy
        // group stops at the first ");</script>".
        Matcher m = Pattern.compile("<div id=\"c1\"></div><script>Highcharts.chart\\(document.currentScript.previousElementSibling, (.*?)\\);</script>").matcher(html);
        assertTrue(m.find(), html);
        return new ObjectMapper().readTree(m.group(1));
    }

    private static String staticRows(String series) {
        // Row B has no Z, which the bubble test relies on; Lo and Hi feed the whiskers test.
        return "<ChartCanvas ID=\"c1\"><DataLayer Type=\"Static\"><StaticDataRow X=\"A\" Y=\"3\" Z=\"10\" Lo=\"1\" Hi=\"5\"/><StaticDataRow X=\"B\" Y=\"4\" Lo=\"2\" Hi=\"6\"/></DataLayer>"
                + series + "</ChartCanvas>";
    }

    @Test
    void aWaterfallChartWritesItsOptions() throws Exception {
        JsonNode options = options("Waterfall", "<ChartCanvas ID=\"c1\" Caption=\"Sales\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" "
                + "Source=\"select region, sum(amount) as amt from sales group by region order by region\"/>"
                + "<Series Type=\"Waterfall\" ChartXDataColumn=\"REGION\" ChartYDataColumn=\"AMT\"/></ChartCanvas>");
        assertEquals("Sales", options.at("/title/text").asText());
        assertEquals("[\"East\",\"West\"]", options.at("/xAxis/categories").toString());
        JsonNode series = options.at("/series/0");
        assertEquals("waterfall", series.get("type").asText());
        assertEquals("[{\"name\":\"East\",\"y\":75},{\"name\":\"West\",\"y\":-30}]", series.get("data").toString());
        // Options that were not set are left out of the series rather than written empty.
        assertFalse(series.has("id") || series.has("marker") || series.has("accessibility") || series.has("color") || series.has("dataInfo"), series.toString());
    }

    @Test
    void theThemeFillsAnUnsetMarkerColourButNotASetOne() throws Exception {
        JsonNode series = options("Marker", staticRows("<Series Type=\"Area\" ChartXDataColumn=\"X\" ChartYDataColumn=\"Y\" MarkerFillColor=\"#123456\"/>")).at("/series/0");
        assertEquals("area", series.get("type").asText());
        JsonNode marker = series.get("marker");
        assertEquals("#123456", marker.get("fillColor").asText());
        // Only fillColor was set, so the line colour comes from the theme.
        assertEquals("#4572A7", marker.get("lineColor").asText());
        // This second report has no data layer; zooming gives the reset button themed hover
        // colours.
        JsonNode hover = options("Zoom", "<ChartCanvas ID=\"c1\" ZoomType=\"x\"><Series Type=\"Line\"/></ChartCanvas>").at("/chart/resetZoomButton/theme/states/hover");
        assertEquals("{\"fill\":\"#E6EBF5\",\"stroke\":\"#335CAD\"}", hover.toString());
    }

    @Test
    void aRequiredValueIsWrittenEvenWhenNull() throws Exception {
        JsonNode data = options("Bubble", staticRows("<Series Type=\"Line\" ChartXDataColumn=\"X\" ChartYDataColumn=\"Y\" ChartZDataColumn=\"Z\"/>")).at("/series/0/data");
        // Z is required for the series, so row B, which lacks it, still gets "z": null; X becomes
        // each point's name.
        assertEquals("[{\"y\":3,\"z\":10,\"name\":\"A\"},{\"y\":4,\"z\":null,\"name\":\"B\"}]", data.toString());
    }

    @Test
    void aGradientColourIsWrittenWithItsStops() throws Exception {
        JsonNode color = options("Gradient", staticRows("<Series Type=\"Bar\" ChartYDataColumn=\"Y\"><LinearGradient x1=\"0\" y1=\"0\" x2=\"0\" y2=\"1\">"
                + "<Stop Offset=\"1\" Color=\"#000\"/><Stop Offset=\"0\" Color=\"#FFF\"/></LinearGradient></Series>")).at("/series/0/color");
        // The stops come out sorted by offset, 0 before 1, though the template lists 1 first.
        assertEquals("{\"linearGradient\":{\"x1\":0,\"x2\":0,\"y1\":0,\"y2\":1},\"stops\":[[0,\"#FFF\"],[1,\"#000\"]]}", color.toString());
    }

    @Test
    void aWhiskersSeriesHasLowAndHighPoints() throws Exception {
        JsonNode series = options("Whiskers", staticRows("<Series Type=\"Whiskers\" ChartXDataColumn=\"X\" ChartLowDataColumn=\"Lo\" ChartHighDataColumn=\"Hi\"/>")).at("/series/0");
        // The Whiskers type is written as Highcharts' errorbar, with low and high taken from Lo
        // and Hi.
        assertEquals("errorbar", series.get("type").asText());
        assertEquals("[{\"low\":1,\"high\":5,\"name\":\"A\"},{\"low\":2,\"high\":6,\"name\":\"B\"}]", series.get("data").toString());
    }
}
