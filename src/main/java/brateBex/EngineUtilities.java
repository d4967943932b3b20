package brateBex;

/** Conversions shared by the engine's elements. */
public final class EngineUtilities {
    private EngineUtilities() {
    }

    /** "True" or "False" in any case; any other text gives the default. */
    public static boolean ConvertToBoolean(String sValue, boolean bDefault) {
        String s = sValue == null ? "" : sValue.trim();
        return s.equalsIgnoreCase("True") || (!s.equalsIgnoreCase("False") && bDefault);
    }
}
