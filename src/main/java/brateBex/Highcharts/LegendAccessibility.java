/*
 * Adds a nullable boolean enabled flag and a KeyboardNavigation reference to
 * CustomizableProperties, exposed through get_/set_ pairs and described by the nested __Attrib
 * descriptor. The descriptor records the base type, one constructor, two properties and their
 * fields, and builds metadata for one accessor from its name. The enabled flag is treated as a
 * value: accessors clone it, and InitStructFields and CloneStructFields rebuild it. The navigation
 * object is stored and returned by reference. A lazily cached Class object serves both _GetType
 * and writeObject.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.ChartAccessibility.CustomizableProperties;
import brateBex.Highcharts.ChartAccessibility.KeyboardNavigation;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class LegendAccessibility extends CustomizableProperties implements ITypeableImplementable, Cloneable
{

	/**
	 * Always non-null after the no-argument constructor; set_enabled copies into this instance
	 * instead of swapping it.
	 */
	private Nullable_1 enabled;
	private KeyboardNavigation keyboardNavigation;

///#region Generated serialVersionUID

	public static final long serialVersionUID = 13303790L;

///#endregion Generated serialVersionUID
///#region Generated VersionSignature

	public static final long versionSignature = 1355918497L;

///#endregion Generated VersionSignature

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		/**
		 * A single descriptor instance, returned by _GetType and used to resolve the Nullable_1
		 * type of enabled.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		@Override
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.LegendAccessibility", "brateBex", 1, null, null, null);
			// The recorded base is the nested CustomizableProperties type, matching the Java
			// superclass.
			addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
		}

		@Override
		public void createConstructorData()
		{
			GenericParameterType[] genericParams = null;
			addConstructorData(".ctor", 6150, 0, genericParams, null, new ParameterInfo[] {null}, null);
		}

		@Override
		public void createPropertyData()
		{
			addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null);
			addPropertyData("keyboardNavigation", "brateBex.Highcharts.ChartAccessibility.KeyboardNavigation", 0, "get_keyboardNavigation", "set_keyboardNavigation", null, null);
		}

		@Override
		public void createFieldData()
		{
			addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null);
			addFieldData("_keyboardNavigation", "_keyboardNavigation", "brateBex.Highcharts.ChartAccessibility.KeyboardNavigation", 1, null);
		}

		@Override
		public void createReflectionCache()
		{
			InitReflectionCache(1, 0);
		}

		@Override
		protected String[] GetNonPrivateMethodsNames()
		{
			// The position of each name here equals the last CreateMethodData argument below, for
			// example set_keyboardNavigation at index 3.
			return new String[] {"get_enabled", "set_enabled", "get_keyboardNavigation", "set_keyboardNavigation"};
		}

		@Override
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] dataArr;
			// Names are compared against lower-case spellings, so "get_keyboardnavigation" matches
			// but "get_keyboardNavigation" returns null.
			if (name.equals("get_enabled"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("get_enabled", "get_enabled", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, genericParams)}, genericParams, 0, 0, 0);
				}
				return dataArr;
			}
			if (name.equals("get_keyboardnavigation"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("get_keyboardNavigation", "get_keyboardNavigation", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "brateBex.Highcharts.ChartAccessibility.KeyboardNavigation", 0, 0, genericParams)}, genericParams, 0, 0, 2);
				}
				return dataArr;
			}
			if (name.equals("set_enabled"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_enabled", "set_enabled", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, genericParams)}, genericParams, 0, 0, 1);
				}
				return dataArr;
			}
			if (name.equals("set_keyboardnavigation"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_keyboardNavigation", "set_keyboardNavigation", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "brateBex.Highcharts.ChartAccessibility.KeyboardNavigation", 1, 0, genericParams)}, genericParams, 0, 0, 3);
				}
				return dataArr;
			}
			// Unknown or mixed-case names produce null instead of an empty array.
			return null;
		}

	}

	private static Class thisClass;

	public LegendAccessibility()
	{
		super();
		{
			// Built before any setter can run, because set_enabled copies into the existing
			// object.
			this.enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
			this.keyboardNavigation = null;
		}
	}
	public final Nullable_1 get_enabled()
	{
		// Returns a clone, so a caller editing the result does not change the stored flag.
		Nullable_1 result = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		result = (Nullable_1) ((ValueType) this.enabled).__Clone__();
		return result;
	}
	public final void set_enabled(Nullable_1 value)
	{
		// A null argument throws NullPointerException at the clone; otherwise the clone's contents
		// are copied into the field.
		Nullable_1 tempValue = (Nullable_1) ((ValueType) value).__Clone__();
		((ValueType) this.enabled).__Copy__(tempValue);
	}
	public final KeyboardNavigation get_keyboardNavigation()
	{
		KeyboardNavigation result = null;
		result = this.keyboardNavigation;
		return result;
	}
	public final void set_keyboardNavigation(KeyboardNavigation value)
	{
		// Stored by reference, so later changes to the passed object show through
		// get_keyboardNavigation.
		this.keyboardNavigation = value;
	}

///#region Generated that mark to serialize this Class
	private void writeObject(ObjectOutputStream out)
	{
		try
		{
			out.defaultWriteObject();
			// The Class is cached on the first serialization and then passed to the event that
			// follows the default field write.
			FormatterServices.EndSerializationEvent(this, out, LegendAccessibility.thisClass == null ? LegendAccessibility.thisClass = LegendAccessibility.class : LegendAccessibility.thisClass);
		}
		catch (Throwable ex$)
		{
			throw rethrow(ex$);
		}
	}

///#endregion Generated that mark to serialize this Class
	public Type _GetType() throws ClassNotFoundException
	{
		// Subclass instances receive null, since only an exact LegendAccessibility matches the
		// cached class.
		return (LegendAccessibility.thisClass == null ? LegendAccessibility.thisClass = Class.forName("brateBex.Highcharts.LegendAccessibility") : LegendAccessibility.thisClass) != this.getClass() ? null : LegendAccessibility.__Attrib._INSTANCE;
	}
	/**
	 * Leaves enabled and keyboardNavigation unassigned in this body, unlike the no-argument
	 * constructor.
	 */
	public LegendAccessibility(ITypeable caller)
	{
		super(caller);
	}
	@Override
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		// After a clone, this object gets its own enabled copy while keyboardNavigation stays
		// shared.
		this.enabled = (Nullable_1) ((ValueType) this.enabled).__Clone__();
	}
	@Override
	protected void InitStructFields()
	{
		super.InitStructFields();
		// Resets enabled to a new Nullable_1 built as in the constructor, discarding the old one.
		this.enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Throws the original throwable unwrapped; the return type only lets callers use it in a
		// throw statement.
		throw (T) thrown;
	}
}
