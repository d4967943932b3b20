package brateBex;

import system.Web.HttpContext;
import system.Xml.XmlDocument;

/** Security checks of whole definitions. */
public final class rdSecurityUtil {
    private rdSecurityUtil() {
    }

    /** With security on, a definition whose root names SecurityRightID is refused to a user without one of those rights. */
    public static void subCheckDefinitionSecurityRights(XmlDocument xmlDefinition, rdState st) {
        rdSecurity security = (rdSecurity) HttpContext.get_Current().get_Session().get_Item("rdSecurity");
        String sRights = xmlDefinition.get_DocumentElement().GetAttribute("SecurityRightID");
        if (security == null || !security.SecurityIsEnabled || sRights.isEmpty()) {
            return;
        }
        for (String sRight : sRights.split(",")) {
            if (rdSecurity.UserHasRight(sRight.trim())) {
                return;
            }
        }
        throw new RuntimeException("You are not allowed to see this definition.");
    }
}
