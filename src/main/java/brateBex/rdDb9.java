package brateBex;

import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * Gets the data of a definition's data layers as one XML document, <rdData>, whose rows are
 * elements named after the ID of the element that holds the layer (the table's ID).
 */
public class rdDb9 extends system.Object {
    private final XmlDocument xmlSettings;
    private final rdDebug dbug;
    private final rdState st;

    public rdDb9(XmlDocument xmlSettings, rdDebug dbug, rdState st) {
        this.xmlSettings = xmlSettings;
        this.dbug = dbug;
        this.st = st;
    }

    public XmlDocument xmlGetDataDocument(XmlElement eleRoot, String sXPath) {
        XmlDocument xmlData = new XmlDocument();
        xmlData.LoadXml("<rdData/>");
        for (XmlNode node : eleRoot.SelectNodes(sXPath)) {
            XmlElement eleDataLayer = (XmlElement) node;
            String sRowName = ((XmlElement) eleDataLayer.get_ParentNode()).GetAttribute("ID");
            if (sRowName.isEmpty()) {
                sRowName = eleDataLayer.GetAttribute("ID");
            }
            subGetDataLayerRows(eleDataLayer, sRowName, xmlData.get_DocumentElement());
        }
        return xmlData;
    }

    /** Appends the rows of one data layer. Type Static: its StaticDataRow elements. */
    private void subGetDataLayerRows(XmlElement eleDataLayer, String sRowName, XmlElement eleData) {
        String sType = eleDataLayer.GetAttribute("Type");
        if (!sType.equals("Static")) {
            throw new IllegalArgumentException("The DataLayer type \"" + sType + "\" is not supported.");
        }
        for (XmlNode node : eleDataLayer.SelectNodes("StaticDataRow")) {
            XmlElement eleRow = eleData.get_OwnerDocument().CreateElement(sRowName);
            for (XmlNode attr : node.SelectNodes("@*")) {
                eleRow.SetAttribute(attr.get_Name(), attr.get_Value());
            }
            eleData.AppendChild(eleRow);
        }
    }
}
