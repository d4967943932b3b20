// Stand-in for the conversion runtime: System.Xml.XmlAttribute.
package system.Xml;

import org.w3c.dom.Attr;

public class XmlAttribute extends XmlNode {
    XmlAttribute(Attr attribute) {
        super(attribute);
    }
}
