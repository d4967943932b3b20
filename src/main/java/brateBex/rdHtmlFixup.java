package brateBex;

/** Fix-ups of pages already written. */
public final class rdHtmlFixup {
    private rdHtmlFixup() {
    }

    /** Notes in the debug log that the page of an asynchronous request holds the link to its debug page. */
    public static void subAddDebugPageLinkToExistingDebugPage(rdState st, String sCaption) {
        st.getDebug().AddDebugMessage(sCaption, "Debug page", st.getDebug().get_DebugGuid(), null, null, false);
    }
}
