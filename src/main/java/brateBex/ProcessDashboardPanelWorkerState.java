/*
 * Carries the inputs a dashboard panel worker needs on top of the debug and state objects held by
 * WorkerStateBase. These are the settings, definition, panel and template XML elements, two layout
 * flags, the user's role and permission codes, and the servlet request. All fields are public and
 * set in the main constructor. That constructor stores the given element references rather than
 * copies, so the worker and the caller share the same XML nodes. The nested __Attrib class
 * describes the type, its constructor and its fields to the runtime's reflection layer.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import javax.servlet.http.HttpServletRequest;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class ProcessDashboardPanelWorkerState extends WorkerStateBase
      implements ITypeableImplementable, Cloneable
{

    /**
     * The four element fields hold the caller's nodes themselves, so edits made through them are
     * visible to the caller.
     */
    public XmlElement eleSettings;
    public XmlElement eleDef;
    public XmlElement elePanel;
    public XmlElement elePanelTemplate;
    /**
     * Layout flags copied straight from the constructor arguments.
     */
    public boolean bFreeformLayout;
    public boolean bAdjustable;

    /**
     * Role and permission codes kept as plain ints, although the constructor metadata names their
     * parameter types as rdBookmark role and permission types.
     */
    public int sUserRole;
    public int sPermission;

    /**
     * Request taken out of the ObjectRefWrapper passed to the constructor.
     */
    public HttpServletRequest servletRequest;

    public static final transient long versionSignature=1355918497L;

    public static final transient long serialVersionUID=13303790L;

    /**
     * Same lazy Class lookup as the other types here; returns the metadata instance only for this
     * exact class.
     */
    public Type _GetType() throws ClassNotFoundException {
        return ((_Attrib == null) ? (_Attrib = Class.forName("brateBex.ProcessDashboardPanelWorkerState"))
         : _Attrib)
          == getClass() ? ProcessDashboardPanelWorkerState.__Attrib._INSTANCE : null;
    }


    /**
     * dbug and st go to WorkerStateBase first. Every field is then cleared to its default and
     * afterwards set from the arguments, so none of the cleared values survives the constructor.
     */
    public ProcessDashboardPanelWorkerState(rdDebug dbug, XmlElement eleSettings, XmlElement eleDef,
    XmlElement elePanel, XmlElement elePanelTemplate, boolean bFreeformLayout,
    boolean bAdjustable, int sUserRole, int sPermission,
    rdState st, ObjectRefWrapper servletRequest) {
        super(dbug,st);
        this.eleSettings=null;
        this.eleDef=null;
        this.elePanel=null;
        this.elePanelTemplate=null;
        this.bFreeformLayout=false;
        this.bAdjustable=false;
        this.sUserRole=0;
        this.sPermission=0;
        this.servletRequest=null;
        // If the wrapper holds a value of some other type, the cast throws ClassCastException
        // here, before any XML or flag field is assigned.
        this.servletRequest=(HttpServletRequest)servletRequest.getValue();
        this.eleSettings=eleSettings;
        this.eleDef=eleDef;
        this.elePanel=elePanel;
        this.elePanelTemplate=elePanelTemplate;
        this.bFreeformLayout=bFreeformLayout;
        this.bAdjustable=bAdjustable;
        this.sUserRole=sUserRole;
        this.sPermission=sPermission;
    }

    /**
     * Default serialization of all fields, followed by the FormatterServices end-of-serialization
     * notice for this class. Failures pass through rethrow unchanged.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    _Attrib == null ? (_Attrib = Class.forName("brateBex.ProcessDashboardPanelWorkerState")) : _Attrib);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Leaves every field at its Java default: null, false or 0.
     */
    public ProcessDashboardPanelWorkerState(ITypeable thisValue) {
        super(thisValue);
    }

    // rethrows any exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast under erasure lets a checked throwable escape without being declared.
        throw (T) thrown;
    }

    /**
     * Lazily filled Class cache shared by _GetType and writeObject.
     */
    private static Class _Attrib;

    /**
     * Overrides only the type, constructor and field hooks, so unlike the other two types here it
     * supplies no method metadata.
     */
    public static class __Attrib

    extends TypeInfo implements Cloneable
    {

        public static final ProcessDashboardPanelWorkerState.__Attrib _INSTANCE=new ProcessDashboardPanelWorkerState.__Attrib();

        public static final transient long versionSignature=1355918497L;

        public void createTypeData() {
            addTypeData("brateBex.ProcessDashboardPanelWorkerState","brateBex",1,null,null,null);
            addBaseType("brateBex.WorkerStateBase");
        }

        /**
         * Lists the eleven constructor parameters in declaration order at positions 1 to 11.
         * servletRequest is reported as the request type rather than as the wrapper.
         */
        public void createConstructorData() {
            GenericParameterType g3[]=null;
            addConstructorData(".ctor",6150,0,null,null,new ParameterInfo[]
            {null,createParameterInfo("dbug","brateBex.rdDebug",1,0,g3),
            createParameterInfo("eleSettings","System.Xml.XmlElement",2,0,g3),
            createParameterInfo("eleDef","System.Xml.XmlElement",3,0,g3),
            createParameterInfo("elePanel","System.Xml.XmlElement",4,0,g3),
            createParameterInfo("elePanelTemplate","System.Xml.XmlElement",5,0,g3),
            createParameterInfo("bFreeformLayout","System.Boolean",6,0,g3),
            createParameterInfo("bAdjustable","System.Boolean",7,0,g3),
            createParameterInfo("sUserRole","brateBex.rdBookmark+BookmarkRole",8,0,g3),
            createParameterInfo("sPermission","brateBex.rdBookmark+PermissionType",9,0,g3),
            createParameterInfo("st","brateBex.rdState",10,0,g3),
            createParameterInfo("servletRequest","javax.servlet.http.HttpServletRequest",11,36880,g3,null)},null);
        }

        /**
         * Lists all nine public fields; role and permission appear as Int32 here.
         */
        public void createFieldData() {
            addFieldData("eleSettings","eleSettings","System.Xml.XmlElement",6,null);
            addFieldData("eleDef","eleDef","System.Xml.XmlElement",6,null);
            addFieldData("elePanel","elePanel","System.Xml.XmlElement",6,null);
            addFieldData("elePanelTemplate","elePanelTemplate","System.Xml.XmlElement",6,null);
            addFieldData("bFreeformLayout","bFreeformLayout","System.Boolean",6,null);
            addFieldData("bAdjustable","bAdjustable","System.Boolean",6,null);
            addFieldData("sUserRole","sUserRole","System.Int32",6,null);
            addFieldData("sPermission","sPermission","System.Int32",6,null);
            addFieldData("servletRequest","servletRequest","javax.servlet.http.HttpServletRequest",6,null);
        }

    }

}
