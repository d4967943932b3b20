package rdPdfTemplate;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;

import brateBex.rdState;
import brateBex.rdUtility;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/** PDF forms (PDFBox): a PdfForm template filled with data, and the list of a form's fields. */
public class rdPdfTemplate_2 extends system.Object {
    /**
     * Fills the form of the PdfForm's PdfFormTemplateFilename (a file of the web application): each
     * field named like a data column takes the first data row's value. The PDF is written to the
     * definition's PdfFormOutputFilename.
     */
    public void subMakePdf(XmlElement elePdfForm, XmlDocument xmlData) {
        XmlElement eleRow = (XmlElement) xmlData.get_DocumentElement().SelectSingleNode("*");
        try (PDDocument pdf = Loader.loadPDF(fileOf(elePdfForm.GetAttribute("PdfFormTemplateFilename")))) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm();
            if (form != null && eleRow != null) {
                for (PDField field : form.getFieldTree()) {
                    String sColumn = rdUtility.EncodeDataColumnNameByVal(field.getFullyQualifiedName(), false);
                    if (field instanceof PDTerminalField && eleRow.HasAttribute(sColumn)) {
                        field.setValue(eleRow.GetAttribute(sColumn));
                    }
                }
            }
            pdf.save(elePdfForm.get_OwnerDocument().get_DocumentElement().GetAttribute("PdfFormOutputFilename"));
        } catch (IOException e) {
            throw new UncheckedIOException("The PDF form could not be filled: " + e.getMessage(), e);
        }
    }

    /**
     * The fields of a PDF form (a file of the web application): <PdfFormFields><Field Name Type/>,
     * a Field for each of a field's widgets when bPreserveCopies.
     */
    public XmlDocument xmlGetPdfFormFields(String sFilename, boolean bPreserveCopies) {
        XmlDocument xmlFields = new XmlDocument();
        xmlFields.LoadXml("<PdfFormFields/>");
        try (PDDocument pdf = Loader.loadPDF(fileOf(sFilename))) {
            PDAcroForm form = pdf.getDocumentCatalog().getAcroForm();
            for (PDField field : form == null ? java.util.List.<PDField>of() : form.getFieldTree()) {
                if (field instanceof PDTerminalField) {
                    for (int i = 0; i < (bPreserveCopies ? field.getWidgets().size() : 1); i++) {
                        XmlElement eleField = (XmlElement) xmlFields.get_DocumentElement().AppendChild(xmlFields.CreateElement("Field"));
                        eleField.SetAttribute("Name", field.getFullyQualifiedName());
                        eleField.SetAttribute("Type", field.getFieldType());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("The PDF form could not be read: " + e.getMessage(), e);
        }
        return xmlFields;
    }

    private static File fileOf(String sFilename) {
        return Paths.get(rdState.sGetPhysicalPath()).resolve(sFilename).toFile();
    }
}
