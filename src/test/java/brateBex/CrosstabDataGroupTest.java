/*
 * Unit tests of the crosstab group tree, in which mid groups hold child groups keyed by value and
 * leaf groups hold one row element each.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import system.Collections.Generic.List_1;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

class CrosstabDataGroupTest {
    private final XmlDocument doc = new XmlDocument();

    private CrosstabDataLeafGroup leaf(String value) {
        return new CrosstabDataLeafGroup(value, doc.CreateElement(value));
    }

    @Test
    void rowsComeDepthFirstInInsertionOrder() {
        CrosstabDataMidGroup root = new CrosstabDataMidGroup("root");
        CrosstabDataMidGroup b = new CrosstabDataMidGroup("B");
        // The tree is root{A, B{C, D}, E}, so a depth-first walk in insertion order reads ACDE.
        root.addChild(leaf("A"));
        root.addChild(b);
        b.addChild(leaf("C"));
        b.addChild(leaf("D"));
        root.addChild(leaf("E"));
        List_1 rows = (List_1) root.getAllCrosstabRows();
        StringBuilder names = new StringBuilder();
        for (Object row : rows) {
            names.append(((XmlElement) row).get_Name());
        }
        assertEquals("ACDE", names.toString());
        // getChild looks up a direct child by value and gives null when there is none.
        assertSame(b, root.getChild("B"));
        assertNull(root.getChild("Z"));
    }

    @Test
    void aDuplicateGroupValueIsRefused() {
        CrosstabDataMidGroup root = new CrosstabDataMidGroup("root");
        root.addChild(leaf("A"));
        // The second A is refused and the first is kept, so one row remains.
        RuntimeException e = assertThrows(RuntimeException.class, () -> root.addChild(leaf("A")));
        assertEquals("The Group of A already exist", e.getMessage());
        assertEquals(1, ((List_1) root.getAllCrosstabRows()).get_Count());
    }
}
