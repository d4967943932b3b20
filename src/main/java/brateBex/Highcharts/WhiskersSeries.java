/*
 * Configures a whiskers series by extending WhiskersOptions with two nullable integer settings,
 * depth and groupZPadding, and by calling set_type_ with "errorbar" in the no-argument
 * constructor. The accessors carry signature-encoded Java names. The nested __Attrib maps plain
 * names such as get_depth onto those Java names for the reflection layer and also supplies a
 * CLSCompliant attribute through typeCustomAttribs. Both nullable values are cloned on read and
 * copied on write, so callers never hold the stored Nullable_1 objects.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CLSCompliantAttribute;
import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class WhiskersSeries extends WhiskersOptions implements ITypeableImplementable, Cloneable
{
	private Nullable_1 _depth;
	public final Nullable_1 get_depth$TLSystem_Nullable_1$$$I$T$WhiskersSeries$$()
	{
		// Default value of the property type, not used
		new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		// Hands out a clone, so edits to the returned holder do not change the stored depth.
		return (Nullable_1)_depth.__Clone__();
	}
	public final void set_depth$V$WhiskersSeries$TLSystem_Nullable_1$$$I$T$(Nullable_1 value)
	{
		// Copies a clone of the argument into the existing holder, which must already exist; a
		// null argument fails at the clone call.
		_depth.__Copy__((Nullable_1)value.__Clone__());
	}
	private Nullable_1 _groupZPadding;
	public final Nullable_1 get_groupZPadding$TLSystem_Nullable_1$$$I$T$WhiskersSeries$$()
	{
		// Default value of the property type, not used
		new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		return (Nullable_1)_groupZPadding.__Clone__();
	}
	public final void set_groupZPadding$V$WhiskersSeries$TLSystem_Nullable_1$$$I$T$(Nullable_1 value)
	{
		_groupZPadding.__Copy__((Nullable_1)value.__Clone__());
	}
	public WhiskersSeries()
	{
		super();
		_depth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		_groupZPadding = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		// Runs after both holders are created; the ITypeable constructor does not make this call.
		set_type_("errorbar");
	}
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final WhiskersSeries.__Attrib _INSTANCE = new WhiskersSeries.__Attrib();
		public static final long versionSignature = 1355918497L;
		private static Type clsCompliantType;
		// Supplies the CLSCompliant attribute declared on the type
		public Object[] typeCustomAttribs(Type type, boolean valuesOnly)
		{
			Object[] attributes = new Object[1];
			// The attribute type is looked up once and cached. The check asks whether the
			// requested type can hold a CLSCompliantAttribute, so asking for that attribute type
			// or for System.Object matches, while an unrelated attribute type leaves the array as
			// a single null.
			if (type.IsAssignableFrom((clsCompliantType == null) ? (clsCompliantType = Type.GetType("System.CLSCompliantAttribute", true)) : clsCompliantType))
			{
				// With valuesOnly false the slot holds an attribute object built with false; with
				// valuesOnly true it holds a boxed true instead.
				if (!valuesOnly)
				{
					attributes[0] = new CLSCompliantAttribute(false);
				}
				else
				{
					attributes[0] = Boxer.Box(true);
				}
			}
			return attributes;
		}
		public void createTypeData()
		{
			// The callback is found by the name "typeCustomAttribs", so renaming that method means
			// changing this string too.
			addTypeData("brateBex.Highcharts.WhiskersSeries", "brateBex", 1, "typeCustomAttribs", null, null);
			addBaseType("brateBex.Highcharts.WhiskersOptions");
		}
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		}
		public void createPropertyData()
		{
			// Properties register the plain accessor names, which createMethodData then maps to
			// the signature-encoded Java methods.
			addPropertyData("depth", "System.Nullable`1[System.Int32]", 0, "get_depth", "set_depth", null, null);
			addPropertyData("groupZPadding", "System.Nullable`1[System.Int32]", 0, "get_groupZPadding", "set_groupZPadding", null, null);
		}
		public void createFieldData()
		{
			addFieldData("_depth", "_depth", "System.Nullable`1[System.Int32]", 1, null);
			addFieldData("_groupZPadding", "_groupZPadding", "System.Nullable`1[System.Int32]", 1, null);
		}
		public void createReflectionCache()
		{
			InitReflectionCache(1, 0);
		}
		protected String[] GetNonPrivateMethodsNames()
		{
			// Each name's position here equals the last argument of its CreateMethodData entry;
			// for example, get_groupZPadding is at index 2.
			return new String[] { "get_depth", "set_depth", "get_groupZPadding", "set_groupZPadding" };
		}
		protected MethodData[] createMethodData(String name)
		{
			// Names are compared with all-lower-case literals, so "get_groupzpadding" matches
			// while "get_groupZPadding" returns null; the second argument of each entry is the
			// actual Java method name.
			if (name.equals("get_depth"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("get_depth", "get_depth$TLSystem_Nullable_1$$$I$T$WhiskersSeries$$", 2182, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, genericParameters) }, genericParameters, 0, 0, 0) };
			}
			else if (name.equals("get_groupzpadding"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("get_groupZPadding", "get_groupZPadding$TLSystem_Nullable_1$$$I$T$WhiskersSeries$$", 2182, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, genericParameters) }, genericParameters, 0, 0, 2) };
			}
			else if (name.equals("set_depth"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_depth", "set_depth$V$WhiskersSeries$TLSystem_Nullable_1$$$I$T$", 2182, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, genericParameters) }, genericParameters, 0, 0, 1) };
			}
			else if (name.equals("set_groupzpadding"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_groupZPadding", "set_groupZPadding$V$WhiskersSeries$TLSystem_Nullable_1$$$I$T$", 2182, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, genericParameters) }, genericParameters, 0, 0, 3) };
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
		// Returns the shared description only when the runtime class is exactly WhiskersSeries,
		// caching the Class object in thisClass on first use.
		return (((thisClass == null) ? (thisClass = Class.forName("brateBex.Highcharts.WhiskersSeries")) : thisClass) != getClass()) ? null : __Attrib._INSTANCE;
	}
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, (thisClass==null)?(thisClass = Class.forName("brateBex.Highcharts.WhiskersSeries")):thisClass);
		}
		catch (Throwable __exception)
		{
			// Any failure, checked or not, leaves writeObject unchanged through rethrow, since
			// this method declares no exceptions.
			throw rethrow(__exception);
		}
	}
	public WhiskersSeries(ITypeable t)
	{
		super(t);
	}
	protected void InitStructFields()
	{
		super.InitStructFields();
		_depth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		_groupZPadding = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
	}
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		// Gives this object its own copies of both holders so it does not share them with the
		// object it was copied from.
		_depth = (Nullable_1)_depth.__Clone__();
		_groupZPadding = (Nullable_1)_groupZPadding.__Clone__();
	}
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at the call, so the unchecked cast throws the original
		// throwable without a throws clause.
		throw (T)thrown;
	}
}
