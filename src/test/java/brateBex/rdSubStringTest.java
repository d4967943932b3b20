/*
 * Checks the substring filter on one Code value: start and length are set straight on the fields,
 * and the Code of the processed row is read back.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdSubStringTest {
    private static rdSubString filter(int start, int length) {
        rdSubString filter = new rdSubString((ITypeable) null);
        filter._aColumnNames = new String[] {"Code"};
        filter._nStartIndex = start;
        filter._nLength = length;
        return filter;
    }

    @Test
    void takesTheSubstringWithOrWithoutALength() {
        assertEquals("CDE", Rows.processed(filter(2, 3), "<r Code=\"ABCDEF\"/>").GetAttribute("Code"));
        assertEquals("CDEF", Rows.processed(filter(2, -1), "<r Code=\"ABCDEF\"/>").GetAttribute("Code"));
        // Start 4 with length 5 runs past the end of ABCDEF, so the result stops at its end and
        // gives EF. A start past the end, as in the next line, gives an empty value.
        assertEquals("EF", Rows.processed(filter(4, 5), "<r Code=\"ABCDEF\"/>").GetAttribute("Code"));
        assertEquals("", Rows.processed(filter(7, 1), "<r Code=\"ABCDEF\"/>").GetAttribute("Code"));
    }
}
