package brateBex;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.Web.HttpContext;

/** Shared helpers of the engine. */
public final class rdUtility {
    private static final Pattern TOKEN = Pattern.compile("@[A-Za-z]+\\.[^~@]+~");

    private rdUtility() {
    }

    /**
     * URL-encodes as ASP.NET does (a space as +, lower-case hex), leaving @Xxx.Name~ tokens as they
     * are, so that they are still resolved later, except the tokens listed in aForcedTokens.
     */
    public static String UrlEncode4(String sText, String[] aForcedTokens) {
        if (sText == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        Matcher m = TOKEN.matcher(sText);
        int start = 0;
        while (m.find()) {
            out.append(urlEncode(sText.substring(start, m.start())));
            boolean forced = aForcedTokens != null && Arrays.asList(aForcedTokens).contains(m.group());
            out.append(forced ? urlEncode(m.group()) : m.group());
            start = m.end();
        }
        return out.append(urlEncode(sText.substring(start))).toString();
    }

    private static String urlEncode(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.!*()".indexOf(c) >= 0) {
                out.append(c);
            } else if (c == ' ') {
                out.append('+');
            } else {
                out.append('%').append(String.format("%02x", (int) c));
            }
        }
        return out.toString();
    }

    /** True for a request made by the page's script rather than by the browser's navigation. */
    public static boolean IsAjaxRequest() {
        HttpContext context = HttpContext.get_Current();
        return context != null && "XMLHttpRequest".equals(context.get_Request().get_Headers().get_Item("X-Requested-With"));
    }
}
