// Stand-in for the conversion runtime: System.Xml.XPath.XPathNavigator, only to compare the
// document order of two nodes.
package system.Xml;

import org.w3c.dom.Node;

public class XPathNavigator extends system.Object {
    private final Node node;

    XPathNavigator(Node node) {
        this.node = node;
    }

    /** XmlNodeOrder: 0 Before, 1 After, 2 Same, 3 Unknown (other documents), of this node to the other. */
    public int ComparePosition(XPathNavigator other) {
        if (node == other.node) {
            return 2;
        }
        short position = node.compareDocumentPosition(other.node);
        if ((position & Node.DOCUMENT_POSITION_DISCONNECTED) != 0) {
            return 3;
        }
        return (position & Node.DOCUMENT_POSITION_PRECEDING) != 0 ? 1 : 0;
    }
}
