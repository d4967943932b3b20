/*
 * Models a gauge series whose type string defaults to "numbergauge" and which also carries a font
 * style, a stops dictionary and a format string, each behind a plain getter and setter. The nested
 * __Attrib singleton publishes reflection metadata for these members. createPropertyData ties each
 * property to accessor names. createMethodData maps each of those names, as listed by
 * GetNonPrivateMethodsNames, to the Java method that implements it. _GetType hands out that
 * singleton, and writeObject raises an end-of-serialization event after default field writing.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CLSCompliantAttribute;
import system.Collections.Generic.SortedDictionary_2;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class NumberGaugeSeries extends GaugeOptions implements ITypeableImplementable, Cloneable {
	/**
	 * Metadata for this class; _INSTANCE is the one shared copy that _GetType returns.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final NumberGaugeSeries.__Attrib _INSTANCE = new NumberGaugeSeries.__Attrib();
		public static final long versionSignature = 1355918497;
		/**
		 * Filled on the first call to typeCustomAttribs and reused after that, so the type lookup
		 * by name runs once per class load in the usual case.
		 */
		private static Type clsCompliantType;

		/**
		 * Returns a one-element array whose slot stays null unless attributesType is assignable
		 * from CLSCompliantAttribute, meaning it is that attribute type or one of its base types.
		 * In that case a non-inherit request gets a CLSCompliantAttribute built with false, and an
		 * inherit request gets a boxed true instead. For example, asking for CLSCompliantAttribute
		 * with inherit false yields [CLSCompliantAttribute(false)], and asking for an unrelated
		 * attribute type yields [null].
		 */
		public Object[] typeCustomAttribs(Type attributesType, boolean inherit) {
			Object[] objArray = new Object[1];
			if (attributesType.IsAssignableFrom(
					NumberGaugeSeries.__Attrib.clsCompliantType == null ? (NumberGaugeSeries.__Attrib.clsCompliantType = Type
							.GetType("System.CLSCompliantAttribute", true)) : NumberGaugeSeries.__Attrib.clsCompliantType)) {
				if (!inherit) {
					objArray[0] = new CLSCompliantAttribute(false);
				} else {
					if (attributesType != null) {
						objArray[0] = Boxer.Box(true);
					}
				}
			}
			return objArray;
		};

		@Override
		public void createTypeData() {
			// Registers the full type name and names typeCustomAttribs as the attribute supplier.
			// The base type given here has to match the Java superclass GaugeOptions.
			this.addTypeData("brateBex.Highcharts.NumberGaugeSeries", "brateBex", 1, "typeCustomAttribs", null,
					null);
			this.addBaseType("brateBex.Highcharts.GaugeOptions");
		};

		@Override
		public void createConstructorData() {
			GenericParameterType[] genParams = null;
			String genInterfaces = null;
			// A single constructor is declared, and its parameter array holds one null slot with
			// no argument entries, matching the no-argument constructor.
			this.addConstructorData(".ctor", 6150, 0, genParams,
					genInterfaces, new ParameterInfo[] { null },
					null);
		};

		@Override
		public void createPropertyData() {
			// The property is registered as type_, and its accessor names get_type_ and set_type_
			// resolve in createMethodData to the mangled Java methods below. The other three
			// properties resolve to methods of the same name.
			this.addPropertyData("type_", "System.String", 0, "get_type_", "set_type_", null, null);
			this.addPropertyData("fontStyle", "brateBex.Highcharts.CSSObject", 0, "get_fontStyle", "set_fontStyle", null,
					null);
			this.addPropertyData("stops", "System.Collections.Generic.SortedDictionary`2[System.Double,System.Object]",
					0, "get_stops", "set_stops", null, null);
			this.addPropertyData("format", "System.String", 0, "get_format", "set_format", null, null);
		};

		@Override
		public void createFieldData() {
			this.addFieldData("_type", "_type", "System.String", 1, null);
			this.addFieldData("_fontStyle", "_fontStyle", "brateBex.Highcharts.CSSObject", 1, null);
			this.addFieldData("_stops", "_stops", "System.Collections.Generic.SortedDictionary`2[System.Double,System.Object]", 1, null);
			this.addFieldData("_format", "_format", "System.String", 1, null);
		};

		@Override
		protected String[] GetNonPrivateMethodsNames(){
			// The order here matches the index 0 to 7 passed as the last CreateMethodData argument
			// in the branches below.
			return new String[]{
					"get_type_", "set_type_", "get_fontStyle", "set_fontStyle", "get_stops", "set_stops", "get_format", "set_format"
			};
		}

		@Override
		protected MethodData[] createMethodData(String methName){
			// Each branch builds a one-element array, and the second CreateMethodData argument
			// names the Java method behind the accessor. Getters describe their type, unnamed, in
			// slot 0 of the parameter array. Setters leave slot 0 null and describe their "value"
			// argument in slot 1.
			MethodData[] dataArray;
			if (methName.equals("get_type_")) {
				GenericParameterType[] genParams = null;
                String genInterfaces = null;
                dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_type_", "get_type_$LSystem_String$$$NumberGaugeSeries$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "System.String", 0, 0, genParams) }, null, 0, 0, 0);
				return dataArray;
			}
			if (methName.equals("set_type_")) {
				GenericParameterType[] genParams = null;
                String genInterfaces = null;
                dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_type_", "set_type_$V$NumberGaugeSeries$LSystem_String$$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "System.String", 1, 0, genParams) }, null, 0, 0, 1);
				return dataArray;
			}
			if (methName.equals("get_fontStyle")) {
				GenericParameterType[] genParams = null;
                String genInterfaces = null;
                dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_fontStyle", "get_fontStyle", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "brateBex.Highcharts.CSSObject", 0, 0, genParams) }, null, 0, 0, 2);
				return dataArray;
			}
			if (methName.equals("set_fontStyle")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_fontStyle", "set_fontStyle", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "brateBex.Highcharts.CSSObject", 1, 0, genParams) }, null, 0, 0, 3);
				return dataArray;
			}
			if (methName.equals("get_stops")) {
				GenericParameterType[] genParams = null;
                String genInterfaces = null;
                dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_stops", "get_stops", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "System.Collections.Generic.SortedDictionary`2[System.Double,System.Object]", 0, 0, genParams) }, null, 0, 0, 4);
				return dataArray;
			}
			if (methName.equals("set_stops")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_stops", "set_stops", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "System.Collections.Generic.SortedDictionary`2[System.Double,System.Object]", 1, 0, genParams) }, null, 0, 0, 5);
				return dataArray;
			}
			if (methName.equals("get_format")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_format", "get_format", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "System.String", 0, 0, genParams) }, null, 0, 0, 6);
				return dataArray;
			}
			if (methName.equals("set_format")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_format", "set_format", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "System.String", 1, 0, genParams) }, null, 0, 0, 7);
				return dataArray;
			}

			// Any name not matched exactly, including one that differs only in letter case, yields
			// null.
			return null;
		}

	}

	/**
	 * Class of this type, loaded by name on first use by either _GetType or writeObject and cached
	 * afterwards.
	 */
	private static Class selfClass;
	private String type;
	private CSSObject fontStyle;
	/**
	 * Registered in the metadata as a SortedDictionary of Double to Object. The Java field is the
	 * raw SortedDictionary_2, and the setter stores whatever reference it receives, null included.
	 */
	private SortedDictionary_2 stops;
	private String format;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Returns the shared metadata only when the runtime class is exactly NumberGaugeSeries. For an
	 * instance of a subclass the class comparison fails and null comes back.
	 */
	public Type _GetType() throws ClassNotFoundException {
		return (selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.NumberGaugeSeries")) : selfClass) != this.getClass() ? null
				: NumberGaugeSeries.__Attrib._INSTANCE;
	}

	/**
	 * All four fields are cleared first and type is then set last, so a new instance reports
	 * "numbergauge" until the type setter changes it.
	 */
	public NumberGaugeSeries() {
		this.type = null;
		this.fontStyle = null;
		this.stops = null;
		this.format = null;
		this.type = "numbergauge";
	}

	public final String get_type_$LSystem_String$$$NumberGaugeSeries$$() {
		return this.type;
	}

	public final void set_type_$V$NumberGaugeSeries$LSystem_String$$$(String value) {
		this.type = value;
	}

	public final void set_fontStyle(CSSObject value) {
		this.fontStyle = value;
	}

	public final CSSObject get_fontStyle() {
		return this.fontStyle;
	}

	public final void set_stops(SortedDictionary_2 value) {
		this.stops = value;
	}

	public final SortedDictionary_2 get_stops() {
		return this.stops;
	}

	public final void set_format(String value) {
		this.format = value;
	}

	public final String get_format() {
		return this.format;
	}

	/**
	 * Writes this class's own non-transient fields through default serialization first, then
	 * raises the end-of-serialization event for this class. Any failure, checked or not, leaves
	 * through rethrow unchanged.
	 */
	private void writeObject(ObjectOutputStream serializationStream) {
		try {
			serializationStream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, serializationStream,
					selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.NumberGaugeSeries")) : selfClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Passes the typeable argument straight to the base class constructor.
	public NumberGaugeSeries(ITypeable dummy) {
		// Unlike the no-argument constructor, this path does not assign type, so the field stays
		// null rather than "numbergauge".
		super(dummy);
	}

	/**
	 * The cast to the type parameter is unchecked and erased, so the original Throwable is thrown
	 * as is while the compiler treats the call as declaring nothing checked. The RuntimeException
	 * return type only lets callers write "throw rethrow(t)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
