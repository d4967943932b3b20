/*
 * One XmlDocument per instance collects the schema; it starts as a bare root element. Every Add
 * call goes through subAddField, which finds or creates the Table element for the table ID and
 * appends a Column that records the column's ID, type name and size. get_Schema returns that live
 * document, so it reflects every field added so far.
 */
package brateBex;

import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/** The schema of data layers: <rdDataLayerSchema><Table ID=".."><Column ID=".." Type=".." Size=".."/>. */
public class rdSchema extends system.Object {
    private final XmlDocument xmlSchema = new XmlDocument();

    public rdSchema() {
        xmlSchema.LoadXml("<rdDataLayerSchema/>");
    }

    public Object get_Schema() {
        return xmlSchema;
    }

    /**
     * The int size is written as decimal text, so 50 becomes Size="50", the same as passing "50"
     * to the other overload.
     */
    public void AddFieldString(String sTable, String sColumn, int nSize) {
        subAddField(sTable, sColumn, "String", Integer.toString(nSize));
    }

    public void AddFieldString(String sTable, String sColumn, String sSize) {
        subAddField(sTable, sColumn, "String", sSize);
    }

    public void AddFieldInteger(String sTable, String sColumn, String sSize) {
        subAddField(sTable, sColumn, "Integer", sSize);
    }

    /** A number; its size is "precision,scale". */
    public void AddFieldNumeric(String sTable, String sColumn, String sSize) {
        subAddField(sTable, sColumn, "Numeric", sSize);
    }

    private void subAddField(String sTable, String sColumn, String sType, String sSize) {
        XmlElement eleTable = (XmlElement) xmlSchema.SelectSingleNode("/rdDataLayerSchema/Table[@ID='" + sTable + "']");
        // Only the first field of a table creates its Table element; later calls reuse it, so
        // columns stay in call order under one Table.
        if (eleTable == null) {
            eleTable = (XmlElement) xmlSchema.get_DocumentElement().AppendChild(xmlSchema.CreateElement("Table"));
            eleTable.SetAttribute("ID", sTable);
        }
        // Nothing checks for an existing column, so adding the same column twice gives two Column
        // elements.
        XmlElement eleColumn = (XmlElement) eleTable.AppendChild(xmlSchema.CreateElement("Column"));
        eleColumn.SetAttribute("ID", sColumn);
        eleColumn.SetAttribute("Type", sType);
        eleColumn.SetAttribute("Size", sSize);
    }
}
