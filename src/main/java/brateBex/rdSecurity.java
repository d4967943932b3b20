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

    public rdSecurity(XmlDocument xmlSettings, rdDebug dbug) {
        XmlElement eleSecurity = (XmlElement) xmlSettings.SelectSingleNode("/*/Security");
        if (eleSecurity != null) {
            rdSecurityConvert.subConvertOldDataLayers(new ObjectRefWrapper(eleSecurity));
            SecurityIsEnabled = eleSecurity.GetAttribute("SecurityEnabled").equals("True");
        }
    }
}
