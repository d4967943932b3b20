package brateBex;

import system.Xml.XmlElement;

/** What the SQL readers record on their data layer. */
public final class rdSqlReader {
    private rdSqlReader() {
    }

    /** The number of rows the layer's whole result holds; bKnown marks it known (rdRowCountKnown). */
    public static void SetFullResultsetRowCount(XmlElement eleDataLayer, int nRowCount, boolean bKnown) {
        eleDataLayer.SetAttribute("FullResultsetRowCount", Integer.toString(nRowCount));
        if (bKnown) {
            eleDataLayer.SetAttribute("rdRowCountKnown", "True");
        }
    }
}
