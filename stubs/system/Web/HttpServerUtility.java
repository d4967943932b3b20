// Stand-in for the conversion runtime: System.Web.HttpServerUtility.
package system.Web;

import javax.servlet.ServletContext;

public class HttpServerUtility extends system.Object {
    private final ServletContext context;

    HttpServerUtility(ServletContext context) {
        this.context = context;
    }

    /** The physical path of a path in the web application. */
    public String MapPath(String path) {
        return context.getRealPath(path);
    }
}
