/*
 * Checks how a ReportCenterFilter data layer turns a report list file into report-center rows of
 * folders, reports and bookmarks. Each test registers the same Center report with different filter
 * children and reads back one line per row. The server and its two list files, identical but for
 * ReportCenterIncludeBookmarks on Monthly, are shared by all tests.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReportCenterPageTest {
    /**
     * Four entries: Monthly in the Sales folder, Daily at top level, one excluded and one with no
     * ReportCenterExclude attribute; only the first two are expected in the output.
     */
    private static final String REPORTS = "<r><d Filename=\"Sales/Monthly.lgx\" Caption=\"Monthly\" ReportCenterExclude=\"False\" ReportCenterFolder=\"Sales\""
            + " ReportCenterIncludeBookmarks=\"MARKS\"/><d Filename=\"Daily.lgx\" Caption=\"Daily\" ReportCenterExclude=\"False\"/>"
            + "<d Filename=\"Hidden.lgx\" ReportCenterExclude=\"True\"/><d Filename=\"Unlisted.lgx\"/></r>";
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer().with("reports.xml", REPORTS.replace("MARKS", "False")).with("marked.xml", REPORTS.replace("MARKS", "True"));
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /** The report center's rows, one line each: depth, caption, report, sort key and action. */
    private static String rows(String filterChildren, String file) throws Exception {
        // Each row's label wraps its fields in square brackets so the matcher below can cut them
        // out of the page; the sort key sits between bars so leading spaces in it stay visible.
        server.report("Center", "<Report><DataTable ID=\"rc\"><DataLayer Type=\"XMLFile\" XMLFile=\"" + file + "\">"
                + "<ReportCenterFilter ID=\"rcf\" BookmarkCollection=\"Shared\">" + filterChildren + "</ReportCenterFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"[@Data.rdDepth~ @Data.Caption~ @Data.rdReport~ |@Data.rdSortKey~| @Data.rdAction~]\">"
                + "<Action><Target Type=\"Report\" Report=\"@Data.rdReport~\"/></Action></Label></DataTableColumn></DataTable></Report>");
        Matcher m = Pattern.compile("\\[([^\\]]*)\\]").matcher(server.get("rdPage.aspx?rdReport=Center").body());
        StringBuilder rows = new StringBuilder();
        while (m.find()) {
            rows.append(m.group(1)).append('\n');
        }
        return rows.toString();
    }

    @Test
    void foldersAndReportsAreListedInMenuOrderWithoutExcludedOnes() throws Exception {
        // Default sort keys are the folder name and, for a report inside a folder, folder|report;
        // the folder row has an empty report and no action.
        assertEquals("0 Sales  |Sales| \n1 Monthly Monthly |Sales|Monthly| rdActionReport\n0 Daily Daily |Daily| rdActionReport\n",
                rows("", "reports.xml"));
    }

    @Test
    void folderAndDefinitionOrderGiveCustomSortKeys() throws Exception {
        assertEquals("0 Sales  | 0Sales| \n1 Monthly Monthly | 0Sales| 0Monthly| rdActionReport\n0 Daily Daily |Daily| rdActionReport\n",
                rows("<FolderOrder FolderName=\"Sales\"><DefinitionOrder DefinitionFile=\"Monthly\"/></FolderOrder>", "reports.xml"));
        // Nine more entries bring the Sales definition list to twelve. The expected key then
        // writes Monthly's position 2 as two digits, 02, where the one-entry list gives a single
        // 0.
        String others = "<DefinitionOrder DefinitionFile=\"Other\"/>".repeat(9);
        assertEquals("0 Sales  | 0Sales| \n1 Monthly Monthly | 0Sales| 02Monthly| rdActionReport\n0 Daily Daily |Daily| rdActionReport\n",
                rows("<FolderOrder FolderName=\"Sales\"><DefinitionOrder DefinitionFile=\"A\"/><DefinitionOrder DefinitionFile=\"B\"/>"
                        + "<DefinitionOrder DefinitionFile=\"Monthly\"/>" + others + "</FolderOrder>", "reports.xml"));
    }

    @Test
    void aReportThatIncludesBookmarksIsFollowedByThem() throws Exception {
        // Only the first Monthly bookmark has a Description, and only Monthly includes bookmarks,
        // so the expected output has a single bookmark row, at depth 2 and captioned March.
        server.with("rdBookmarks/Shared.xml", "<rdBookmarks><Bookmark Report=\"Monthly\" Description=\"March\" Name=\"m1\"/>"
                + "<Bookmark Report=\"Monthly\"/><Bookmark Report=\"Daily\" Description=\"Today\"/></rdBookmarks>");
        assertEquals("0 Sales  |Sales| \n1 Monthly Monthly |Sales|Monthly| rdActionReport\n2 March Monthly |Sales|Monthly| rdActionBookmark\n"
                + "0 Daily Daily |Daily| rdActionReport\n", rows("", "marked.xml"));
    }
}
