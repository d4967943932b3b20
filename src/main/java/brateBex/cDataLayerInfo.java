package brateBex;

import system.Xml.XmlElement;

/** What a query learnt of a data layer: the layer and the number of rows it gave. */
public class cDataLayerInfo extends system.Object {
    public final XmlElement eleDataLayer;
    public final int nRowCount;

    public cDataLayerInfo(XmlElement eleDataLayer, int nRowCount) {
        this.eleDataLayer = eleDataLayer;
        this.nRowCount = nRowCount;
    }
}
