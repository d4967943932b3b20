/*
 * Stores the options for announcing new data: an optional formatter string plus three nullable
 * values for enabling announcements, interrupting ongoing speech and the minimum interval between
 * announcements. Each nullable value lives in a Nullable_1 holder created by the no-argument
 * constructor or by InitStructFields. Getters hand out clones, and setters copy a clone into the
 * existing holder, so callers never hold the stored instance. The nested __Attrib class describes
 * the same properties, fields, constructor and accessors by name and type string to the runtime's
 * reflection layer. Serialization writes the default fields before raising the
 * end-of-serialization event.
 */
package brateBex.Highcharts.ChartAccessibility;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Customizable properties of the screen reader announcement about new data.
 */
public class AnnounceNewData extends CustomizableProperties implements ITypeableImplementable, Cloneable
{
	/**
	 * Stays null until it is set, since neither constructor nor InitStructFields assigns it;
	 * unlike the nullable fields, it is stored and returned by reference with no copying.
	 */
	private String _announcementFormatter;
	/**
	 * Optional formatter function which returns a description of an event in
	 * response to an onchange event.
	 */
	public final String get_announcementFormatter()
	{
		return _announcementFormatter;
	}
	/**
	 * Optional formatter function which returns a description of an event in
	 * response to an onchange event.
	 */
	public final void set_announcementFormatter(String value)
	{
		_announcementFormatter = value;
	}
	/**
	 * Must be non-null before any accessor runs, because both the getter and the setter call
	 * methods on it; the no-argument constructor and InitStructFields fill it with a fresh
	 * Nullable_1 resolved for Boolean.
	 */
	private Nullable_1 _enabled;
	/**
	 * Enable or disable the announcement of data updates in general.
	 */
	public final Nullable_1 get_enabled()
	{
		// Default value of the property type, not used
		new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		// Returns a clone, so changing the returned holder leaves this property unchanged.
		return (Nullable_1)_enabled.__Clone__();
	}
	/**
	 * Enable or disable the announcement of data updates in general.
	 */
	public final void set_enabled(Nullable_1 value)
	{
		// Copies into the existing holder instead of replacing the reference, and clones the
		// argument first, so later changes to the caller's object do not reach this property; a
		// null argument fails at the clone call with a NullPointerException.
		_enabled.__Copy__((Nullable_1)value.__Clone__());
	}
	private Nullable_1 _interruptUser;
	/**
	 * Whether or not to interrupt any ongoing speech from the screen reader
	 * when a new announcement comes in.
	 */
	public final Nullable_1 get_interruptUser()
	{
		// Default value of the property type, not used
		new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		return (Nullable_1)_interruptUser.__Clone__();
	}
	/**
	 * Whether or not to interrupt any ongoing speech from the screen reader
	 * when a new announcement comes in.
	 */
	public final void set_interruptUser(Nullable_1 value)
	{
		_interruptUser.__Copy__((Nullable_1)value.__Clone__());
	}
	/**
	 * Resolved with index 1 for its Int32 element type, where the two Boolean fields use index 0;
	 * the same pairing appears in the constructor and in InitStructFields.
	 */
	private Nullable_1 _minAnnounceInterval;
	/**
	 * Minimum interval between screen reader announcements about new data in
	 * milliseconds.
	 */
	public final Nullable_1 get_minAnnounceInterval()
	{
		// Default value of the property type, not used
		new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
		return (Nullable_1)_minAnnounceInterval.__Clone__();
	}
	/**
	 * Minimum interval between screen reader announcements about new data in
	 * milliseconds.
	 */
	public final void set_minAnnounceInterval(Nullable_1 value)
	{
		_minAnnounceInterval.__Copy__((Nullable_1)value.__Clone__());
	}
	public AnnounceNewData()
	{
		super();
		_enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		_interruptUser = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		_minAnnounceInterval = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
	}
	/**
	 * Type description read by the runtime reflection layer; _INSTANCE is the shared description
	 * that _GetType returns and that GenericHelper receives when resolving the nullable types
	 * above.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final AnnounceNewData.__Attrib _INSTANCE = new AnnounceNewData.__Attrib();
		public static final long versionSignature = 1355918497L;
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.ChartAccessibility.AnnounceNewData", "brateBex", 1, null, null, null);
			addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
		}
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		}
		public void createPropertyData()
		{
			// Each property entry names its getter and setter as strings, so renaming an accessor
			// means updating these strings, GetNonPrivateMethodsNames and createMethodData
			// together.
			addPropertyData("announcementFormatter", "System.String", 0, "get_announcementFormatter", "set_announcementFormatter", null, null);
			addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null);
			addPropertyData("interruptUser", "System.Nullable`1[System.Boolean]", 0, "get_interruptUser", "set_interruptUser", null, null);
			addPropertyData("minAnnounceInterval", "System.Nullable`1[System.Int32]", 0, "get_minAnnounceInterval", "set_minAnnounceInterval", null, null);
		}
		public void createFieldData()
		{
			addFieldData("_announcementFormatter", "_announcementFormatter", "System.String", 1, null);
			addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null);
			addFieldData("_interruptUser", "_interruptUser", "System.Nullable`1[System.Boolean]", 1, null);
			addFieldData("_minAnnounceInterval", "_minAnnounceInterval", "System.Nullable`1[System.Int32]", 1, null);
		}
		public void createReflectionCache()
		{
			InitReflectionCache(2, 0);
		}
		protected String[] GetNonPrivateMethodsNames()
		{
			// The position of each name here matches the last argument passed to CreateMethodData
			// for that method; for example, get_enabled is at index 2 and its entry ends in 2.
			return new String[] { "get_announcementFormatter", "set_announcementFormatter", "get_enabled", "set_enabled", "get_interruptUser", "set_interruptUser", "get_minAnnounceInterval", "set_minAnnounceInterval" };
		}
		protected MethodData[] createMethodData(String name)
		{
			// Each branch compares against an all-lower-case literal, so only a lower-cased name
			// finds a match: "get_interruptuser" yields the entry for get_interruptUser, while
			// "get_interruptUser" falls through to null.
			if (name.equals("get_announcementformatter"))
			{
				GenericParameterType[] genericParameters = null;
				// A getter's parameter array holds one entry, which describes the return type; the
				// setter arrays below leave that first slot null and describe "value" at position
				// 1.
				return new MethodData[] { CreateMethodData("get_announcementFormatter", "get_announcementFormatter", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, genericParameters) }, genericParameters, 0, 0, 0) };
			}
			else if (name.equals("get_enabled"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("get_enabled", "get_enabled", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, genericParameters) }, genericParameters, 0, 0, 2) };
			}
			else if (name.equals("get_interruptuser"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("get_interruptUser", "get_interruptUser", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, genericParameters) }, genericParameters, 0, 0, 4) };
			}
			else if (name.equals("get_minannounceinterval"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("get_minAnnounceInterval", "get_minAnnounceInterval", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, genericParameters) }, genericParameters, 0, 0, 6) };
			}
			else if (name.equals("set_announcementformatter"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_announcementFormatter", "set_announcementFormatter", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.String", 1, 0, genericParameters) }, genericParameters, 0, 0, 1) };
			}
			else if (name.equals("set_enabled"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_enabled", "set_enabled", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, genericParameters) }, genericParameters, 0, 0, 3) };
			}
			else if (name.equals("set_interruptuser"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_interruptUser", "set_interruptUser", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, genericParameters) }, genericParameters, 0, 0, 5) };
			}
			else if (name.equals("set_minannounceinterval"))
			{
				GenericParameterType[] genericParameters = null;
				return new MethodData[] { CreateMethodData("set_minAnnounceInterval", "set_minAnnounceInterval", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, genericParameters) }, genericParameters, 0, 0, 7) };
			}
			// Not found
			return null;
		}
	}
	/**
	 * Java serialization version for this class; changing it makes streams written with the old
	 * value fail to read back.
	 */
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass;
	public Type _GetType() throws ClassNotFoundException
	{
		// Caches the Class object in thisClass on first use and returns the shared description
		// only when the runtime class is exactly AnnounceNewData, so an instance of a subclass
		// that does not override this method gets null.
		return (((thisClass == null) ? (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.AnnounceNewData")) : thisClass) != getClass()) ? null : __Attrib._INSTANCE;
	}
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			// ObjectOutputStream calls this private hook during serialization: the default field
			// data is written first, then the end-of-serialization event is raised with this class
			// passed along.
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, (thisClass==null)?(thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.AnnounceNewData")):thisClass);
		}
		catch (Throwable __exception)
		{
			// writeObject declares no checked exceptions, so any failure, including an IOException
			// from the stream, is rethrown unchanged through rethrow instead of being wrapped.
			throw rethrow(__exception);
		}
	}
	/**
	 * Does not create the nullable holders itself; InitStructFields gives them the same fresh
	 * values as the no-argument constructor.
	 */
	public AnnounceNewData(ITypeable t)
	{
		super(t);
	}
	protected void InitStructFields()
	{
		super.InitStructFields();
		_enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		_interruptUser = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		_minAnnounceInterval = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
	}
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		// Replaces each holder with its own clone so this object stops sharing Nullable_1
		// instances with the object it was copied from; the String field needs no copy because
		// strings are immutable.
		_enabled = (Nullable_1)_enabled.__Clone__();
		_interruptUser = (Nullable_1)_interruptUser.__Clone__();
		_minAnnounceInterval = (Nullable_1)_minAnnounceInterval.__Clone__();
	}
	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked, and T is inferred as RuntimeException at the call site, so
		// the compiler demands no throws clause; the RuntimeException return type lets callers
		// write throw rethrow(e) so the compiler sees that path end.
		throw (T)thrown;
	}
}
