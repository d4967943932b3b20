// Stand-in for the conversion runtime: System.Xml.XmlNamedNodeMap, the attributes of an element.
package system.Xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;

import system.Collections.IEnumerator;

public class XmlNamedNodeMap extends system.Object {
    private final NamedNodeMap map;

    XmlNamedNodeMap(NamedNodeMap map) {
        this.map = map;
    }

    public int get_Count() {
        return map.getLength();
    }

    public XmlNode get_ItemOf(String name) {
        return XmlNode.wrap(map.getNamedItem(name));
    }

    /** Removes an attribute; null gives null. */
    public XmlNode Remove(XmlNode attribute) {
        return attribute == null ? null : XmlNode.wrap(map.removeNamedItem(attribute.get_Name()));
    }

    /** Adds an attribute (replacing one of its name). */
    public XmlNode Append(XmlAttribute attribute) {
        map.setNamedItem(attribute.getDomNode());
        return attribute;
    }

    public XmlNode RemoveNamedItem(String name) {
        return map.getNamedItem(name) == null ? null : XmlNode.wrap(map.removeNamedItem(name));
    }

    /** Enumerates a snapshot, so attributes may be removed meanwhile. */
    public IEnumerator GetEnumerator() {
        List<XmlNode> items = new ArrayList<>();
        for (int i = 0; i < map.getLength(); i++) {
            items.add(XmlNode.wrap(map.item(i)));
        }
        return IEnumerator.over(items);
    }
}
