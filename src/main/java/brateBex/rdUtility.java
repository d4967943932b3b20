package brateBex;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import Microsoft.VisualBasic.Strings;
import system.ClrDouble;
import system.DateTime;
import system.ObjectRefWrapper;
import system.Web.HttpContext;
import system.Xml.XmlConvert;
import system.Xml.XmlElement;

/** Shared helpers of the engine. */
public final class rdUtility {
    private static final Pattern NUMERIC_FORMAT = Pattern.compile("(?i)general number|currency|fixed|standard|percent|scientific|[CDEFGNPX]\\d{0,2}|[^yMdHhmst]*[0#][^yMdHhmst]*");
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

    /** A data column's name as the rows' attributes hold it (a name XML allows, as XmlConvert encodes it). */
    public static String EncodeDataColumnName(ObjectRefWrapper sColumnName, boolean bForXPath) {
        return XmlConvert.EncodeLocalName((String) sColumnName.getValue());
    }

    /**
     * A value in a format: a number in a numeric format (VB's named ones, .NET's standard and custom
     * ones), otherwise a date in a date format. "" when the value cannot take the format.
     */
    public static String sFormatValue(String sValue, String sFormat, boolean b1, boolean b2, boolean b3) {
        if (sFormat == null || sFormat.isEmpty()) {
            return sValue;
        }
        try {
            if (NUMERIC_FORMAT.matcher(sFormat).matches()) {
                return Strings.formatNumber(new BigDecimal(Double.toString(ClrDouble.Parse(sValue))), sFormat);
            }
            LocalDateTime date = DateTime.parse(sValue);
            return date == null ? "" : Strings.Format(new DateTime(date), sFormat);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The number a formatted value shows (currency signs, separators and % taken off); NaN if none. */
    public static double dUnformatDouble(String sValue, String sFormat) {
        String s = sValue.trim();
        boolean bNegative = s.startsWith("(") && s.endsWith(")");
        s = s.replaceAll("[\\s$,()%]", "");
        try {
            double d = ClrDouble.Parse(s) * (bNegative ? -1 : 1);
            return sValue.contains("%") ? d / 100 : d;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** HTML-encodes text for markup: & < > " and '. */
    public static String HtmlEncode4(String sText, boolean bKeepTokens, Object oOptions) {
        if (sText == null) {
            return null;
        }
        return sText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** True when the element's class attribute lists the class among its space-separated names. */
    public static boolean HasCssClass(XmlElement ele, String sClass, String sAttribute) {
        return ele != null && Arrays.asList(ele.GetAttribute(sAttribute).split("\\s+")).contains(sClass);
    }

    /** True for a request made by the page's script rather than by the browser's navigation. */
    public static boolean IsAjaxRequest() {
        HttpContext context = HttpContext.get_Current();
        return context != null && "XMLHttpRequest".equals(context.get_Request().get_Headers().get_Item("X-Requested-With"));
    }
}
