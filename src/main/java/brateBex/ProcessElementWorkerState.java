package brateBex;

import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/** A definition element rendered on a worker thread (Worker.ProcessElement): its XSL text comes back in sReturn. */
public class ProcessElementWorkerState extends WorkerStateBase {
    public XmlDocument xmlDef;
    public XmlElement eleDef;
    public String sReturn;

    public ProcessElementWorkerState(rdDebug dbug, rdState st) {
        super(dbug, st);
    }
}
