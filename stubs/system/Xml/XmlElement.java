// Stand-in for the conversion runtime: System.Xml.XmlElement. GetAttribute gives "" for an absent
// attribute, as in .NET.
package system.Xml;

import org.w3c.dom.Element;

public class XmlElement extends XmlNode {
    XmlElement(Element element) {
        super(element);
    }

    private Element element() {
        return (Element) node;
    }

    public String GetAttribute(String name) {
        return element().getAttribute(name);
    }

    public boolean HasAttribute(String name) {
        return element().hasAttribute(name);
    }

    public void SetAttribute(String name, String value) {
        element().setAttribute(name, value == null ? "" : value);
    }

    public void RemoveAttribute(String name) {
        element().removeAttribute(name);
    }

    public boolean get_HasAttributes() {
        return element().hasAttributes();
    }
}
