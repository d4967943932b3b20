/*
 * Sets the fields of rdSecurityFilter directly (a state, a script evaluator, a condition and a
 * right ID) and checks the rdHasRight attribute it gives each row.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdSecurityFilterTest {
    @Test
    void marksTheRowsWhoseConditionHolds() {
        rdSecurityFilter filter = new rdSecurityFilter((ITypeable) null);
        filter._State = new rdState(new rdDebug());
        filter._evl = new rdScriptEvaluator();
        // Region is quoted because it is text. After substitution, East with 5 and West with 500
        // both satisfy the Or, and West with 50 does not.
        filter._sCondition = "\"@Data.Region~\" = \"East\" Or @Data.Amount~ > 100";
        filter._sRightID = "EastRight";
        assertEquals("EastRight", Rows.processed(filter, "<r Region=\"East\" Amount=\"5\"/>").GetAttribute("rdHasRight"));
        assertEquals("EastRight", Rows.processed(filter, "<r Region=\"West\" Amount=\"500\"/>").GetAttribute("rdHasRight"));
        assertEquals("", Rows.processed(filter, "<r Region=\"West\" Amount=\"50\"/>").GetAttribute("rdHasRight"));
        // A row already marked with another right keeps it, even though its condition holds.
        assertEquals("Other", Rows.processed(filter, "<r Region=\"East\" Amount=\"5\" rdHasRight=\"Other\"/>").GetAttribute("rdHasRight"));
    }
}
