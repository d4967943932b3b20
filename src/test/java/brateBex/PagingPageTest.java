/*
 * Checks interactive and append paging of a five-row SQL table, and that ActiveSQL layers query
 * again for the requested page. Pages are fetched through an HttpClient with its own cookie store,
 * so the requests of one test share a session and the current page can be remembered between them.
 * The sales query also draws a value from the queries sequence for every row, which tells one run
 * of the query from another.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Xml.XmlDocument;

class PagingPageTest {
    private static TestServer server;
    /**
     * JUnit makes a new instance per test method by default, so each test starts with an empty
     * cookie store and a fresh session.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().withDatabase("paging",
                "create table sales(id int)",
                "insert into sales values (1), (2), (3), (4), (5)",
                "create sequence queries");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    private static String table(String name, String paging, String layer, String caption) {
        server.report(name, "<Report><DataTable ID=\"dt\">" + paging + "<DataLayer Type=\"" + layer + "\" ConnectionID=\"db\" Source=\"select id, next value for queries as n from sales order by id\"/>"
                + "<DataTableColumn><Label Caption=\"" + caption + "\"/></DataTableColumn></DataTable></Report>");
        return name;
    }

    /** A page as a browser keeps its session across requests. */
    private String get(String pathAndQuery) throws Exception {
        return browser.send(HttpRequest.newBuilder(server.uri(pathAndQuery)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private static String rows(String html) {
        // Only the leading digits inside each [..] span count, so [3 8] yields 3 and the ids of a
        // page join as 34.
        Matcher m = Pattern.compile("<span>\\[(\\d+)[^\\]]*\\]</span>").matcher(html);
        StringBuilder ids = new StringBuilder();
        while (m.find()) {
            ids.append(m.group(1));
        }
        return ids.toString();
    }

    @Test
    void thePagesOfATableFollowTheirLinks() throws Exception {
        table("Paged", "<InteractivePaging PageRowCount=\"2\"/>", "SQL", "[@Data.ID~]");
        String first = get("rdPage.aspx?rdReport=Paged");
        assertEquals("12", rows(first));
        assertTrue(first.contains("Page 1") && !first.contains("dt-Previous"), first);
        String second = get(ReportPageTest.href(first, "dt-Next"));
        assertEquals("34", rows(second));
        assertEquals("rdPage.aspx?rdReport=Paged&dt-PageNr=1", ReportPageTest.href(second, "dt-Previous"));
        // Requesting the report without dt-PageNr returns page 2 again, the page last shown in
        // this session.
        assertEquals("34", rows(get("rdPage.aspx?rdReport=Paged")), "the page stays in the session");
        // Five rows at two per page leave page 3 with only row 5 and no Next link.
        String last = get("rdPage.aspx?rdReport=Paged&dt-PageNr=3");
        assertEquals("5", rows(last));
        assertFalse(last.contains("dt-Next"), last);
    }

    @Test
    void appendPagingKeepsTheRowsUpToThePage() throws Exception {
        table("Appended", "<AppendPaging PageRowCount=\"2\"/>", "SQL", "[@Data.ID~]");
        // Append paging at page 2 keeps rows 1 to 4 rather than only 3 and 4.
        assertEquals("1234", rows(get("rdPage.aspx?rdReport=Appended&dt-PageNr=2")));
    }

    @Test
    void anActiveSqlTableIsQueriedAgainForItsPage() throws Exception {
        table("Active", "<InteractivePaging PageRowCount=\"2\"/>", "ActiveSQL", "[@Data.ID~ @Data.N~]");
        String html = get("rdPage.aspx?rdReport=Active&dt-PageNr=2");
        Matcher m = Pattern.compile("<span>\\[(\\d+) (\\d+)\\]</span>").matcher(html);
        StringBuilder ids = new StringBuilder();
        while (m.find()) {
            ids.append(m.group(1));
            // Every row of every run takes the next sequence value. Rows numbered above 5
            // therefore come from a query run after at least one full pass over the five rows.
            assertTrue(Long.parseLong(m.group(2)) > 5, "row " + m.group(1) + " is not from the page's own query: " + html);
        }
        assertEquals("34", ids.toString());
    }

    @Test
    void anExplicitRangeNeedsNoSession() {
        MemoryStream input = new MemoryStream("<rdData><dt n=\"1\"/><dt n=\"2\"/><dt n=\"3\"/><dt n=\"4\"/></rdData>".getBytes());
        // Called with 2 and 3 on four rows, the session-free trim keeps exactly the rows with n 2
        // and 3.
        Stream output = new rdDataPaging9(null).RemoveOffPageRowsWithoutSession(new rdDebug(), new ObjectRefWrapper(input), 2, 3, null);
        XmlDocument kept = new XmlDocument();
        kept.Load(output);
        output.Close();
        assertEquals("<rdData><dt n=\"2\" /><dt n=\"3\" /></rdData>", kept.get_OuterXml());
    }
}
