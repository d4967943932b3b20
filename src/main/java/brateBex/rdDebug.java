package brateBex;

import java.util.ArrayList;
import java.util.List;

import system.Guid;
import system.ObjectRefWrapper;
import system.Web.HttpContext;

/**
 * The debug log of a request. Debugging is on when the request asks for it with rdDebug=True;
 * the messages are kept in order.
 */
public class rdDebug extends system.Object {
    private final List<String> messages = new ArrayList<>();
    private String sID = "";

    public rdDebug() {
    }

    /** The debug log of a worker, named by its ID. */
    public rdDebug(String sID) {
        this.sID = sID;
    }

    /** Opens the log: it starts with the worker's ID and the time (the rdMultiThreadLogging constant delays it to the worker's start). */
    public void InitializeDebugFile(boolean bOpen) {
        if (bOpen) {
            messages.add("Worker " + sID + " started: " + java.time.LocalDateTime.now());
        }
    }

    public boolean DebuggingEnabled() {
        HttpContext context = HttpContext.get_Current();
        return context != null && "True".equals(context.get_Request().get_Item("rdDebug"));
    }

    /** The GUID of this request's debug log, the same for every call within the request. */
    public String get_DebugGuid() {
        HttpContext context = HttpContext.get_Current();
        Object guid = context.get_Items().get_Item("rdDebugGuid");
        if (guid == null) {
            guid = Guid.NewGuid().toString();
            context.get_Items().set_Item("rdDebugGuid", guid);
        }
        return (String) guid;
    }

    public void AddDebugMessage(String sType, String sMessage, String sDetail, Object oContent, Object oLink, boolean bError) {
        messages.add(sType + ": " + sMessage + (sDetail == null || sDetail.isEmpty() ? "" : " " + sDetail));
    }

    public void AddDefinitionXmlContent(String sXml) {
        messages.add("Definition: " + sXml);
    }

    /** Starts a new debug log. */
    public void NewTransaction(boolean b1, boolean b2, boolean b3, boolean bOpenNow) {
        messages.clear();
        InitializeDebugFile(bOpenNow && !sID.isEmpty());
    }

    /** This log keeps no unresolved tokens back, so there is nothing left to write. */
    public void FlushUnresolvedTokens() {
    }

    /**
     * Writes the error page of a failed request, with the error's message and this request's debug
     * log, to the data cache; HttpContext.Items("rdDebuggerFile") names the file.
     */
    public void subReportGeneralError(rdState st, ObjectRefWrapper oError, boolean b1, boolean b2, boolean bIsDataLayerThread) {
        Throwable error = (Throwable) oError.getValue();
        StringBuilder sHtml = new StringBuilder("<html><head><title>Error</title></head><body><h1>Error</h1><p>")
                .append(rdUtility.HtmlEncode4(String.valueOf(error.getMessage()), false, null)).append("</p>");
        if (DebuggingEnabled()) {
            sHtml.append("<ul>");
            for (String sMessage : messages) {
                sHtml.append("<li>").append(rdUtility.HtmlEncode4(sMessage, false, null)).append("</li>");
            }
            sHtml.append("</ul>");
        }
        String sFile = rdState.GetNewDataCacheFilename("htm", new ObjectRefWrapper());
        try {
            java.nio.file.Files.write(java.nio.file.Paths.get(sFile), sHtml.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        HttpContext.get_Current().get_Items().set_Item("rdDebuggerFile", sFile);
    }
}
