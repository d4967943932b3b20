/*
 * Exercises the template export engines over HTTP against one server started for the whole class.
 * Each test writes a template definition with template(), whose body is an engine element wrapping
 * a static data layer built by rows(). Most tests also put the form or stylesheet that the engine
 * element names into the web application folder. export() requests the template as a process does
 * and pulls the exported file path from the answer, and the test opens that file with PDFBox or
 * Apache POI to check the filled values. Other tests cover the browser redirect, bookmark link
 * parameters, form field listings and the error for a template without an engine element.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRelation;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtBlock;

class TemplateExportTest {
    /**
     * Shared by every test in the class: there is one server and one web application folder, so
     * each test uses its own template name and its own form file names.
     */
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        server = new TestServer();
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Writes _Definitions/_Templates/NAME.lgx with the engine markup as the only content of
     * Template, replacing any earlier file of that name. It returns the name so the call can be
     * passed straight to export().
     */
    private static String template(String name, String engine) {
        server.with("_Definitions/_Templates/" + name + ".lgx", "<Template>" + engine + "</Template>");
        return name;
    }

    private static String rows(String rows) {
        return "<DataLayer Type=\"Static\">" + rows + "</DataLayer>";
    }

    /** Runs a template as a process asks for it, and gives the file it made. */
    private static Path export(String name) throws Exception {
        // With rdRequestFromProcess=True the page answers with an ExportFiles element naming the
        // file, where a plain browser request, as in the PDF test, gets a redirect.
        String body = server.get("rdPage.aspx?rdTemplate=" + name + "&rdRequestFromProcess=True").body();
        // The pattern requires one self-closed ExportFile with Home="True" written in this
        // attribute order. find() allows other text around it, and the failure message is the
        // whole body.
        Matcher m = Pattern.compile("<ExportFiles><ExportFile Home=\"True\" Filename=\"([^\"]+)\"/></ExportFiles>").matcher(body);
        assertTrue(m.find(), body);
        // Filename is a path on the server's disk, which the test can open because Jetty runs in
        // this JVM on the same machine.
        return Path.of(m.group(1));
    }

    /**
     * Makes a one-page PDF whose AcroForm has a single text field named Name, which the PDF engine
     * fills from the Name column.
     */
    private static void pdfForm(Path file) throws Exception {
        try (PDDocument pdf = new PDDocument()) {
            pdf.addPage(new PDPage());
            PDAcroForm form = new PDAcroForm(pdf);
            pdf.getDocumentCatalog().setAcroForm(form);
            PDTextField field = new PDTextField(form);
            field.setPartialName("Name");
            form.getFields().add(field);
            // A new PDTextField serves as its own single widget. That widget must be tied to page
            // 0 and listed in the page's annotations, otherwise the field would be in the form but
            // on no page.
            field.getWidgets().get(0).setPage(pdf.getPage(0));
            pdf.getPage(0).getAnnotations().add(field.getWidgets().get(0));
            pdf.save(file.toFile());
        }
    }

    private static void wordForm(Path file) throws Exception {
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = Files.newOutputStream(file)) {
            doc.createParagraph().createRun().setText("Dear @Data.Name~,");
            CTSdtBlock field = doc.getDocument().getBody().addNewSdt();
            field.addNewSdtPr().addNewTag().setVal("City");
            field.addNewSdtContent().addNewP().addNewR().addNewT().setStringValue("city");
            doc.write(out);
        }
    }

    @Test
    void aPdfFormGetsTheFirstRowAndTheAnswerRedirectsToIt() throws Exception {
        pdfForm(server.file("form.pdf"));
        // Two rows are given but the form has one set of fields, so the check below expects the
        // first row, Ann, and not Bo.
        template("Pdf", "<PdfForm PdfFormTemplateFilename=\"form.pdf\">" + rows("<StaticDataRow Name=\"Ann\"/><StaticDataRow Name=\"Bo\"/>") + "</PdfForm>");
        try (PDDocument pdf = Loader.loadPDF(export("Pdf").toFile())) {
            assertEquals("Ann", pdf.getDocumentCatalog().getAcroForm().getField("Name").getValueAsString());
        }
        // Without rdRequestFromProcess the same template answers 302, with a Location holding
        // rdDownload/ and ending in .pdf.
        HttpResponse<String> redirect = server.get("rdPage.aspx?rdTemplate=Pdf");
        assertEquals(302, redirect.statusCode());
        String location = redirect.headers().firstValue("Location").orElse("");
        assertTrue(location.contains("rdDownload/") && location.endsWith(".pdf"), location);
        // Everything before rdDownload/ is cut off because get() adds its own host and leading
        // slash; a 200 shows the exported file is still served.
        assertEquals(200, server.get(location.substring(location.indexOf("rdDownload/"))).statusCode());
    }

    @Test
    void anExcelTemplateRowIsRepeatedForEachRow() throws Exception {
        // The sheet has a header in row 0, a token row in row 1 and a trailer in row 2, which must
        // move down as data rows are inserted.
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(server.file("book.xltx"))) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("Name");
            Row template = sheet.createRow(1);
            // The ! after the closing ~ is literal text, so Ann becomes Ann!.
            template.createCell(0).setCellValue("@Data.Name~!");
            template.createCell(1).setCellValue("@Data.Qty~");
            sheet.createRow(2).createCell(0).setCellValue("End");
            book.write(out);
        }
        // XSSFWorkbook writes the ordinary workbook content type, and switching it to the template
        // type makes the file a real .xltx. The package is opened read-write from a File, so
        // closing it saves the change.
        try (OPCPackage pkg = OPCPackage.open(server.file("book.xltx").toFile())) {
            pkg.replaceContentType(XSSFRelation.WORKBOOK.getContentType(), XSSFRelation.TEMPLATE_WORKBOOK.getContentType());
        }
        template("Excel", "<ExcelTemplate ExcelTemplateFilename=\"book.xltx\">" + rows("<StaticDataRow Name=\"Ann\" Qty=\"3\"/><StaticDataRow Name=\"Bo\" Qty=\"5\"/>") + "</ExcelTemplate>");
        Path output = export("Excel");
        // The input is a template, but the export is an ordinary .xlsx.
        assertTrue(output.toString().endsWith(".xlsx"), output.toString());
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(output.toFile()))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 1 is repeated for the two data rows: row 1 holds Ann, row 2 holds Bo with Qty 5
            // stored as a number, and End moves from row 2 to row 3.
            assertEquals("Ann!", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(5.0, sheet.getRow(2).getCell(1).getNumericCellValue());
            assertEquals("End", sheet.getRow(3).getCell(0).getStringCellValue());
        }
    }

    @Test
    void aWordFormFillsItsTokensAndFields() throws Exception {
        wordForm(server.file("letter.docx"));
        template("Word", "<WordForm WordFormTemplateFilename=\"letter.docx\">" + rows("<StaticDataRow Name=\"Ann\" City=\"Oslo\"/>") + "</WordForm>");
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(export("Word").toFile()))) {
            // The body XML is searched as text. The token and its ~ must be gone, leaving Dear
            // Ann,. The control must hold Oslo as an element's whole text, and no @Data token may
            // remain.
            String text = doc.getDocument().getBody().xmlText();
            assertTrue(text.contains("Dear Ann,") && text.contains(">Oslo<") && !text.contains("@Data"), text);
        }
    }

    @Test
    void anXslFoTemplateIsRenderedToPdf() throws Exception {
        // The stylesheet matches the rdData root and writes one Item block per child element,
        // reading its Name attribute; the engine renders the resulting FO as a PDF.
        server.with("report.xsl", "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:fo=\"http://www.w3.org/1999/XSL/Format\">"
                + "<xsl:template match=\"/rdData\"><fo:root><fo:layout-master-set><fo:simple-page-master master-name=\"p\"><fo:region-body/></fo:simple-page-master></fo:layout-master-set>"
                + "<fo:page-sequence master-reference=\"p\"><fo:flow flow-name=\"xsl-region-body\"><xsl:for-each select=\"*\"><fo:block>Item <xsl:value-of select=\"@Name\"/></fo:block></xsl:for-each>"
                + "</fo:flow></fo:page-sequence></fo:root></xsl:template></xsl:stylesheet>");
        template("Fo", "<XslFoTemplate XslFoTemplateFilename=\"report.xsl\">" + rows("<StaticDataRow Name=\"Ann\"/><StaticDataRow Name=\"Bo\"/>") + "</XslFoTemplate>");
        // Two rows give two blocks, both found in the text PDFBox extracts.
        try (PDDocument pdf = Loader.loadPDF(export("Fo").toFile())) {
            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text.contains("Item Ann") && text.contains("Item Bo"), text);
        }
    }

    @Test
    void aBookmarksLinkParamsAreRequestVariablesOfTheExport() throws Exception {
        // Bookmark 7 of collection team stores LinkParams Item=Ink. The request below names both,
        // and the result shows @Request.Item~ resolving to Ink.
        server.with("rdBookmarks/team.xml", "<rdBookmarks><Bookmark BookmarkID=\"7\"><LinkParams Item=\"Ink\"/></Bookmark></rdBookmarks>");
        // The formula puts @Request.Item~ in quotes, written as &quot; inside the attribute, so
        // the value is a string.
        template("Marked", "<XslFoTemplate XslFoTemplateFilename=\"report.xsl\">"
                + rows("<StaticDataRow A=\"1\"/><CalculatedColumnFilter ID=\"Item\" Formula=\"&quot;@Request.Item~&quot;\"/>") + "</XslFoTemplate>");
        // rdReportFormat=DataLayerXml returns the data itself as rdData, with one element per row
        // named after the engine element, so no stylesheet output is checked.
        assertEquals("<rdData><XslFoTemplate A=\"1\" Item=\"Ink\" /></rdData>",
                server.get("rdPage.aspx?rdTemplate=Marked&rdReportFormat=DataLayerXml&rdBookmarkID=7&rdBookmarkCollection=team").body());
    }

    @Test
    void theFieldsOfAFormAreListed() throws Exception {
        pdfForm(server.file("fields.pdf"));
        wordForm(server.file("fields.docx"));
        // The PDF listing gives each field's name with type Tx, the PDF text field type. The Word
        // listing gives the content control tag City but not the @Data.Name~ token in the
        // paragraph.
        assertEquals("<PdfFormFields><Field Name=\"Name\" Type=\"Tx\" /></PdfFormFields>", server.get("rdPage.aspx?rdTemplateForm=fields.pdf").body());
        assertEquals("<WordFormFields><Field Name=\"City\" /></WordFormFields>", server.get("rdPage.aspx?rdTemplateForm=fields.docx").body());
    }

    @Test
    void aTemplateNeedsAnEngineElement() throws Exception {
        // The template's only child is a Label, yet the answer is a 500 saying the definition has
        // no child element.
        template("Empty", "<Label Caption=\"nothing\"/>");
        HttpResponse<String> response = server.get("rdPage.aspx?rdTemplate=Empty");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("The Template definition does not have a child element."), response.body());
    }
}
