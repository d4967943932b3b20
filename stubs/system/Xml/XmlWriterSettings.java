// Stand-in for the conversion runtime: System.Xml.XmlWriterSettings. The writer writes UTF-8;
// Indent and CloseOutput change what it does.
package system.Xml;

import system.Text.UTF8Encoding;

public class XmlWriterSettings extends system.Object {
    boolean closeOutput = true;
    boolean indent;

    public void set_CheckCharacters(boolean value) {
    }

    public void set_CloseOutput(boolean value) {
        closeOutput = value;
    }

    public void set_Indent(boolean value) {
        indent = value;
    }

    public void set_Encoding(UTF8Encoding encoding) {
    }
}
