package brateBex;

/** Cultures: the engine formats in en-US whatever the request asks, so setting one changes nothing. */
public final class rdInternational {
    private rdInternational() {
    }

    public static void SetCulture(int nSource) {
    }

    /** The list separator of the culture, en-US: a comma. */
    public static String get_BrowserListSeparatorCharacter() {
        return ",";
    }

    /** The .NET pattern of a named date format in the culture, en-US: "Short Date" is M/d/yyyy. */
    public static String GetSpecificBrowserDateFormat(String sNamedFormat) {
        return sNamedFormat.equals("Short Date") ? "M/d/yyyy" : sNamedFormat;
    }
}
