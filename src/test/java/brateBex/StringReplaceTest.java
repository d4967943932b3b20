/*
 * Checks StringReplace, which fills keyed slots in a template string and writes the result into a
 * StringBuilder passed by reference.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;

class StringReplaceTest {
    private static String write(StringReplace template) {
        system.Text.StringBuilder out = new system.Text.StringBuilder();
        template.write(new ObjectRefWrapper(out));
        return out.ToString();
    }

    @Test
    void fillsEachKeyInConstructorOrderAndWritesAgain() {
        StringReplace template = new StringReplace("Hello {a}, {b}!", "{b}", "{a}");
        // Values follow the key order given to the constructor, {b} then {a}, not their order in
        // the template, and refilling replaces the earlier values.
        template.formatTo("B1", "A1");
        assertEquals("Hello A1, B1!", write(template));
        template.formatTo("B2", "A2");
        assertEquals("Hello A2, B2!", write(template));
    }

    @Test
    void keysAtTheEdgesLeaveEmptyLiterals() {
        StringReplace template = new StringReplace("G-C", "G", "C");
        template.formatTo("guid", "col");
        assertEquals("guid-col", write(template));
    }
}
