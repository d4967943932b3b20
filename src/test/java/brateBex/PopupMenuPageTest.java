/*
 * Renders one table whose two columns share the popup header from PopupMenus, each column adding
 * its own header info, and checks that every header gets a menu built for that column alone. The
 * page is fetched once and split into header cells. Each cell is then searched for the link
 * parameters and captions its data type should produce. Finally the command GUIDs across the page
 * are counted and checked for duplicates.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PopupMenuPageTest {
    /**
     * Collects capture group 1 of every match in order, so each regex passed in needs at least one
     * capturing group; with no match the list is empty.
     */
    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(text);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    @Test
    void eachColumnHeaderHasItsOwnMenu() throws Exception {
        try (TestServer server = new TestServer()) {
            server.report("Menus", "<Report><DataTable ID=\"dt\"><DataLayer Type=\"Static\"><StaticDataRow Amount=\"5\" Day=\"2020-01-02\"/></DataLayer>"
                    + PopupMenus.HEADER
                    + "<DataTableColumn ID=\"colAmount\">" + PopupMenus.NUMBER_INFO + "<Label Caption=\"@Data.Amount~\"/></DataTableColumn>"
                    + "<DataTableColumn ID=\"colDay\">" + PopupMenus.DATE_INFO + "<Label Caption=\"@Data.Day~\"/></DataTableColumn>"
                    + "</DataTable></Report>");
            // Entities are unescaped once so the expected query strings below can be written with
            // a bare ampersand.
            String html = server.get("rdPage.aspx?rdReport=Menus").body().replace("&amp;", "&");
            List<String> headers = all("(?s)<th>(.*?)</th>", html);
            assertEquals(2, headers.size(), html);
            String amount = headers.get(0);
            String day = headers.get(1);
            // Only the Amount header is pinned to the id actHead1; the Day check leaves the suffix
            // open.
            assertTrue(amount.contains("<span id=\"lblHead\">Amount<div id=\"actHead1\""), amount);
            assertTrue(day.contains("<span id=\"lblHead\">Day<div id=\"actHead"), day);
            for (String expected : new String[] {"rdAgOrderColumn=Amount", "rdAgGroupColumn=Amount", "rdAgAggrColumn=Amount",
                "rdAgAggrRemoveColumn=Amount", "rdAgFormatColumn=Amount", "rdAcChartXDataColumn=Amount", "rdAcChartType=Line",
                "rdAxAggrColumn=Amount", "filter.htm?col=colAmount", "rdAgRemovingColumn=colAmount", "rdAgHideDuplicatesColumn=Amount",
                ">Sort ascending<", ">Sort descending<", ">Dollars<"}) {
                assertTrue(amount.contains(expected), expected + " in " + amount);
            }
            for (String expected : new String[] {"rdAgOrderColumn=Day", "rdAgOrderRemoveColumn=Day", "rdAgDateGroupBy=Year&rdAgGroupColumn=Day",
                "rdAgDateGroupBy=Month&rdAgGroupColumn=Day", "rdAgGroupDateGroupByOperator=Year", "rdAgFormatColumn=Day",
                "rdAcChartXLabelColumn=Day", "rdAcChartType=Bar", "rdAxHeaderColumn=Day", ">yyyy-MM-dd<", ">Show duplicates<"}) {
                assertTrue(day.contains(expected), expected + " in " + day);
            }
            // Guards against one column's menu leaking into the other, such as the Dollars format
            // showing under the date column.
            assertTrue(!amount.contains("Day") && !day.contains("Amount") && !day.contains(">Dollars<"), html);
            List<String> guids = all("rdAgCommandID=([0-9a-f-]{36})", html);
            // Each command GUID is 36 lowercase hex and dash characters; more than 20 must appear,
            // and the set-size check below requires every one to be distinct.
            assertTrue(guids.size() > 20, html);
            assertEquals(guids.size(), new HashSet<>(guids).size());
            // Neither of these two literal strings may appear anywhere in the rendered page.
            assertTrue(!html.contains("Logi") && !html.contains("sDecimalPlace"), html);
        }
    }
}
