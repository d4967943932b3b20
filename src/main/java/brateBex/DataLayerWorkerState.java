package brateBex;

import javax.servlet.http.HttpServletRequest;

import system.IO.Stream;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/** A data layer fetched on a worker thread (Worker.ProcessDataLayer): the layer, its definition, and the rows it gave. */
public class DataLayerWorkerState extends WorkerStateBase {
    public XmlDocument xmlDef;
    public XmlElement eleDef;
    /** The request's context, which the data layer's work takes over on the worker thread. */
    public Object SyncContext;
    public HttpServletRequest servletRequest;
    public Stream streamXmlData;
    public cDataLayerInfo dataLayerInfo;

    public DataLayerWorkerState(rdDebug dbug, rdState st) {
        super(dbug, st);
    }
}
