package brateBex;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import brateBex.Highcharts.ChartOptions;
import system.ObjectRefWrapper;
import system.Collections.Specialized.NameValueCollection;
import system.Web.HttpContext;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Builds a report page. The definition's elements become XSL text (@Data.Col~ tokens become
 * xsl:value-of or {@Col}; @Request, @Session and @Constant tokens are resolved by rdState), the data
 * layers give one <rdData> document, and the JDK's XSLT applies the one to the other.
 */
public class PageBuilder extends system.Object {
    private static final Pattern DATA_TOKEN = Pattern.compile("@Data\\.([\\p{L}\\p{N}_.-]+)~");
    private static final String JAVA = "http://xml.apache.org/xalan/java";
    private static final String DATA_LAYERS = "//*[not(self::LocalData or self::DataLayer)]/DataLayer";
    public int nPopupCnt;
    private final rdDebug dbug;
    private final rdState st;
    private XmlDocument xmlDef;
    /** The page is built for a CSV export: well-formed, its tables in the markup rdCsv reads. */
    private boolean bCsv;
    /** The settings of the page being built. */
    private XmlDocument xmlSettings;
    /** The ChartCanvas elements of the page, whose options are written once the data is read. */
    private final List<XmlElement> charts = new ArrayList<>();

    public PageBuilder(rdDebug dbug, rdState st) {
        this.dbug = dbug;
        this.st = st == null ? new rdState(dbug) : st;
    }

    public void set_xmlDef(XmlDocument xmlDef) {
        this.xmlDef = xmlDef;
    }

    /**
     * The HTML page of the definition: its Body (or root) elements over the data of its layers. The
     * @Request, @Session and @Constant tokens of every attribute are resolved first, but for the SQL
     * of data layers, which takes them as parameters.
     */
    public String sBuildPage(XmlDocument xmlSettings) {
        this.xmlSettings = xmlSettings;
        XmlElement eleRoot = xmlDef.get_DocumentElement();
        for (XmlNode attr : eleRoot.SelectNodes("//@*[not(parent::DataLayer and name()='Source')]")) {
            attr.set_Value(sResolve(attr.get_Value()));
        }
        XmlElement eleBody = (XmlElement) eleRoot.SelectSingleNode("Body");
        bCsv = st.sGetRequestVar("rdReportFormat", 0, null).equals("CSV");
        String sBody = sProcessDefinitionElementChildren(eleBody == null ? eleRoot : eleBody);
        StringBuilder sParams = new StringBuilder();
        for (int i = 0; i < charts.size(); i++) {
            sParams.append("<xsl:param name=\"rdChart").append(i).append("\"/>");
        }
        String sXsl = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\" xmlns:java=\"" + JAVA + "\" exclude-result-prefixes=\"java\">"
                + "<xsl:output method=\"" + (bCsv ? "xml" : "html") + "\" encoding=\"UTF-8\"/>" + sParams + "<xsl:template match=\"/rdData\">"
                + "<html><head><title>" + xmlEncode(eleRoot.GetAttribute("ID"), false) + "</title></head>"
                + "<body><div id=\"rdMainBody\">" + sBody + "</div></body></html></xsl:template></xsl:stylesheet>";
        XmlDocument xmlData = new rdDb9(xmlSettings, dbug, st).xmlGetDataDocument(eleRoot, DATA_LAYERS);
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer(new StreamSource(new StringReader(sXsl)));
            XmlDocument xmlTheme = charts.isEmpty() ? null : rdUtility.GetSuperElementTemplate("rdTheme/rdTheme.xml", false);
            for (int i = 0; i < charts.size(); i++) {
                List<XmlElement> rows = new ArrayList<>();
                for (XmlNode row : xmlData.get_DocumentElement().SelectNodes("*")) {
                    if (row.get_Name().equals(charts.get(i).GetAttribute("ID"))) {
                        rows.add((XmlElement) row);
                    }
                }
                ChartOptions options = ChartOptions.FromDefinition(charts.get(i), rows);
                options.ApplyTheme(xmlTheme);
                transformer.setParameter("rdChart" + i, options.ToJson());
            }
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "no");
            StringWriter html = new StringWriter();
            transformer.transform(new DOMSource(xmlData.getDomNode()), new StreamResult(html));
            return html.toString();
        } catch (TransformerException e) {
            throw new RuntimeException("The page could not be built: " + e.getMessageAndLocation(), e);
        }
    }

    public String sProcessDefinitionElementChildren(XmlElement eleParent) {
        StringBuilder sXsl = new StringBuilder();
        for (XmlNode node : eleParent.SelectNodes("*")) {
            sXsl.append(sProcessDefinitionElement(new ObjectRefWrapper(node)));
        }
        return sXsl.toString();
    }

    /** The XSL text of one definition element and its children. */
    public String sProcessDefinitionElement(ObjectRefWrapper eleDefRef) {
        XmlElement eleDef = (XmlElement) eleDefRef.getValue();
        String sId = idAttribute(eleDef);
        if (eleDef.GetAttribute("ShowModes").equals("None")) {
            return "";
        }
        switch (eleDef.get_Name()) {
            case "Label":
                return "<span" + sId + ">" + sCaptionAndChildren(eleDef) + "</span>";
            case "Division":
                return "<div" + sId + ">" + sProcessDefinitionElementChildren(eleDef) + "</div>";
            case "Rows":
                return "<table" + sId + ">" + sProcessDefinitionElementChildren(eleDef) + "</table>";
            case "Row":
                return "<tr" + sId + ">" + sProcessDefinitionElementChildren(eleDef) + "</tr>";
            case "DataTableColumn":
                if (bCsv) {
                    return "<TD id=\"" + sTokenToXsl(eleDef.GetAttribute("ID"), 1, false, false) + "_{position()}\">" + sProcessDefinitionElementChildren(eleDef) + "</TD>";
                }
            case "Column":
                return "<td" + sId + sStyle(eleDef) + ">" + sProcessDefinitionElementChildren(eleDef) + "</td>";
            case "DataTable":
                return sProcessDataTable(eleDef, sId);
            case "Action":
                return sProcessAction(eleDef, sId, "");
            case "PopupOption":
                String sClass = eleDef.GetAttribute("Class");
                return "<LI" + sId + (sClass.isEmpty() ? "" : " class=\"" + sTokenToXsl(sClass, 1, false, false) + "\"") + ">"
                        + sCaptionAndChildren(eleDef) + "</LI>";
            case "DataLayer":
            case "Target":
            case "LinkParams":
            case "ExtraColumnHeader":
            case "ExtraColumnHeaderInfo":
            case "InteractivePaging":
            case "AppendPaging":
            case "LabelColumnGroup":
                return "";
            case "InputText":
            case "InputHidden":
            case "InputDate":
            case "InputTime":
                return sCaptionLabel(eleDef) + "<input type=\"" + eleDef.get_Name().substring(5).toLowerCase() + "\"" + sId + sName(eleDef)
                        + " value=\"" + sTokenToXsl(eleDef.GetAttribute("DefaultValue"), 1, false, false) + "\"/>";
            case "InputCheckbox":
                String sCheckedValue = eleDef.HasAttribute("CheckedValue") ? eleDef.GetAttribute("CheckedValue") : "1";
                return "<input type=\"checkbox\"" + sId + sName(eleDef) + " value=\"" + sTokenToXsl(sCheckedValue, 1, false, false) + "\">"
                        + sCheckedIf(sTokenToXPath(eleDef.GetAttribute("DefaultValue")) + " = " + sTokenToXPath(sCheckedValue), "checked") + "</input>" + sCaptionLabel(eleDef);
            case "InputSelectList":
            case "InputRadioButtons":
                return sOptions(eleDef, sId);
            case "Schedule":
                XmlElement eleSchedule = new rdSchedule(this, xmlSettings).BuildSchedule(new ObjectRefWrapper(eleDef), dbug);
                return sProcessDefinitionElement(new ObjectRefWrapper(eleSchedule));
            case "LeafletMapLayer":
                return sMapLayer(eleDef, sId);
            case "ChartCanvas":
                charts.add(eleDef);
                return (charts.size() == 1 ? "<script src=\"https://code.highcharts.com/highcharts.js\"></script><script src=\"https://code.highcharts.com/highcharts-more.js\"></script>"
                        + "<script src=\"https://code.highcharts.com/modules/pareto.js\"></script>" : "") + "<div" + sId + "></div><script>Highcharts.chart("
                        + "document.currentScript.previousElementSibling, <xsl:value-of select=\"$rdChart" + (charts.size() - 1) + "\" disable-output-escaping=\"yes\"/>);</script>";
            case "Dashboard":
                return sDashboard(eleDef, sId);
            case "GroupDrillthrough":
                return sGroupDrillthroughLink(eleDef, sId);
            case "SummaryColumn":
                return "<td" + sId + "><xsl:value-of select=\"@" + xmlEncode(eleDef.GetAttribute("ID"), true) + "\"/></td>";
            default:
                return sProcessDefinitionElementChildren(eleDef);
        }
    }

    /** A Label or a PopupOption: its caption, made a link by its first Action that has a Target, then its other children. */
    private String sCaptionAndChildren(XmlElement eleDef) {
        String sCaption = eleDef.HasAttribute("Format") ? "<xsl:value-of select=\"java:brateBex.rdUtility.sFormatValue("
                + xmlEncode(sTokenToXPath(eleDef.GetAttribute("Caption")) + ", " + sTokenToXPath(eleDef.GetAttribute("Format")), true)
                + ", true(), false(), false())\"/>" : sTokenToXsl(eleDef.GetAttribute("Caption"), 0, false, false);
        XmlElement eleLink = (XmlElement) eleDef.SelectSingleNode("Action[Target or @Javascript]");
        StringBuilder sXsl = new StringBuilder(eleLink == null ? sCaption : "");
        for (XmlNode node : eleDef.SelectNodes("*")) {
            XmlElement eleChild = (XmlElement) node;
            sXsl.append(eleChild == eleLink ? sProcessAction(eleChild, idAttribute(eleChild), sCaption)
                    : sProcessDefinitionElement(new ObjectRefWrapper(eleChild)));
        }
        return sXsl.toString();
    }

    /** Carries the definition editor's index of an element over to the element that takes its place. */
    public static void CopyRdIdeIdx(XmlElement eleFrom, XmlElement eleTo) {
        if (eleFrom.HasAttribute("rdIdeIdx")) {
            eleTo.SetAttribute("rdIdeIdx", eleFrom.GetAttribute("rdIdeIdx"));
        }
    }

    /** A popup option rendered on its own, for the column-header menus. */
    public String sProcessPopupOption(XmlElement eleOption, Object oContext) {
        return sProcessDefinitionElement(new ObjectRefWrapper(eleOption));
    }

    /** A header Label rendered on its own, with its popup. */
    public String sProcess_Label(ObjectRefWrapper eleLabel) {
        return sProcessDefinitionElement(eleLabel);
    }

    /**
     * A table: the columns' headers, then one row for each data row named after the table's ID. An
     * ExtraColumnHeader (a Label with a popup Action of PopupOptions) gives each column whose
     * ExtraColumnHeaderInfo asks for it a header menu of those options.
     */
    private String sProcessDataTable(XmlElement eleTable, String sId) {
        XmlElement eleHeader = (XmlElement) eleTable.SelectSingleNode("ExtraColumnHeader");
        rdAGTablePopupMenuCacheTable menus = eleHeader == null ? null : new rdAGTablePopupMenuCacheTable(new ObjectRefWrapper(this), eleHeader);
        String[] aTags = bCsv ? new String[] {"THEAD", "TR", "TH", "TableRows"} : new String[] {"thead", "tr", "th", "tbody"};
        StringBuilder sXsl = new StringBuilder("<table").append(sId).append("><" + aTags[0] + "><" + aTags[1] + ">");
        for (XmlNode col : eleTable.SelectNodes("DataTableColumn")) {
            XmlElement eleInfo = (XmlElement) col.SelectSingleNode("ExtraColumnHeaderInfo");
            sXsl.append("<" + aTags[2] + ">").append(menus != null && eleInfo != null ? menus.getPopupMenu(eleInfo)
                    : sTokenToXsl(((XmlElement) col).GetAttribute("Header"), 0, false, false)).append("</" + aTags[2] + ">");
        }
        if (menus != null) {
            menus.clear();
        }
        sXsl.append("</" + aTags[1] + "></" + aTags[0] + "><" + aTags[3] + "><xsl:for-each select=\"").append(xmlEncode(eleTable.GetAttribute("ID"), true)).append("\">");
        List<rdGroupDef> groups = new ArrayList<>();
        for (XmlNode eleGroup : eleTable.SelectNodes("DataTableColumn/LabelColumnGroup")) {
            ((XmlElement) eleGroup).SetAttribute("rdGroupIndex", Integer.toString(groups.size()));
            groups.add(new rdGroupDef((XmlElement) eleGroup));
            sXsl.append(sGroupRows(eleGroup.SelectNodes("HeaderRow"), "rdGroupFirst-" + (groups.size() - 1), aTags[1]));
        }
        sXsl.append("<" + aTags[1] + ">");
        for (XmlNode col : eleTable.SelectNodes("DataTableColumn")) {
            XmlElement eleGroup = (XmlElement) col.SelectSingleNode("LabelColumnGroup");
            String sCell = sProcessDefinitionElement(new ObjectRefWrapper(col));
            if (eleGroup != null && groups.get(Integer.parseInt(eleGroup.GetAttribute("rdGroupIndex"))).get_isMergeRows()) {
                int nContent = sCell.indexOf('>') + 1;
                sCell = sCell.substring(0, nContent) + "<xsl:if test=\"@rdGroupFirst-" + eleGroup.GetAttribute("rdGroupIndex") + "\">"
                        + sCell.substring(nContent, sCell.lastIndexOf('<')) + "</xsl:if>" + sCell.substring(sCell.lastIndexOf('<'));
            }
            sXsl.append(sCell);
        }
        sXsl.append("</" + aTags[1] + ">");
        for (int i = groups.size() - 1; i >= 0; i--) {
            sXsl.append(sGroupRows(((XmlElement) eleTable.SelectNodes("DataTableColumn/LabelColumnGroup").get_ItemOf(i)).SelectNodes("SummaryRow[1]"), "rdGroupLast-" + i, aTags[1]));
        }
        sXsl.append("</xsl:for-each></" + aTags[3] + "></table>");
        XmlElement elePaging = (XmlElement) eleTable.SelectSingleNode("InteractivePaging | AppendPaging");
        return elePaging == null ? sXsl.toString() : sXsl.append(sPagingLinks(eleTable.GetAttribute("ID"), elePaging)).toString();
    }

    /**
     * A Dashboard: its Panels built at once, one work item each (Worker.ProcessDashboardPanel over
     * its own copy of the panel and of the panel template rdTemplate/rdDashboard/rdDashboardPanel.lgx),
     * shown in their order.
     */
    private String sDashboard(XmlElement eleDashboard, String sId) {
        String sTemplate = rdUtility.GetSuperElementTemplate("rdDashboard/rdDashboardPanel.lgx", false).get_OuterXml();
        List<ProcessDashboardPanelWorkerState> states = new ArrayList<>();
        for (XmlNode node : eleDashboard.SelectNodes("Panel")) {
            XmlDocument xmlPanel = new XmlDocument();
            xmlPanel.LoadXml(node.get_OuterXml());
            XmlDocument xmlTemplate = new XmlDocument();
            xmlTemplate.LoadXml(sTemplate);
            states.add(new ProcessDashboardPanelWorkerState(null, xmlSettings.get_DocumentElement(), xmlPanel.get_DocumentElement(), xmlPanel.get_DocumentElement(),
                    xmlTemplate.get_DocumentElement(), eleDashboard.GetAttribute("FreeformLayout").equals("True"), eleDashboard.GetAttribute("Adjustable").equals("True"),
                    0, 0, st, new ObjectRefWrapper(HttpContext.get_Current().getServletRequest())));
        }
        rdDb9.subRunWorkItems(states, Worker::ProcessDashboardPanel);
        StringBuilder sXsl = new StringBuilder("<div").append(sId).append(" class=\"rdDashboard\">");
        for (ProcessDashboardPanelWorkerState state : states) {
            sXsl.append(state.elePanel.GetAttribute("rdPanelXsl"));
        }
        return sXsl.append("</div>").toString();
    }

    /** An input's name: its ID. */
    private static String sName(XmlElement eleInput) {
        return " name=\"" + sTokenToXsl(eleInput.GetAttribute("ID"), 1, false, false) + "\"";
    }

    /** An input's Caption as its label, when it has one. */
    private static String sCaptionLabel(XmlElement eleInput) {
        return eleInput.GetAttribute("Caption").isEmpty() ? "" : "<label>" + sTokenToXsl(eleInput.GetAttribute("Caption"), 0, false, false) + "</label>";
    }

    /** The XSL that gives the element being written the attribute sName="sName" when the XPath test holds. */
    private static String sCheckedIf(String sTest, String sName) {
        return "<xsl:if test=\"" + xmlEncode(sTest, true) + "\"><xsl:attribute name=\"" + sName + "\">" + sName + "</xsl:attribute></xsl:if>";
    }

    /**
     * An InputSelectList (a select) or InputRadioButtons (radio buttons): one option for each row
     * of its DataLayer, the OptionValueColumn (Value when unset) its value and the
     * OptionCaptionColumn (the value column when unset) its text; the one equal to DefaultValue is
     * chosen.
     */
    private String sOptions(XmlElement eleInput, String sId) {
        String sValueColumn = "@" + (eleInput.GetAttribute("OptionValueColumn").isEmpty() ? "Value" : eleInput.GetAttribute("OptionValueColumn"));
        String sCaptionColumn = eleInput.GetAttribute("OptionCaptionColumn").isEmpty() ? sValueColumn : "@" + eleInput.GetAttribute("OptionCaptionColumn");
        String sRows = "<xsl:for-each select=\"/rdData/" + xmlEncode(eleInput.GetAttribute("ID"), true) + "\">";
        String sChosen = sValueColumn + " = " + sTokenToXPath(eleInput.GetAttribute("DefaultValue"));
        if (eleInput.get_Name().equals("InputSelectList")) {
            return sCaptionLabel(eleInput) + "<select" + sId + sName(eleInput) + ">" + sRows + "<option value=\"{" + sValueColumn + "}\">" + sCheckedIf(sChosen, "selected")
                    + "<xsl:value-of select=\"" + sCaptionColumn + "\"/></option></xsl:for-each></select>";
        }
        return "<span" + sId + ">" + sRows + "<label><input type=\"radio\"" + sName(eleInput) + " value=\"{" + sValueColumn + "}\">" + sCheckedIf(sChosen, "checked")
                + "</input><xsl:value-of select=\"" + sCaptionColumn + "\"/></label></xsl:for-each></span>";
    }

    /**
     * A LeafletMapLayer: the tile server of the settings connection its ConnectionID names, as a
     * map div carrying the connection's values and the script that adds the tile layer to the map;
     * nothing when the connection names no server or script.
     */
    private String sMapLayer(XmlElement eleMap, String sId) {
        LeafletMapLayer layer = new LeafletMapLayer(st, xmlSettings, eleMap.GetAttribute("ConnectionID"));
        if (!layer.IsValid()) {
            return "";
        }
        layer.SetConnectionAttributes(eleMap);
        StringBuilder sXsl = new StringBuilder();
        if (eleMap.HasAttribute("TileServerInclude")) {
            sXsl.append("<script src=\"").append(eleMap.GetAttribute("TileServerInclude")).append("\"></script>");
        }
        sXsl.append("<div").append(sId).append(" class=\"rdLeafletMapLayer\"");
        for (String sName : new String[] {"TileServer", "TileServerJavascript", "TileServerApiKey", "TileServerAttribution", "MapLayerControlCaption"}) {
            if (eleMap.HasAttribute(sName)) {
                String sValue = sName.equals("MapLayerControlCaption") ? sTokenToXsl(eleMap.GetAttribute(sName), 1, false, false) : eleMap.GetAttribute(sName);
                sXsl.append(" data-").append(sName.replaceAll("([a-z])([A-Z])", "$1-$2").toLowerCase()).append("=\"").append(sValue).append('"');
            }
        }
        return sXsl.append("></div><script>(function (d) { var map = L.map(d); ")
                .append(eleMap.HasAttribute("TileServerJavascript") ? "eval(d.getAttribute('data-tile-server-javascript')); "
                        : "L.tileLayer(d.getAttribute('data-tile-server'), {attribution: d.getAttribute('data-tile-server-attribution'), apikey: d.getAttribute('data-tile-server-api-key')}).addTo(map); ")
                .append("})(document.currentScript.previousElementSibling);</script>").toString();
    }

    /**
     * A GroupDrillthrough: a link from a group's row (of the GroupFilter its GroupFilterID names in
     * its element's layer) to the detail page of the group's rows, showing the group's values.
     */
    private String sGroupDrillthroughLink(XmlElement eleDrillthrough, String sId) {
        XmlNode eleContainer = eleDrillthrough.get_ParentNode();
        if (!eleContainer.get_Name().matches("Chart|ChartCanvas|Series")) {
            eleContainer = eleContainer.get_ParentNode();
        }
        String sFilterID = eleDrillthrough.GetAttribute("GroupFilterID");
        XmlElement eleGroup = (XmlElement) eleContainer.SelectSingleNode("DataLayer//GroupFilter" + (sFilterID.isEmpty() ? "" : "[@ID=" + rdUtility.XPathQuote(sFilterID) + "]"));
        String[] aColumns = eleGroup == null ? new String[0] : eleGroup.GetAttribute("GroupColumn").split(",");
        StringBuilder sUrl = new StringBuilder("rdPage.aspx?rdGroupDrillthroughId=").append(rdUtility.UrlEncode4(eleDrillthrough.GetAttribute("ID"), null))
                .append("&rdParentReport=").append(rdUtility.UrlEncode4(st.sGetRequestVar("rdReport", 0, null), null))
                .append("&rdGroupDrillthroughValuesCount=").append(aColumns.length);
        StringBuilder sText = new StringBuilder();
        for (int i = 0; i < aColumns.length; i++) {
            sUrl.append("&rdGroupDrillthroughValue_").append(i).append("=@Data.").append(aColumns[i].trim()).append('~');
            sText.append(i == 0 ? "" : ", ").append("@Data.").append(aColumns[i].trim()).append('~');
        }
        return "<a" + sId + " href=\"" + sTokenToXsl(sUrl.toString(), 1, true, false) + "\">" + sTokenToXsl(sText.toString(), 0, false, false) + "</a>";
    }

    /**
     * The header (or summary) rows of a group, shown on the group's first (or last) row; one that says
     * HideIfSingleDataRow="True" not for a group of one row.
     */
    private String sGroupRows(XmlNodeList rows, String sMark, String sRowTag) {
        StringBuilder sXsl = new StringBuilder();
        for (XmlNode row : rows) {
            String sSingle = ((XmlElement) row).GetAttribute("HideIfSingleDataRow").equals("True") ? " and not(@rdGroupSingle-" + sMark.substring(sMark.indexOf('-') + 1) + ")" : "";
            sXsl.append("<xsl:if test=\"@").append(sMark).append(sSingle).append("\"><").append(sRowTag).append(" class=\"rd").append(row.get_Name()).append("\">")
                    .append(sProcessDefinitionElementChildren((XmlElement) row)).append("</").append(sRowTag).append("></xsl:if>");
        }
        return sXsl.toString();
    }

    /**
     * A paged table's page: its number (the request variable ID-PageNr, else the session's, else 1)
     * and PageRowCount (20 when unset) go to the session as ID-PageNr and ID-PageRowCnt, where the
     * data layer reads them. Then its number and the links to the previous and the next page.
     */
    private String sPagingLinks(String sID, XmlElement elePaging) {
        String sPageNr = st.sGetRequestVar(sID + "-PageNr", 0, null);
        if (sPageNr.isEmpty()) {
            sPageNr = st.get_Session(sID + "-PageNr") == null ? "1" : st.get_Session(sID + "-PageNr").toString();
        }
        int nPageNr = Integer.parseInt(sPageNr);
        int nPageRowCount = elePaging.GetAttribute("PageRowCount").isEmpty() ? 20 : Integer.parseInt(elePaging.GetAttribute("PageRowCount"));
        st.set_Session(sID + "-PageNr", Integer.toString(nPageNr));
        st.set_Session(sID + "-PageRowCnt", Integer.toString(nPageRowCount));
        StringBuilder sUrl = new StringBuilder("rdPage.aspx?");
        NameValueCollection query = HttpContext.get_Current().get_Request().get_QueryString();
        for (String sName : query.get_AllKeys()) {
            if (!sName.equals(sID + "-PageNr")) {
                sUrl.append(rdUtility.UrlEncode4(sName, null)).append('=').append(rdUtility.UrlEncode4(query.get_Item(sName), null)).append('&');
            }
        }
        sUrl.append(rdUtility.UrlEncode4(sID + "-PageNr", null)).append('=');
        String sXsl = "<div class=\"rdPaging\">Page " + nPageNr;
        if (nPageNr > 1) {
            sXsl += " <a id=\"" + xmlEncode(sID, true) + "-Previous\" href=\"" + xmlEncode(sUrl.toString() + (nPageNr - 1), true) + "\">Previous</a>";
        }
        return sXsl + "<xsl:if test=\"/rdData/@rdRowCount_" + sID + " &gt; " + (nPageNr * nPageRowCount) + "\"><xsl:text> </xsl:text><a id=\""
                + xmlEncode(sID, true) + "-Next\" href=\"" + xmlEncode(sUrl.toString() + (nPageNr + 1), true) + "\">Next</a></xsl:if></div>";
    }

    /**
     * An Action: a popup (Type="Popup") lists its PopupOptions, and shows even with none left when
     * IsNullPopup="True"; a Javascript action or one with a Target is a link to its script or to
     * the URL its Target and LinkParams make.
     */
    private String sProcessAction(XmlElement eleAction, String sId, String sText) {
        if (eleAction.GetAttribute("Type").equals("Popup")) {
            boolean bShow = eleAction.SelectSingleNode("PopupOption") != null || eleAction.GetAttribute("IsNullPopup").equals("True");
            return bShow ? "<div" + sId + " class=\"rdPopupMenu\"><UL>" + sProcessDefinitionElementChildren(eleAction) + "</UL></div>" : "";
        }
        XmlElement eleTarget = (XmlElement) eleAction.SelectSingleNode("Target");
        String sUrl = eleTarget == null ? "javascript:" + eleAction.GetAttribute("Javascript")
                : sTargetUrl(eleTarget, eleRequestParams(eleAction.get_OwnerDocument()), st);
        return "<a" + sId + " href=\"" + sTokenToXsl(sUrl, 1, eleTarget != null, false) + "\">" + sText + sProcessDefinitionElementChildren(eleAction) + "</a>";
    }

    /** The URL of a Target: a report or template page (rdPage.aspx), or the link it names. */
    public static String sTargetUrl(XmlElement eleTarget, XmlElement eleParams, rdState st) {
        String sUrl = rdProcessTarget.sGetTarget(eleTarget, eleParams, st);
        switch (eleTarget.GetAttribute("Type")) {
            case "Report":
                return "rdPage.aspx?rdReport=" + sUrl;
            case "Template":
                return "rdPage.aspx?rdTemplate=" + sUrl;
            default:
                return sUrl;
        }
    }

    /** The request's parameters as the attributes of one element, for RequestForwarding. */
    private XmlElement eleRequestParams(XmlDocument xmlDoc) {
        XmlElement eleParams = xmlDoc.CreateElement("rdParams");
        HttpContext context = HttpContext.get_Current();
        if (context != null) {
            for (NameValueCollection values : new NameValueCollection[] {context.get_Request().get_QueryString(), context.get_Request().get_Form()}) {
                for (String sName : values.get_AllKeys()) {
                    eleParams.SetAttribute(sName, values.get_Item(sName));
                }
            }
        }
        return eleParams;
    }

    private String sResolve(String sText) {
        return st.sReplaceTokens(sText, false, null, "", false, null, false, false, null);
    }

    /** The cell's BackgroundColor and TextColor as its style. */
    private static String sStyle(XmlElement eleDef) {
        String sStyle = (eleDef.HasAttribute("BackgroundColor") ? "background-color:" + eleDef.GetAttribute("BackgroundColor") + ";" : "")
                + (eleDef.HasAttribute("TextColor") ? "color:" + eleDef.GetAttribute("TextColor") + ";" : "");
        return sStyle.isEmpty() ? "" : " style=\"" + sTokenToXsl(sStyle, 1, false, false) + "\"";
    }

    private String idAttribute(XmlElement eleDef) {
        String sId = eleDef.GetAttribute("ID");
        return sId.isEmpty() ? "" : " id=\"" + sTokenToXsl(sId, 1, false, false) + "\"";
    }

    /**
     * Turns @Data.Col~ tokens into XSL: nMode 0 gives element text (xsl:value-of), nMode 1 an
     * attribute value template ({@Col}); bUrlEncode URL-encodes the data values, for a URL. The rest
     * is escaped for that place.
     */
    public static String sTokenToXsl(String sValue, int nMode, boolean bUrlEncode, boolean b2) {
        StringBuilder sXsl = new StringBuilder();
        Matcher m = DATA_TOKEN.matcher(sValue);
        int start = 0;
        while (m.find()) {
            sXsl.append(escape(sValue.substring(start, m.start()), nMode));
            String sSelect = bUrlEncode ? "java:brateBex.PageBuilder.sUrlEncode(string(@" + m.group(1) + "))" : "@" + m.group(1);
            sXsl.append(nMode == 1 ? "{" + sSelect + "}" : "<xsl:value-of select=\"" + sSelect + "\"/>");
            start = m.end();
        }
        return sXsl.append(escape(sValue.substring(start), nMode)).toString();
    }

    /** A data value URL-encoded, for the page's XSL. */
    public static String sUrlEncode(String sValue) {
        return rdUtility.UrlEncode4(sValue, null);
    }

    /** Text with @Data.Col~ tokens as one XPath string expression. */
    private static String sTokenToXPath(String sValue) {
        StringBuilder sXPath = new StringBuilder("concat(''");
        Matcher m = DATA_TOKEN.matcher(sValue);
        int start = 0;
        while (m.find()) {
            sXPath.append(", '").append(sValue.substring(start, m.start()).replace("'", "', \"'\", '")).append("', string(@").append(m.group(1)).append(")");
            start = m.end();
        }
        return sXPath.append(", '").append(sValue.substring(start).replace("'", "', \"'\", '")).append("')").toString();
    }

    /** Escaped text; in element text a whitespace-only part is kept as xsl:text, which XSLT does not strip. */
    private static String escape(String sText, int nMode) {
        String s = xmlEncode(sText, nMode == 1);
        return nMode == 1 ? s.replace("{", "{{").replace("}", "}}") : !s.isEmpty() && s.isBlank() ? "<xsl:text>" + s + "</xsl:text>" : s;
    }

    private static String xmlEncode(String sText, boolean bAttribute) {
        String s = sText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return bAttribute ? s.replace("\"", "&quot;") : s;
    }
}
