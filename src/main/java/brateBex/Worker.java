/*
 * Runs page-building jobs on background workers, with one static entry point per job kind, each
 * taking an untyped state object that it casts to its own state class. ProcessDataLayer,
 * ProcessDashboardPanel and ProcessElement share one shape. Each bumps the shared workItemCount,
 * signals start on the state and does its work inside a try. It reports any Throwable to the state
 * and to the Visual Basic project-error slot, and signals finished in a finally block, so the
 * finished event fires on success and failure alike. Results travel back only through fields of
 * the state object. The nested __FieldRef__ classes are by-reference handles onto a static field
 * or a state field, letting callees read and replace those fields.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import javax.servlet.http.HttpServletRequest;

import system.ClrInt32;
import system.GenericParameterType;
import system.Guid;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Threading.Interlocked;
import system.Type;
import system.Xml.XmlElement;

public class Worker extends system.Object implements ITypeableImplementable,Cloneable{
public static class __Attrib extends TypeInfo implements Cloneable {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
        addTypeData("brateBex.Worker", "brateBex", 1048577, null, null, null);
        addBaseType("System.Object");
    }

    public void createConstructorData() {
        addConstructorData(".ctor", 6145, 0, null, null, new ParameterInfo[]{null}, null);
    }

    public void createFieldData() {
        addFieldData("workItemCount", "workItemCount", "System.Int32", 17, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[]{"ProcessDataLayer", "ProcessDashboardPanel", "ProcessElement", "ProcessPDF"};
    }

    protected MethodData[] createMethodData(String method) {
        if(method.equals("processdashboardpanel") == true) {
            return new MethodData[]{CreateMethodData("ProcessDashboardPanel", "ProcessDashboardPanel", 22, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("workerState", "System.Object", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)};
        } else if(method.equals("processdatalayer") == true) {
            return new MethodData[]{CreateMethodData("ProcessDataLayer", "ProcessDataLayer", 22, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("workerState", "System.Object", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
        } else if(method.equals("processelement") == true) {
            return new MethodData[]{CreateMethodData("ProcessElement", "ProcessElement", 22, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("workerState", "System.Object", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 2)};
        } else if(method.equals("processpdf") == true) {
            return new MethodData[]{CreateMethodData("ProcessPDF", "ProcessPDF", 22, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("workerState", "System.Object", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 3)};
        } else {
            return null;
        }
    }
}

  private static  Class targetClass;
  /**
   * Counts started work items across all threads; in this class it is only incremented, through
   * the __FieldRef__0 handle, and never reset.
   */
  private static int workItemCount = 0;
  
  public Type _GetType() throws ClassNotFoundException  
  {
    if(targetClass==null)
      targetClass = java.lang.Class.forName("brateBex.Worker");
    boolean b = (targetClass==this.getClass() ? true :false);
    return b ? __Attrib._INSTANCE : null;
  }

  /**
   * Private no-argument constructor; the work is done by static methods that need no instance.
   */
  private Worker()  
  {
  }


  public static void ProcessDataLayer(Object workerState) 
  {
    Object db = null;
    Object READ_ONLY_rereaderRoot = null;
    Object oXmlDef = null;
    Object oErrorDef = null;
    new Guid();
    ObjectRefWrapper db_ObjectRef;
    // The four locals are wrapped so that rdDb and xmlGetData can receive them as by-reference
    // arguments; later reads must go through the wrappers, because the original locals are never
    // reassigned and stay null.
    db_ObjectRef=Boxer.Box(db);
    ObjectRefWrapper rereaderRoot_ObjectRef;
    rereaderRoot_ObjectRef=Boxer.Box(READ_ONLY_rereaderRoot);
    ObjectRefWrapper oXmlDef_ObjectRef;
    oXmlDef_ObjectRef=Boxer.Box(oXmlDef);
    ObjectRefWrapper oErrorDef_ObjectRef;
    oErrorDef_ObjectRef=Boxer.Box(oErrorDef);
    Interlocked.Increment(__FieldRef__0.Box());
    // A state object of any other type fails this cast before the try block, so neither the
    // exception event nor the finished event fires for it, although the counter has already been
    // bumped.
    DataLayerWorkerState state=(DataLayerWorkerState)workerState;
    state.FireStateToStart();
    
    try 
    {
      // Stamp the data layer so the query below can select it
      String MyStamp1 = ObjectStaticWrapper.toString(Guid.NewGuid());
      // A fresh GUID per call makes the XPath built below match only the DataLayer stamped by this
      // call, even when other workers stamp layers in the same document; eleDef must itself be a
      // DataLayer element under the root of state.xmlDef for the query to find it.
      state.eleDef.SetAttribute("MultiThreadingStamp", MyStamp1);
      db_ObjectRef.setValue(null);
      // __FieldRef__3 exposes state.servletRequest, so rdDb reads the request from the state, and
      // any value it stores goes straight back into that field.
      rdDb db3 = new rdDb(db_ObjectRef, ((WorkerStateBase)((DataLayerWorkerState)workerState)).dbug, __FieldRef__3.Box(((DataLayerWorkerState)workerState)));
      db3.set_SyncContext(state.SyncContext);
      rereaderRoot_ObjectRef.setValue(state.xmlDef.get_DocumentElement());
      oXmlDef_ObjectRef.setValue(StringStaticWrapper.Format(".//DataLayer[@MultiThreadingStamp=\'{0}\']", MyStamp1));
      oErrorDef_ObjectRef.setValue(null);
      state.streamXmlData = db3.xmlGetData(rereaderRoot_ObjectRef, oXmlDef_ObjectRef, false, oErrorDef_ObjectRef);
      // Only the first data layer detail is kept; when the list is missing or empty, dataLayerInfo
      // keeps whatever value it already had.
      if ((Information.IsNothing(db3.aDataLayerDetails)==false && (db3.aDataLayerDetails.get_Count() > 0)))
        state.dataLayerInfo = ((cDataLayerInfo)db3.aDataLayerDetails.get_Item$LSystem_Object$$$T$$List_1$I$(0));
    }
    catch(Throwable ex){
        // The exception is recorded on the state rather than rethrown, so the caller learns of a
        // failure only through the state's events.
        ProjectData.SetProjectError(ex); state.FireStateToExeption(ex,true);
        ProjectData.ClearProjectError();
    }
    finally {
        state.FireStateToFinished();
    }
  }
  
  
  
  

  public static void ProcessDashboardPanel(Object workerState) 
  {
    Object xmlDef=null, eleDef=null, userInfo=null, permissions=null;
    Interlocked.Increment(__FieldRef__0.Box());
    ProcessDashboardPanelWorkerState state=(ProcessDashboardPanelWorkerState)workerState;
    state.FireStateToStart();
    try
    {
      	// Each panel gets a fresh PageBuilder, not shared with other calls, whose definition
      	// document is the owner document of the panel definition.
      	PageBuilder pb=new PageBuilder(state.dbug,null);
      	pb.set_xmlDef(state.eleDef.get_OwnerDocument());
    		(new rdDashboard(pb,state.st,state.dbug,null)).ProcessDashboardPanel(state.eleSettings,state.eleDef,state.elePanel,state.elePanelTemplate,state.bFreeformLayout,state.bAdjustable,true,state.sUserRole, state.sPermission,state.servletRequest);
    }
    catch(Throwable ex)
    {
      ProjectData.SetProjectError(ex); state.FireStateToExeption(ex,true);
      ProjectData.ClearProjectError();
    }
    finally 
  {
      state.FireStateToFinished();
    }
  }


  public static void ProcessElement(Object workerState) 
  {
    Object xmlDef=null, eleDef=null, userInfo=null, permissions=null;
    Interlocked.Increment(__FieldRef__0.Box());
    ProcessElementWorkerState state=(ProcessElementWorkerState)workerState;
    state.FireStateToStart();
    try
    {
    		PageBuilder pb=new PageBuilder(state.dbug,null);
    		pb.set_xmlDef(state.xmlDef);
    		// __FieldRef__7 binds to state.eleDef, so sProcessDefinitionElement can replace the
    		// element on the state; the returned markup is stored in state.sReturn.
    		state.sReturn=pb.sProcessDefinitionElement(__FieldRef__7.Box(state));
	}
    catch(Throwable ex)
    {
      ProjectData.SetProjectError(ex); state.FireStateToExeption(ex,true);
      ProjectData.ClearProjectError();
    }
    finally {
      state.FireStateToFinished();
    }
  }
  
  

  public static void ProcessPDF(Object workerState) 
  {
  }
  
  
  public static class __FieldRef__3 extends ObjectRefWrapper implements Cloneable{
    	private DataLayerWorkerState state;
       public __FieldRef__3(DataLayerWorkerState state){ this.state=state;}
       public Object getValue() { return (Object) state.servletRequest;}
       public void setValue(Object value) {  state.servletRequest=(HttpServletRequest) value;}
    	public static __FieldRef__3 Box(DataLayerWorkerState state){ return new __FieldRef__3(state);}
    	
  }
  
  /**
   * Every instance reads and writes the single static workItemCount, so a new handle from each Box
   * call still targets the same counter.
   */
  public static class __FieldRef__0 extends ClrInt32 implements Cloneable{
		 public int getValue() {return workItemCount;}
		 public void setValue(int value) {workItemCount = value; }
		 public static __FieldRef__0 Box(){return new __FieldRef__0();}
    	
  }
  
  public static class __FieldRef__7 extends ObjectRefWrapper implements Cloneable{
       private ProcessElementWorkerState state;
       public __FieldRef__7(ProcessElementWorkerState state){ this.state=state;}
       public Object getValue() { return (Object) state.eleDef;}
       public void setValue(Object value) {  state.eleDef=(XmlElement) value;}
       public static __FieldRef__7 Box(ProcessElementWorkerState state){ return new __FieldRef__7(state);}
    	
  }
  
  public static final long serialVersionUID = 13303790L;
  private void writeObject(ObjectOutputStream s){ try{s.defaultWriteObject();FormatterServices.EndSerializationEvent(this,s,(targetClass==null ? (targetClass = java.lang.Class.forName("brateBex.Worker")) : targetClass) );} catch(Throwable e){ throw sneakyThrow(e); } } 
  public Worker(final ITypeable dummy) {super(dummy);}

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T) e; }
  
  public static final long versionSignature = 1355918497L;
}
