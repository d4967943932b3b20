// Stand-in for the conversion runtime: System.Web.HttpRequest over a servlet request.
package system.Web;

import javax.servlet.http.HttpServletRequest;

public class HttpRequest extends system.Object {
    private final HttpServletRequest request;

    HttpRequest(HttpServletRequest request) {
        this.request = request;
    }

    /** A query-string or form value, else a server variable; null when there is none. */
    public String get_Item(String name) {
        String value = request.getParameter(name);
        // This stub skips cookies, unlike ASP.NET, which searches them before the server
        // variables.
        return value != null ? value : get_ServerVariables().get_Item(name);
    }

    /** The languages of the Accept-Language header, in order; null when it has none. */
    public String[] get_UserLanguages() {
        String header = request.getHeader("Accept-Language");
        // Quality values are stripped here, whereas ASP.NET keeps them in each entry, such as
        // "en;q=0.8".
        return header == null || header.trim().isEmpty() ? null : header.replaceAll(";q=[0-9.]+", "").split("\\s*,\\s*");
    }

    /** The path and query as the browser sent them. */
    public String get_RawUrl() {
        return request.getRequestURI() + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
    }

    public system.Uri get_Url() {
        return new system.Uri(request.getRequestURL() + (request.getQueryString() == null ? "" : "?" + request.getQueryString()));
    }

    /** The files of a multipart request (none for any other). */
    public HttpFileCollection get_Files() {
        HttpFileCollection files = new HttpFileCollection();
        String type = request.getContentType();
        if (type != null && type.toLowerCase(java.util.Locale.ROOT).startsWith("multipart/")) {
            try {
                for (javax.servlet.http.Part part : request.getParts()) {
                    if (part.getSubmittedFileName() != null) {
                        files.add(part.getName(), new HttpPostedFile(part));
                    }
                }
            } catch (java.io.IOException | javax.servlet.ServletException e) {
                throw new RuntimeException(e);
            }
        }
        return files;
    }

    public system.Collections.Specialized.NameValueCollection get_QueryString() {
        system.Collections.Specialized.NameValueCollection values = new system.Collections.Specialized.NameValueCollection();
        String query = request.getQueryString();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String name = decode(pair.contains("=") ? pair.substring(0, pair.indexOf('=')) : pair);
            if (!name.isEmpty() && values.get_Item(name) == null) {
                values.set_Item(name, request.getParameter(name));
            }
        }
        return values;
    }

    /** The posted form fields (the parameters that are not in the query string). */
    public system.Collections.Specialized.NameValueCollection get_Form() {
        system.Collections.Specialized.NameValueCollection query = get_QueryString();
        system.Collections.Specialized.NameValueCollection values = new system.Collections.Specialized.NameValueCollection();
        for (String name : java.util.Collections.list(request.getParameterNames())) {
            // A posted field whose name also appears in the query string is left out here, whereas
            // ASP.NET lists it.
            if (query.get_Item(name) == null) {
                values.set_Item(name, request.getParameter(name));
            }
        }
        return values;
    }

    private static String decode(String s) {
        return java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    public system.Collections.Specialized.NameValueCollection get_ServerVariables() {
        system.Collections.Specialized.NameValueCollection variables = new system.Collections.Specialized.NameValueCollection();
        // Only HTTPS and REQUEST_METHOD exist here, whereas ASP.NET fills many more server
        // variables.
        variables.set_Item("HTTPS", request.isSecure() ? "on" : "off");
        variables.set_Item("REQUEST_METHOD", request.getMethod());
        return variables;
    }

    public system.Collections.Specialized.NameValueCollection get_Headers() {
        system.Collections.Specialized.NameValueCollection headers = new system.Collections.Specialized.NameValueCollection();
        for (String name : java.util.Collections.list(request.getHeaderNames())) {
            headers.set_Item(name, request.getHeader(name));
        }
        return headers;
    }
}
