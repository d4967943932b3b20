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

    public void AddFieldString(String sTable, String sColumn, int nSize) {
        XmlElement eleTable = (XmlElement) xmlSchema.SelectSingleNode("/rdDataLayerSchema/Table[@ID='" + sTable + "']");
        if (eleTable == null) {
            eleTable = (XmlElement) xmlSchema.get_DocumentElement().AppendChild(xmlSchema.CreateElement("Table"));
            eleTable.SetAttribute("ID", sTable);
        }
        XmlElement eleColumn = (XmlElement) eleTable.AppendChild(xmlSchema.CreateElement("Column"));
        eleColumn.SetAttribute("ID", sColumn);
        eleColumn.SetAttribute("Type", "String");
        eleColumn.SetAttribute("Size", Integer.toString(nSize));
    }
}
