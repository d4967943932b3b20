package brateBex;

import system.IO.Stream;
import system.Xml.XmlReader;
import system.Xml.XmlReaderSettings;

/** A reader of a data stream, placed on its root element, for the copy loops of paging. */
public class rdXmlReader9 extends system.Object {
    private final XmlReader reader;

    public rdXmlReader9(Stream input, XmlReaderSettings settings, int nBufferSize) {
        reader = XmlReader.Create(input, settings);
        while (reader.Read() && reader.get_NodeType() != 1) {
            // up to the root element
        }
    }

    /** The copy loops pass over nodes other than rows themselves, so nothing changes here. */
    public void set_ReadToElementsOnly(boolean bElementsOnly) {
    }

    public XmlReader get_Reader() {
        return reader;
    }

    public int get_NodeType() {
        return reader.get_NodeType();
    }

    public String get_Name() {
        return reader.get_Name();
    }

    public void Close() {
        reader.Close();
    }
}
