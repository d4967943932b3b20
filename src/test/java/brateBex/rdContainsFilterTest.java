/*
 * Sets the fields of rdContainsFilter directly: the kind of match, the case handling with its
 * compare rule, the target and the columns to search. Rows.kept reports the Name of each kept row.
 * The second test also reads the filter's counters and the rejected rows it writes to an exception
 * element.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import clr.compiler.ITypeable;
import system.Xml.XmlDocument;

/** Behind the licence check: the filter made as the runtime makes it without its constructor. */
class rdContainsFilterTest {
    private static rdContainsFilter filter(int containType, boolean ignoreCase, String target, String... columns) {
        rdContainsFilter filter = new rdContainsFilter((ITypeable) null);
        filter._eContainType = containType;
        filter._bIgnoreCase = ignoreCase;
        // The compare rule follows the case flag, 1 when case is ignored and 0 otherwise, so the
        // two fields agree.
        filter._eCompareRule = ignoreCase ? 1 : 0;
        filter._sTargetString = target;
        filter._aColumnNames = columns;
        return filter;
    }

    /**
     * xabx holds ab, Abby holds it only when case is ignored, and zz can match only through City
     * Kab.
     */
    private static final String[] ROWS = {"<r Name=\"xabx\" City=\"Rome\"/>", "<r Name=\"Abby\" City=\"Oslo\"/>", "<r Name=\"zz\" City=\"Kab\"/>"};

    @Test
    void keepsRowsWhoseColumnsContainStartOrEndWithTheTarget() {
        // Case-sensitive Contains keeps only xabx, and ignoring case adds Abby. StartsWith keeps
        // Abby alone. EndsWith over Name and City keeps zz because Kab ends with ab, so a match in
        // one listed column is enough. An empty target keeps every row.
        assertEquals(List.of("xabx"), Rows.kept(filter(rdContainsFilter.eContainType.Contains, false, "ab", "Name"), "Name", ROWS));
        assertEquals(List.of("xabx", "Abby"), Rows.kept(filter(rdContainsFilter.eContainType.Contains, true, "ab", "Name"), "Name", ROWS));
        assertEquals(List.of("Abby"), Rows.kept(filter(rdContainsFilter.eContainType.StartsWith, true, "ab", "Name"), "Name", ROWS));
        assertEquals(List.of("zz"), Rows.kept(filter(rdContainsFilter.eContainType.EndsWith, false, "ab", "Name", "City"), "Name", ROWS));
        assertEquals(List.of("xabx", "Abby", "zz"), Rows.kept(filter(rdContainsFilter.eContainType.Contains, false, "", "Name"), "Name", ROWS));
    }

    @Test
    void countsRowsAndSendsRejectedOnesToTheExceptionLayer() {
        rdContainsFilter filter = filter(rdContainsFilter.eContainType.Contains, false, "ab", "Name");
        XmlDocument data = new XmlDocument();
        data.LoadXml("<rdData/>");
        // Rejected rows are appended under this element, each named after the exception layer ID
        // and carrying the row's attributes.
        filter._xwExceptionData = data.get_DocumentElement();
        filter._sExceptionDataLayerID = "dtRejected";
        assertEquals(List.of("xabx"), Rows.kept(filter, "Name", ROWS));
        assertEquals(1, filter._nRowCount);
        // Of three rows, one is kept and two are deleted. The XML below is compared exactly, with
        // the attributes in the order City, Name.
        assertEquals(2, filter._nRowsDeleted);
        assertEquals("<rdData><dtRejected City=\"Oslo\" Name=\"Abby\" /><dtRejected City=\"Kab\" Name=\"zz\" /></rdData>", data.get_OuterXml());
    }
}
