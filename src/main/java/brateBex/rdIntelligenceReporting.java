package brateBex;

/** Intelligence reporting, which this engine does not offer: the answer is always no. */
public final class rdIntelligenceReporting {
    private rdIntelligenceReporting() {
    }

    public static boolean GetIntelligenceReporting(rdState st) {
        return false;
    }
}
