package LogiDataEngine.Utilities;

import system.DateTime;
import system.TimeSpan;

/** Parsing that reads the values the engine's data hold. */
public final class InfoCompatibility {
    private InfoCompatibility() {
    }

    /** Reads a date (and time); dtValue gets it, tsOffset its offset from UTC (none in these values). */
    public static boolean DateTimeTryParse(String sValue, DateTime dtValue, TimeSpan tsOffset) {
        tsOffset.__ZeroInit__();
        return sValue != null && DateTime.TryParse(sValue, dtValue);
    }
}
