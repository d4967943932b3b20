package brateBex;

import system.Web.HttpContext;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Work done before a response is built. */
public final class ResponseBuilder {
    private ResponseBuilder() {
    }

    /**
     * Runs the StartupProcess elements of _Settings (each naming a Process and a TaskID) once per
     * session, before its first request goes on.
     */
    public static void RunStartupProcesses(rdState st, rdDebug dbug, boolean b1, boolean b2) {
        HttpContext context = HttpContext.get_Current();
        if (context.get_Session().get_Item("rdStartupProcessesRun") != null) {
            return;
        }
        context.get_Session().set_Item("rdStartupProcessesRun", "True");
        XmlDocument xmlSettings = new XmlDocument();
        xmlSettings.LoadXml(st.sGetDefinition("_Settings", "Reports", true, false, false, true, null, false, false));
        for (XmlNode node : xmlSettings.SelectNodes("/*/StartupProcess")) {
            XmlElement eleStartup = (XmlElement) node;
            eleStartup.SetAttribute("rdFromReportStartupProcess", "True");
            new ActionProcessor().ProcessAction(dbug, st, eleStartup, false, true, true);
        }
    }
}
