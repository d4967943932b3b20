/*
 * Builds an rdAGTablePopupMenuCacheTable from the ExtraColumnHeader element of PopupMenus.HEADER.
 * menu() asks it for the header HTML of a column Col, captioned C, with one child label. Each test
 * switches menu sections on or off with No... attributes and checks which ppo_ item names and link
 * parameters appear in the returned string. The last test covers StringMultiReplace, which fills
 * several keys at once.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

class rdAGTablePopupMenuCacheTableTest {
    /**
     * Turns off every section except sorting; tests add NoSort or drop NoGroup to look at one
     * section alone.
     */
    private static final String ONLY = " NoGroup=\"True\" NoAgAggregates=\"True\" NoChart=\"True\" NoCrosstab=\"True\" NoFilter=\"True\""
            + " NoRemoveColumn=\"True\" NoFormat=\"True\"";
    private final XmlDocument doc = new XmlDocument();
    private final rdAGTablePopupMenuCacheTable menus;

    rdAGTablePopupMenuCacheTableTest() {
        // JUnit makes a new instance for each test, so each test gets a fresh document and menu
        // cache.
        doc.LoadXml("<Report>" + PopupMenus.HEADER + "</Report>");
        menus = new rdAGTablePopupMenuCacheTable(new ObjectRefWrapper(new PageBuilder(new rdDebug(), new rdState())),
                (XmlElement) doc.SelectSingleNode("//ExtraColumnHeader"));
    }

    private String menu(String attributes) {
        XmlDocument info = new XmlDocument();
        // HideAgMenu False asks for a menu, and the child Label is rendered after it.
        info.LoadXml("<ExtraColumnHeaderInfo HideAgMenu=\"False\" Caption=\"C\" EncodeDataColumn=\"Col\" DataColumn=\"Col\" " + attributes
                + "><Label Caption=\"child\"/></ExtraColumnHeaderInfo>");
        return menus.getPopupMenu(info.get_DocumentElement());
    }

    @Test
    void theSortValueChoosesTheSortItems() {
        // SortValue 1 offers descending and remove, 2 offers ascending and remove, and 0 offers
        // both directions without remove.
        String descending = menu("SortValue=\"1\"" + ONLY);
        assertTrue(descending.contains("ppo_DescendingSort") && descending.contains("ppo_RemoveSort") && !descending.contains("ppo_AscendingSort"));
        String ascending = menu("SortValue=\"2\"" + ONLY);
        assertTrue(ascending.contains("ppo_AscendingSort") && ascending.contains("ppo_RemoveSort") && !ascending.contains("ppo_DescendingSort"));
        String both = menu("SortValue=\"0\"" + ONLY);
        assertTrue(both.contains("ppo_AscendingSort") && both.contains("ppo_DescendingSort") && !both.contains("ppo_RemoveSort"));
        // With NoSort added to ONLY, no text in the menu contains Sort.
        assertFalse(menu("NoSort=\"True\"" + ONLY).contains("Sort"));
    }

    @Test
    void numberColumnsChartAndCrosstabTheirValues() {
        String flags = " NoSort=\"True\" NoGroup=\"True\" NoAgAggregates=\"True\" NoFilter=\"True\" NoRemoveColumn=\"True\" NoFormat=\"True\"";
        // Ampersands in the menu links come escaped, so they are unescaped before searching for
        // parameter pairs.
        String number = menu("DataType=\"Number\"" + flags).replace("&amp;", "&");
        // A Number column charts as a Line with Col as the X data column and is aggregated in a
        // crosstab. The next check makes sure the Text-only parameters are absent.
        assertTrue(number.contains("rdAcChartType=Line&rdAcChartXDataColumn=Col") && number.contains("rdAxAggrColumn=Col"), number);
        assertFalse(number.contains("rdAxHeaderColumn") || number.contains("rdAcChartXLabelColumn"), number);
        String text = menu("DataType=\"Text\"" + flags).replace("&amp;", "&");
        // A Text column charts as a Bar with Col as the X label column and becomes the crosstab
        // header.
        assertTrue(text.contains("rdAcChartType=Bar&rdAcChartXLabelColumn=Col") && text.contains("rdAxHeaderColumn=Col"), text);
        assertFalse(text.contains("rdAxAggrColumn") || text.contains("rdAcChartXDataColumn"), text);
    }

    @Test
    void groupingFollowsTheColumnsState() {
        String ungrouped = menu("NoSort=\"True\" DataType=\"Text\"" + ONLY.replace(" NoGroup=\"True\"", ""));
        // Without isGrouped only AddGroup is offered, and isGrouped swaps it for RemoveGroup. With
        // these flags a Date column gets neither AddGroup nor GroupByDate.
        assertTrue(ungrouped.contains("ppo_AddGroup") && !ungrouped.contains("ppo_RemoveGroup") && !ungrouped.contains("ppo_GroupByDate"));
        String grouped = menu("NoSort=\"True\" DataType=\"Text\" isGrouped=\"True\"" + ONLY.replace(" NoGroup=\"True\"", ""));
        assertTrue(grouped.contains("ppo_RemoveGroup") && !grouped.contains("ppo_AddGroup"));
        String noDateItems = menu("NoSort=\"True\" DataType=\"Date\"" + ONLY.replace(" NoGroup=\"True\"", ""));
        assertFalse(noDateItems.contains("ppo_GroupByDate") || noDateItems.contains("ppo_AddGroup"), noDateItems);
    }

    @Test
    void onlyHideAgMenuFalseGivesAMenu() {
        XmlDocument info = new XmlDocument();
        info.LoadXml("<ExtraColumnHeaderInfo HideAgMenu=\"True\"><Label Caption=\"plain\"/></ExtraColumnHeaderInfo>");
        // With HideAgMenu True the answer is only the children's HTML, with no caption and no
        // menu.
        assertEquals("<span>plain</span>", menus.getPopupMenu(info.get_DocumentElement()));
        String shown = menu("NoSort=\"True\"" + ONLY);
        // The menu sits inside the label span after the caption, and the children follow after the
        // closing span.
        assertTrue(shown.startsWith("<span id=\"lblHead\">C<div id=\"actHead") && shown.endsWith("</UL></div></span><span>child</span>"), shown);
    }

    @Test
    void stringMultiReplaceFillsEveryOccurrence() {
        // formatTo fills keys K and J by position, so every K becomes 1 and the J becomes 2,
        // giving 1-x-1-y-2-1. write() appends the result to the builder inside the wrapper.
        StringMultiReplace template = new StringMultiReplace("K-x-K-y-J-K", "K", "J");
        template.formatTo("1", "2");
        system.Text.StringBuilder out = new system.Text.StringBuilder();
        template.write(new ObjectRefWrapper(out));
        assertEquals("1-x-1-y-2-1", out.ToString());
    }
}
