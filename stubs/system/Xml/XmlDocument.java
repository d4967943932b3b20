// Stand-in for the conversion runtime: System.Xml.XmlDocument. Loading drops whitespace-only text,
// as .NET does while PreserveWhitespace is false.
package system.Xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class XmlDocument extends XmlNode {
    private static final EntityResolver NOTHING = (publicId, systemId) -> new InputSource(new StringReader(""));
    private EntityResolver resolver;

    public XmlDocument() {
        super(newDocument());
    }

    XmlDocument(Document document) {
        super(document);
    }

    private static DocumentBuilder builder() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            return factory.newDocumentBuilder();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Document newDocument() {
        return builder().newDocument();
    }

    private Document document() {
        return (Document) node;
    }

    /**
     * The resolver of external entities and DTDs. Without one (the default, as since .NET 4.5.2)
     * nothing outside the document is fetched.
     */
    public void set_XmlResolver(Object resolver) {
        this.resolver = resolver instanceof EntityResolver ? (EntityResolver) resolver : null;
    }

    public XmlElement get_DocumentElement() {
        return (XmlElement) wrap(document().getDocumentElement());
    }

    public XmlAttribute CreateAttribute(String name) {
        return (XmlAttribute) wrap(document().createAttribute(name));
    }

    public XmlElement CreateElement(String name) {
        return (XmlElement) wrap(document().createElement(name));
    }

    /** Loads the document from a file. */
    public void Load(String filename) {
        load(new InputSource(new java.io.File(filename).toURI().toString()));
    }

    /** A copy of a node (of any document) that belongs to this one. */
    public XmlNode ImportNode(XmlNode node, boolean deep) {
        return wrap(document().importNode(node.getDomNode(), deep));
    }

    /** Loads the document from a stream, from its position on. */
    public void Load(system.IO.Stream stream) {
        load(new InputSource(stream.asInputStream()));
    }

    /** Writes the document to a stream as UTF-8. */
    public void Save(system.IO.Stream stream) {
        try {
            javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new javax.xml.transform.dom.DOMSource(document()), new javax.xml.transform.stream.StreamResult(stream.asOutputStream()));
        } catch (javax.xml.transform.TransformerException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public void LoadXml(String xml) {
        load(new InputSource(new StringReader(xml)));
    }

    /** Replaces the content with the parsed document, keeping this object as its owner. */
    protected void load(InputSource source) {
        Document parsed;
        try {
            DocumentBuilder builder = builder();
            builder.setEntityResolver(resolver == null ? NOTHING : resolver);
            parsed = builder.parse(source);
        } catch (SAXParseException e) {
            throw new XmlException(e.getMessage() + " Line " + e.getLineNumber() + ", position " + e.getColumnNumber() + ".", e);
        } catch (Exception e) {
            throw new XmlException(e.getMessage(), e);
        }
        Document own = document();
        while (own.getFirstChild() != null) {
            own.removeChild(own.getFirstChild());
        }
        for (Node child = parsed.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.DOCUMENT_TYPE_NODE) {
                Node copy = own.importNode(child, true);
                dropWhitespace(copy);
                own.appendChild(copy);
            }
        }
    }

    private static void dropWhitespace(Node n) {
        Node child = n.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
                n.removeChild(child);
            } else {
                dropWhitespace(child);
            }
            child = next;
        }
    }
}
