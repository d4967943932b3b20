package brateBex;

import java.util.ArrayList;
import java.util.List;

import system.Guid;
import system.Web.HttpContext;

/**
 * The debug log of a request. Debugging is on when the request asks for it with rdDebug=True;
 * the messages are kept in order.
 */
public class rdDebug extends system.Object {
    private final List<String> messages = new ArrayList<>();

    public rdDebug() {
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

    public List<String> getMessages() {
        return messages;
    }
}
