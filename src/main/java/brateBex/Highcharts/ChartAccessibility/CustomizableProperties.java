/*
 * Provides a shared base for option groups. Its check, isAnyCustomized, walks the reflected
 * properties of the object's runtime type and reports whether any of them holds a non-null value.
 * The nested __Attrib registers only that method and the no-argument constructor with the
 * reflection layer.
 */
package brateBex.Highcharts.ChartAccessibility;

import clr.System.ObjectStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Type;

/**
 * Base for accessibility option groups whose properties can be customized.
 */
public abstract class CustomizableProperties extends system.Object implements ITypeableImplementable, Cloneable
{
	/**
	 * Checks if any property of the object has been customized.
	 */
	public final boolean isAnyCustomized()
	{
		// Looks up properties on the runtime type rather than on this abstract base, so a subclass
		// such as AnnounceNewData has its own properties inspected.
		PropertyInfo[] theProperties = ObjectStaticWrapper.GetType(this).GetProperties();
		for (int i = 0; i < theProperties.length; i = OverflowArithmetics.add(i, 1))
		{
			// Stops at the first non-null value; with no properties, or with all of them null, the
			// loop ends and false is returned.
			if (theProperties[i].GetValue(this, null) != null)
			{
				return true;
			}
		}
		return false;
	}
	public CustomizableProperties()
	{
		super();
	}
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final CustomizableProperties.__Attrib _INSTANCE = new CustomizableProperties.__Attrib();
		public static final long versionSignature = 1355918497L;
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.ChartAccessibility.CustomizableProperties", "brateBex", 129, null, null, null);
			addBaseType("System.Object");
		}
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		}
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] { "isAnyCustomized" };
		}
		protected MethodData[] createMethodData(String name)
		{
			if (name.equals("isanycustomized"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("isAnyCustomized", "isAnyCustomized", 6, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Boolean", 0, 0, genericParameters) }, genericParameters, 0, 0, 0) };
			}
			// Not found
			return null;
		}
	}
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass;
	public Type _GetType() throws ClassNotFoundException
	{
		// Because the class is abstract, no instance has it as its exact class, so this body
		// returns null for any subclass that does not override it.
		return (((thisClass == null) ? (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.CustomizableProperties")) : thisClass) != getClass()) ? null : __Attrib._INSTANCE;
	}
	public CustomizableProperties(ITypeable t)
	{
		super(t);
	}
}
