/*
 * Fills a .docx template from the first row of a data document, and lists the template's content
 * controls. Both public methods load the file through open, which resolves the name against the
 * web application's physical path, and both work on the body's WordprocessingML DOM. subMakeWord
 * first writes column values into the content controls that fieldName names. It then rewrites each
 * paragraph whose joined text holds @Data.Col~ tokens, so the token pass also sees the values just
 * written into controls; setText does the writing in both steps. xmlGetWordFormFields reports the
 * name fieldName finds for each control.
 */
package rdWordTemplate;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import brateBex.rdState;
import brateBex.rdUtility;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Word forms (Apache POI, .docx): @Data.Col~ tokens in the document's text, and form fields (content
 * controls whose tag, else title, names a data column), take the first data row's values.
 */
public class rdWordTemplate_2 extends system.Object {
    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private static final Pattern TOKEN = Pattern.compile("@Data\\.([^~@]+)~");

    /** Fills the document of the WordForm's WordFormTemplateFilename (a file of the web application) into WordFormOutputFilename. */
    public void subMakeWord(XmlElement eleWordForm, XmlDocument xmlData) {
        // This is null when the data has no rows; then no control is filled and each token becomes
        // empty text.
        XmlElement eleRow = (XmlElement) xmlData.get_DocumentElement().SelectSingleNode("*");
        try (XWPFDocument doc = open(eleWordForm.GetAttribute("WordFormTemplateFilename"))) {
            Element body = (Element) doc.getDocument().getBody().getDomNode();
            // These lists are read by index while setText only swaps the text children of w:t
            // elements, so no element is added or removed and the positions stay put.
            NodeList fields = body.getElementsByTagNameNS(W, "sdt");
            for (int i = 0; eleRow != null && i < fields.getLength(); i++) {
                String sColumn = rdUtility.EncodeDataColumnNameByVal(fieldName((Element) fields.item(i)), false);
                // A control whose name matches no attribute of the row keeps its template text.
                if (eleRow.HasAttribute(sColumn)) {
                    setText(((Element) fields.item(i)).getElementsByTagNameNS(W, "t"), eleRow.GetAttribute(sColumn));
                }
            }
            NodeList paragraphs = body.getElementsByTagNameNS(W, "p");
            for (int i = 0; i < paragraphs.getLength(); i++) {
                NodeList texts = ((Element) paragraphs.item(i)).getElementsByTagNameNS(W, "t");
                StringBuilder sText = new StringBuilder();
                for (int t = 0; t < texts.getLength(); t++) {
                    // Joining a paragraph's runs lets a token that is split across runs match:
                    // "@Data.Re" and "gion~" give "@Data.Region~". An empty w:t adds nothing.
                    sText.append(texts.item(t).getFirstChild() == null ? "" : texts.item(t).getFirstChild().getNodeValue());
                }
                Matcher m = TOKEN.matcher(sText);
                // Only paragraphs with a token are rewritten. When one is, its whole text goes
                // into the first w:t, so it shows in the first run's formatting.
                if (m.find()) {
                    StringBuilder sFilled = new StringBuilder();
                    // The find above moved the matcher past the first token.
                    m.reset();
                    while (m.find()) {
                        // quoteReplacement keeps any $ and \ in a value literal.
                        m.appendReplacement(sFilled, Matcher.quoteReplacement(eleRow == null ? "" : eleRow.GetAttribute(rdUtility.EncodeDataColumnNameByVal(m.group(1), false))));
                    }
                    setText(texts, m.appendTail(sFilled).toString());
                }
            }
            // The output name comes from the definition's root element, not from the WordForm
            // element.
            try (OutputStream out = new FileOutputStream(eleWordForm.get_OwnerDocument().get_DocumentElement().GetAttribute("WordFormOutputFilename"))) {
                doc.write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("The Word form could not be filled: " + e.getMessage(), e);
        }
    }

    /** The form fields of a Word document (a file of the web application): <WordFormFields><Field Name/>. */
    public XmlDocument xmlGetWordFormFields(String sFilename) {
        XmlDocument xmlFields = new XmlDocument();
        xmlFields.LoadXml("<WordFormFields/>");
        try (XWPFDocument doc = open(sFilename)) {
            NodeList fields = ((Element) doc.getDocument().getBody().getDomNode()).getElementsByTagNameNS(W, "sdt");
            // One Field is added per control in document order; duplicates are kept, and an
            // unnamed control gives an empty Name.
            for (int i = 0; i < fields.getLength(); i++) {
                ((XmlElement) xmlFields.get_DocumentElement().AppendChild(xmlFields.CreateElement("Field"))).SetAttribute("Name", fieldName((Element) fields.item(i)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("The Word form could not be read: " + e.getMessage(), e);
        }
        return xmlFields;
    }

    private static XWPFDocument open(String sFilename) throws IOException {
        // The stream can be closed on return because the XWPFDocument constructor reads the whole
        // package.
        try (InputStream in = new FileInputStream(Paths.get(rdState.sGetPhysicalPath()).resolve(sFilename).toFile())) {
            return new XWPFDocument(in);
        }
    }

    /** A content control's name: its tag, else its title (alias). */
    private static String fieldName(Element eleSdt) {
        for (String sName : new String[] {"tag", "alias"}) {
            NodeList names = eleSdt.getElementsByTagNameNS(W, sName);
            // getAttributeNS gives "" for an absent val, so a tag without a value falls through to
            // the alias.
            if (names.getLength() > 0 && !((Element) names.item(0)).getAttributeNS(W, "val").isEmpty()) {
                return ((Element) names.item(0)).getAttributeNS(W, "val");
            }
        }
        return "";
    }

    /** The text in the first of the text nodes, the others emptied (the document's DOM is of level 2). */
    private static void setText(NodeList texts, String sText) {
        // An empty list writes nothing, so the value is dropped for a control that has no w:t.
        for (int t = 0; t < texts.getLength(); t++) {
            Node text = texts.item(t);
            while (text.getFirstChild() != null) {
                text.removeChild(text.getFirstChild());
            }
            text.appendChild(text.getOwnerDocument().createTextNode(t == 0 ? sText : ""));
            ((Element) text).setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:space", "preserve");
        }
    }
}
