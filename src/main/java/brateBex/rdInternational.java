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
}
