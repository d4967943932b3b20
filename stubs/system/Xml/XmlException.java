// Stand-in for the conversion runtime: System.Xml.XmlException, for markup that does not parse.
package system.Xml;

public class XmlException extends RuntimeException {
    public XmlException(String message, Throwable cause) {
        super(message, cause);
    }
}
