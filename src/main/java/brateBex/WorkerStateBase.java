/*
 * Tracks the lifecycle of one unit of work, whose public flags record that it started, failed with
 * a stored exception, or finished. The main constructor gives each instance a fresh GUID id and
 * either adopts the caller's rdDebug and rdState or builds its own, reusing the parent's rdState
 * when one is supplied. FireStateToStart, FireStateToExeption and FireStateToFinished are the
 * transitions, and nothing enforces an order between them. The nested __Attrib class describes the
 * type, constructor, fields and public methods as runtime metadata, which _GetType returns.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Guid;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class WorkerStateBase extends system.Object implements ITypeableImplementable, Cloneable
{

    /**
     * After the rdDebug/rdState constructor this is never null: it is either the caller's logger
     * or one created for this instance and named by id.
     */
    public rdDebug dbug = null;
    public rdState st = null;

    protected boolean isStarted = false;
    public boolean isFailed = false;
    public boolean isFinished = false;
    public Throwable exception = null;

    public String id = null;

    /**
     * True only when this instance built its own rdDebug and the application setting requested
     * multithread logging; FireStateToStart then initializes the debug file.
     */
    protected boolean IsDelayInitializeDebug = false;

    protected static final boolean bNotResetPerformanceCounter = true;

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    private static Class classRef;

    /**
     * Returns the shared metadata only when the runtime class is exactly WorkerStateBase, because
     * the comparison is by class identity; a subclass instance gets null.
     */
    public Type _GetType() throws ClassNotFoundException 
    {
        if ((classRef == null ? (classRef = Class.forName("brateBex.WorkerStateBase")) : classRef) == this.getClass())
            return __Attrib._INSTANCE; 
        return null;
    };

    public WorkerStateBase(rdDebug _dbug, rdState st1)
    {
        super();

        IsDelayInitializeDebug = false;

        dbug = _dbug;

        // The id must be set before the null check below, because a self-created rdDebug is named
        // by it.
        id = ObjectStaticWrapper.toString(Guid.NewGuid());
        
        if (Information.IsNothing(dbug))
        {
            this.dbug = new rdDebug(this.id);
            
            // The setting must equal "True" exactly, since the text-compare flag is false and the
            // comparison is binary; "true" leaves delayed initialization off.
            IsDelayInitializeDebug = Operators.ConditionalCompareObjectEqual
										(rdState.get_Application("rdConstant-rdMultiThreadLogging"), "True", false);
            
            this.dbug.NewTransaction(true, false, true, Compare.cmp(IsDelayInitializeDebug ? 1 : 0, 0));

        }

        // With no parent state, a new rdState is bound to this instance's logger; otherwise the
        // parent's object is reused, so state changed here is seen by the parent.
        if (Information.IsNothing(st1))
        {
            this.st = new rdState(this.dbug);
        }
        else
        {
            this.st = st1; //share rdState with its parent

        }

    }

    public final void FireStateToStart()
    {
        this.isStarted = true;
        if (IsDelayInitializeDebug)
        {
            dbug.InitializeDebugFile(true);
        }
    }

    public final void FireStateToExeption(Throwable _ex, boolean bIsDLayerThread)
    {
        // The exception is boxed once, and that same box is unwrapped into the exception field and
        // handed to the error report.
        ObjectRefWrapper exBox = Boxer.Box(_ex);
    
        this.isFailed = true;
        this.exception = (Throwable)exBox.getValue();
        // The flag and the exception are set before reporting, so they are already visible if the
        // report itself throws.
        this.dbug.subReportGeneralError(this.st, exBox, false, false, bIsDLayerThread);
    }

    public final void FireStateToFinished()
    {
        this.isFinished = true;
    }

    /**
     * Java serialization hook: it writes the fields the default way and then signals the end of
     * serialization for this class; the checked exception from Class.forName and any other failure
     * are rethrown unchecked through rethrow$.
     */
    private void writeObject(ObjectOutputStream stream) 
    { 
		try { 
			stream.defaultWriteObject(); 
			FormatterServices.EndSerializationEvent(this, stream, (classRef == null ? (classRef = Class.forName("brateBex.WorkerStateBase")) : classRef)); 
		}  catch(Throwable thrown) {
			throw rethrow$(thrown); 
		} 
	}
    ;

    /**
     * Runtime construction path: fields keep their declared defaults, so dbug, st and id stay
     * null.
     */
    public WorkerStateBase(ITypeable typeable)
    {
        super(typeable);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked Throwable escape without a throws clause; the method
        // never returns normally.
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {

        public final static __Attrib _INSTANCE = new __Attrib();
        public final static long versionSignature = 1355918497L;

        public void createTypeData() 
        {
            super.addTypeData("brateBex.WorkerStateBase", "brateBex", 1, null, null, null);
            super.addBaseType("System.Object");
        };

        public void createConstructorData() 
        {
            GenericParameterType [] gparams = (GenericParameterType[]) null;

            // Slot 0 stays null because a constructor has no return value; slots 1 and 2 describe
            // _dbug and st in call order.
            super.addConstructorData(".ctor", 6150, 0, null, null,
								new ParameterInfo[] {null,
												     super.createParameterInfo("_dbug", "brateBex.rdDebug", 1, 0,gparams),
                                                     super.createParameterInfo("st", "brateBex.rdState", 2, 0,gparams)}, null); 
        };

       

        public void createFieldData() 
        {
            super.addFieldData("dbug", "dbug", "brateBex.rdDebug", 6, null); 
            super.addFieldData("st", "st", "brateBex.rdState", 6, null); 
            super.addFieldData("isStarted", "isStarted", "System.Boolean", 4, null); 
            super.addFieldData("isFailed", "isFailed", "System.Boolean", 6, null); 
            super.addFieldData("isFinished", "isFinished", "System.Boolean", 6, null); 
            super.addFieldData("exception", "exception", "System.Exception", 6, null); 
            super.addFieldData("id", "id", "System.String", 6, null); 
            super.addFieldData("IsDelayInitializeDebug", "IsDelayInitializeDebug", "System.Boolean", 36, null); 
            super.addFieldData("bNotResetPerformanceCounter", "bNotResetPerformanceCounter", "System.Boolean", 32852, null); 
        };

       

        protected String[] GetNonPrivateMethodsNames()
        {
			String [] nonprivatenames = new String[3];
			nonprivatenames[0] = "FireStateToStart";
			nonprivatenames[1] = "FireStateToExeption";
			nonprivatenames[2] = "FireStateToFinished";
            return nonprivatenames; 
        }

        protected MethodData[] createMethodData(String name)
        {

            // Lookup uses the lowercased method name and yields null for any other name, so a new
            // public method needs an entry both here and in GetNonPrivateMethodsNames.
            if (name.equals("firestatetoexeption"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("FireStateToExeption", "FireStateToExeption", 6, 0, null, null, "", 
								new ParameterInfo[] {null,
													 this.createParameterInfo("e", "System.Exception", 1, 0, gparams),
													 this.createParameterInfo("bIsDLayerThread", "System.Boolean", 2, 4112, gparams,
                                                        Boxer.Box(false))}, gparams,
                                0, 0, 1);
                return result;

            }

            if (name.equals("firestatetofinished"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("FireStateToFinished", "FireStateToFinished", 6, 0, null, null, "", 
								new ParameterInfo[] {null}, gparams,
                                0, 0, 2);
                return result;

            }

            if (name.equals("firestatetostart"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("FireStateToStart", "FireStateToStart", 6, 0, null, null, "", 
								new ParameterInfo[] {null}, gparams,
                                0, 0, 0);
                return result;

            }

            return null; 
        }

      
    }
}
