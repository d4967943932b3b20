/*
 * Renders report definitions through rdPage.aspx on one shared server and checks the HTML. Covered
 * are labels with request and data tokens, data tables, link URLs built from action targets and
 * link params, value formats, and status codes for missing or malformed definitions. Each test
 * registers its own definitions before fetching. href() pulls a single anchor's URL out of the
 * page for exact comparison.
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

class ReportPageTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Finds the first anchor with the given id, written exactly as id then href, and fails the
     * test if there is none; returns its href with &amp; turned back into &.
     */
    static String href(String html, String id) {
        Matcher m = Pattern.compile("<a id=\"" + id + "\" href=\"([^\"]*)\"").matcher(html);
        assertTrue(m.find(), "no link " + id + " in " + html);
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    void rendersLabelsTableRowsAndLinks() throws Exception {
        // @Request.name~ and @Data.Region~ are tokens filled from the query string and from the
        // current data row; the table has two static rows, East and West.
        server.report("Sales", "<Report ID=\"Sales\"><Body>"
                + "<Label ID=\"lblHello\" Caption=\"Hello @Request.name~\"/>"
                + "<DataTable ID=\"dt\"><DataLayer Type=\"Static\" ID=\"dl\">"
                + "<StaticDataRow Region=\"East\" Amount=\"10\"/><StaticDataRow Region=\"West\" Amount=\"20\"/></DataLayer>"
                + "<DataTableColumn ID=\"colRegion\" Header=\"Region\"><Action ID=\"lnkRegion\"><Target Type=\"Report\" Report=\"Detail\"/>"
                + "<LinkParams Region=\"@Data.Region~\"/><Label Caption=\"@Data.Region~\"/></Action></DataTableColumn>"
                + "<DataTableColumn ID=\"colAmount\" Header=\"Amount\"><Label Caption=\"@Data.Amount~ units\"/></DataTableColumn></DataTable>"
                + "<Action ID=\"lnkNext\"><Target Type=\"Report\" Report=\"Next\"/><LinkParams Year=\"2020\" Who=\"@Request.name~\"/><Label Caption=\"Next\"/></Action>"
                + "</Body></Report>");
        // The %20 in the query string must come back as a space in the label and as + inside the
        // Next link.
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=Sales&name=Ann%20Lee");
        assertEquals(200, response.statusCode());
        String html = response.body();
        assertTrue(html.contains("<div id=\"rdMainBody\">"), html);
        assertTrue(html.contains("<span id=\"lblHello\">Hello Ann Lee</span>"), html);
        assertTrue(html.contains("<th>Region</th><th>Amount</th>"), html);
        assertTrue(html.contains("<span>10 units</span>") && html.contains("<span>20 units</span>"), html);
        // Inside the page, the ampersands between link params stay escaped as &amp;.
        assertTrue(html.contains("href=\"rdPage.aspx?rdReport=Detail&amp;Region=East\"><span>East</span></a>"), html);
        assertTrue(html.contains("href=\"rdPage.aspx?rdReport=Detail&amp;Region=West\"><span>West</span></a>"), html);
        // The expected URL lists Who before Year, the opposite of their order in the definition.
        assertEquals("rdPage.aspx?rdReport=Next&Who=Ann+Lee&Year=2020", href(html, "lnkNext"));
    }

    @Test
    void aMissingDefinitionIsNotFound() throws Exception {
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=NoSuchReport");
        // A missing definition gives 404 with its name in the message, while unparsable XML below
        // gives 500 with the parser's message.
        assertEquals(404, response.statusCode());
        assertTrue(response.body().contains("The definition \"NoSuchReport\" was not found"), response.body());
    }

    @Test
    void aDefinitionThatIsNotXmlIsAnError() throws Exception {
        server.report("Broken", "<Report><Body>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=Broken");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("XML document structures must start and end within the same entity"), response.body());
    }

    @Test
    void targetsOfEachTypeMakeTheirUrls() throws Exception {
        server.report("Targets", "<Report ID=\"Targets\">"
                + "<Action ID=\"paged\"><Target Type=\"Report\" Report=\"R\" Paging=\"Interactive\" ReportShowModes=\"a,b\"/></Action>"
                + "<Action ID=\"link\"><Target Type=\"Link\" Link=\"http://example.com/a.htm\"/><LinkParams x=\"1\"/></Action>"
                + "<Action ID=\"query\"><Target Type=\"Link\" Link=\"http://example.com/a.htm?q=1\"/><LinkParams x=\"2\"/></Action>"
                + "<Action ID=\"bare\"><Target Type=\"Link\" Link=\"page.htm\"/></Action>"
                + "<Action ID=\"noMark\"><Target Type=\"Link\" Link=\"page.htm\" NoQuestionMark=\"True\"/><LinkParams x=\"3\"/></Action>"
                + "<Action ID=\"template\"><Target Type=\"Template\" TemplateDefinition=\"T\" ReportShowModes=\"m\"/><LinkParams y=\"4\"/></Action>"
                + "</Report>");
        String html = server.get("rdPage.aspx?rdReport=Targets").body();
        // Report targets add rdPaging and rdShowModes, with the comma of the show modes
        // percent-encoded.
        assertEquals("rdPage.aspx?rdReport=R&rdPaging=Interactive&rdShowModes=a%2cb", href(html, "paged"));
        // Params follow ? when the link has no query and & when it already has one. A link with no
        // params still ends in ?, and NoQuestionMark joins with & even without a query.
        assertEquals("http://example.com/a.htm?x=1", href(html, "link"));
        assertEquals("http://example.com/a.htm?q=1&x=2", href(html, "query"));
        assertEquals("page.htm?", href(html, "bare"));
        assertEquals("page.htm&x=3", href(html, "noMark"));
        // Template targets name the definition with rdTemplate instead of rdReport.
        assertEquals("rdPage.aspx?rdTemplate=T&rdShowModes=m&y=4", href(html, "template"));

        // An unknown target type fails the whole page with 500 rather than dropping the link.
        server.report("BadTarget", "<Report><Action ID=\"bad\"><Target Type=\"Bogus\"/></Action></Report>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=BadTarget");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("Invalid Target type."), response.body());
    }

    @Test
    void textBetweenDataTokensIsKept() throws Exception {
        server.report("Between", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\"><StaticDataRow ID=\"3\" PRODUCT=\"Pens\"/></DataLayer>"
                + "<DataTableColumn><Label Caption=\"#@Data.ID~ @Data.PRODUCT~\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Between").body();
        // The # before the first token and the space between the two tokens must survive
        // substitution.
        assertTrue(html.contains("<span>#3 Pens</span>"), html);
    }

    @Test
    void dataValuesInLinksAreUrlEncoded() throws Exception {
        server.report("Encoded", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\"><StaticDataRow Item=\"Ink &amp; Nib\"/></DataLayer>"
                + "<DataTableColumn><Action ID=\"params\"><Target Type=\"Report\" Report=\"Detail\"/><LinkParams Item=\"@Data.Item~\"/></Action>"
                + "<Action ID=\"link\"><Target Type=\"Link\" Link=\"find.htm?q=@Data.Item~\"/></Action></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Encoded").body();
        // The & in the data value is percent-encoded as %26 and its spaces as +, both in link
        // params and in a token inside a literal Link URL.
        assertEquals("rdPage.aspx?rdReport=Detail&Item=Ink+%26+Nib", href(html, "params"));
        assertEquals("find.htm?q=Ink+%26+Nib", href(html, "link"));
    }

    @Test
    void aLabelShowsItsValueInItsFormat() throws Exception {
        server.report("Formats", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\"><StaticDataRow N=\"1500\" D=\"2026-03-01T00:00:00\"/></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.N~\" Format=\"#,##0\"/><Label Caption=\"@Data.D~\" Format=\"yyyy-MM-dd\"/><Label Caption=\"@Data.D~\" Format=\"d\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Formats").body();
        // Format d writes the date as month/day/year without leading zeros, giving 3/1/2026.
        assertTrue(html.contains("<span>1,500</span><span>2026-03-01</span><span>3/1/2026</span>"), html);
        server.report("TextFormats", "<Report><Label Caption=\"@Request.t~\" Format=\"#,##0\"/><Label Caption=\"@Request.d~\" Format=\"Short Date\"/></Report>");
        html = server.get("rdPage.aspx?rdReport=TextFormats&t=abc&d=someday").body();
        // Text that cannot be read as a number or a date is shown unchanged instead of failing the
        // format.
        assertTrue(html.contains("<span>abc</span><span>someday</span>"), html);
    }
}
