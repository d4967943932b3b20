package brateBex;

import system.Xml.XmlElement;

/**
 * The licence check. It stands in for a licence server and always refuses: no key, file, setting
 * or date makes it pass. With bThrow it stops the caller with a readable error.
 */
public final class lgxLicense10 {
    private lgxLicense10() {
    }

    public static boolean LicenseCheck(XmlElement eleDef, String sEdition, int nProduct, boolean bThrow) {
        return refuse("the " + eleDef.get_Name() + " element", sEdition, bThrow);
    }

    public static boolean LicenseCheck(String sFeature, int nFeature, String sEdition, int nProduct, boolean bThrow) {
        return refuse(sFeature, sEdition, bThrow);
    }

    private static boolean refuse(String sWhat, String sEdition, boolean bThrow) {
        if (bThrow) {
            throw new RuntimeException("Not licensed: " + sWhat + " (the " + sEdition + " edition licence is needed).");
        }
        return false;
    }
}
