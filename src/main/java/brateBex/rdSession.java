package brateBex;

import system.Web.HttpContext;

/** Sets a new session up: it records the product it serves as rdProduct. */
public final class rdSession {
    private rdSession() {
    }

    public static void SessionStart() {
        HttpContext.get_Current().get_Session().set_Item("rdProduct", LogiProducts.Box(LogiProducts.Report));
    }
}
