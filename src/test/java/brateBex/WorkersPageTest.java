/*
 * Runs reports against an in-memory H2 database named workers that holds two sales rows, East 50
 * and West 70, and is shared by both tests through one server. Each report combines several SQL
 * DataTables, some inside Dashboard panels. The tests check the combined HTML and, when one query
 * fails, the error answer.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorkersPageTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().withDatabase("workers",
                "create table sales(region varchar(20), amount int)",
                "insert into sales values ('East', 50), ('West', 70)");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Builds a DataTable whose single column shows ID:REGION, so each table's rows can be told
     * apart in one page. REGION is upper case because H2 reports unquoted column names in upper
     * case.
     */
    private static String table(String id, String sql) {
        return "<DataTable ID=\"" + id + "\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" Source=\"" + sql + "\"/>"
                + "<DataTableColumn><Label Caption=\"" + id + ":@Data.REGION~\"/></DataTableColumn></DataTable>";
    }

    @Test
    void layersAndPanelsAreBuiltOnWorkers() throws Exception {
        // east filters in its SQL, all depends on the request variable r, and inPanel sits inside
        // the second Dashboard panel.
        server.report("Board", "<Report>" + table("east", "select region from sales where region = 'East'")
                + table("all", "select region from sales where region = @Request.r~ or @Request.r~ = ''")
                + "<Dashboard ID=\"board\"><Panel ID=\"p1\" Caption=\"Notes\"><Label Caption=\"Hello @Request.who~\"/></Panel>"
                + "<Panel ID=\"p2\" Caption=\"Regions\">" + table("inPanel", "select region from sales order by region") + "</Panel></Dashboard></Report>");
        // r is sent empty and who is Ann; the checks below expect all to show both regions.
        String html = server.get("rdPage.aspx?rdReport=Board&r=&who=Ann").body();
        assertTrue(html.contains("<span>east:East</span>") && !html.contains("east:West"), html);
        assertTrue(html.contains("<span>all:East</span>") && html.contains("<span>all:West</span>"), html);
        // Panel markup is checked exactly: the ids are the Panel ID followed by Panel, Caption and
        // Body, and @Request.who~ inside the panel becomes Ann.
        assertTrue(html.contains("<div id=\"p1Panel\"><span id=\"p1Caption\">Notes</span><div id=\"p1Body\"><span>Hello Ann</span></div></div>"), html);
        assertTrue(html.contains("<span id=\"p2Caption\">Regions</span>") && html.contains("<span>inPanel:East</span><"), html);
    }

    @Test
    void aFailedLayerOnAWorkerIsThePageError() throws Exception {
        server.report("Broken", "<Report>" + table("good", "select region from sales") + table("bad", "select nothing from nowhere") + "</Report>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdReport=Broken");
        assertEquals(500, response.statusCode());
        // A successful table does not save the page: one failing query gives a 500. H2 names the
        // table NOWHERE in upper case in its message.
        assertTrue(response.body().contains("The data layer") && response.body().contains("NOWHERE"), response.body());
    }
}
