/*
 * Run walks the task's Procedure and Response children in one selection, so their order in the
 * definition is the order they run. Each Procedure gets a new rdProcedure that shares this debug
 * log, this state and the one TaskResult made per Run.
 */
package brateBex;

import system.ObjectRefWrapper;
import system.Web.HttpContext;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * Runs one Task of a Process definition: its Procedure elements in document order, and a Response
 * element sends the browser to the URL its Target and LinkParams make.
 */
public class rdTask extends system.Object {
    private final rdDebug dbug;
    private final rdState st;
    private TaskResult schedulerResult;

    public rdTask(rdDebug dbug, rdState st) {
        this.dbug = dbug;
        this.st = st;
    }

    public void Run(ObjectRefWrapper eleTaskRef, ObjectRefWrapper eleSettingsRef, XmlElement eleParams) {
        XmlElement eleTask = (XmlElement) eleTaskRef.getValue();
        // Each Run replaces the result, so get_schedulerResult reports only the latest run, and it
        // is null before any Run.
        schedulerResult = new TaskResult(eleTask.GetAttribute("ID"));
        for (XmlNode node : eleTask.SelectNodes("Procedure|Response")) {
            if (node.get_Name().equals("Procedure")) {
                dbug.AddDebugMessage("Procedure", ((XmlElement) node).GetAttribute("ID"), ((XmlElement) node).GetAttribute("Type"), null, null, false);
                new rdProcedure(dbug, st).Run(new ObjectRefWrapper(node), eleSettingsRef, eleParams, 0, schedulerResult);
            } else {
                XmlElement eleTarget = (XmlElement) node.SelectSingleNode("Target");
                for (XmlNode attr : node.SelectNodes(".//@*")) {
                    // Tokens are resolved in place on the Response's own attributes, descendants
                    // included, before the URL is built, so the definition keeps the resolved
                    // values.
                    attr.set_Value(st.sReplaceTokens(attr.get_Value(), false, null, "", false, null, false, false, null));
                }
                HttpContext.get_Current().get_Response().Redirect(PageBuilder.sTargetUrl(eleTarget, eleParams, st));
            }
        }
    }

    public TaskResult get_schedulerResult() {
        return schedulerResult;
    }
}
