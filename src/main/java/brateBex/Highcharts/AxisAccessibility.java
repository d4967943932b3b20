/*
 * Accessibility settings for one axis, layered on ChartAccessibility.CustomizableProperties: a
 * description, a range description and a nullable boolean enabled flag. The strings are plain
 * references. enabled is a Nullable_1 value object that the no-argument constructor creates, that
 * its setter updates in place, that its getter clones on read, and that is re-cloned when the
 * instance is cloned. A nested TypeInfo singleton publishes the type, its base, its constructor,
 * properties, fields and accessors by name. writeObject adds a FormatterServices end event after
 * default Java serialization.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.ChartAccessibility.CustomizableProperties;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class AxisAccessibility
  extends CustomizableProperties
  implements ITypeableImplementable, Cloneable
{
	/**
	 * Null until set; any string, null included, is stored and returned as given.
	 */
	private String _description;
		
	/**
	 *Description of the axis to screen reader users.
	 *
	 */

	public final String get_description()
	{
		return this._description;
	}
	/**
	 *Description of the axis to screen reader users.
	 *
	 */

	public final void set_description(String value)
	{
		this._description = value;
	}
	
	/**
	 * Created by the no-argument constructor and by InitStructFields and never replaced by its
	 * setter, so both accessors need it non-null.
	 */
	private Nullable_1 _enabled;
		
	/**
	 *Enable accessibility information for the axis.
	 *
	 */

	public final Nullable_1 get_enabled()
	{
		Nullable_1 ref_enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AxisAccessibility.__Attrib._INSTANCE, 0));
		// Returns the result of __Clone__ on the stored value, not the field reference.
		return (Nullable_1)((ValueType)this._enabled).__Clone__();
	}

	public final void set_enabled(Nullable_1 value)
	{
		// Clones the argument and copies it into the existing field object, so the passed
		// reference is never kept; null throws NullPointerException at __Clone__.
		Nullable_1 tmp = (Nullable_1)((ValueType)value).__Clone__();
		((ValueType)this._enabled).__Copy__(tmp);
	}
	
	private String _rangeDescription;
		
	/**
	 *Description of the range (min and max values for the axis) of an axis
	 *to screen reader users.
	 *
	 */

	public final String get_rangeDescription()
	{
		return this._rangeDescription;
	}
	/**
	 *Description of the range (min and max values for the axis) of an axis
	 *to screen reader users.
	 *
	 */

	public final void set_rangeDescription(String value)
	{
		this._rangeDescription = value;
	}
	
public static final long serialVersionUID = (long) 13303790;
public static final long versionSignature = (long) 1355918497;
/**
 * Class object cached on first use by writeObject or _GetType.
 */
private static Class thisClass;
/**
 * Writes the fields with default Java serialization, then reports the end of serialization to
 * FormatterServices; any Throwable is rethrown unchanged through rethrow.
 */
private void writeObject(ObjectOutputStream out)
{try{
out.defaultWriteObject();
FormatterServices.EndSerializationEvent(this, out, thisClass == null?(thisClass = Class.forName("brateBex.Highcharts.AxisAccessibility")):thisClass);
}catch(Throwable t){throw rethrow(t);}}
/**
 * Yields the metadata singleton only when the runtime class is exactly AxisAccessibility, and null
 * for any subclass.
 */
public Type _GetType()
throws ClassNotFoundException
{
return (Type)(getClass() == (thisClass == null?(thisClass = Class.forName("brateBex.Highcharts.AxisAccessibility")):thisClass)?__Attrib._INSTANCE:null);
}
	/**
	 * Metadata singleton; its entries name accessors and fields by string, so a rename must be
	 * matched here.
	 */
	public static class __Attrib
	extends TypeInfo
	implements Cloneable
	{
public static final long versionSignature = (long) 1355918497;
public static final __Attrib _INSTANCE = new __Attrib();

@Override
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.AxisAccessibility", "brateBex", 1, null, null, null);
			addBaseType( "brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
		} 

		@Override
		public void createConstructorData()
		{
			addConstructorData( ".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		} 

		@Override
		public void createPropertyData()
		{
			addPropertyData("description", "System.String", 0, "get_description", "set_description", null, null); 
			addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null); 
			addPropertyData("rangeDescription", "System.String", 0, "get_rangeDescription", "set_rangeDescription", null, null); 
		}

		@Override
		public void createFieldData()
		{ 
			addFieldData("_description", "_description", "System.String", 1, null) ;
			addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null) ;
			addFieldData("_rangeDescription", "_rangeDescription", "System.String", 1, null) ;
		} 

		@Override
		public void createReflectionCache()
		{ 
			InitReflectionCache(1, 0);
		} 

		/**
		 * Positions here equal the last CreateMethodData argument below, e.g. get_rangeDescription
		 * is at position 4.
		 */
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]
			{
				"get_description",
				"set_description",
				"get_enabled",
				"set_enabled",
				"get_rangeDescription",
				"set_rangeDescription"
			};
		} 

		/**
		 * Names are compared in lowercase, so get_rangeDescription is found only as
		 * get_rangedescription; unknown names give null.
		 */
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] methods;
			if( name.equals("get_description") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				// Getter entries hold one unnamed parameter info of the property type; setter
				// entries put null first and then the named value parameter.
				methods[0] = CreateMethodData( "get_description", "get_description", 2054, 0, null, null, "", new ParameterInfo[]{
															  createParameterInfo(null, "System.String", 0, 0, genArgs),		}, genArgs, 0, 0 ,0 );
				return methods;
			}
			else if( name.equals("get_enabled") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "get_enabled", "get_enabled", 2054, 0, null, null, "", new ParameterInfo[]{
																				createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, genArgs),		}, genArgs, 0, 0 ,2 );
				return methods;
			}
			else if( name.equals("get_rangedescription") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "get_rangeDescription", "get_rangeDescription", 2054, 0, null, null, "", new ParameterInfo[]{
															  createParameterInfo(null, "System.String", 0, 0, genArgs),		}, genArgs, 0, 0 ,4 );
				return methods;
			}
			else if( name.equals("set_description") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_description", "set_description", 2054, 0, null, null, "", new ParameterInfo[]{
															  null,
															  createParameterInfo("value", "System.String", 1, 0, genArgs),		}, genArgs, 0, 0 ,1 );
				return methods;
			}
			else if( name.equals("set_enabled") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_enabled", "set_enabled", 2054, 0, null, null, "", new ParameterInfo[]{
																				null,
																				createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, genArgs),		}, genArgs, 0, 0 ,3 );
				return methods;
			}
			else if( name.equals("set_rangedescription") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_rangeDescription", "set_rangeDescription", 2054, 0, null, null, "", new ParameterInfo[]{
															  null,
															  createParameterInfo("value", "System.String", 1, 0, genArgs),		}, genArgs, 0, 0 ,5 );
				return methods;
			}
			return null;
		} 

		
		 }
	
	/**
	 * Both strings start null, and enabled starts as a new Nullable_1 bound to the boolean
	 * nullable type resolved through the metadata singleton.
	 */
	public AxisAccessibility()
	{
		super();
		_description = null;
		_enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AxisAccessibility.__Attrib._INSTANCE, 0));
		_rangeDescription = null;
	}
	
	/**
	 * Recreates enabled after the base class's InitStructFields has run.
	 */
	protected void InitStructFields()
	{
		super.InitStructFields();
		_enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AxisAccessibility.__Attrib._INSTANCE, 0));
	}
	
	/**
	 * Passes the tag to the base constructor only; enabled stays null unless InitStructFields
	 * runs.
	 */
	public AxisAccessibility(ITypeable __tag)
	{
		super(__tag);
	}
	
	/**
	 * After the base class clones its fields, this swaps enabled for the result of __Clone__ on
	 * it, so the copy stops holding the reference it started with.
	 */
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		_enabled = (Nullable_1)((ValueType)this._enabled).__Clone__();
	}
	
	/**
	 * The unchecked cast to T lets any Throwable, checked or not, escape unwrapped; the return
	 * type lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)throws T{throw (T)t;}
	}
