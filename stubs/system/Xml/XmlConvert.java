// Stand-in for the conversion runtime: System.Xml.XmlConvert name encoding. A character that may
// not stand in an XML name becomes _xHHHH_, as .NET writes it.
package system.Xml;

public final class XmlConvert {
    private XmlConvert() {
    }

    public static String EncodeName(String name) {
        return encode(name, false);
    }

    /** As EncodeName, and a colon is encoded too. */
    public static String EncodeLocalName(String name) {
        return encode(name, true);
    }

    private static String encode(String name, boolean local) {
        if (name == null || name.isEmpty()) {
            return name;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            boolean escapeLike = c == '_' && i + 1 < name.length() && name.charAt(i + 1) == 'x';
            boolean valid = i == 0 ? Character.isLetter(c) || c == '_' || (c == ':' && !local)
                    : Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || (c == ':' && !local);
            if (valid && !escapeLike) {
                out.append(c);
            } else {
                out.append(String.format("_x%04X_", (int) c));
            }
        }
        return out.toString();
    }
}
