/*
 * Abstract base for chart axes that carries one accessibility options object. A nested TypeInfo
 * singleton describes the type, its System.Object base, its constructor, the property, the backing
 * field and both accessors by name for reflection lookups.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Type;

public abstract class Axis 
extends system.Object
implements ITypeableImplementable, Cloneable
{
	/**
	 * Plain reference: the setter stores the argument as given, null included, and the getter
	 * returns that same reference.
	 */
	private AxisAccessibility _accessibility;
		
	/**
	 *Accessibility options for an axis.
	 *
	 */

	public final AxisAccessibility get_accessibility()
	{
		AxisAccessibility ref_accessibility = null;
		return this._accessibility;
	}
	/**
	 *Accessibility options for an axis.
	 *
	 */

	public final void set_accessibility(AxisAccessibility value)
	{
		this._accessibility = value;
	}
	
public static final long serialVersionUID = (long) 13303790;
public static final long versionSignature = (long) 1355918497;
private static Class thisClass;
/**
 * Answers the metadata singleton only for an instance whose class is exactly Axis; because Axis is
 * abstract, every instance belongs to a subclass, so this returns null unless a subclass overrides
 * it.
 */
public Type _GetType()
throws ClassNotFoundException
{
return (Type)(getClass() == (thisClass == null?(thisClass = Class.forName("brateBex.Highcharts.Axis")):thisClass)?__Attrib._INSTANCE:null);
}
	/**
	 * Metadata singleton; its property and method entries refer to get_accessibility and
	 * set_accessibility by string, so a rename must update them here too.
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
			addTypeData("brateBex.Highcharts.Axis", "brateBex", 129, null, null, null);
			addBaseType( "System.Object");
		} 

		@Override
		public void createConstructorData()
		{
			addConstructorData( ".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		} 

		@Override
		public void createPropertyData()
		{
			addPropertyData("accessibility", "brateBex.Highcharts.AxisAccessibility", 0, "get_accessibility", "set_accessibility", null, null); 
		}

		@Override
		public void createFieldData()
		{ 
			addFieldData("_accessibility", "_accessibility", "brateBex.Highcharts.AxisAccessibility", 1, null) ;
		} 

		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]
			{
				"get_accessibility",
				"set_accessibility"
			};
		} 

		/**
		 * Returns one MethodData for either accessor name and null for anything else; the get
		 * entry lists only the return type, while the set entry has null and then the value
		 * parameter.
		 */
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] methods;
			if( name.equals("get_accessibility") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "get_accessibility", "get_accessibility", 2054, 0, null, null, "", new ParameterInfo[]{
																		  createParameterInfo(null, "brateBex.Highcharts.AxisAccessibility", 0, 0, genArgs),
		}, genArgs, 0, 0 ,0 );
				return methods;
			}
			else if( name.equals("set_accessibility") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_accessibility", "set_accessibility", 2054, 0, null, null, "", new ParameterInfo[]{
															  null,
															  createParameterInfo("value", "brateBex.Highcharts.AxisAccessibility", 1, 0, genArgs),		}, genArgs, 0, 0 ,1 );
				return methods;
			}
			return null;
		} 

		
		 }
	
	/**
	 * accessibility stays null until set.
	 */
	public Axis()
	{
		super();
		_accessibility = null;
	}
	
	/**
	 * Passes the tag to the base constructor and sets no field.
	 */
	public Axis(ITypeable __tag)
	{
		super(__tag);
	}
	
	}
