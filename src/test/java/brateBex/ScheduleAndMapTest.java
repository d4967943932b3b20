/*
 * Renders Schedule elements and Leaflet map layers through rdPage.aspx and checks the form
 * controls and map markup they produce. schedule() embeds a schedule XML string in the ScheduleXml
 * attribute and fetches the page. checked() and hidden() read back the ticked checkbox captions
 * and the hidden input holding the rebuilt schedule XML. The shared settings define one connection
 * whose tile server URL contains a request token, and one with no tile server.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScheduleAndMapTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().with("_Definitions/_Settings.lgx", "<Setting><Connections>"
                + "<Connection ID=\"OSM\" TileServer=\"https://tiles.example/{z}/{x}/{y}.png?key=@Request.key~\" TileServerAttribution=\"Map data\"/>"
                + "<Connection ID=\"None\"/></Connections></Setting>");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    private static String schedule(String name, String scheduleXml) throws Exception {
        // Only < and " are escaped, which is enough for the XML to sit inside a double-quoted
        // attribute.
        server.report(name, "<Report><Schedule ID=\"sch1\" ScheduleXml=\"" + scheduleXml.replace("<", "&lt;").replace("\"", "&quot;") + "\"/></Report>");
        return server.get("rdPage.aspx?rdReport=" + name).body();
    }

    /** The captions of the checked boxes of a list of checkboxes. */
    private static String checked(String html, String id) {
        Matcher m = Pattern.compile("<input type=\"checkbox\" id=\"" + id + "\" name=\"" + id + "\" value=\"1\" (checked)?>\\s*<label>([^<]*)</label>").matcher(html);
        StringBuilder names = new StringBuilder();
        while (m.find()) {
            // Group 1 matches only on checked boxes and group 2 is the label, so the result is the
            // checked captions joined by single spaces, or empty if none is checked.
            names.append(m.group(1) == null ? "" : m.group(2) + " ");
        }
        return names.toString().trim();
    }

    private static String hidden(String html) {
        Matcher m = Pattern.compile("<input type=\"hidden\" id=\"sch1\" name=\"sch1\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(m.find(), html);
        // Only &amp; is unescaped, so the result still holds the schedule XML as &lt; and &quot;
        // entities.
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    void aWeeklyScheduleShowsItsIntervalStartAndDays() throws Exception {
        String html = schedule("Weekly", "<Schedule Type=\"Weekly\" StartDate=\"2026-12-01\" FirstRunTime=\"08:30\" RunEveryXWeeks=\"1\" DaysOfWeek=\"10\"/>");
        assertTrue(html.contains("<option value=\"Weekly\" selected>Weekly</option>"), html);
        assertTrue(html.contains("<input type=\"date\" id=\"datSchStartDate_sch1\" name=\"datSchStartDate_sch1\" value=\"2026-12-01\">"), html);
        assertTrue(html.contains("<input type=\"time\" id=\"selSchFirstRunTime_sch1\" name=\"selSchFirstRunTime_sch1\" value=\"08:30\">"), html);
        // The test expects DaysOfWeek 10 to tick exactly Monday and Wednesday.
        assertEquals("Monday Wednesday", checked(html, "chkSchWeekDay_sch1"));
        // The hidden value is the schedule XML as rebuilt by the page, closed with " /" before the
        // final bracket.
        assertEquals("&lt;Schedule Type=&quot;Weekly&quot; StartDate=&quot;2026-12-01&quot; FirstRunTime=&quot;08:30&quot; RunEveryXWeeks=&quot;1&quot; DaysOfWeek=&quot;10&quot; /&gt;", hidden(html));
    }

    @Test
    void aMonthlyScheduleShowsItsMonths() throws Exception {
        String html = schedule("Monthly", "<Schedule Type=\"Monthly\" StartDate=\"2026-12-01\" FirstRunTime=\"06:00\" DayOfMonth=\"15\" Months=\"5\"/>");
        assertEquals("January March", checked(html, "chkSchMonth_sch1"));
        assertTrue(html.contains("value=\"15\""), html);
        assertTrue(hidden(html).endsWith("DayOfMonth=&quot;15&quot; Months=&quot;5&quot; /&gt;"), hidden(html));
        // Neither control id may show up as visible label text.
        assertTrue(!html.contains(">chkSchMonths<") && !html.contains(">chkSchMonthDayInterval<"), html);
    }

    @Test
    void aScheduleKeepsItsTypeWhenRebuilt() throws Exception {
        String html = schedule("LastDay", "<Schedule Type=\"MonthlyLastDay\" StartDate=\"2026-12-01\" FirstRunTime=\"06:00\" Months=\"5\"/>");
        // MonthlyLastDay must not be rewritten to another type when the schedule is rebuilt.
        assertTrue(hidden(html).startsWith("&lt;Schedule Type=&quot;MonthlyLastDay&quot;") && hidden(html).endsWith("Months=&quot;5&quot; /&gt;"), hidden(html));
        // With ScheduleIntervals limited to Daily, a Daily schedule must likewise keep its type.
        server.report("DailyOnly", "<Report><Schedule ID=\"sch1\" ScheduleIntervals=\"Daily\" ScheduleXml=\"&lt;Schedule Type=&quot;Daily&quot; StartDate=&quot;2026-12-01&quot;"
                + " FirstRunTime=&quot;06:00&quot; RunEveryXDays=&quot;2&quot;/&gt;\"/></Report>");
        String daily = hidden(server.get("rdPage.aspx?rdReport=DailyOnly").body());
        assertTrue(daily.startsWith("&lt;Schedule Type=&quot;Daily&quot;"), daily);
    }

    @Test
    void aScheduleNeedsAnId() throws Exception {
        server.report("NoId", "<Report><Schedule/></Report>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=NoId");
        // A Schedule without an ID fails the page with 500.
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("Schedule elements must have an ID value."), response.body());
    }

    @Test
    void aMapLayerShowsTheTileServerOfItsConnection() throws Exception {
        server.report("Map", "<Report><LeafletMapLayer ID=\"m1\" ConnectionID=\"OSM\"/><LeafletMapLayer ID=\"m2\" ConnectionID=\"None\"/></Report>");
        // The key request parameter fills the @Request.key~ token in the tile server URL.
        String html = server.get("rdPage.aspx?rdReport=Map&key=k1").body();
        assertTrue(html.contains("<div id=\"m1\" class=\"rdLeafletMapLayer\" data-tile-server=\"https://tiles.example/{z}/{x}/{y}.png?key=k1\" "
                + "data-tile-server-attribution=\"Map data\" data-map-layer-control-caption=\"OSM\"></div><script>"), html);
        assertTrue(html.contains("L.tileLayer(d.getAttribute('data-tile-server')"), html);
        // The None connection has no tile server, and the m2 layer must then leave no markup at
        // all.
        assertTrue(!html.contains("m2"), html);
    }
}
