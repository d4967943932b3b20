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

    public void End() {
        throw new ThreadAbortException();
    }
}
