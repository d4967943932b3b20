/*
 * Holds one range-style series data item with an untyped low and high value and two colour
 * strings, extending SeriesData. The nested __Attrib class describes it to the clr runtime by
 * name. Low and high are the only properties given attribute callbacks: propAttr_54 and
 * propAttr_55 supply a Required attribute, while typeCustomAttribs supplies a CLSCompliant(false)
 * attribute for the type. Serialization writes the default fields and then notifies
 * FormatterServices, as in the sibling option classes.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CLSCompliantAttribute;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class SeriesDataLowHigh extends SeriesData implements
		ITypeableImplementable, Cloneable {
	/**
	 * Filled lazily by _GetType and writeObject. The same Class object is reused after the first
	 * lookup.
	 */
	private static Class seriesDataLowHighClass;
	private Object _low;
	private Object _high;
	private String _stemColor;
	private String _whiskerColor;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	@Override
	public Type _GetType() throws ClassNotFoundException {
		// Yields __Attrib._INSTANCE only for exact SeriesDataLowHigh instances and null for
		// subclasses.
		return (((seriesDataLowHighClass == null) ? (seriesDataLowHighClass = Class
				.forName("brateBex.Highcharts.SeriesDataLowHigh"))
				: seriesDataLowHighClass) == getClass()) ? SeriesDataLowHigh.__Attrib._INSTANCE
				: null;
	}

	public SeriesDataLowHigh() {
		super();
		_low = null;
		_high = null;
		_stemColor = null;
		_whiskerColor = null;
	}

	public final Object get_low() {
		return _low;
	}

	public final void set_low(Object value) {
		// The argument is passed through RuntimeHelpers.GetObjectValue before storing, and
		// set_high does the same. Null input reaches that call unchanged.
		_low = RuntimeHelpers.GetObjectValue(value);
	}

	/**
	 * The high or maximum value of the span of low, high values.
	 */
	public final Object get_high() {
		return _high;
	}

	public final void set_high(Object value) {
		_high = RuntimeHelpers.GetObjectValue(value);
	}

	public final String get_stemColor() {
		return _stemColor;
	}

	public final void set_stemColor(String value) {
		_stemColor = value;
	}

	public final String get_whiskerColor() {
		return _whiskerColor;
	}

	public final void set_whiskerColor(String value) {
		_whiskerColor = value;
	}

	private void writeObject(ObjectOutputStream s) {
		try {
			// Writes the default fields, then reports the end of serialization with the cached
			// class.
			s.defaultWriteObject();
			FormatterServices
					.EndSerializationEvent(
							this,
							s,
							(seriesDataLowHighClass == null) ? (seriesDataLowHighClass = Class
									.forName("brateBex.Highcharts.SeriesDataLowHigh"))
									: seriesDataLowHighClass);
		} catch (Throwable t) {
			// Uses the same unchecked-cast helper as the sibling classes. Checked exceptions
			// escape unwrapped despite the method declaring none.
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}

	public SeriesDataLowHigh(ITypeable typeable) {
		// Only forwards to SeriesData. The four fields keep their Java default of null.
		super(typeable);
	}

	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final SeriesDataLowHigh.__Attrib _INSTANCE = new SeriesDataLowHigh.__Attrib();
		/**
		 * Resolved Type objects are cached per class and shared by all callbacks.
		 * requiredAttributeType serves both propAttr_54 and propAttr_55.
		 */
		private static Type clsCompliantAttributeType;
		private static Type requiredAttributeType;
		public static final long versionSignature = 1355918497L;

		public Object[] typeCustomAttribs(Type inheritedType, boolean inherit) {
			Object[] attribs = new Object[1];
			// Always returns a one-element array. If CLSCompliantAttribute is assignable to the
			// requested type, the slot holds new CLSCompliantAttribute(false) when inherit is
			// false, or a boxed true when inherit is true. For example, an unrelated type with
			// inherit false gives [null].
			if (inheritedType.IsAssignableFrom((__Attrib.clsCompliantAttributeType == null) ? (__Attrib.clsCompliantAttributeType = Type
					.GetType("System.CLSCompliantAttribute", true))
					: __Attrib.clsCompliantAttributeType)) {
				if (!inherit) {
					attribs[0] = new CLSCompliantAttribute(false);
				} else if (inheritedType != null) {
					attribs[0] = Boxer.Box(true);
				}
			}
			return attribs;
		}

		public void createTypeData() {
			this.addTypeData("brateBex.Highcharts.SeriesDataLowHigh",
					"brateBex", 1, "typeCustomAttribs", null, null);
			this.addBaseType("brateBex.Highcharts.SeriesData");
		}

		public void createConstructorData() {
			ParameterInfo null0 = null;
			this.addConstructorData(".ctor", 6150, 0, null, null,
					new ParameterInfo[] { null0 }, null);
		}

		public Object[] propAttr_54(Type inheritedType, boolean inherit) {
			Object[] attribs = new Object[1];
			// Same pattern for the Required attribute: a Required type with inherit false yields
			// [new Required()], a Required type with inherit true yields [boxed true], and any
			// other type leaves the single slot null.
			if (inheritedType.IsAssignableFrom((__Attrib.requiredAttributeType == null) ? (__Attrib.requiredAttributeType = Type
					.GetType("brateBex.Highcharts.Required", true))
					: __Attrib.requiredAttributeType)) {
				if (!inherit) {
					attribs[0] = new Required();
				} else if (inheritedType != null) {
					attribs[0] = Boxer.Box(true);
				}
			}
			return attribs;
		}

		public void createPropertyData() {
			this.addPropertyData("low", "System.Object", 0, "get_low",
					"set_low", null, "propAttr_54");
			this.addPropertyData("high", "System.Object", 0, "get_high",
					"set_high", null, "propAttr_55");
			this.addPropertyData("stemColor", "System.String", 0,
					"get_stemColor", "set_stemColor", null, null);
			this.addPropertyData("whiskerColor", "System.String", 0,
					"get_whiskerColor", "set_whiskerColor", null, null);
		}

		public Object[] propAttr_55(Type inheritedType, boolean inherit) {
			Object[] attribs = new Object[1];
			// Identical to propAttr_54 but bound to the high property. Both share the cached
			// Required type.
			if (inheritedType.IsAssignableFrom((__Attrib.requiredAttributeType == null) ? (__Attrib.requiredAttributeType = Type
					.GetType("brateBex.Highcharts.Required", true))
					: __Attrib.requiredAttributeType)) {
				if (!inherit) {
					attribs[0] = new Required();
				} else if (inheritedType != null) {
					attribs[0] = Boxer.Box(true);
				}
			}
			return attribs;
		}

		public void createFieldData() {
			// Field records carry the Java field names exactly, each typed by a clr type string.
			this.addFieldData("_low", "_low", "System.Object", 1, null);
			this.addFieldData("_high", "_high", "System.Object", 1, null);
			this.addFieldData("_stemColor", "_stemColor", "System.String", 1,
					null);
			this.addFieldData("_whiskerColor", "_whiskerColor",
					"System.String", 1, null);
		}

		protected String[] GetNonPrivateMethodsNames() {
			// The order here fixes the final int passed to CreateMethodData: get_low 0, set_low 1,
			// get_high 2, set_high 3, through set_whiskerColor 7.
			return new String[] { "get_low", "set_low", "get_high", "set_high",
					"get_stemColor", "set_stemColor", "get_whiskerColor",
					"set_whiskerColor" };
		}

		protected MethodData[] createMethodData(String mName) {
			// Branches test exact names with String.equals. Their order differs from the list
			// above, but each name can match at most one branch.
			if (mName.equals("get_high")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				// Getter entries put a nameless return-typed ParameterInfo in slot 0. Setter
				// entries below leave slot 0 null and describe "value" in slot 1.
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.Object", 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_high", "get_high",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0 }, types, 0,
						0, (int) 2);
				return mi;
			} else if (mName.equals("get_low")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.Object", 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_low", "get_low",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0 }, types, 0,
						0, (int) 0);
				return mi;
			} else if (mName.equals("get_stemcolor")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.String", 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_stemColor",
						"get_stemColor", (short) 2054, (short) 0, null, null,
						"", new ParameterInfo[] { null0 }, types, 0,
						0, (int) 4);
				return mi;
			} else if (mName.equals("get_whiskercolor")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = this.createParameterInfo(null,
						"System.String", 0, 0, types);
				mi[0] = TypeInfo.CreateMethodData("get_whiskerColor",
						"get_whiskerColor", (short) 2054, (short) 0, null,
						null, "", new ParameterInfo[] { null0 },
						types, 0, 0, (int) 6);
				return mi;
			} else if (mName.equals("set_high")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.Object", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData("set_high", "set_high",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 3);
				return mi;
			} else if (mName.equals("set_low")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.Object", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData("set_low", "set_low",
						(short) 2054, (short) 0, null, null, "",
						new ParameterInfo[] { null0, p1 }, types,
						0, 0, (int) 1);
				return mi;
			} else if (mName.equals("set_stemcolor")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.String", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData("set_stemColor",
						"set_stemColor", (short) 2054, (short) 0, null, null,
						"", new ParameterInfo[] { null0, p1 },
						types, 0, 0, (int) 5);
				return mi;
			} else if (mName.equals("set_whiskercolor")) {
				MethodData[] mi = new MethodData[1];
				GenericParameterType[] types = null;
				ParameterInfo null0 = null;
				ParameterInfo p1 = this.createParameterInfo("value",
						"System.String", 1, 0, types);
				mi[0] = TypeInfo.CreateMethodData("set_whiskerColor",
						"set_whiskerColor", (short) 2054, (short) 0, null,
						null, "", new ParameterInfo[] { null0, p1 },
						types, 0, 0, (int) 7);
				return mi;
			}
			// Any unmatched name yields null rather than an empty array.
			return null;
		}
	}
}
