package rdXslFoTemplate;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.fop.apps.FOPException;
import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.xmlgraphics.util.MimeConstants;

import brateBex.rdDb9;
import brateBex.rdState;
import system.IO.Stream;
import system.Xml.XmlElement;

/** XSL-FO templates (Apache FOP): the data through the template's XSL to XSL-FO, rendered to PDF. */
public class rdXslFoTemplate_2 extends system.Object {
    /**
     * Applies the XslFoTemplate's XslFoTemplateFilename (a file of the web application) to the data
     * stream and renders the XSL-FO it gives to the PDF file PdfFormOutputFilename; the stream is
     * closed and deleted.
     */
    public void MakePDF(XmlElement eleXslFo, Stream streamData) {
        Path webApp = Paths.get(rdState.sGetPhysicalPath());
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(eleXslFo.get_OwnerDocument().get_DocumentElement().GetAttribute("PdfFormOutputFilename")))) {
            Fop fop = FopFactory.newInstance(webApp.toUri()).newFop(MimeConstants.MIME_PDF, out);
            streamData.set_Position(0);
            TransformerFactory.newInstance().newTransformer(new StreamSource(webApp.resolve(eleXslFo.GetAttribute("XslFoTemplateFilename")).toFile()))
                    .transform(new StreamSource(streamData.asInputStream()), new SAXResult(fop.getDefaultHandler()));
        } catch (IOException | FOPException | TransformerException e) {
            throw new RuntimeException("The XSL-FO template could not be rendered: " + e.getMessage(), e);
        } finally {
            rdDb9.subDeleteStream(streamData);
        }
    }
}
