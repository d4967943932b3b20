package LogiDataEngine.Utilities;

import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Xml.XmlNode;

/** XML helpers of the data engine. */
public final class XmlCommon {
    private XmlCommon() {
    }

    /**
     * The elements an XPath selects, as a list of its own: callers may move or remove them while
     * they go through it.
     */
    public static List_1 SelectList_1(XmlNode context, String xpath, MethodInfo closedMethod) {
        List_1 list = new List_1(null);
        for (XmlNode node : context.SelectNodes(xpath)) {
            list.Add$V$List_1$LSystem_Object$$$T$$(node);
        }
        return list;
    }
}
