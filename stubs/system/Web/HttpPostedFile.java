// Stand-in for the conversion runtime: an uploaded file of a multipart request.
package system.Web;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.servlet.http.Part;

public class HttpPostedFile extends system.Object {
    private final Part part;

    HttpPostedFile(Part part) {
        this.part = part;
    }

    public String get_FileName() {
        return part.getSubmittedFileName() == null ? "" : part.getSubmittedFileName();
    }

    public String get_ContentType() {
        return part.getContentType();
    }

    public int get_ContentLength() {
        return (int) part.getSize();
    }

    public void SaveAs(String filename) {
        try (InputStream in = part.getInputStream()) {
            // A relative filename resolves against the working directory here, whereas ASP.NET by
            // default requires a rooted path.
            Files.copy(in, Paths.get(filename), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
