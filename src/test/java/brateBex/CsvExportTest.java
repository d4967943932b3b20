/*
 * Checks CSV export of a data table in two ways: through an Action link drawn on the report page,
 * and through a direct request that names the export format and table in the query. One server is
 * started before the class and closed after it, and each test defines its report on that server
 * before fetching it.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CsvExportTest {
    /**
     * Two static rows feed two columns. colZip is listed in StringColumns, so its values must come
     * out as ="00123" and keep their leading zeros. The &quot; entities give the second name real
     * quote characters.
     */
    private static final String TABLE = "<DataTable ID=\"dt\" StringColumns=\"colZip\"><DataLayer Type=\"Static\">"
            + "<StaticDataRow Name=\"Ann\" Zip=\"00123\"/><StaticDataRow Name=\"Bo &quot;B&quot;\" Zip=\"7\"/></DataLayer>"
            + "<DataTableColumn ID=\"colName\" Header=\"Name\"><Label Caption=\"@Data.Name~\"/></DataTableColumn>"
            + "<DataTableColumn ID=\"colZip\" Header=\"Zip\"><Label Caption=\"@Data.Zip~\"/></DataTableColumn></DataTable>";
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @Test
    void aLinkedTableDownloadsAsCsv() throws Exception {
        server.report("People", "<Report><Action ID=\"csv\"><Target Type=\"Report\" Report=\"People\" ReportFormat=\"CSV\" ExportDataTableID=\"dt\"/></Action>" + TABLE + "</Report>");
        String link = ReportPageTest.href(server.get("rdPage.aspx?rdReport=People").body(), "csv");
        HttpResponse<String> response = server.get(link);
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("text/csv"));
        assertTrue(response.headers().firstValue("Content-Disposition").orElse("").startsWith("attachment"));
        String nl = System.lineSeparator();
        // Every field is quoted and an inner quote is doubled, so Bo "B" becomes "Bo ""B""". Each
        // record, the header included, ends in the platform line separator.
        assertEquals("\"Name\",\"Zip\"" + nl + "\"Ann\",=\"00123\"" + nl + "\"Bo \"\"B\"\"\",=\"7\"" + nl, response.body());
    }

    @Test
    void theSpecialInfoRowsComeFirst() throws Exception {
        server.report("Info", "<Report><Rows ID=\"dt_Export_SpecialInfo\"><Row><Column><Label Caption=\"Sales for \"/><Label Caption=\"@Request.year~\"/></Column>"
                + "<Column><Label Caption=\"East\"/></Column></Row></Rows>" + TABLE + "</Report>");
        String body = server.get("rdPage.aspx?rdReport=Info&year=2026&rdReportFormat=CSV&rdExportTableID=dt").body();
        // The SpecialInfo rows for table dt are written before its header, with @Request.year~
        // filled from the query as 2026.
        assertTrue(body.startsWith("\"Sales for 2026\",\"East\"" + System.lineSeparator() + "\"Name\",\"Zip\""), body);
    }
}
