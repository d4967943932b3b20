// Stand-in for the conversion runtime: System.Web.HttpResponse over a servlet response. End stops
// the request with ThreadAbortException, as in ASP.NET; the host catches it.
package system.Web;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import system.Threading.ThreadAbortException;

public class HttpResponse extends system.Object {
    private final HttpServletResponse response;

    HttpResponse(HttpServletResponse response) {
        this.response = response;
    }

    public void Write(String text) {
        try {
            if (response.getContentType() == null) {
                response.setContentType("text/html; charset=UTF-8");
            }
            response.getWriter().write(text == null ? "" : text);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void set_ContentType(String contentType) {
        response.setContentType(contentType);
    }

    public void AddHeader(String name, String value) {
        response.addHeader(name, value);
    }

    public void Flush() {
        try {
            response.flushBuffer();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends a file's content as the response. */
    public void TransmitFile(String filename) {
        try {
            response.getOutputStream().write(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(filename)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The URL with the session added when cookies do not carry it. */
    public String ApplyAppPathModifier(String url) {
        return response.encodeURL(url);
    }

    /** Redirects the browser; the response goes on when endResponse is false. */
    public void Redirect(String url, boolean endResponse) {
        try {
            response.sendRedirect(url);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (endResponse) {
            End();
        }
    }

    /** Redirects the browser and ends the response. */
    public void Redirect(String url) {
        Redirect(url, true);
    }

    public void End() {
        throw new ThreadAbortException();
    }
}
