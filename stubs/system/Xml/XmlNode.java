// Stand-in for the conversion runtime: System.Xml.XmlNode over an org.w3c.dom node. Each DOM node
// has one wrapper, so wrappers compare by identity as .NET nodes do; XPath 1.0 is javax.xml.xpath.
package system.Xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import system.Collections.IEnumerator;

public class XmlNode extends system.Object {
    private static final String WRAPPER = "system.Xml.wrapper";
    private static final ThreadLocal<XPath> XPATH = ThreadLocal.withInitial(() -> XPathFactory.newInstance().newXPath());
    protected Node node;

    protected XmlNode(Node node) {
        attach(node);
    }

    protected final void attach(Node domNode) {
        node = domNode;
        domNode.setUserData(WRAPPER, this, null);
    }

    /** The one wrapper of a DOM node, made on first use. */
    public static XmlNode wrap(Node domNode) {
        if (domNode == null) {
            return null;
        }
        Object wrapper = domNode.getUserData(WRAPPER);
        if (wrapper != null) {
            return (XmlNode) wrapper;
        }
        switch (domNode.getNodeType()) {
            case Node.ELEMENT_NODE:
                return new XmlElement((Element) domNode);
            case Node.ATTRIBUTE_NODE:
                return new XmlAttribute((Attr) domNode);
            case Node.DOCUMENT_NODE:
                return new XmlDocument((Document) domNode);
            // Text, comment and other kinds of node get a plain XmlNode here, where .NET gives
            // each its own subclass, such as XmlText or XmlComment, so casting such a node to one
            // of those types fails.
            default:
                return new XmlNode(domNode);
        }
    }

    public Node getDomNode() {
        return node;
    }

    public String get_Name() {
        return node.getNodeName();
    }

    public String get_Value() {
        return node.getNodeValue();
    }

    public void set_Value(String value) {
        node.setNodeValue(value);
    }

    public XmlNode get_ParentNode() {
        return wrap(node.getNodeType() == Node.ATTRIBUTE_NODE ? null : node.getParentNode());
    }

    public XmlNode get_FirstChild() {
        return wrap(node.getFirstChild());
    }

    public XmlNodeList get_ChildNodes() {
        return new XmlNodeList(node.getChildNodes());
    }

    public XmlDocument get_OwnerDocument() {
        return (XmlDocument) wrap(node.getOwnerDocument());
    }

    public XmlNamedNodeMap get_Attributes() {
        NamedNodeMap attributes = node.getAttributes();
        return attributes == null ? null : new XmlNamedNodeMap(attributes);
    }

    public XmlNode AppendChild(XmlNode child) {
        return wrap(node.appendChild(child.node));
    }

    public XmlNode InsertBefore(XmlNode child, XmlNode reference) {
        return wrap(node.insertBefore(child.node, reference == null ? null : reference.node));
    }

    public XmlNode InsertAfter(XmlNode child, XmlNode reference) {
        Node next = reference == null ? node.getFirstChild() : reference.node.getNextSibling();
        return wrap(node.insertBefore(child.node, next));
    }

    public XmlNode PrependChild(XmlNode child) {
        return wrap(node.insertBefore(child.node, node.getFirstChild()));
    }

    /** Puts newChild in oldChild's place; gives oldChild back. */
    public XmlNode ReplaceChild(XmlNode newChild, XmlNode oldChild) {
        return wrap(node.replaceChild(newChild.node, oldChild.node));
    }

    public XmlNode RemoveChild(XmlNode child) {
        return wrap(node.removeChild(child.node));
    }

    public XmlNode CloneNode(boolean deep) {
        return wrap(node.cloneNode(deep));
    }

    public XmlNode Clone$LSystem_Xml_XmlNode$$$XmlNode$$() {
        return CloneNode(true);
    }

    /** Enumerates the child nodes. */
    public IEnumerator GetEnumerator$LSystem_Collections_IEnumerator$$$XmlNode$$() {
        return get_ChildNodes().GetEnumerator();
    }

    public XmlNodeList SelectNodes(String xpath) {
        try {
            NodeList found = (NodeList) XPATH.get().evaluate(xpath, node, XPathConstants.NODESET);
            return new XmlNodeList(found);
        } catch (XPathExpressionException e) {
            // An invalid expression throws a plain RuntimeException here, where .NET throws
            // XPathException.
            throw new RuntimeException("'" + xpath + "' has an invalid token.", e);
        }
    }

    /** The first matching node in document order, or null. */
    public XmlNode SelectSingleNode(String xpath) {
        XmlNodeList found = SelectNodes(xpath);
        return found.get_Count() == 0 ? null : found.get_ItemOf(0);
    }

    public XPathNavigator CreateNavigator() {
        return new XPathNavigator(node);
    }

    public String get_OuterXml() {
        StringBuilder out = new StringBuilder();
        write(node, out);
        return out.toString();
    }

    /** Writes markup as .NET does: double quotes, and " />" closing an empty element. */
    static void write(Node n, StringBuilder out) {
        switch (n.getNodeType()) {
            case Node.DOCUMENT_NODE:
                for (Node child = n.getFirstChild(); child != null; child = child.getNextSibling()) {
                    write(child, out);
                }
                break;
            case Node.ELEMENT_NODE:
                out.append('<').append(n.getNodeName());
                NamedNodeMap attributes = n.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Node a = attributes.item(i);
                    out.append(' ').append(a.getNodeName()).append("=\"").append(escape(a.getNodeValue(), true)).append('"');
                }
                if (n.getFirstChild() == null) {
                    out.append(" />");
                } else {
                    out.append('>');
                    for (Node child = n.getFirstChild(); child != null; child = child.getNextSibling()) {
                        write(child, out);
                    }
                    out.append("</").append(n.getNodeName()).append('>');
                }
                break;
            case Node.TEXT_NODE:
                out.append(escape(n.getNodeValue(), false));
                break;
            case Node.CDATA_SECTION_NODE:
                out.append("<![CDATA[").append(n.getNodeValue()).append("]]>");
                break;
            case Node.COMMENT_NODE:
                out.append("<!--").append(n.getNodeValue()).append("-->");
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                out.append("<?").append(n.getNodeName()).append(' ').append(n.getNodeValue()).append("?>");
                break;
            case Node.ATTRIBUTE_NODE:
                out.append(n.getNodeName()).append("=\"").append(escape(n.getNodeValue(), true)).append('"');
                break;
            // Other node types, such as a document type or an entity reference, write nothing
            // here, where .NET writes their markup into OuterXml.
            default:
                break;
        }
    }

    static String escape(String text, boolean attribute) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&':
                    out.append("&amp;");
                    break;
                case '<':
                    out.append("&lt;");
                    break;
                case '>':
                    out.append("&gt;");
                    break;
                case '"':
                    out.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    out.append(c);
            }
        }
        return out.toString();
    }

    static List<XmlNode> wrapAll(NodeList list) {
        List<XmlNode> nodes = new ArrayList<>(list.getLength());
        for (int i = 0; i < list.getLength(); i++) {
            nodes.add(wrap(list.item(i)));
        }
        return nodes;
    }
}
