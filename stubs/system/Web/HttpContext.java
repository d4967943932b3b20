// Stand-in for the conversion runtime: System.Web.HttpContext over the servlet request of the
// current thread; the start servlet binds it for each request.
package system.Web;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import system.Collections.Hashtable;
import system.Web.SessionState.HttpSessionState;

public class HttpContext extends system.Object {
    private static final ThreadLocal<HttpContext> CURRENT = new ThreadLocal<>();
    private final HttpServletRequest request;
    private final HttpServletResponse response;
    private final ServletContext servletContext;
    private final HttpRequest httpRequest;
    private final HttpResponse httpResponse;
    private final Hashtable items = new Hashtable();

    private HttpContext(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        this.request = request;
        this.response = response;
        this.servletContext = servletContext;
        this.httpRequest = new HttpRequest(request);
        this.httpResponse = new HttpResponse(response);
    }

    /** Binds the request to the current thread; the host calls it before a request is served. */
    public static HttpContext bind(HttpServletRequest request, HttpServletResponse response, ServletContext servletContext) {
        HttpContext context = new HttpContext(request, response, servletContext);
        CURRENT.set(context);
        return context;
    }

    /** Binds a request's context to the current thread too, as for work done on its behalf on another thread. */
    public static void bind(HttpContext context) {
        CURRENT.set(context);
    }

    public static void unbind() {
        CURRENT.remove();
    }

    public static HttpContext get_Current() {
        return CURRENT.get();
    }

    public HttpServletRequest getServletRequest() {
        return request;
    }

    public HttpServletResponse getServletResponse() {
        return response;
    }

    public HttpRequest get_Request() {
        return httpRequest;
    }

    public HttpResponse get_Response() {
        return httpResponse;
    }

    public HttpSessionState get_Session() {
        return new HttpSessionState(request.getSession());
    }

    public HttpApplicationState get_Application() {
        return new HttpApplicationState(servletContext);
    }

    public HttpServerUtility get_Server() {
        return new HttpServerUtility(servletContext);
    }

    public Hashtable get_Items() {
        return items;
    }
}
