package brateBex;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * The security settings, from the Security element of _Settings (SecurityEnabled="True" turns
 * security on). Legacy definitions in it are upgraded first. It is kept in the session as rdSecurity.
 */
public class rdSecurity extends system.Object {
    public boolean SecurityIsEnabled;
    public boolean UserIsAuthenticated;
    public String UserName = "";

    public rdSecurity(XmlDocument xmlSettings, rdDebug dbug) {
        XmlElement eleSecurity = (XmlElement) xmlSettings.SelectSingleNode("/*/Security");
        if (eleSecurity != null) {
            rdSecurityConvert.subConvertOldDataLayers(new ObjectRefWrapper(eleSecurity));
            SecurityIsEnabled = eleSecurity.GetAttribute("SecurityEnabled").equals("True");
        }
    }

    /** The user's roles, comma-separated (no user is signed in here, so none). */
    public String get_UserRolesString() {
        return "";
    }

    /** Whether the user holds a right: no user is signed in here, so none is held. */
    public static boolean UserHasRight(String sRightID) {
        return false;
    }

    public String get_UserRightsString() {
        return "";
    }

    /**
     * Removes the elements a user may not see: those whose SecurityRightID names rights. Without a
     * signed-in user no right is held, so each such element goes when security is on.
     */
    public static void subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlDocument$$$(ObjectRefWrapper xmlDefinition) {
        rdSecurity security = (rdSecurity) system.Web.HttpContext.get_Current().get_Session().get_Item("rdSecurity");
        if (security == null || !security.SecurityIsEnabled) {
            return;
        }
        for (system.Xml.XmlNode node : ((XmlDocument) xmlDefinition.getValue()).SelectNodes("//*[@SecurityRightID != '']")) {
            node.get_ParentNode().RemoveChild(node);
        }
    }
}
