/*
 * Runs rdSecurityConvert.subConvertOldDataLayers on a Security element, which changes the document
 * in place. convert() loads the XML, passes its root in a wrapper and returns the same root to
 * inspect. The tests check which legacy elements gain a child DataLayer and which stay as they
 * are.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

class rdSecurityConvertTest {
    private static XmlElement convert(String xml) {
        XmlDocument doc = new XmlDocument();
        doc.LoadXml(xml);
        rdSecurityConvert.subConvertOldDataLayers(new ObjectRefWrapper(doc.get_DocumentElement()));
        return doc.get_DocumentElement();
    }

    @Test
    void legacyUserRolesBecomeADataLayer() {
        // The SQL attributes move from UserRoles to a new DataLayer whose ID is dl plus the
        // UserRoles ID, here dlur. UserRoles is left with no Type, its child Extra moves into the
        // layer, and no second UserRoles is added.
        XmlElement security = convert("<Security><UserRoles ID=\"ur\" Type=\"SQL\" ConnectionID=\"db\" Source=\"select 1\"><!-- from the role table --><Extra/></UserRoles></Security>");
        XmlElement roles = (XmlElement) security.SelectSingleNode("UserRoles");
        assertEquals("", roles.GetAttribute("Type"));
        XmlElement layer = (XmlElement) roles.SelectSingleNode("DataLayer");
        assertEquals("SQL", layer.GetAttribute("Type"));
        assertEquals("dlur", layer.GetAttribute("ID"));
        assertEquals("db", layer.GetAttribute("ConnectionID"));
        assertEquals("select 1", layer.GetAttribute("Source"));
        assertNotNull(layer.SelectSingleNode("Extra"));
        assertEquals(1, security.SelectNodes("UserRoles").get_Count());
    }

    @Test
    void rightsAndAuthenticationRuleAreUpgradedButNtRolesStay() {
        XmlElement security = convert("<Security><UserRoles ID=\"nt\" Type=\"NT\"/>"
                + "<Rights><Right ID=\"r1\" Type=\"XMLFile\" XMLFile=\"r.xml\"/><Right ID=\"r2\"/></Rights>"
                + "<AuthenticationRule ID=\"a\" Type=\"SQL\" Source=\"select 2\"/></Security>");
        // A UserRoles of Type NT keeps its type. A Right with a Type becomes a RightFromRole whose
        // DataLayer carries the XMLFile, while a Right without a Type stays. The
        // AuthenticationRule gains DataLayer dla with its Source.
        assertEquals("NT", ((XmlElement) security.SelectSingleNode("UserRoles")).GetAttribute("Type"));
        assertEquals("r.xml", ((XmlElement) security.SelectSingleNode("Rights/RightFromRole[@ID='r1']/DataLayer")).GetAttribute("XMLFile"));
        assertNull(security.SelectSingleNode("Rights/Right[@ID='r1']"));
        assertNotNull(security.SelectSingleNode("Rights/Right[@ID='r2']"));
        assertEquals("select 2", ((XmlElement) security.SelectSingleNode("AuthenticationRule/DataLayer[@ID='dla']")).GetAttribute("Source"));
    }
}
