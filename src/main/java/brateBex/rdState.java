package brateBex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.ClrBoolean;
import system.ObjectRefWrapper;
import system.Web.HttpContext;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * The state of one request: its definitions, request and session variables, the application
 * constants from _Settings, and the @Request/@Session/@Constant tokens resolved from them.
 */
public class rdState extends system.Object {
    private static final Pattern TOKEN = Pattern.compile("@(Request|Session|Constant|Data)\\.([^~@]+)~");
    private final rdDebug dbug;
    private final Map<String, String> requestVars = new HashMap<>();
    private final Map<String, Object> currentItems = new HashMap<>();

    public rdState() {
        this(new rdDebug());
    }

    public rdState(rdDebug dbug) {
        this.dbug = dbug;
    }

    /** The web application's folder. */
    public static String sGetPhysicalPath() {
        return HttpContext.get_Current().get_Server().MapPath("/");
    }

    /** The text of a definition: _Settings, or NAME from the folder _Definitions/_FOLDER (never from outside it). */
    public String sGetDefinition(String sName, String sFolder, boolean b1, boolean b2, boolean b3, boolean b4, Object oModifier, boolean b5, boolean b6) {
        Path file = sName.equals("_Settings") ? Paths.get(sGetPhysicalPath(), "_Definitions", "_Settings.lgx")
                : Paths.get(sGetPhysicalPath(), "_Definitions", "_" + sFolder, sName + ".lgx");
        if (sName.contains("..") || !Files.isRegularFile(file)) {
            throw new DefinitionNotFoundException("The definition \"" + sName + "\" was not found in _Definitions/_" + sFolder + ".");
        }
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A definition that does not exist. */
    public static class DefinitionNotFoundException extends RuntimeException {
        public DefinitionNotFoundException(String message) {
            super(message);
        }
    }

    public Object get_Session(String sName) {
        return HttpContext.get_Current().get_Session().get_Item(sName);
    }

    public void set_Session(String sName, String sValue) {
        HttpContext.get_Current().get_Session().set_Item(sName, sValue);
    }

    public static String GetSlash() {
        return java.io.File.separator;
    }

    public String GetDefaultWaitCaption() {
        return "Please wait...";
    }

    /** The full path of a new file, not yet made, in the data cache folder; sFileName gets its name. */
    public static String GetNewDataCacheFilename(String sExtension, ObjectRefWrapper sFileName) {
        try {
            Path folder = Files.createDirectories(Paths.get(System.getProperty("java.io.tmpdir"), "brateBex", "rdDataCache"));
            String sExt = sExtension.startsWith(".") ? sExtension : "." + sExtension;
            Path file = folder.resolve("rd" + java.util.UUID.randomUUID() + sExt);
            sFileName.setValue(file.getFileName().toString());
            return file.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new download file under the web application's rdDownload folder, which the server serves:
     * sFilename comes in with the name asked for (rdExportFilename; a new one when empty) and goes
     * out as the file's full path, and sTargetUrl gets its URL, relative to the application.
     */
    public static void MakeTempExportDownloadFilename(String sExtension, ObjectRefWrapper sTargetUrl, ObjectRefWrapper sFilename) {
        String sName = sFilename.getValue() == null ? "" : ((String) sFilename.getValue()).replaceAll("[^\\w.-]", "_");
        String sFile = java.util.UUID.randomUUID() + (sName.isEmpty() ? "" : "-" + sName.replaceAll("\\." + sExtension + "$", "")) + "." + sExtension;
        try {
            Path file = Files.createDirectories(Paths.get(sGetPhysicalPath(), "rdDownload")).resolve(sFile);
            sFilename.setValue(file.toString());
            sTargetUrl.setValue("rdDownload/" + sFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new download file, as MakeTempExportDownloadFilename makes it; written in place, so no temporary copy. */
    public static void MakeTempDownloadFilename(String sExtension, ObjectRefWrapper sTargetUrl, ObjectRefWrapper sFilename, ObjectRefWrapper sTempFilename, boolean bUseTempFileWithCopy) {
        MakeTempExportDownloadFilename(sExtension, sTargetUrl, sFilename);
        sTempFilename.setValue(sFilename.getValue());
    }

    /**
     * A definition's startup parameters: DefaultRequestParams give request variables their value
     * when the request has none, SetSessionVariables set session variables (tokens resolved).
     */
    public void subGetReportStartupParams(XmlElement eleRoot, rdDb9 db, XmlDocument xmlSettings, String sPrefix) {
        for (XmlNode attr : eleRoot.SelectNodes("DefaultRequestParams/@*")) {
            if (sGetRequestVar(attr.get_Name(), 0, null).isEmpty()) {
                SetRequestVar(attr.get_Name(), sReplaceTokens(attr.get_Value(), false, null, "", false, null, false, false, null));
            }
        }
        for (XmlNode attr : eleRoot.SelectNodes("SetSessionVariables/@*")) {
            set_Session(attr.get_Name(), sReplaceTokens(attr.get_Value(), false, null, "", false, null, false, false, null));
        }
    }

    /**
     * An attribute of the connection sConnectionID of _Settings, its tokens resolved; the value in
     * sDefault when the connection has none.
     */
    public String sGetConnectionInfo(XmlDocument xmlSettings, String sAttribute, String sConnectionID, ObjectRefWrapper sDefault) {
        XmlElement eleConnection = (XmlElement) xmlSettings.SelectSingleNode("/*/Connections/*[@ID=" + rdUtility.XPathQuote(sConnectionID) + "]");
        String sValue = eleConnection == null ? "" : sReplaceTokens(eleConnection.GetAttribute(sAttribute), false, null, "", false, null, false, false, null);
        return sValue.isEmpty() && sDefault.getValue() != null ? (String) sDefault.getValue() : sValue;
    }

    /** Stores each attribute of the settings' Constants element as the application's rdConstant-NAME. */
    public void subSetConstants(XmlDocument xmlSettings) {
        XmlNode constants = xmlSettings.SelectSingleNode("/*/Constants");
        if (constants == null) {
            return;
        }
        for (XmlNode attr : constants.SelectNodes("@*")) {
            HttpContext.get_Current().get_Application().set_Item("rdConstant-" + attr.get_Name(), ((XmlAttribute) attr).get_Value());
        }
    }

    /** An application value; null outside a request. */
    public static Object get_Application(String sKey) {
        return HttpContext.get_Current() == null ? null : HttpContext.get_Current().get_Application().get_Item(sKey);
    }

    /** An application constant by its key, rdConstant-NAME; a bare NAME is looked up under that key. "" when unset. */
    public static String GetApplicationConstant(String sName) {
        Object value = get_Application(sName);
        if (value == null && !sName.startsWith("rdConstant-")) {
            value = get_Application("rdConstant-" + sName);
        }
        return value == null ? "" : value.toString();
    }

    /** A request variable (one set by SetRequestVar first), "" when absent; bFound tells whether it was there. */
    public String sGetRequestVar(String sName, int nSource, ClrBoolean bFound) {
        String value = requestVars.get(sName);
        if (value == null && HttpContext.get_Current() != null) {
            value = HttpContext.get_Current().get_Request().get_Item(sName);
        }
        if (bFound != null) {
            bFound.setValue((byte) (value == null ? 0 : 1));
        }
        return value == null ? "" : value;
    }

    /** Objects kept for the time of this request, by key. */
    public Object get_CurrentItems(String sKey) {
        return currentItems.get(sKey);
    }

    public void set_CurrentItems(String sKey, Object oValue) {
        currentItems.put(sKey, oValue);
    }

    public void SetRequestVar(String sName, String sValue) {
        requestVars.put(sName, sValue);
    }

    /** An attribute's value with its tokens resolved, or the default when it is absent or empty. */
    public String sGetAttribute(XmlElement ele, String sName, String sDefault) {
        String value = ele.GetAttribute(sName);
        return value.isEmpty() ? sDefault : sReplaceTokens(value, false, null, "", false, null, false, false, null);
    }

    /**
     * Resolves @Request.X~, @Session.X~ and @Constant.X~ tokens, and @Data.X~ from eleData when a row is
     * given; an absent value gives "". Without a row, @Data tokens stay for the page's XSL.
     */
    public String sReplaceTokens(String sText, boolean b1, XmlElement eleData, String s1, boolean b2, Object o1, boolean b3, boolean b4, Object o2) {
        if (sText == null || sText.indexOf('@') < 0) {
            return sText;
        }
        Matcher m = TOKEN.matcher(sText);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(2);
            String value;
            switch (m.group(1)) {
                case "Request":
                    value = sGetRequestVar(name, 0, null);
                    break;
                case "Session":
                    Object session = HttpContext.get_Current() == null ? null : HttpContext.get_Current().get_Session().get_Item(name);
                    value = session == null ? "" : session.toString();
                    break;
                case "Constant":
                    value = HttpContext.get_Current() == null ? "" : GetApplicationConstant("rdConstant-" + name);
                    break;
                default:
                    value = eleData == null ? m.group() : eleData.GetAttribute(name);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A filter compares with case only when it says CaseSensitive="True". */
    public boolean IsFilterCaseSensitive(XmlElement eleFilter) {
        return eleFilter.GetAttribute("CaseSensitive").equals("True");
    }

    /** The WaitPage element that applies: the one given. */
    public XmlElement GetWaitPage(XmlElement eleWaitPage, XmlDocument xmlDoc, ClrBoolean bFound) {
        return eleWaitPage;
    }

    /** Percent-encodes the characters of a URL outside ASCII as UTF-8. */
    public static String CheckUtf8Chars(ObjectRefWrapper sUrl, boolean bEncodeAll) {
        String url = (String) sUrl.getValue();
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            if (b < 0) {
                out.append('%').append(String.format("%02X", b & 0xff));
            } else {
                out.append((char) b);
            }
        }
        return out.toString();
    }

    public rdDebug getDebug() {
        return dbug;
    }
}
