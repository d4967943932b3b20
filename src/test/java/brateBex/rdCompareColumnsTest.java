/*
 * Sets the fields of rdCompareColumns directly so it compares Actual with Budget under a given
 * comparison code, as numbers or as text. Rows.kept then gives the IDs of the rows each filter
 * keeps.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdCompareColumnsTest {
    private static rdCompareColumns filter(int comparison, boolean numeric) {
        rdCompareColumns filter = new rdCompareColumns((ITypeable) null);
        filter._sLeftColumn = "Actual";
        filter._sRightColumn = "Budget";
        filter._eComparison = comparison;
        filter._bIsNumericData = numeric;
        return filter;
    }

    /**
     * a and b differ whichever way they are read. c is equal as a number (5 and 5.0) but not as
     * text. d has no Actual, and its Budget is not a number.
     */
    private static final String[] ROWS = {"<r ID=\"a\" Actual=\"10\" Budget=\"5\"/>", "<r ID=\"b\" Actual=\"1\" Budget=\"5\"/>",
        "<r ID=\"c\" Actual=\"5\" Budget=\"5.0\"/>", "<r ID=\"d\" Budget=\"x\"/>"};

    @Test
    void comparesAsNumbers() {
        // As numbers, 4 keeps a (10 against 5), 3 keeps b (1 against 5), 1 keeps c and also d, and
        // 2 keeps a and b.
        assertEquals(List.of("a"), Rows.kept(filter(4, true), "ID", ROWS));
        assertEquals(List.of("b"), Rows.kept(filter(3, true), "ID", ROWS));
        assertEquals(List.of("c", "d"), Rows.kept(filter(1, true), "ID", ROWS));
        assertEquals(List.of("a", "b"), Rows.kept(filter(2, true), "ID", ROWS));
    }

    @Test
    void comparesAsText() {
        // As text, "10" and "1" sort before "5", and "5" before "5.0". So 3 keeps every row, d
        // included, while 4 and 1 keep none.
        assertEquals(List.of("a", "b", "c", "d"), Rows.kept(filter(3, false), "ID", ROWS));
        assertEquals(List.of(), Rows.kept(filter(4, false), "ID", ROWS));
        assertEquals(List.of(), Rows.kept(filter(1, false), "ID", ROWS));
    }
}
