package brateBex.Highcharts.Attributes;

/** Marks a property the theme fills: the XPath of its value in the theme document (/Theme/Body/...). */
public class XPathAttribute extends system.Object {
    private final String sXPath;

    public XPathAttribute(String sXPath) {
        this.sXPath = sXPath;
    }

    public String get_XPath() {
        return sXPath;
    }
}
