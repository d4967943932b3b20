/*
 * Holds accessibility navigation options for a chart series: a mode string, a point-navigation
 * switch with an integer threshold, and two nullable boolean flags. These are exposed through
 * get_/set_ accessors plus a nested __Attrib metadata class. The threshold and its switch work as
 * a pair: setPointNavigationThreshold turns navigation on and stores the value,
 * setPointNavigationDisabled turns it off, and get_pointNavigationEnabledThreshold reads both to
 * yield either the threshold or false. No setter reassigns a nullable field; each clones the
 * incoming value and copies it into the existing holder. __Attrib registers the type, its
 * properties, fields and methods by name for runtime reflection.
 */
package brateBex.Highcharts.ChartAccessibility;

import Microsoft.VisualBasic.Interaction;

import clr.compiler.Boxer;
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

public class SeriesNavigation extends CustomizableProperties implements ITypeableImplementable, Cloneable
{

	public Type _GetType()
		throws ClassNotFoundException
	{
		// Loads and caches the Class object on first call, then returns the shared __Attrib
		// metadata only when the runtime class is exactly SeriesNavigation; for a subclass
		// instance getClass() differs and the result is null.
		return (thisClass == null ? (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.SeriesNavigation")) : thisClass) == getClass() ? __Attrib._INSTANCE : null;
	}

	/**
	 * Builds the three nullable holders with their element types (Int32 for the threshold, Boolean
	 * for the two flags) and ends with navigation enabled, because the last assignment overrides
	 * the earlier false; a new instance therefore reports its threshold holder, not false, from
	 * get_pointNavigationEnabledThreshold.
	 */
	public SeriesNavigation()
	{
		_mode = null;
		_pointNavigationEnabled = false;
		_pointNavigationThreshold = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		_rememberPointFocus = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
		_skipNullPoints = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
		_pointNavigationEnabled = true;
	}

	public final String get_mode()
	{
		return _mode;
	}

	public final void set_mode(String s)
	{
		_mode = s;
	}

	public final void setPointNavigationThreshold(Nullable_1 nullable_1)
	{
		// Because the switch is turned on here, setting a threshold also undoes an earlier
		// setPointNavigationDisabled. A null argument fails with NullPointerException at the clone
		// call, after the switch has already become true.
		_pointNavigationEnabled = true;
		Nullable_1 nullable_1_1 = (Nullable_1)nullable_1.__Clone__();
		// Copies into the existing holder instead of assigning, so the field never refers to the
		// caller's object.
		_pointNavigationThreshold.__Copy__(nullable_1_1);
	}

	public final void setPointNavigationDisabled()
	{
		_pointNavigationEnabled = false;
	}

	// Returns the threshold while navigation is enabled, otherwise false.
	public final Object get_pointNavigationEnabledThreshold()
	{
		// Both branches are built before IIf runs, since Java evaluates every argument, so the
		// threshold is cloned and boxed even when the switch is off. Example: after
		// setPointNavigationThreshold(t) the result is the boxed clone of t; after
		// setPointNavigationDisabled it is a boxed false, whatever threshold is stored.
		return Interaction.IIf(_pointNavigationEnabled, Nullable_1.Box((Nullable_1)_pointNavigationThreshold.__Clone__(), GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0)), Boxer.Box(false));
	}

	public final Nullable_1 get_rememberPointFocus()
	{
		Nullable_1 nullable_1 = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
		return (Nullable_1)_rememberPointFocus.__Clone__();
	}

	public final void set_rememberPointFocus(Nullable_1 nullable_1)
	{
		// A null argument throws NullPointerException at the clone, before the holder is touched,
		// so the stored flag stays as it was.
		Nullable_1 nullable_1_1 = (Nullable_1)nullable_1.__Clone__();
		_rememberPointFocus.__Copy__(nullable_1_1);
	}

	public final Nullable_1 get_skipNullPoints()
	{
		Nullable_1 nullable_1 = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
		return (Nullable_1)_skipNullPoints.__Clone__();
	}

	public final void set_skipNullPoints(Nullable_1 nullable_1)
	{
		Nullable_1 nullable_1_1 = (Nullable_1)nullable_1.__Clone__();
		_skipNullPoints.__Copy__(nullable_1_1);
	}

	/**
	 * Java serialization calls this private hook; it writes the fields with defaultWriteObject and
	 * only then raises EndSerializationEvent with the resolved class, so the event follows the
	 * written data.
	 */
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, (thisClass == null ? (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.SeriesNavigation")) : thisClass));
		}
		catch (Throwable ex)
		{
			// Any failure, including checked exceptions from the stream or Class.forName, leaves
			// through rethrow unwrapped.
			throw rethrow(ex);
		}
	}

	/**
	 * Assigns nothing here; InitStructFields below resets only the three nullable holders, so
	 * _mode and _pointNavigationEnabled are not set by it.
	 */
	public SeriesNavigation(ITypeable Object)
	{
		super(Object);
	}

	/**
	 * Runs the base step first, then recreates the three holders with the same element types the
	 * no-argument constructor uses.
	 */
	protected void InitStructFields()
	{
		super.InitStructFields();
		_pointNavigationThreshold = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 0));
		_rememberPointFocus = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
		_skipNullPoints = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 1));
	}

	/**
	 * Runs after the base step and replaces each of the three holder references with the result of
	 * its __Clone__; _mode and the boolean switch are left as they are.
	 */
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		_pointNavigationThreshold = (Nullable_1)_pointNavigationThreshold.__Clone__();
		_rememberPointFocus = (Nullable_1)_rememberPointFocus.__Clone__();
		_skipNullPoints = (Nullable_1)_skipNullPoints.__Clone__();
	}

	/**
	 * Lets a checked Throwable escape without being declared: T is inferred as an unchecked type
	 * at the call site and the cast is erased, so the original exception is thrown as is. The
	 * RuntimeException return type only lets callers write throw rethrow(ex); no value is ever
	 * returned.
	 */
	private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
	{
		throw (T)x;
	}

	/**
	 * Filled lazily by _GetType and writeObject without locking; concurrent first calls may each
	 * run Class.forName, and both store the same class.
	 */
	private static Class thisClass;
	private String _mode;
	/**
	 * Decides whether get_pointNavigationEnabledThreshold yields the threshold or false; only the
	 * constructor and the two point-navigation methods change it.
	 */
	private boolean _pointNavigationEnabled;
	private Nullable_1 _pointNavigationThreshold;
	private Nullable_1 _rememberPointFocus;
	private Nullable_1 _skipNullPoints;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public static class __Attrib extends TypeInfo
		implements Cloneable
	{

		/**
		 * Registers the type under its full name and records CustomizableProperties as its base
		 * type.
		 */
		public void createTypeData()
		{
			addTypeData("brateBex.Highcharts.ChartAccessibility.SeriesNavigation", "brateBex", 1, null, null, null);
			addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
		}

		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null
			}, null);
		}

		/**
		 * Only four properties are registered; pointNavigationEnabledThreshold has just a getter
		 * and is typed System.Object because it yields either a nullable Int32 or a boolean, while
		 * the threshold is changed through the two point-navigation methods.
		 */
		public void createPropertyData()
		{
			addPropertyData("mode", "System.String", 0, "get_mode", "set_mode", null, null);
			addPropertyData("pointNavigationEnabledThreshold", "System.Object", 0, "get_pointNavigationEnabledThreshold", null, null, null);
			addPropertyData("rememberPointFocus", "System.Nullable`1[System.Boolean]", 0, "get_rememberPointFocus", "set_rememberPointFocus", null, null);
			addPropertyData("skipNullPoints", "System.Nullable`1[System.Boolean]", 0, "get_skipNullPoints", "set_skipNullPoints", null, null);
		}

		public void createFieldData()
		{
			addFieldData("_mode", "_mode", "System.String", 1, null);
			addFieldData("_pointNavigationEnabled", "_pointNavigationEnabled", "System.Boolean", 1, null);
			addFieldData("_pointNavigationThreshold", "_pointNavigationThreshold", "System.Nullable`1[System.Int32]", 1, null);
			addFieldData("_rememberPointFocus", "_rememberPointFocus", "System.Nullable`1[System.Boolean]", 1, null);
			addFieldData("_skipNullPoints", "_skipNullPoints", "System.Nullable`1[System.Boolean]", 1, null);
		}

		public void createReflectionCache()
		{
			InitReflectionCache(2, 0);
		}

		/**
		 * Each name's position here equals the last number passed to CreateMethodData below:
		 * get_mode 0, set_mode 1, setPointNavigationThreshold 2, and so on up to
		 * set_skipNullPoints 8.
		 */
		protected String[] GetNonPrivateMethodsNames()
		{
			return (new String[] {
				"get_mode", "set_mode", "setPointNavigationThreshold", "setPointNavigationDisabled", "get_pointNavigationEnabledThreshold", "get_rememberPointFocus", "set_rememberPointFocus", "get_skipNullPoints", "set_skipNullPoints"
			});
		}

		/**
		 * Compares mtdName with lowercase literals, so get_skipNullPoints matches no branch and
		 * yields null while get_skipnullpoints returns its one-element array. In each
		 * ParameterInfo array slot 0 describes the return value (null for the void methods) and
		 * later slots the parameters; an unknown name returns null.
		 */
		protected MethodData[] createMethodData(String mtdName)
		{
			if (mtdName.equals("get_mode"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_mode", "get_mode", 2054, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "System.String", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 0)
				};
				return allmtdData;
			}
			if (mtdName.equals("get_pointnavigationenabledthreshold"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_pointNavigationEnabledThreshold", "get_pointNavigationEnabledThreshold", 2054, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "System.Object", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 4)
				};
				return allmtdData;
			}
			if (mtdName.equals("get_rememberpointfocus"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_rememberPointFocus", "get_rememberPointFocus", 2054, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 5)
				};
				return allmtdData;
			}
			if (mtdName.equals("get_skipnullpoints"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_skipNullPoints", "get_skipNullPoints", 2054, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 7)
				};
				return allmtdData;
			}
			if (mtdName.equals("set_mode"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("set_mode", "set_mode", 2054, 0, null, null, "", new ParameterInfo[] {
						null, createParameterInfo("value", "System.String", 1, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 1)
				};
				return allmtdData;
			}
			if (mtdName.equals("set_rememberpointfocus"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("set_rememberPointFocus", "set_rememberPointFocus", 2054, 0, null, null, "", new ParameterInfo[] {
						null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 6)
				};
				return allmtdData;
			}
			if (mtdName.equals("set_skipnullpoints"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("set_skipNullPoints", "set_skipNullPoints", 2054, 0, null, null, "", new ParameterInfo[] {
						null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 8)
				};
				return allmtdData;
			}
			if (mtdName.equals("setpointnavigationdisabled"))
			{
				MethodData allmtdData[] = {
					CreateMethodData("setPointNavigationDisabled", "setPointNavigationDisabled", 6, 0, null, null, "", new ParameterInfo[] {
						null
					}, null, 0, 0, 3)
				};
				return allmtdData;
			}
			if (mtdName.equals("setpointnavigationthreshold"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("setPointNavigationThreshold", "setPointNavigationThreshold", 6, 0, null, null, "", new ParameterInfo[] {
						null, createParameterInfo("iValue", "System.Nullable`1[System.Int32]", 1, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 2)
				};
				return allmtdData;
			} else
			{
				return null;
			}
		}

		/**
		 * Shared metadata instance returned by _GetType and passed to GenericHelper when the
		 * nullable holders are typed.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		public __Attrib()
		{
		}
	}

}
