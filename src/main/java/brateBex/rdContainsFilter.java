/*
 * Keeps or drops XML data rows depending on whether any configured column contains, starts with or
 * ends with a target string. The constructor reads the column list, target, match mode and case
 * rule from the filter's XML element, checks them, and passes the columns to SetupColumnNames.
 * ProcessDataElement then tests each row element. A row that fails is counted, optionally handed
 * to the exception data layer, and cleared from the caller's wrapper. Both DebugDescription
 * overloads build the same readable summary from that state, and the nested __Attrib classes
 * describe the filter and its eContainType enum to the runtime's type layer.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.IClrInt;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;
import system.Xml.XmlElement;

//
// The ContainsFilter filter ensures that certain columns contain the
// target string.
//
public class rdContainsFilter extends rdFilterBase implements ITypeableImplementable, Cloneable  {

/**
 * Returns the shared descriptor only for an exact rdContainsFilter instance; for a subclass the
 * class check fails and null is returned.
 */
public Type _GetType() throws ClassNotFoundException {
	return rdContainsFilter.class == this.getClass() ? rdContainsFilter.__Attrib._INSTANCE : null;
}

/**
 * Text searched for in each listed column; it stays "" until the constructor reads TargetString or
 * SearchString.
 */
protected String _sTargetString ;
/**
 * Raw column list from ColumnNames or DataColumn; the constructor rejects it when empty and passes
 * it to SetupColumnNames, and the debug text prints it exactly as read.
 */
protected String _sColumnNames ;
// One of the eContainType values
protected int _eContainType ;
// System.StringComparison value: 0 = case sensitive, 1 = case insensitive
protected int _eCompareRule ;

	public static final long serialVersionUID = (long)13303790L;

	public static final long versionSignature = 1355918497L;

	/**
	 * The element's name picks the attribute set. A ContainsFilter element uses ColumnNames and
	 * TargetString and keeps the Contains mode. Any other name uses DataColumn and SearchString,
	 * requires both, and may set ContainType. Every failure, including the blank-attribute errors,
	 * leaves through rethrow unchanged.
	 */
	public rdContainsFilter(ObjectRefWrapper eleFilter, ObjectRefWrapper aExceptionDataWriter, final ObjectRefWrapper dbug, rdState st)  {
		super( eleFilter, aExceptionDataWriter, false, (rdDebug)dbug.getValue() , st ) ;
		try {
			Object tempObj__ ;
			
			// These defaults hold wherever a branch does not overwrite them: the ContainsFilter
			// branch never sets _eContainType, so it stays Contains, and _eCompareRule stays 0
			// unless case is ignored.
			_sTargetString = "" ;
			_sColumnNames = "" ;
			_eContainType = eContainType.Contains ;
			_eCompareRule = 0 ;
			
			// Check for licensing
			lgxLicense10.LicenseCheck((XmlElement)eleFilter.getValue(), "Ent", 140102, true) ;
			
			// Read the feature-specific attributes
			if ( Operators.CompareString( ((XmlElement)eleFilter.getValue()).get_Name(), "ContainsFilter", false ) == 0 )
			{
			    // The ContainsFilter element
			    _sColumnNames = super._State.sGetAttribute((XmlElement)eleFilter.getValue(), "ColumnNames", "") ;
			    // Defaults to "" when the attribute is absent.
			    _sTargetString = super._State.sGetAttribute((XmlElement)eleFilter.getValue(), "TargetString", "") ;
			    // The true/false result is mapped to 1/0 and compared with 0, so _bIgnoreCase
			    // becomes true exactly when IsFilterCaseSensitive returns false.
			    _bIgnoreCase = Compare.cmp( ( super._State.IsFilterCaseSensitive((XmlElement)eleFilter.getValue())) ? 1 : 0, 0) ;
			
			    // Check for errors
			    if (StringStaticWrapper.get_Length(_sColumnNames) == 0)
			        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The ColumnNames attribute of the ", ((XmlElement)eleFilter.getValue()).get_Name(), " element cannot be blank.") ));
			}
			else
			{
			    // Any other element name
			    _sColumnNames = super._State.sGetAttribute((XmlElement)eleFilter.getValue(), "DataColumn", "") ;
			    _sTargetString = super._State.sGetAttribute((XmlElement)eleFilter.getValue(), "SearchString", "") ;
			    // Same mapping as in the ContainsFilter branch: ignore case only when the filter
			    // is not case sensitive.
			    _bIgnoreCase = Compare.cmp( ( super._State.IsFilterCaseSensitive((XmlElement)eleFilter.getValue()) ) ? 1 : 0, 0) ;
			
			    // Check for errors
			    if (StringStaticWrapper.get_Length(_sColumnNames) == 0)
			        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The DataColumn attribute of the ", ((XmlElement)eleFilter.getValue()).get_Name(), " element cannot be blank.") ));
			    // IsNullOrEmpty only rejects a null or zero-length value, so a SearchString made
			    // only of spaces passes this check.
			    if (StringStaticWrapper.IsNullOrEmpty(_sTargetString))
			        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The SearchString attribute of the ", ((XmlElement)eleFilter.getValue()).get_Name(), " element cannot be blank.") ));
			
			    // Read the ContainType optional attribute
			    String sContainType = super._State.sGetAttribute( (XmlElement)eleFilter.getValue(), "ContainType", "");
			    // An absent or empty ContainType keeps the default Contains. The names are
			    // compared case sensitively (the false argument to CompareString), so for example
			    // "startswith" falls through to Contains.
			    if (!StringStaticWrapper.IsNullOrEmpty(sContainType))
			    {
			        tempObj__ = sContainType;
			        if (Operators.CompareString((String)tempObj__, "StartsWith", false) == 0)
			            _eContainType = eContainType.StartsWith ;
			        else if (Operators.CompareString((String)tempObj__, "EndsWith", false) == 0)
			            _eContainType = eContainType.EndsWith ;
			        else
			            _eContainType = eContainType.Contains ;
			    }
			}
			
			// Record whether this is case sensitive or not
			if (_bIgnoreCase)
			    _eCompareRule = 1 ;
			
			// Record the names of the fields that this filter uses
			SetupColumnNames(_sColumnNames, "") ;
		
		} catch (Throwable ex) { throw rethrow(ex); }	}

/**
 * Tests the row element held in eleData. A kept row is counted in _nRowCount. A dropped row is
 * counted in _nRowsDeleted and the wrapper's value is set to null, so the caller sees the row as
 * deleted. A wrapper that already holds null is skipped and not counted.
 */
public void ProcessDataElement(ObjectRefWrapper eleData)
{

	int i ;
	
	// Ignore deleted records
	if ((XmlElement)eleData.getValue() == null)
	    return ;

	// Select the row if the specified columns contain the target string
	boolean bRecordIsValid = false ;
	// Columns are tried in order and the loop stops at the first match, so a row is kept if any
	// column matches. With an empty _aColumnNames the bound is 0 - 1 = -1, no column is tried, and
	// the row is dropped.
	for (i = 0; i <= OverflowArithmetics.sub(_aColumnNames.length, 1) ; i = OverflowArithmetics.add(i, 1)) {
	  // Subtracting one maps StartsWith (1) to case 0, EndsWith (2) to case 1 and Contains (0) to
	  // -1, which lands in default; any other value also gets the Contains test.
	  switch (_eContainType - 1) {
	    case 0:
	{
	       // A plain assignment is enough because a true result breaks out of the loop right after
	       // the switch, and a false one is overwritten by the next column.
	       bRecordIsValid = StringStaticWrapper.StartsWith( ((XmlElement)eleData.getValue()).GetAttribute(_aColumnNames[i]), _sTargetString,
	                            _eCompareRule);
	}
	        break;
	    case 1:
	{
	       bRecordIsValid = StringStaticWrapper.EndsWith( ((XmlElement)eleData.getValue()).GetAttribute(_aColumnNames[i]), _sTargetString,_eCompareRule);
	}
	        break;
	    default:
	{
	       // IndexOf returns -1 only when the target is not found, so any found position keeps the
	       // row, including 0 at the very start; _eCompareRule selects the case handling.
	       if(StringStaticWrapper.IndexOf$I$String$LSystem_String$$LSystem_StringComparison$$$( ((XmlElement)eleData.getValue()).GetAttribute(_aColumnNames[i]), _sTargetString, _eCompareRule) != -1)
	       {
	           bRecordIsValid = true ;
	       }
	}
	        break;
	}
	  if (bRecordIsValid)
	      break;
	
	}
	
	 if (bRecordIsValid)
	{
	    // Record is valid
	     _nRowCount=OverflowArithmetics.add(_nRowCount,  1) ;
	}
	else if(!Information.IsNothing(_xwExceptionData))
	{
	     // The row is passed to the exception data layer before the wrapper is cleared, so
	     // WriteToExceptionDataLayer still receives the element rather than null.
	     _nRowsDeleted=OverflowArithmetics.add( _nRowsDeleted, 1) ;
	    // An exception data file was specified, so write the bad
	    // records to that file
	    WriteToExceptionDataLayer(eleData) ;
	    // Delete the record from the data file
	    eleData.setValue(null);
	}
	else
	{
	    // No exception data file was specified, so delete the bad
	    // records from the data file
	     _nRowsDeleted=OverflowArithmetics.add( _nRowsDeleted, 1) ;
	    // Delete the record from the data file
	   
	    	eleData.setValue(null);
	   
	    
	}
}

/**
 * Empty body: the schema wrapped in oSchema is left as it was passed in.
 */
public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema)  {
	
} /* UpdateSchema */

/**
 * Appends two lines to the StringBuilder in sb: a "Run name (ID = id)" header and the rule. For
 * example, columns "City,State" with 2 entries in _aColumnNames, StartsWith, target "New" and case
 * ignored give " - Keep the record if the City,State columns starts with 'New'.  Case insensitive
 * search."
 */
public void DebugDescription (ObjectRefWrapper sb)  {
	
	String sTarget ;
	String sColumns ;
	String sCol ;
	String sCase ;
	
	// Write a basic description of the filter
	((system.Text.StringBuilder)sb.getValue()).AppendLine( StringStaticWrapper.Concat(new String[] {"Run ", super._sFilterName,		" (ID = ", super._sID, ")"}) );
	
	// Fetch the special text to make this quoted text, or leave it
	// as the special text <empty string>
	sTarget = _sTargetString;
	if (StringStaticWrapper.IsNullOrEmpty(sTarget))
	    sTarget = "<empty string>";
	else
	    sTarget = StringStaticWrapper.Concat("'", sTarget, "'");
	
	// Add a suffix to show that there are multiple columns to check
	sCol = "";
	// The plural suffix depends on the length of _aColumnNames, not on the raw _sColumnNames text
	// that is printed.
	if (_aColumnNames.length > 1)
	    sCol = "s";
	sColumns = "contains";
	// Any mode other than EndsWith or StartsWith is described as "contains", which matches the
	// default branch in ProcessDataElement.
	if (_eContainType == eContainType.EndsWith)
	    sColumns = "ends with";
	else if (_eContainType == eContainType.StartsWith)
	    sColumns = "starts with";
	
	// Record whether this is case sensitive
	sCase = "";
	if (this._bIgnoreCase)
	    sCase = "  Case insensitive search.";
	
	((system.Text.StringBuilder)sb.getValue()).AppendLine( StringStaticWrapper.Format(" - Keep the record if the {0} column{1} {2} {3}.{4}",
		   new Object[] {_sColumnNames, sCol, sColumns, sTarget, sCase}));

} /* DebugDescription */


/**
 * Gives the same summary as the StringBuilder overload, but through the debug log: one
 * AddDebugMessage call with the filter name and ID, then one with the rule text, here without the
 * leading " - ".
 */
public void DebugDescription ()  {
	
	String sTarget ;
	String sColumns ;
	String sCol ;
	String sCase ;
	
	// Write the default description of the log entry
	super._Debug.AddDebugMessage( "", StringStaticWrapper.Concat("Run ", super._sFilterName), StringStaticWrapper.Concat("ID = ", super._sID), null, null, false) ;
	
	// Fetch the special text to make this quoted text, or leave it
	// as the special text <empty string>
	sTarget = _sTargetString;
	if (StringStaticWrapper.IsNullOrEmpty(sTarget))
	    sTarget = "<empty string>";
	else
	    sTarget = StringStaticWrapper.Concat("'", sTarget, "'");
	
	// Add a suffix to show that there are multiple columns to check
	sCol = "";
	if (_aColumnNames.length > 1)
	    sCol = "s";
	sColumns = "contains";
	if (_eContainType == eContainType.EndsWith)
	    sColumns = "ends with";
	else if (_eContainType == eContainType.StartsWith)
	    sColumns = "starts with";
	
	// Record whether this is case sensitive
	sCase = "";
	if (this._bIgnoreCase)
	    sCase = "  Case insensitive search.";
	
	super._Debug.AddDebugMessage("","", StringStaticWrapper.Format("Keep the record if the {0} column{1} {2} {3}.{4}", new Object[] {_sColumnNames, sCol, sColumns, sTarget, sCase}), null, null, false);

} /* DebugDescription */


/**
 * Java serialization hook: the default field data is written first, then
 * FormatterServices.EndSerializationEvent is called for this class; checked exceptions leave
 * through rethrow.
 */
private void writeObject( ObjectOutputStream oos)  {
	try {
		oos.defaultWriteObject();
		FormatterServices.EndSerializationEvent (this, oos, rdContainsFilter.class);
	} catch (Throwable ex) { throw rethrow(ex); }
}

/**
 * Only forwards typeable to the base class; this class's fields have no initializers, so they keep
 * Java defaults: null strings, and 0 for the mode (Contains) and the compare rule.
 */
public rdContainsFilter(ITypeable typeable)  {
	super(typeable);
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The unchecked cast to T lets a checked exception escape without a throws clause. The method
	// never returns normally; its RuntimeException return type only lets callers write throw
	// rethrow(ex).
	throw (T) thrown;
}

/**
 * Integer enum modelled as a value class. The constants are plain ints that _eContainType is
 * compared against, while an instance wraps one value__ for boxing, equality, copying and hashing.
 */
public static class eContainType extends system.Enum implements ITypeableImplementable, Cloneable,IClrInt {
	
	public Type _GetType() throws ClassNotFoundException  {
		return eContainType.class == this.getClass() ? eContainType.__Attrib._INSTANCE : null;
	}
	
	/**
	 * A zeroed instance means Contains, since __ZeroInit__ and the parameterless constructor both
	 * leave value__ at 0.
	 */
	public static final int Contains = (int)0 ;
	public static final int StartsWith = (int)1 ;
	public static final int EndsWith = (int)2 ;
	
	public static final long serialVersionUID = (long)13303790L;

	public static final long versionSignature = 1355918497L;

/**
 * Each call wraps the int in a new instance; no instances are cached.
 */
public static eContainType Box( int f )  {
	return new eContainType( f );
}
public eContainType ()  {

	super();
}
private void writeObject( ObjectOutputStream oos)  {
	try {
		oos.defaultWriteObject();
		FormatterServices.EndSerializationEvent (this, oos, eContainType.class);
	} catch (Throwable ex) { throw rethrow(ex); }
} 
public void setValue( int value__ ){
    /* Set Value Type Field */ 
    this.value__ = value__ ; 
   } /* setValue */ 
public int getValue() {
    /* Get Value Type Field */ 
    return value__ ; 
} /* getValue */ 
public Object GetValue(){
	return Boxer.Box(value__);
}
public int value__; 
 
public eContainType( int value__ )  {
	
	super();
	this.value__ = value__;

	} /* New */ 

/**
 * Equal only to another eContainType with the same value__; any other object, such as a boxed int
 * with the same number, is not equal.
 */
public boolean __Equals__( Object value )  { 
	if (value instanceof eContainType) {
		eContainType v = (eContainType)value;
		if (Compare.cmp(this.value__,v.value__)) return true;
	}
	return false;
} /* __Equals__ */ 

/**
 * Despite its name, dst is the source: its value__ is copied into this instance, and a
 * non-eContainType argument throws ClassCastException at the cast.
 */
public void __Copy__( Object dst ){ 
	eContainType src = (eContainType)dst;
	this.value__ = src.value__;
} /* __Copy__ */ 
public void __ZeroInit__() { 
	this.value__ = 0;
} 
/**
 * Builds a new zero-valued instance and copies value__ into it, so later changes to either
 * instance do not affect the other.
 */
public Object __Clone__ () { 
	ValueType v = new eContainType();
	v.__Copy__(this);
	return v;
} /* __Clone__ */ 
/**
 * Hashes the boxed value__, so instances equal under __Equals__ give the same hash.
 */
public int __GetHashCode__(){
	return ObjectStaticWrapper.hashCode(Boxer.Box(value__));
}
	/**
	 * Descriptor for eContainType: it registers the nested name, with '+' marking the outer class,
	 * and System.Enum as the base type, reports itself as a value type and an enum, and lists
	 * value__ plus the three constants as fields.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		
		public static final eContainType.__Attrib _INSTANCE = new eContainType.__Attrib();
		public static final long versionSignature = 1355918497L;

		public void createTypeData() {
			String name = "brateBex.rdContainsFilter+eContainType";
			String thisNamespace = "brateBex";
			int access = 260;
			String origin = "brateBex.rdContainsFilter";
			addTypeData( name, thisNamespace, access, null, origin,null);
			
			// Record whether this type inherits from any others
			addBaseType("System.Enum");
		}
		
		protected boolean IsValueTypeImpl () {
			return true;
		}
		protected boolean IsEnumImpl() {
			return true;
		}
		
		public void createFieldData() {
			String name = "value__";
			String type = "System.Int32";
			int access = 1542;
			String runtimeName = "value__";
			addFieldData( name, runtimeName, type, access, null );
			
			name = "Contains";
			type = "brateBex.rdContainsFilter+eContainType";
			access = 32854;
			runtimeName = "Contains";
			addFieldData( name, runtimeName, type, access, null );
			
			name = "StartsWith";
			type = "brateBex.rdContainsFilter+eContainType";
			access = 32854;
			runtimeName = "StartsWith";
			addFieldData( name, runtimeName, type, access, null );
			
			name = "EndsWith";
			type = "brateBex.rdContainsFilter+eContainType";
			access = 32854;
			runtimeName = "EndsWith";
			addFieldData( name, runtimeName, type, access, null );
		}
	} /* __Attrib */
	
} /* rdContainsFilter.eContainType */
/**
 * Descriptor returned by _GetType. It names eContainType as an inner class and rdFilterBase as the
 * base type, and supplies constructor, field and method data on request.
 */
public static class __Attrib extends TypeInfo implements Cloneable {
	
	public static final rdContainsFilter.__Attrib _INSTANCE = new rdContainsFilter.__Attrib();
	public static final long versionSignature = 1355918497L;

	public void createTypeData() {
		String name = "brateBex.rdContainsFilter";
		String thisNamespace = "brateBex";
		int access = 0;
		String[] innerClasses = { "brateBex.rdContainsFilter+eContainType" };
		addTypeData( name, thisNamespace, access, null, null, innerClasses);
		
		// Record whether this type inherits from any others
		addBaseType("brateBex.rdFilterBase");
	}
	
	/**
	 * Records the four-parameter constructor; slot 0 of the array is null, and the element, writer
	 * dictionary, debug object and state sit at positions 1 to 4.
	 */
	public void createConstructorData() {
		String name = ".ctor";
		int access = 6150;
		GenericParameterType[] genericParameters = null;
		ParameterInfo p2 = null;
		ParameterInfo p3 = null;
		ParameterInfo p4 = null;
		ParameterInfo p5 = null;
		p2 = createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, genericParameters);
		p3 = createParameterInfo("aExceptionDataWriter", "System.Collections.Generic.Dictionary`2[System.String,System.Xml.XmlWriter]", 2, 32768, genericParameters);
		p4 = createParameterInfo("dbug", "brateBex.rdDebug", 3, 32768, genericParameters);
		p5 = createParameterInfo("st", "brateBex.rdState", 4, 0, genericParameters);
		addConstructorData( name, access, 0, null, null, new ParameterInfo[] {null, p2, p3, p4, p5}, null);
	}
	
	public void createFieldData() {
		String name = "_sTargetString";
		String type = "System.String";
		int access = 4;
		String runtimeName = "_sTargetString";
		addFieldData( name, runtimeName, type, access, null );
		
		name = "_sColumnNames";
		type = "System.String";
		access = 4;
		runtimeName = "_sColumnNames";
		addFieldData( name, runtimeName, type, access, null );
		
		// Registered with the enum and StringComparison type names, although the Java fields hold
		// plain ints.
		name = "_eContainType";
		type = "brateBex.rdContainsFilter+eContainType";
		access = 4;
		runtimeName = "_eContainType";
		addFieldData( name, runtimeName, type, access, null );
		
		name = "_eCompareRule";
		type = "System.StringComparison";
		access = 4;
		runtimeName = "_eCompareRule";
		addFieldData( name, runtimeName, type, access, null );
	}

	/**
	 * These are the names createMethodData can describe; it looks them up in lower case.
	 */
	protected String[] GetNonPrivateMethodsNames () {
		return new String[] {"ProcessDataElement", "UpdateSchema", "DebugDescription"};
	}

	/**
	 * Matches the lower-cased name and returns one MethodData per overload, or null for any other
	 * name. The methodIndex values are ProcessDataElement 0, UpdateSchema 1, DebugDescription(sb)
	 * 2 and DebugDescription() 3.
	 */
	protected MethodData[] createMethodData(String methodName) {
		if (methodName.equals("debugdescription"))
		{
			MethodData methodData;
			MethodData[] methodDataArray = new MethodData[2];
			String name = "DebugDescription";
			String runtimeName = name;
			int access = 582;
			String declaringClass = null;
			String declaringType = "";
			GenericParameterType[] genericParameters = null;
			int genericParameterCount = 0;
			// Slot 0 is null for these void methods, and real parameters start at order 1.
			ParameterInfo[] parameters1 = new ParameterInfo[] {
				null,
				createParameterInfo( "sb", "System.Text.StringBuilder", 1, 32768, genericParameters ) };
			int methodIndex = 2;
			methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters1, genericParameters, genericParameterCount, 0, methodIndex);
			methodDataArray[0] = methodData;
			
			ParameterInfo[] parameters = new ParameterInfo[] { null };
			methodIndex = 3;
			methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters, null, 0, 0, methodIndex);
			methodDataArray[1] = methodData;
			return methodDataArray;
		}
		else if (methodName.equals("processdataelement"))
		{
			MethodData[] methodDataArray = new MethodData[1];
			MethodData methodData = null;
			String name = "ProcessDataElement";
			String runtimeName = name;
			int access = 582;
			String declaringClass = null;
			String declaringType = "";
			GenericParameterType[] genericParameters = null;
			int genericParameterCount = 0;
			ParameterInfo[] parameters1 = new ParameterInfo[] {
				null,
				createParameterInfo( "eleData", "System.Xml.XmlElement", 1, 32768, genericParameters ) };
			int methodIndex = 0;
			methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters1, genericParameters, genericParameterCount, 0, methodIndex);
			methodDataArray[0] = methodData;
			return methodDataArray;
		}
		else if (methodName.equals("updateschema"))
		{
			MethodData[] methodDataArray = new MethodData[1];
			MethodData methodData = null;
			String name = "UpdateSchema";
			String runtimeName = name;
			int access = 582;
			String declaringClass = null;
			String declaringType = "";
			GenericParameterType[] genericParameters = null;
			int genericParameterCount = 0;
			ParameterInfo[] parameters1 = new ParameterInfo[] {
				null,
				createParameterInfo( "sElementName", "System.String", 1, 0, genericParameters ),
				createParameterInfo( "oSchema", "brateBex.rdSchema", 2, 32768, genericParameters ) };
			int methodIndex = 1;
			methodData = CreateMethodData(name, runtimeName, access, 0, null, declaringClass, declaringType, parameters1, genericParameters, genericParameterCount, 0, methodIndex);
			methodDataArray[0] = methodData;
			return methodDataArray;
		}
		else
			return null;
	}
}   /* __Attrib */

}/* rdContainsFilter */
