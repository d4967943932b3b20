// Stand-in for the conversion runtime: the ASP.NET session over the servlet session.
package system.Web.SessionState;

import javax.servlet.http.HttpSession;

public class HttpSessionState extends system.Object {
    private final HttpSession session;

    public HttpSessionState(HttpSession session) {
        this.session = session;
    }

    public Object get_Item(String name) {
        return session.getAttribute(name);
    }

    public void set_Item(String name, Object value) {
        session.setAttribute(name, value);
    }

    public void Remove(String name) {
        session.removeAttribute(name);
    }

    public void Abandon() {
        session.invalidate();
    }

    /** The servlet session may always be written. */
    public boolean get_IsReadOnly() {
        return false;
    }
}
