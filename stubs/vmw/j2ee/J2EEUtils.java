// Stand-in for the conversion runtime: the servlet request and response behind HttpContext.
package vmw.j2ee;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import system.Web.HttpContext;

public final class J2EEUtils {
    private J2EEUtils() {
    }

    public static HttpServletRequest getHttpServletRequest() {
        return HttpContext.get_Current().getServletRequest();
    }

    public static HttpServletResponse getHttpServletResponse() {
        return HttpContext.get_Current().getServletResponse();
    }
}
