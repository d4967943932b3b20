// Stand-in for the conversion runtime: System.Xml.XmlReaderSettings. Only CloseInput changes what
// the reader does; the reader never fetches outside resources and does not validate.
package system.Xml;

public class XmlReaderSettings extends system.Object {
    boolean closeInput;

    public void set_CloseInput(boolean value) {
        closeInput = value;
    }

    public void set_XmlResolver(Object resolver) {
    }

    public void set_CheckCharacters(boolean value) {
    }

    public void set_ValidationFlags(int flags) {
    }
}
