/*
 * Holds four settings (an untyped background value, a border colour string, a nullable integer
 * border width and a radius string) behind get_/set_ accessor pairs, and describes that shape to
 * the runtime through the nested __Attrib descriptor. __Attrib registers the type, its base, one
 * constructor, four properties and four backing fields, then builds metadata for a single accessor
 * when asked by name. The border width is handled as a value: it is cloned on the way in and out
 * and rebuilt by InitStructFields and CloneStructFields, so no two owners share one Nullable_1. A
 * lazily cached Class object links _GetType and serialization to this exact class.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class GuagePivot extends system.Object implements ITypeableImplementable, Cloneable
{

	private Object backgroundColor;
	private String borderColor;
	/**
	 * Always non-null after the no-argument constructor; the setter copies into this same instance
	 * instead of replacing it, and only InitStructFields and CloneStructFields reassign the
	 * reference.
	 */
	private Nullable_1 borderWidth;
	private String radius;

///#region Generated serialVersionUID

	public static final long serialVersionUID = 13303790L;

///#endregion Generated serialVersionUID
///#region Generated VersionSignature

	public static final long versionSignature = 1355918497L;

///#endregion Generated VersionSignature

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		/**
		 * The one shared descriptor: _GetType returns it, and every Nullable_1 built in this class
		 * resolves its type against it.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		@Override
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.GuagePivot", "brateBex", 1, null, null, null);
			addBaseType("System.Object");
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
			// Each property names the accessor pair defined on the outer class, with types written
			// in CLR form, so borderWidth appears as a nullable Int32.
			addPropertyData("backgroundColor", "System.Object", 0, "get_backgroundColor", "set_backgroundColor", null, null);
			addPropertyData("borderColor", "System.String", 0, "get_borderColor", "set_borderColor", null, null);
			addPropertyData("borderWidth", "System.Nullable`1[System.Int32]", 0, "get_borderWidth", "set_borderWidth", null, null);
			addPropertyData("radius", "System.String", 0, "get_radius", "set_radius", null, null);
		}

		@Override
		public void createFieldData()
		{
			// Field entries carry an underscore prefix, such as "_radius", even though the Java
			// fields are named without it.
			addFieldData("_backgroundColor", "_backgroundColor", "System.Object", 1, null);
			addFieldData("_borderColor", "_borderColor", "System.String", 1, null);
			addFieldData("_borderWidth", "_borderWidth", "System.Nullable`1[System.Int32]", 1, null);
			addFieldData("_radius", "_radius", "System.String", 1, null);
		}

		@Override
		public void createReflectionCache()
		{
			InitReflectionCache(1, 0);
		}

		@Override
		protected String[] GetNonPrivateMethodsNames()
		{
			// The eight accessors appear as getter/setter pairs, and the final argument each
			// createMethodData branch passes matches its position here: get_borderColor is 2 and
			// set_radius is 7.
			return new String[] {"get_backgroundColor", "set_backgroundColor", "get_borderColor", "set_borderColor", "get_borderWidth", "set_borderWidth", "get_radius", "set_radius"};
		}

		@Override
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] dataArr;
			// The incoming name must already be lower case: "get_backgroundcolor" matches, while
			// "get_backgroundColor" falls through every branch to null.
			if (name.equals("get_backgroundcolor"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					// Getters put one entry in the parameter array, carrying the result type;
					// setters leave slot 0 null and describe "value" in slot 1.
					dataArr[0] = TypeInfo.CreateMethodData("get_backgroundColor", "get_backgroundColor", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Object", 0, 0, genericParams)}, genericParams, 0, 0, 0);
				}
				return dataArr;
			}
			if (name.equals("get_bordercolor"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("get_borderColor", "get_borderColor", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genericParams)}, genericParams, 0, 0, 2);
				}
				return dataArr;
			}
			if (name.equals("get_borderwidth"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("get_borderWidth", "get_borderWidth", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, genericParams)}, genericParams, 0, 0, 4);
				}
				return dataArr;
			}
			if (name.equals("get_radius"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("get_radius", "get_radius", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genericParams)}, genericParams, 0, 0, 6);
				}
				return dataArr;
			}
			if (name.equals("set_backgroundcolor"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_backgroundColor", "set_backgroundColor", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.Object", 1, 0, genericParams)}, genericParams, 0, 0, 1);
				}
				return dataArr;
			}
			if (name.equals("set_bordercolor"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_borderColor", "set_borderColor", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, genericParams)}, genericParams, 0, 0, 3);
				}
				return dataArr;
			}
			if (name.equals("set_borderwidth"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_borderWidth", "set_borderWidth", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, genericParams)}, genericParams, 0, 0, 5);
				}
				return dataArr;
			}
			if (name.equals("set_radius"))
			{
				dataArr = new MethodData[1];
				{
					GenericParameterType[] genericParams = null;
					dataArr[0] = TypeInfo.CreateMethodData("set_radius", "set_radius", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.String", 1, 0, genericParams)}, genericParams, 0, 0, 7);
				}
				return dataArr;
			}
			// Any name not listed above, including an accessor spelled in mixed case, produces no
			// metadata.
			return null;
		}

	}

	/**
	 * Filled on first use by writeObject or _GetType, then reused by both.
	 */
	private static Class thisClass;

	public GuagePivot()
	{
		super();
		{
			this.backgroundColor = null;
			this.borderColor = null;
			// The border width starts as its own Nullable_1 so the setter always has an instance
			// to copy into.
			this.borderWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
			this.radius = null;
		}
	}
	public final Object get_backgroundColor()
	{
		Object result = null;
		result = this.backgroundColor;
		return result;
	}
	public final void set_backgroundColor(Object value)
	{
		this.backgroundColor = RuntimeHelpers.GetObjectValue(value);
	}
	public final String get_borderColor()
	{
		String result = null;
		result = this.borderColor;
		return result;
	}
	public final void set_borderColor(String value)
	{
		this.borderColor = value;
	}
	public final Nullable_1 get_borderWidth()
	{
		// The caller gets a clone, so changing the returned object leaves the stored width
		// untouched.
		Nullable_1 result = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		result = (Nullable_1) ((ValueType) this.borderWidth).__Clone__();
		return result;
	}
	public final void set_borderWidth(Nullable_1 value)
	{
		// Cloning before copying keeps the caller's object and the field separate; a null value
		// throws NullPointerException here.
		Nullable_1 tempValue = (Nullable_1) ((ValueType) value).__Clone__();
		((ValueType) this.borderWidth).__Copy__(tempValue);
	}
	public final String get_radius()
	{
		String result = null;
		result = this.radius;
		return result;
	}
	public final void set_radius(String value)
	{
		this.radius = value;
	}

///#region Generated that mark to serialize this Class
	private void writeObject(ObjectOutputStream out)
	{
		try
		{
			out.defaultWriteObject();
			// Runs after the default field write and passes the cached class, storing it first if
			// it is still null.
			FormatterServices.EndSerializationEvent(this, out, GuagePivot.thisClass == null ? GuagePivot.thisClass = GuagePivot.class : GuagePivot.thisClass);
		}
		catch (Throwable ex$)
		{
			// Whatever the stream or event raises escapes unchanged even though writeObject
			// declares no exceptions.
			throw rethrow(ex$);
		}
	}

///#endregion Generated that mark to serialize this Class
	public Type _GetType() throws ClassNotFoundException
	{
		// A subclass instance gets null, because getClass then differs from the cached class; only
		// an exact instance gets the __Attrib descriptor.
		return (GuagePivot.thisClass == null ? GuagePivot.thisClass = Class.forName("brateBex.Highcharts.GuagePivot") : GuagePivot.thisClass) != this.getClass() ? null : __Attrib._INSTANCE;
	}
	/**
	 * Assigns none of this class's fields itself, unlike the no-argument constructor that
	 * allocates borderWidth.
	 */
	public GuagePivot(ITypeable caller)
	{
		super(caller);
	}
	@Override
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		// Gives the object its own border-width copy, so it and the object it was copied from do
		// not share one Nullable_1.
		this.borderWidth = (Nullable_1) ((ValueType) this.borderWidth).__Clone__();
	}
	@Override
	protected void InitStructFields()
	{
		super.InitStructFields();
		// Builds a new Nullable_1 the same way the no-argument constructor does, dropping any
		// width held before.
		this.borderWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The unchecked cast makes the throwable propagate without being wrapped; the
		// RuntimeException return type lets a caller write throw rethrow(ex) so its catch block
		// ends visibly.
		throw (T) thrown;
	}
}
