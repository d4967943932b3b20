/*
 * Runs the starts-with filter over four rows, first with case respected and then with case
 * ignored, and compares the City of each row that Rows.kept lets through.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdStartsWithFilterTest {
    private static rdStartsWithFilter filter(boolean ignoreCase) {
        rdStartsWithFilter filter = new rdStartsWithFilter((ITypeable) null);
        filter._sStartValue = "New";
        filter._bIgnoreCase = ignoreCase;
        filter._aColumnNames = new String[] {"City", "State"};
        return filter;
    }

    @Test
    void keepsRowsWithAnyColumnStartingWithTheTarget() {
        // Boston passes on its State alone, newark passes only when case is ignored, and Austin
        // never passes because its City doesn't match and it has no State.
        String[] rows = {"<r City=\"New York\" State=\"NY\"/>", "<r City=\"Boston\" State=\"New Hampshire\"/>", "<r City=\"newark\" State=\"NJ\"/>", "<r City=\"Austin\"/>"};
        assertEquals(List.of("New York", "Boston"), Rows.kept(filter(false), "City", rows));
        assertEquals(List.of("New York", "Boston", "newark"), Rows.kept(filter(true), "City", rows));
    }
}
