/*
 * Holds the accessibility options for one plot series (a description, two optional on/off flags,
 * keyboard-navigation settings and per-point options) and exposes each through a get_/set_ pair.
 * The two flags are Nullable_1 wrapper objects: the constructors and InitStructFields create them,
 * the getters hand out clones, and the setters copy into the existing objects. The nested __Attrib
 * class describes the same members by name for the clr runtime's reflection: the type, its base, a
 * constructor, five properties, five fields and one MethodData per accessor. Serialization writes
 * the default fields, then signals FormatterServices.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.ChartAccessibility.CustomizableProperties;
import brateBex.Highcharts.ChartAccessibility.ForPoint;
import brateBex.Highcharts.ChartAccessibility.KeyboardNavigation;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class PlotSeriesAccessibility extends CustomizableProperties implements ITypeableImplementable, Cloneable {
	/**
	 * Shared by _GetType and writeObject. It is filled by Class.forName on first use and reused
	 * after that.
	 */
	private static Class plotSeriesAccessibilityClass;
	private String description;
	/**
	 * Assigned only in the constructors, InitStructFields and CloneStructFields. The accessors
	 * otherwise copy into this object or clone it.
	 */
	private Nullable_1 enabled;
	private Nullable_1 exposeAsGroupOnly;
	private KeyboardNavigation keyboardNavigation;
	private ForPoint point;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	@Override
	public Type _GetType() throws ClassNotFoundException {
		// Returns the __Attrib singleton only when the runtime class is exactly
		// PlotSeriesAccessibility. For any subclass instance the comparison fails and the result
		// is null.
		return (((plotSeriesAccessibilityClass == null) ? (plotSeriesAccessibilityClass = Class
				.forName("brateBex.Highcharts.PlotSeriesAccessibility")) : plotSeriesAccessibilityClass) == getClass()) ? PlotSeriesAccessibility.__Attrib._INSTANCE
				: null;
	}

	public PlotSeriesAccessibility() {
		super();
		description = null;
		// Both flag wrappers must exist before set_enabled or set_exposeAsGroupOnly runs, because
		// those setters call __Copy__ on the field. A null field would throw NullPointerException
		// there.
		enabled = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		exposeAsGroupOnly = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		keyboardNavigation = null;
		point = null;
	}

	public final String get_description() {
		return description;
	}

	public final void set_description(String value) {
		description = value;
	}

	public final Nullable_1 get_enabled() {
		Nullable_1 result = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		// The wrapper built just above is discarded. The caller receives what __Clone__ returns on
		// the field, not the field object itself.
		result = (Nullable_1) ((ValueType) enabled).__Clone__();
		return (Nullable_1) result;
	}

	public final void set_enabled(Nullable_1 value) {
		// A null argument throws NullPointerException on __Clone__. Otherwise the clone is copied
		// into the wrapper already held, so the field keeps the same object reference.
		Nullable_1 modreq = (Nullable_1) ((ValueType) value).__Clone__();
		((ValueType) enabled).__Copy__(modreq);
	}

	public final Nullable_1 get_exposeAsGroupOnly() {
		Nullable_1 result = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		result = (Nullable_1) ((ValueType) exposeAsGroupOnly).__Clone__();
		return (Nullable_1) result;
	}

	public final void set_exposeAsGroupOnly(Nullable_1 value) {
		Nullable_1 modreq = (Nullable_1) ((ValueType) value).__Clone__();
		((ValueType) exposeAsGroupOnly).__Copy__(modreq);
	}

	/**
	 * Keyboard navigation for the series
	 */
	public final KeyboardNavigation get_keyboardNavigation() {
		KeyboardNavigation keyboardNavigation = null;
		// The field is returned directly, so changes made through the returned object are visible
		// through this instance.
		return this.keyboardNavigation;
	}

	public final void set_keyboardNavigation(KeyboardNavigation value) {
		keyboardNavigation = value;
	}

	/**
	 * Options for the series points.
	 */
	public final ForPoint get_point() {
		ForPoint point = null;
		return this.point;
	}

	public final void set_point(ForPoint value) {
		point = value;
	}

	private void writeObject(ObjectOutputStream s) {
		try {
			// Runs during Java serialization. The default field data is written first, then
			// FormatterServices is notified with this instance, the stream and the cached class.
			s.defaultWriteObject();
			FormatterServices
					.EndSerializationEvent(
							this,
							s,
							(plotSeriesAccessibilityClass == null) ? (plotSeriesAccessibilityClass = Class
									.forName("brateBex.Highcharts.PlotSeriesAccessibility"))
									: plotSeriesAccessibilityClass);
		} catch (Throwable t) {
			// Any failure, including a checked IOException or ClassNotFoundException, leaves this
			// method unchanged through rethrow.
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		// The cast to T is unchecked and erased, so the original Throwable is thrown as-is without
		// being wrapped. The RuntimeException return type only lets callers write "throw
		// rethrow(t)".
		throw (T) t;
	}

	public PlotSeriesAccessibility(ITypeable typeable) {
		// Unlike the no-argument constructor, this one assigns none of the five fields. The flag
		// wrappers stay null unless InitStructFields is called, and until then the flag getters
		// and setters throw NullPointerException.
		super(typeable);
	}

	protected void InitStructFields() {
		// The superclass fields are initialised first, then both flag wrappers are replaced with
		// fresh Boolean-typed Nullable_1 objects.
		super.InitStructFields();
		enabled = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
		exposeAsGroupOnly = new Nullable_1(GenericHelper.GetResolvableType(
				"System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
	}

	protected void CloneStructFields() {
		super.CloneStructFields();
		// Each flag field is repointed at what __Clone__ returns. The reference fields
		// keyboardNavigation and point are left pointing at the same objects.
		enabled = (Nullable_1) ((ValueType) enabled).__Clone__();
		exposeAsGroupOnly = (Nullable_1) ((ValueType) exposeAsGroupOnly)
				.__Clone__();
	}

	/**
	 * Name-based description of PlotSeriesAccessibility for the clr runtime. Every member is
	 * identified by string names and type strings rather than by Java reflection.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final PlotSeriesAccessibility.__Attrib _INSTANCE = new PlotSeriesAccessibility.__Attrib();
		public static final long versionSignature = 1355918497L;

		public void createTypeData() {
			this.addTypeData("brateBex.Highcharts.PlotSeriesAccessibility",
					"brateBex", 1, null, null, null);
			this.addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
		}

		public void createConstructorData() {
			ParameterInfo null0 = null;
			// Registers one constructor named ".ctor". Its parameter array holds only a single
			// null entry.
			this.addConstructorData(".ctor", 6150, 0, null, null,
					new ParameterInfo[] { null0 }, null);
		}

		public void createPropertyData() {
			// Each property is tied to its accessors by method-name strings. Renaming a getter or
			// setter without updating these strings breaks the link.
			this.addPropertyData("description", "System.String", 0,
					"get_description", "set_description", null, null);
			this.addPropertyData("enabled",
					"System.Nullable`1[System.Boolean]", 0, "get_enabled",
					"set_enabled", null, null);
			this.addPropertyData("exposeAsGroupOnly",
					"System.Nullable`1[System.Boolean]", 0,
					"get_exposeAsGroupOnly", "set_exposeAsGroupOnly", null,
					null);
			this.addPropertyData(
					"keyboardNavigation",
					"brateBex.Highcharts.ChartAccessibility.KeyboardNavigation",
					0, "get_keyboardNavigation", "set_keyboardNavigation",
					null, null);
			this.addPropertyData("point",
					"brateBex.Highcharts.ChartAccessibility.ForPoint", 0,
					"get_point", "set_point", null, null);
		}

		public void createFieldData() {
			// These field records use underscore-prefixed names such as "_description".
			this.addFieldData("_description", "_description",
					"System.String", 1, null);
			this.addFieldData("_enabled", "_enabled",
					"System.Nullable`1[System.Boolean]", 1, null);
			this.addFieldData("_exposeAsGroupOnly", "_exposeAsGroupOnly",
					"System.Nullable`1[System.Boolean]", 1, null);
			this.addFieldData("_keyboardNavigation", "_keyboardNavigation",
					"brateBex.Highcharts.ChartAccessibility.KeyboardNavigation",
					1, null);
			this.addFieldData("_point", "_point",
					"brateBex.Highcharts.ChartAccessibility.ForPoint", 1,
					null);
		}

		public void createReflectionCache() {
			this.InitReflectionCache(1, 0);
		}

		protected String[] GetNonPrivateMethodsNames() {
			// Ten names in getter/setter pairs. A method's position in this array equals the final
			// int argument passed to CreateMethodData for it: get_description 0, set_description
			// 1, up to set_point 9.
			return new String[] { "get_description", "set_description",
					"get_enabled", "set_enabled", "get_exposeAsGroupOnly",
					"set_exposeAsGroupOnly", "get_keyboardNavigation",
					"set_keyboardNavigation", "get_point", "set_point" };
		}

		protected MethodData[] createMethodData(String mName) {
			// Builds a one-element MethodData array for the requested name, compared with
			// String.equals.
			if (mName.equals("get_description")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				// For getters, slot 0 of the parameter array is a nameless entry typed like the
				// value the getter returns.
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.String", 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_description",
						"get_description", (short) 2054, (short) 0, null, null,
						"", new ParameterInfo[] { null0 }, types,
						0, 0, (int) 0);
				return mi;
			} else if (mName.equals("get_enabled")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.Nullable`1[System.Boolean]", (short) 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_enabled", "get_enabled",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0 }, types, 0,
						0, (int) 2);
				return mi;
			} else if (mName.equals("get_exposeasgrouponly")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.Nullable`1[System.Boolean]", 0, 0, types);
				mi[0] = TypeInfo
						.CreateMethodData("get_exposeAsGroupOnly",
								"get_exposeAsGroupOnly", (short) 2054,
								(short) 0, null, null, "",
								new ParameterInfo[] { null0 }, types,
								0, 0, (int) 4);
				return mi;
			} else if (mName.equals("get_keyboardnavigation")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this
						.createParameterInfo(null,
								"brateBex.Highcharts.ChartAccessibility.KeyboardNavigation",
								0, 0, types);
				mi[0] = TypeInfo.CreateMethodData(
						"get_keyboardNavigation", "get_keyboardNavigation",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0 }, types, 0,
						0, (int) 6);
				return mi;
			} else if (mName.equals("get_point")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"brateBex.Highcharts.ChartAccessibility.ForPoint", 0,
						0, types);
				mi[0] = TypeInfo.CreateMethodData("get_point", "get_point",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0 }, types, 0,
						0, (int) 8);
				return mi;
			} else if (mName.equals("set_description")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				// For setters, slot 0 is null and the single argument "value" follows in slot 1,
				// with its type string and a 1 where getters pass 0.
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.String", 1, 0, types);
				mi[0] = TypeInfo
						.CreateMethodData("set_description",
								"set_description", (short) 2054, (short) 0,
								null, null, "", new ParameterInfo[] { null0,
										p1 }, types, 0, 0,
								(int) 1);
				return mi;
			} else if (mName.equals("set_enabled")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.Nullable`1[System.Boolean]", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData("set_enabled", "set_enabled",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 3);
				return mi;
			} else if (mName.equals("set_exposeasgrouponly")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.Nullable`1[System.Boolean]", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData(
						"set_exposeAsGroupOnly", "set_exposeAsGroupOnly",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 5);
				return mi;
			} else if (mName.equals("set_keyboardnavigation")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this
						.createParameterInfo(
								"value",
								"brateBex.Highcharts.ChartAccessibility.KeyboardNavigation",
								1, 0, types);
				mi[0] = TypeInfo.CreateMethodData(
						"set_keyboardNavigation", "set_keyboardNavigation",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 7);
				return mi;
			} else if (mName.equals("set_point")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"brateBex.Highcharts.ChartAccessibility.ForPoint", 1,
						0, types);
				mi[0] = TypeInfo.CreateMethodData("set_point", "set_point",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 9);
				return mi;
			}
			// Reached for any name that matches no branch, so callers must handle a null array.
			return null;
		}
	}
}
