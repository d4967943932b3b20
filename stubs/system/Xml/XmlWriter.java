// Stand-in for the conversion runtime: System.Xml.XmlWriter over StAX, writing UTF-8 to a stream.
package system.Xml;

import java.io.OutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import system.IDisposable;
import system.IO.Stream;

public class XmlWriter extends system.Object implements IDisposable {
    private final XMLStreamWriter stax;
    private final OutputStream out;
    private final Stream output;
    private final XmlWriterSettings settings;
    private int depth;

    private XmlWriter(Stream output, XmlWriterSettings settings) {
        this.output = output;
        // Without settings, the stream is closed with the writer here, while .NET's CloseOutput
        // defaults to false.
        this.settings = settings == null ? new XmlWriterSettings() : settings;
        this.out = new java.io.BufferedOutputStream(output.asOutputStream());
        try {
            stax = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
            stax.writeStartDocument("UTF-8", "1.0");
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public static XmlWriter Create(Stream output, XmlWriterSettings settings) {
        return new XmlWriter(output, settings);
    }

    private void newLine() throws XMLStreamException {
        if (settings.indent) {
            stax.writeCharacters("\n" + "  ".repeat(depth));
        }
    }

    public void WriteStartElement(String name) {
        try {
            newLine();
            stax.writeStartElement(name);
            depth++;
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public void WriteAttributeString(String name, String value) {
        try {
            stax.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public void WriteEndElement() {
        try {
            // With Indent on, an end tag never starts a new line here, while .NET puts the end tag
            // of an element with child elements on its own indented line.
            depth--;
            stax.writeEndElement();
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    /**
     * Copies the reader's current element with its attributes and everything inside it (or the
     * current text), and leaves the reader on the node after it.
     */
    public void WriteNode(XmlReader reader, boolean defattr) {
        try {
            int startDepth = reader.get_Depth();
            do {
                switch (reader.get_NodeType()) {
                    case 1:
                        WriteStartElement(reader.get_Name());
                        for (int i = 0; i < reader.get_AttributeCount(); i++) {
                            reader.MoveToAttribute(i);
                            stax.writeAttribute(reader.get_Name(), reader.get_Value());
                        }
                        reader.MoveToElement();
                        if (reader.get_IsEmptyElement()) {
                            WriteEndElement();
                        }
                        break;
                    case 15:
                        WriteEndElement();
                        break;
                    case 3:
                    case 4:
                    case 13:
                        stax.writeCharacters(reader.get_Value());
                        break;
                    // Comments and processing instructions are dropped here, while .NET's
                    // WriteNode copies them.
                    default:
                        break;
                }
                reader.Read();
            } while (!reader.get_EOF() && reader.get_Depth() > startDepth);
            if (!reader.get_EOF() && reader.get_NodeType() == 15 && reader.get_Depth() == startDepth) {
                WriteEndElement();
                reader.Read();
            }
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public void Flush() {
        try {
            stax.flush();
            out.flush();
        } catch (XMLStreamException | java.io.IOException e) {
            throw new XmlException(e.getMessage(), e);
        }
    }

    public void Close() {
        try {
            stax.writeEndDocument();
            Flush();
            stax.close();
        } catch (XMLStreamException e) {
            throw new XmlException(e.getMessage(), e);
        }
        if (settings.closeOutput) {
            output.Close();
        }
    }

    @Override
    public void Dispose() {
        Close();
    }
}
