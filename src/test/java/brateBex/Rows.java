package brateBex;

import java.util.ArrayList;
import java.util.List;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Data rows for filter tests, and a filter run over them as a data layer runs it. */
final class Rows {
    private Rows() {
    }

    static List<XmlElement> of(String... rows) {
        XmlDocument doc = new XmlDocument();
        doc.LoadXml("<rdData>" + String.join("", rows) + "</rdData>");
        List<XmlElement> list = new ArrayList<>();
        for (XmlNode node : doc.get_DocumentElement().SelectNodes("*")) {
            list.add((XmlElement) node);
        }
        return list;
    }

    /** The rows the filter keeps, as the value of one attribute each. */
    static List<String> kept(rdFilterBase filter, String attribute, String... rows) {
        List<String> kept = new ArrayList<>();
        for (XmlElement row : of(rows)) {
            ObjectRefWrapper ref = new ObjectRefWrapper(row);
            filter.ProcessDataElement(ref);
            if (ref.getValue() != null) {
                kept.add(((XmlElement) ref.getValue()).GetAttribute(attribute));
            }
        }
        return kept;
    }

    static XmlElement processed(rdFilterBase filter, String row) {
        XmlElement element = of(row).get(0);
        filter.ProcessDataElement(new ObjectRefWrapper(element));
        return element;
    }
}
