/*
 * Holds a first and last row number with get and set accessors; a new range defaults to row 1
 * through Integer.MAX_VALUE. The nested __Attrib class describes the type, its two public
 * constructors, the two properties and their backing fields, and the four accessor methods to the
 * runtime's reflection layer.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

//
// The rowRange helper class
//
public class rdDataRowRange extends system.Object implements ITypeableImplementable, Cloneable  {

/**
 * Returns the shared descriptor only when this is exactly rdDataRowRange; a subclass instance gets
 * null.
 */
public Type _GetType() throws ClassNotFoundException {
	return rdDataRowRange.class == this.getClass() ? rdDataRowRange.__Attrib._INSTANCE : null;
}

public rdDataRowRange ()  {

	super();
	_nFirstRow = 1 ;
	// Integer.MAX_VALUE is the largest int, so no int row number lies above this default end.
	_nLastRow = Integer.MAX_VALUE ;
} /* New */

	public static final long serialVersionUID = (long)13303790L;

	public static final long versionSignature = 1355918497L;

/**
 * Sets the defaults, then overwrites both with the arguments as given; nothing checks their order,
 * so for example (10, 5) is stored unchanged.
 */
public rdDataRowRange (int nFirstRow, int nLastRow)  {
	
	super();
	_nFirstRow = 1 ;
	_nLastRow = Integer.MAX_VALUE ;
	
	// Record the values
	_nFirstRow = nFirstRow ;
	_nLastRow = nLastRow ;

	} /* New */

/**
 * Backing field for the nFirstRow property; outside this class it is reached only through the two
 * accessors below.
 */
private int _nFirstRow ;
public final int get_nFirstRow()  {
	return _nFirstRow; }
public final void set_nFirstRow( int value)  {
	_nFirstRow = value; }

/**
 * Backing field for the nLastRow property, handled the same way as _nFirstRow.
 */
private int _nLastRow ;
public final int get_nLastRow()  {
	return _nLastRow; }
public final void set_nLastRow( int value)  {
	_nLastRow = value; }

/**
 * Java serialization hook: writes the default field data, then calls
 * FormatterServices.EndSerializationEvent for this class; checked exceptions leave through
 * rethrow.
 */
private void writeObject( ObjectOutputStream oos)  {
	try {
		oos.defaultWriteObject();
		FormatterServices.EndSerializationEvent (this, oos, rdDataRowRange.class);
	} catch (Throwable ex) { throw rethrow(ex); }
} 

/**
 * Only forwards typeable to the base class and assigns no defaults, so both row fields stay 0
 * rather than 1 and Integer.MAX_VALUE.
 */
public rdDataRowRange (ITypeable typeable)  {
	super(typeable);
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The unchecked cast lets a checked exception escape without a throws clause; callers write
	// throw rethrow(ex), and the method never returns.
	throw (T) thrown;
}

	/**
	 * Descriptor returned by _GetType; it registers the name and System.Object as the base type,
	 * with no inner classes.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		
		public static final rdDataRowRange.__Attrib _INSTANCE = new rdDataRowRange.__Attrib();
		public static final long versionSignature = 1355918497L;

		public void createTypeData() {
			String name = "brateBex.rdDataRowRange";
			String thisNamespace = "brateBex";
			int access = 0;
			String[] innerClasses = null;
			addTypeData( name, thisNamespace, access, null, null, innerClasses);
			
			// Record whether this type inherits from any others
			addBaseType("System.Object");
		}

	/**
	 * Registers two constructors in order: the parameterless one, whose array holds only the null
	 * slot 0, and the one taking nFirstRow and nLastRow at positions 1 and 2.
	 */
	public void createConstructorData() {
		String name = ".ctor";
		int access = 6147;
		ParameterInfo p2 = null;
		ParameterInfo p3 = null;
		addConstructorData( name, access, 0, null, null, new ParameterInfo[] {null}, null );

		GenericParameterType[] genericParameters = null;
		p2 = createParameterInfo("nFirstRow", "System.Int32", 1, 0, genericParameters);
		p3 = createParameterInfo("nLastRow", "System.Int32", 2, 0, genericParameters);
		addConstructorData( name, access, 0, null, null, new ParameterInfo[] {null, p2, p3}, null);
	}

		
		/**
		 * Pairs each property with its accessor names; backingFieldName is null, so the link to
		 * _nFirstRow and _nLastRow is not recorded here.
		 */
		public void createPropertyData() {
			String name = "nFirstRow";
			String type = "System.Int32";
			int access = 0;
			String setMethod = "set_nFirstRow";
			String getMethod = "get_nFirstRow";
			String backingFieldName = null;
			addPropertyData( name, type, access, getMethod, setMethod, backingFieldName, null );
			
			name = "nLastRow";
			type = "System.Int32";
			access = 0;
			setMethod = "set_nLastRow";
			getMethod = "get_nLastRow";
			backingFieldName = null;
			addPropertyData( name, type, access, getMethod, setMethod, backingFieldName, null );
		}
		
		public void createFieldData() {
			String name = "_nFirstRow";
			String type = "System.Int32";
			int access = 1;
			String runtimeName = "_nFirstRow";
			addFieldData( name, runtimeName, type, access, null );
			
			name = "_nLastRow";
			type = "System.Int32";
			access = 1;
			runtimeName = "_nLastRow";
			addFieldData( name, runtimeName, type, access, null );
		}

		/**
		 * The accessor names that createMethodData answers for; it matches them in lower case.
		 */
		protected String[] GetNonPrivateMethodsNames () {
			return new String[] {"get_nFirstRow", "set_nFirstRow", "get_nLastRow", "set_nLastRow"};
		}

		/**
		 * Returns a one-element MethodData array for each accessor, or null for any other name.
		 * Getters carry an unnamed Int32 entry at order 0, while setters have null at slot 0 and
		 * the Int32 value at order 1. The methodIndex values are get_nFirstRow 0, set_nFirstRow 1,
		 * get_nLastRow 2 and set_nLastRow 3.
		 */
		protected MethodData[] createMethodData(String methodName) {
			if (methodName.equals("get_nfirstrow"))
			{
				MethodData methodData= null;
				MethodData[] methodDataArray= new MethodData[1];
				String name= "get_nFirstRow";
				String runtimeName= name;
				int access= 2051;
				String declaringClass= null;
				String declaringType= "";
				GenericParameterType[] genericParameters = null;
				int genericParameterCount = 0;
				ParameterInfo[] parameters = new ParameterInfo[] {
						createParameterInfo( 	null,	/* name */
												"System.Int32",	/* type */
												0, 	/* order */
												0, /* attributes */
												genericParameters ) };
				int methodIndex = 0;
				methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters, genericParameters, genericParameterCount, 0, methodIndex);
				methodDataArray[0] = methodData;
				return methodDataArray;
			}
			else if (methodName.equals("get_nlastrow"))
			{
				MethodData methodData= null;
				MethodData[] methodDataArray= new MethodData[1];
				String name= "get_nLastRow";
				String runtimeName= name;
				int access= 2051;
				String declaringClass= null;
				String declaringType= "";
				GenericParameterType[] genericParameters = null;
				int genericParameterCount = 0;
				ParameterInfo[] parameters = new ParameterInfo[] {
						createParameterInfo( 	null,	/* name */
												"System.Int32",	/* type */
												0, 	/* order */
												0, /* attributes */
												genericParameters ) };
				int methodIndex = 2;
				methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters, genericParameters, genericParameterCount, 0, methodIndex);
				methodDataArray[0] = methodData;
				return methodDataArray;
			}
			else if (methodName.equals("set_nfirstrow"))
			{
				MethodData methodData= null;
				MethodData[] methodDataArray= new MethodData[1];
				String name= "set_nFirstRow";
				String runtimeName= name;
				int access= 2051;
				String declaringClass= null;
				String declaringType= "";
				GenericParameterType[] genericParameters = null;
				int genericParameterCount = 0;
				ParameterInfo[] parameters1 = new ParameterInfo[] {
						null,
						createParameterInfo(	"value",	/* name */
												"System.Int32",	/* type */
						 						1, 	/* order */
						 						0, 	/* attributes */
						 						genericParameters )			
				};
				int methodIndex = 1;
				methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters1, genericParameters, genericParameterCount, 0, methodIndex);
				methodDataArray[0] = methodData;
				return methodDataArray;
			}
			else if (methodName.equals("set_nlastrow"))
			{
				MethodData methodData= null;
				MethodData[] methodDataArray= new MethodData[1];
				String name= "set_nLastRow";
				String runtimeName= name;
				int access= 2051;
				String declaringClass= null;
				String declaringType= "";
				GenericParameterType[] genericParameters = null;
				int genericParameterCount = 0;
				ParameterInfo[] parameters1 = new ParameterInfo[] {
						null,
						createParameterInfo(	"value",	/* name */
												"System.Int32",	/* type */
						 						1, 	/* order */
						 						0, 	/* attributes */
						 						genericParameters )			
				};
				int methodIndex = 3;
				methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters1, genericParameters, genericParameterCount, 0, methodIndex);
				methodDataArray[0] = methodData;
				return methodDataArray;
			}
			else
				return null;
		}
} /* __Attrib */
} // end of rdDataRowRange
