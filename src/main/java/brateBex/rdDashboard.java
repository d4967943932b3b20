package brateBex;

import javax.servlet.http.HttpServletRequest;

import system.ObjectRefWrapper;
import system.Web.HttpContext;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * Builds the panels of a Dashboard: each Panel (ID, Caption and its content) becomes the panel
 * template's Division holding its caption and content, rendered through Worker.ProcessElement.
 */
public class rdDashboard extends system.Object {
    private final rdState st;
    private final rdDebug dbug;

    public rdDashboard(PageBuilder pageBuilder, rdState st, rdDebug dbug, Object oUnused) {
        this.st = st;
        this.dbug = dbug;
    }

    /**
     * Builds one panel into its element: the template's copy (its IDs prefixed with the panel's ID)
     * takes the panel's content, and the panel element gets the XSL text of it as rdPanelXsl. The
     * panels are laid out by the page, whatever bFreeformLayout and bAdjustable say; the role and
     * permission do not limit what a panel shows. On a worker thread the request is bound first.
     */
    public void ProcessDashboardPanel(XmlElement eleSettings, XmlElement eleDef, XmlElement elePanel, XmlElement elePanelTemplate, boolean bFreeformLayout,
            boolean bAdjustable, boolean b1, int nRole, int nPermission, HttpServletRequest servletRequest) {
        if (HttpContext.get_Current() == null && servletRequest != null) {
            HttpContext.bind(servletRequest, null, servletRequest.getServletContext());
        }
        String sPanelID = elePanel.GetAttribute("ID");
        XmlElement elePanelDiv = (XmlElement) elePanel.get_OwnerDocument().ImportNode(elePanelTemplate, true);
        for (XmlNode attr : elePanelDiv.SelectNodes("descendant-or-self::*/@ID")) {
            attr.set_Value(sPanelID + attr.get_Value());
        }
        ((XmlElement) elePanelDiv.SelectSingleNode(".//Label[@ID='" + sPanelID + "Caption']")).SetAttribute("Caption", elePanel.GetAttribute("Caption"));
        XmlNode eleBody = elePanelDiv.SelectSingleNode(".//*[@ID='" + sPanelID + "Body']");
        for (XmlNode content : elePanel.SelectNodes("*")) {
            eleBody.AppendChild(content);
        }
        elePanel.AppendChild(elePanelDiv);
        ProcessElementWorkerState state = new ProcessElementWorkerState(dbug, st);
        state.xmlDef = elePanel.get_OwnerDocument();
        state.eleDef = elePanelDiv;
        Worker.ProcessElement(state);
        if (state.isFailed) {
            throw new RuntimeException("The panel \"" + sPanelID + "\" failed: " + state.exception.getMessage(), state.exception);
        }
        elePanel.SetAttribute("rdPanelXsl", state.sReturn);
    }
}
