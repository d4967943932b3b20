package brateBex;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import Microsoft.VisualBasic.Strings;
import Microsoft.VisualBasic.CompilerServices.Conversions;
import system.ClrBoolean;
import system.ClrDouble;
import system.DateTime;
import system.ObjectRefWrapper;
import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Web.HttpContext;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Shared helpers of the engine. */
public final class rdUtility {
    private static final Pattern NUMERIC_FORMAT = Pattern.compile("(?i)general number|currency|fixed|standard|percent|scientific|[CDEFGNPX]\\d{0,2}|[^yMdHhmst]*[0#][^yMdHhmst]*");
    private static final Pattern TOKEN = Pattern.compile("@[A-Za-z]+\\.[^~@]+~");

    private rdUtility() {
    }

    /**
     * URL-encodes as ASP.NET does (a space as +, lower-case hex), leaving @Xxx.Name~ tokens as they
     * are, so that they are still resolved later.
     */
    public static String UrlEncode4(String sText, String[] aForcedTokens) {
        if (sText == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        Matcher m = TOKEN.matcher(sText);
        int start = 0;
        while (m.find()) {
            out.append(urlEncode(sText.substring(start, m.start()))).append(m.group());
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

    public static String EncodeDataColumnNameByVal(String sColumnName, boolean bForXPath) {
        return EncodeDataColumnName(new ObjectRefWrapper(sColumnName), bForXPath);
    }

    /**
     * A value in a format: a number in a numeric format (VB's named ones, .NET's standard and custom
     * ones), otherwise a date in a date format; a one-letter format that is both (d, D, f, F, g, G)
     * takes a value that is no number as a date. A value that cannot take the format comes back as it is.
     */
    public static String sFormatValue(String sValue, String sFormat, boolean b1, boolean b2, boolean b3) {
        if (sFormat == null || sFormat.isEmpty()) {
            return sValue;
        }
        try {
            if (NUMERIC_FORMAT.matcher(sFormat).matches() && (sFormat.length() > 1 || !Double.isNaN(dUnformatDouble(sValue, sFormat)))) {
                return Strings.formatNumber(new BigDecimal(Double.toString(ClrDouble.Parse(sValue))), sFormat);
            }
            LocalDateTime date = DateTime.parse(sValue);
            return date == null ? sValue : Strings.Format(new DateTime(date), sFormat);
        } catch (RuntimeException e) {
            return sValue;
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

    /**
     * 1 when a Condition (tokens resolved, then evaluated) is false, 0 when it holds or is blank.
     */
    public static int evaluatedConditionIsFalse(rdState st, String sCondition, Object oData, ClrBoolean bDefault) {
        if (sCondition == null || sCondition.trim().isEmpty()) {
            return 0;
        }
        String sResult = new rdScriptEvaluator().Eval(st.sReplaceTokens(sCondition, false, null, "", false, null, false, false, null), null, -1);
        return sResult != null && !Conversions.ToBoolean(sResult) ? 1 : 0;
    }

    public static String ReadFile(String sPath) {
        try {
            return new String(Files.readAllBytes(Paths.get(sPath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("The file " + sPath + " could not be read.", e);
        }
    }

    /** Writes text to a file in the named encoding (UTF-8 when none is named). */
    public static void WriteFile(String sPath, String sText, String sEncoding) {
        try {
            Files.write(Paths.get(sPath), sText.getBytes(sEncoding == null || sEncoding.isEmpty() ? StandardCharsets.UTF_8 : java.nio.charset.Charset.forName(sEncoding)));
        } catch (IOException e) {
            throw new RuntimeException("The file " + sPath + " could not be written.", e);
        }
    }

    /** A template of the engine's own, from the rdTemplate folder; null when there is none. */
    public static XmlDocument GetSuperElementTemplate(String sRelativePath, boolean bCache) {
        java.nio.file.Path file = Paths.get(rdState.sGetPhysicalPath(), "rdTemplate", sRelativePath.replace('\\', '/'));
        if (!Files.isRegularFile(file)) {
            return null;
        }
        XmlDocument xmlTemplate = new XmlDocument();
        xmlTemplate.Load(file.toString());
        return xmlTemplate;
    }

    /** A value as an XPath string literal, joined with concat() when it holds both quote marks. */
    public static String XPathQuote(String sValue) {
        if (sValue.indexOf('\'') < 0) {
            return "'" + sValue + "'";
        }
        if (sValue.indexOf('"') < 0) {
            return "\"" + sValue + "\"";
        }
        return "concat('" + sValue.replace("'", "', \"'\", '") + "')";
    }

    /** Whether a value reads as a date; dtValue gets it. */
    public static boolean isFormattableDateValue(ObjectRefWrapper sValue, DateTime dtValue, boolean b1, ObjectRefWrapper sPattern) {
        return sValue.getValue() != null && DateTime.TryParse((String) sValue.getValue(), dtValue);
    }

    /**
     * Applies template modifiers: those of the file a DefinitionModifierFile element names (Filename,
     * in the web application), or those an element holds. Each SetAttribute sets its other attributes
     * on the elements its XPath selects under eleTemplate, each RemoveElement removes them.
     */
    public static void ApplyTemplateModifier(rdState st, rdDebug dbug, XmlElement eleModifierFile, ObjectRefWrapper eleTemplate, ClrBoolean bChanged, boolean b1) {
        XmlElement eleModifiers = eleModifierFile;
        if (eleModifierFile.HasAttribute("Filename")) {
            XmlDocument xmlModifier = new XmlDocument();
            xmlModifier.Load(Paths.get(rdState.sGetPhysicalPath(), st.sGetAttribute(eleModifierFile, "Filename", "")).toString());
            eleModifiers = xmlModifier.get_DocumentElement();
        }
        XmlElement eleTarget = (XmlElement) eleTemplate.getValue();
        for (XmlNode modifier : eleModifiers.SelectNodes("SetAttribute|RemoveElement")) {
            for (XmlNode node : eleTarget.SelectNodes(((XmlElement) modifier).GetAttribute("XPath"))) {
                if (modifier.get_Name().equals("RemoveElement")) {
                    node.get_ParentNode().RemoveChild(node);
                    continue;
                }
                for (XmlNode attr : modifier.SelectNodes("@*[name() != 'XPath']")) {
                    ((XmlElement) node).SetAttribute(attr.get_Name(), attr.get_Value());
                }
            }
        }
        bChanged.setValue((byte) 1);
    }

    /**
     * An object as XML, as .NET's XmlSerializer writes it: an element per public field, named after
     * it (a number or true/false as its text), a list as its items (strings as string elements,
     * objects named after their class), null fields left out.
     */
    public static String Serialize(Object oValue) {
        try {
            StringWriter text = new StringWriter();
            XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
            subSerialize(writer, oValue.getClass().getSimpleName(), oValue);
            writer.close();
            return text.toString();
        } catch (XMLStreamException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void subSerialize(XMLStreamWriter writer, String sName, Object oValue) throws XMLStreamException, IllegalAccessException {
        writer.writeStartElement(sName);
        if (oValue instanceof String || oValue instanceof Number || oValue instanceof Boolean) {
            writer.writeCharacters(oValue.toString());
        } else if (oValue instanceof Iterable) {
            for (Object item : (Iterable<?>) oValue) {
                subSerialize(writer, item instanceof String ? "string" : item.getClass().getSimpleName(), item);
            }
        } else {
            for (Field field : oValue.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.get(oValue) != null) {
                    subSerialize(writer, field.getName(), field.get(oValue));
                }
            }
        }
        writer.writeEndElement();
    }

    /**
     * The object Serialize wrote, of the generic method's type argument: made by its constructor,
     * then its public fields set from the XML (numbers and true/false from their text, list fields
     * filled with their items).
     */
    public static Object Deserialize_1(String sXml, MethodInfo method) {
        XmlDocument xmlDoc = new XmlDocument();
        xmlDoc.LoadXml(sXml);
        return oDeserialize(xmlDoc.get_DocumentElement().getDomNode(), method.GetGenericArguments()[0].getJavaClass());
    }

    private static Object oDeserialize(org.w3c.dom.Node node, Class<?> cls) {
        if (cls == String.class) {
            return node.getTextContent();
        }
        try {
            if (cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == Boolean.class) {
                return java.lang.invoke.MethodType.methodType(cls).wrap().returnType().getConstructor(String.class).newInstance(node.getTextContent());
            }
            Object oValue = cls.getConstructor().newInstance();
            for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
                Field field = cls.getField(child.getNodeName());
                if (field.get(oValue) instanceof List_1) {
                    for (org.w3c.dom.Node item = child.getFirstChild(); item != null; item = item.getNextSibling()) {
                        Class<?> itemClass = item.getNodeName().equals("string") ? String.class : Class.forName(cls.getPackageName() + "." + item.getNodeName());
                        ((List_1) field.get(oValue)).Add$V$List_1$LSystem_Object$$$T$$(oDeserialize(item, itemClass));
                    }
                } else {
                    field.set(oValue, oDeserialize(child, field.getType()));
                }
            }
            return oValue;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("The XML does not describe a " + cls.getName() + ".", e);
        }
    }

    /** Applies the template modifiers of each DefinitionModifierFile element of a definition to a template. */
    public static void ApplyDefinitionModifierFiles(rdState st, rdDebug dbug, ObjectRefWrapper xmlDefinition, ObjectRefWrapper eleTemplate, boolean b1, boolean b2, boolean b3) {
        for (XmlNode node : ((XmlDocument) xmlDefinition.getValue()).get_DocumentElement().SelectNodes("DefinitionModifierFile")) {
            ApplyTemplateModifier(st, dbug, (XmlElement) node, eleTemplate, new ClrBoolean(), false);
        }
    }

    /** Tells the page that asked for a download that the file is ready: the rdFileDownloadComplete cookie. */
    public static void SetFileDownloadComplete(system.Web.HttpResponse response, rdState st) {
        response.AddHeader("Set-Cookie", "rdFileDownloadComplete=True; Path=/");
    }

    /** True for a request made by the page's script rather than by the browser's navigation. */
    public static boolean IsAjaxRequest() {
        HttpContext context = HttpContext.get_Current();
        return context != null && "XMLHttpRequest".equals(context.get_Request().get_Headers().get_Item("X-Requested-With"));
    }
}
