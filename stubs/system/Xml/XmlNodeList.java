// Stand-in for the conversion runtime: System.Xml.XmlNodeList, a snapshot of the nodes found, so
// that nodes may be moved or removed while it is enumerated.
package system.Xml;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.NodeList;

import system.Collections.IEnumerator;

public class XmlNodeList extends system.Object implements Iterable<XmlNode> {
    private final List<XmlNode> nodes;

    XmlNodeList(NodeList list) {
        nodes = XmlNode.wrapAll(list);
    }

    public int get_Count() {
        return nodes.size();
    }

    /** The node at an index, or null past the end. */
    public XmlNode get_ItemOf(int index) {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public IEnumerator GetEnumerator() {
        return IEnumerator.over(nodes);
    }

    @Override
    public Iterator<XmlNode> iterator() {
        return nodes.iterator();
    }
}
