/*
 * Sets the fields of rdInsertString directly so it inserts - into the Code column at a start
 * index. The insertion happens in place or, when new column names are given, into those columns.
 * Rows.processed returns the changed row.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;
import system.ObjectRefWrapper;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdInsertStringTest {
    private static rdInsertString filter(int start, String... newColumns) {
        rdInsertString filter = new rdInsertString((ITypeable) null);
        filter._aColumnNames = new String[] {"Code"};
        // _bNewField and _aNewColumns are set together; with no new columns the insertion writes
        // back into Code.
        filter._bNewField = newColumns.length > 0;
        filter._aNewColumns = newColumns.length > 0 ? newColumns : null;
        filter._nStartIndex = start;
        filter._sNewString = "-";
        return filter;
    }

    @Test
    void insertsInPlaceIntoANewColumnOrAppendsPastTheEnd() {
        // Inserting at 2 gives AB-CDEF. With Code2, the original stays and Code2 gets the result.
        // A start of 9, past the end of AB, appends and gives AB-.
        assertEquals("AB-CDEF", Rows.processed(filter(2), "<r Code=\"ABCDEF\"/>").GetAttribute("Code"));
        XmlElement row = Rows.processed(filter(2, "Code2"), "<r Code=\"ABCDEF\"/>");
        assertEquals("ABCDEF", row.GetAttribute("Code"));
        assertEquals("AB-CDEF", row.GetAttribute("Code2"));
        assertEquals("AB-", Rows.processed(filter(9), "<r Code=\"AB\"/>").GetAttribute("Code"));
    }

    @Test
    void addsItsNewColumnsToTheSchema() {
        rdSchema schema = new rdSchema();
        // UpdateSchema adds Code2 as a Column under Table dt of the schema, with Size 50.
        filter(2, "Code2").UpdateSchema("dt", new ObjectRefWrapper(schema));
        XmlNode column = ((XmlNode) schema.get_Schema()).SelectSingleNode("/rdDataLayerSchema/Table[@ID='dt']/Column[@ID='Code2']");
        assertEquals("50", ((XmlElement) column).GetAttribute("Size"));
    }
}
