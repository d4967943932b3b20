// Stand-in for the conversion runtime: the ASP.NET application state over the servlet context.
package system.Web;

import javax.servlet.ServletContext;

public class HttpApplicationState extends system.Object {
    private final ServletContext context;

    HttpApplicationState(ServletContext context) {
        this.context = context;
    }

    public Object get_Item(String name) {
        return context.getAttribute(name);
    }

    public void set_Item(String name, Object value) {
        context.setAttribute(name, value);
    }
}
