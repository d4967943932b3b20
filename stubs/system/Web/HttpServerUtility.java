// Stand-in for the conversion runtime: System.Web.HttpServerUtility.
package system.Web;

import javax.servlet.ServletContext;

public class HttpServerUtility extends system.Object {
    private final ServletContext context;

    HttpServerUtility(ServletContext context) {
        this.context = context;
    }

    public String UrlDecode(String text) {
        return java.net.URLDecoder.decode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Decodes the character references HTML writes: named ones for markup, and numeric ones. */
    public String HtmlDecode(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|lt|gt|quot|apos|amp);").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String ref = m.group(1);
            String c = ref.equals("lt") ? "<" : ref.equals("gt") ? ">" : ref.equals("quot") ? "\"" : ref.equals("apos") ? "'" : ref.equals("amp") ? "&"
                    : new String(Character.toChars(ref.startsWith("#x") ? Integer.parseInt(ref.substring(2), 16) : Integer.parseInt(ref.substring(1))));
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(c));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The physical path of a path in the web application. */
    public String MapPath(String path) {
        return context.getRealPath(path);
    }
}
