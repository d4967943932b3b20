package brateBex;

import system.IO.FileStream;
import system.IO.Stream;
import system.Xml.XmlWriter;
import system.Xml.XmlWriterSettings;

/** A writer of a new data-cache file, for the rows the copy loops of paging keep. */
public class rdXmlWriter9 extends system.Object {
    private final String sFilename;
    private final FileStream stream;
    private final XmlWriter writer;

    public rdXmlWriter9(String sFilename, XmlWriterSettings settings, rdXmlReader9 reader, int nBufferSize) {
        this.sFilename = sFilename;
        stream = new FileStream(sFilename, 2, 2);
        writer = XmlWriter.Create(stream, settings);
    }

    /** Writes the start tag of the input's root element, with its attributes. */
    public void WriteRoot(rdXmlReader9 reader) {
        writer.WriteStartElement(reader.get_Name());
        for (int i = 0; i < reader.get_Reader().get_AttributeCount(); i++) {
            reader.get_Reader().MoveToAttribute(i);
            writer.WriteAttributeString(reader.get_Reader().get_Name(), reader.get_Reader().get_Value());
        }
        reader.get_Reader().MoveToElement();
    }

    public XmlWriter get_Writer() {
        return writer;
    }

    public void WriteEndElement() {
        writer.WriteEndElement();
    }

    /** Closes the writer and its file. */
    public void Close() {
        writer.Close();
        stream.Close();
    }

    /** The file written, for the debug log. */
    public Object MoreInfo() {
        return sFilename;
    }

    public Stream get_XmlStream() {
        return stream;
    }
}
