// Stand-in for the conversion runtime: System.Xml.XmlReader, a forward-only reader over StAX with
// .NET's node model: NodeType 1 Element (an empty one has no EndElement), 2 Attribute, 3 Text,
// 4 CDATA, 7 ProcessingInstruction, 8 Comment, 13 Whitespace, 15 EndElement; the root element is
// at depth 0, and an attribute one below its element.
package system.Xml;

import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import system.IDisposable;
import system.IO.Stream;

public class XmlReader extends system.Object implements IDisposable {
    private XMLStreamReader stax;
    private Stream input;
    private boolean closeInput;
    private int nodeType;
    private String name = "";
    private String value = "";
    private int depth;
    private boolean empty;
    private boolean eof;
    private final List<String[]> attributes = new ArrayList<>();
    private int attribute = -1;
    private int openElements;
    private boolean pending;

    protected XmlReader() {
    }

    protected void open(InputStream in, Reader reader) {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_COALESCING, true);
            stax = in != null ? factory.createXMLStreamReader(in) : factory.createXMLStreamReader(reader);
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    /** A reader over a stream, from its position on; settings.CloseInput closes the stream with the reader. */
    public static XmlReader Create(Stream input, XmlReaderSettings settings) {
        XmlReader reader = new XmlReader();
        reader.input = input;
        reader.closeInput = settings != null && settings.closeInput;
        reader.open(input.asInputStream(), null);
        return reader;
    }

    /** Moves to the next node; false at the end of the document. */
    public boolean Read() {
        attribute = -1;
        if (eof) {
            return false;
        }
        if (nodeType == 1 && !empty) {
            openElements++;
        }
        try {
            while (true) {
                if (!pending && !stax.hasNext()) {
                    return end();
                }
                int event = pending ? stax.getEventType() : stax.next();
                pending = false;
                attributes.clear();
                empty = false;
                depth = openElements;
                value = "";
                switch (event) {
                    case XMLStreamConstants.START_ELEMENT:
                        nodeType = 1;
                        name = qualified(stax.getPrefix(), stax.getLocalName());
                        // StAX does not count namespace declarations as attributes, so xmlns
                        // attributes are absent here, though a .NET reader lists them among the
                        // element's attributes.
                        for (int i = 0; i < stax.getAttributeCount(); i++) {
                            attributes.add(new String[] {qualified(stax.getAttributePrefix(i), stax.getAttributeLocalName(i)), stax.getAttributeValue(i)});
                        }
                        stax.next();
                        if (stax.getEventType() == XMLStreamConstants.END_ELEMENT) {
                            empty = true;
                        } else {
                            pending = true;
                        }
                        return true;
                    case XMLStreamConstants.END_ELEMENT:
                        openElements--;
                        depth = openElements;
                        nodeType = 15;
                        name = qualified(stax.getPrefix(), stax.getLocalName());
                        return true;
                    case XMLStreamConstants.CHARACTERS:
                    case XMLStreamConstants.SPACE:
                    case XMLStreamConstants.CDATA:
                        value = stax.getText();
                        nodeType = event == XMLStreamConstants.CDATA ? 4 : value.trim().isEmpty() ? 13 : 3;
                        name = "";
                        return true;
                    case XMLStreamConstants.COMMENT:
                        nodeType = 8;
                        name = "";
                        value = stax.getText();
                        return true;
                    case XMLStreamConstants.PROCESSING_INSTRUCTION:
                        nodeType = 7;
                        name = stax.getPITarget();
                        value = stax.getPIData();
                        return true;
                    case XMLStreamConstants.END_DOCUMENT:
                        return end();
                    // The XML declaration and a document type are skipped here, where .NET reports
                    // them as XmlDeclaration (17) and DocumentType (10) nodes.
                    default:
                        break;
                }
            }
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    private boolean end() {
        eof = true;
        nodeType = 0;
        name = "";
        value = "";
        depth = 0;
        return false;
    }

    private static String qualified(String prefix, String local) {
        return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
    }

    public boolean get_EOF() {
        return eof;
    }

    public int get_NodeType() {
        return attribute >= 0 ? 2 : nodeType;
    }

    public int get_Depth() {
        return attribute >= 0 ? depth + 1 : depth;
    }

    public String get_Name() {
        return attribute >= 0 ? attributes.get(attribute)[0] : name;
    }

    public String get_Value() {
        return attribute >= 0 ? attributes.get(attribute)[1] : value;
    }

    public boolean get_IsEmptyElement() {
        return nodeType == 1 && empty;
    }

    public boolean get_HasAttributes() {
        return !attributes.isEmpty();
    }

    public int get_AttributeCount() {
        return attributes.size();
    }

    /** An attribute of the element, null when it has none of that name. */
    public String GetAttribute(String attributeName) {
        for (String[] a : attributes) {
            if (a[0].equals(attributeName)) {
                return a[1];
            }
        }
        return null;
    }

    /** Moves to an attribute of the element; false, and no move, when it has none of that name. */
    public boolean MoveToAttribute(String attributeName) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i)[0].equals(attributeName)) {
                attribute = i;
                return true;
            }
        }
        return false;
    }

    public void MoveToAttribute(int index) {
        if (index < 0 || index >= attributes.size()) {
            // A bad index throws IndexOutOfBoundsException here, where .NET throws
            // ArgumentOutOfRangeException.
            throw new IndexOutOfBoundsException("The attribute index is out of range.");
        }
        attribute = index;
    }

    public boolean MoveToElement() {
        boolean moved = attribute >= 0;
        attribute = -1;
        return moved;
    }

    public void Close() {
        try {
            if (stax != null) {
                stax.close();
            }
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
        if (closeInput && input != null) {
            input.Close();
        }
        eof = true;
    }

    @Override
    public void Dispose() {
        Close();
    }
}
