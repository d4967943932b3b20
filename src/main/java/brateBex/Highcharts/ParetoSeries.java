/*
 * Models a pareto series, built on LineOptions, whose constructor sets the inherited type to
 * "pareto" and which stores a base-series name. The data and dataInfo accessors keep no state: the
 * getters return null and the setters discard their argument. The nested __Attrib singleton
 * publishes metadata for the three properties and their accessors, and _GetType returns it only
 * for exact ParetoSeries instances. writeObject raises an end-of-serialization event after default
 * field writing.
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
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class ParetoSeries extends LineOptions implements ITypeableImplementable, Cloneable {
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final ParetoSeries.__Attrib _INSTANCE = new ParetoSeries.__Attrib();
		public static final long versionSignature = 1355918497;
		private static Type clsCompliantType;

		/**
		 * The single slot is filled only when attributesType is assignable from
		 * CLSCompliantAttribute: with CLSCompliantAttribute(false) without inherit, or a boxed
		 * true with it. Otherwise the result is [null].
		 */
		public Object[] typeCustomAttribs(Type attributesType, boolean inherit) {
			Object[] objArray = new Object[1];
			if (attributesType.IsAssignableFrom(
					ParetoSeries.__Attrib.clsCompliantType == null ? (ParetoSeries.__Attrib.clsCompliantType = Type
							.GetType("System.CLSCompliantAttribute", true)) : ParetoSeries.__Attrib.clsCompliantType)) {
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
			this.addTypeData("brateBex.Highcharts.ParetoSeries", "brateBex", 1, "typeCustomAttribs", null,
					null);
			// The base type given here has to name the Java superclass LineOptions.
			this.addBaseType("brateBex.Highcharts.LineOptions");
		};

		@Override
		public void createConstructorData() {
			GenericParameterType[] genParams = null;
			String genInterfaces = null;
			this.addConstructorData(".ctor", 6150, 0, genParams,
					genInterfaces, new ParameterInfo[] { null },
					null);
		};

		@Override
		public void createPropertyData() {
			this.addPropertyData("baseSeries", "System.String", 0, "get_baseSeries", "set_baseSeries", null,
					null);
			// data and dataInfo are listed as properties, but only baseSeries gets a field entry
			// below, since their accessors hold nothing.
			this.addPropertyData("data", "System.Object", 0, "get_data", "set_data", null, null);
			this.addPropertyData("dataInfo", "brateBex.Highcharts.DataInfo", 0, "get_dataInfo", "set_dataInfo", null, null);
		};

		@Override
		public void createFieldData() {
			this.addFieldData("_baseSeries", "_baseSeries", "System.String", 1, null);
		};

		@Override
		protected String[] GetNonPrivateMethodsNames(){
			// The order here matches the index 0 to 5 passed as the last CreateMethodData
			// argument.
			return new String[]{
					"get_baseSeries", "set_baseSeries", "get_data", "set_data", "get_dataInfo", "set_dataInfo"
			};
		}

		@Override
		protected MethodData[] createMethodData(String methName){
			// String matching is exact and case-sensitive, so each branch answers only to the
			// spelling in its equals test. The second CreateMethodData argument names the
			// implementing Java method, and an unmatched name returns null.
			MethodData[] dataArray;
			if (methName.equals("get_baseseries")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_baseSeries", "get_baseSeries", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "System.String", 0, 0, genParams) }, null, 0, 0, 0);
				return dataArray;
			}
			if (methName.equals("set_baseseries")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_baseSeries", "set_baseSeries", 2054,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "System.String", 1, 0, genParams) }, null, 0, 0, 1);
				return dataArray;
			}
			if (methName.equals("get_data")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				// The data and dataInfo entries resolve to the mangled Java method names declared
				// further down in this class.
				dataArray[0] = CreateMethodData("get_data", "get_data$LSystem_Object$$$ParetoSeries$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "System.Object", 0, 0, genParams) }, null, 0, 0, 2);
				return dataArray;
			}
			if (methName.equals("set_data")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_data", "set_data$V$ParetoSeries$LSystem_Object$$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "System.Object", 1, 0, genParams) }, null, 0, 0, 3);
				return dataArray;
			}
			if (methName.equals("get_datainfo")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("get_dataInfo", "get_dataInfo$LrdServer_Highcharts_DataInfo$$$ParetoSeries$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] {
						this.createParameterInfo(null, "brateBex.Highcharts.DataInfo", 0, 0, genParams) }, null, 0, 0, 4);
				return dataArray;
			}
			if (methName.equals("set_datainfo")) {
				GenericParameterType[] genParams = null;
				String genInterfaces = null;
				dataArray = new MethodData[1];
				dataArray[0] = CreateMethodData("set_dataInfo", "set_dataInfo$V$ParetoSeries$LrdServer_Highcharts_DataInfo$$$", 2182,
						0, genParams, genInterfaces, "", new ParameterInfo[] { null,
						this.createParameterInfo("value", "brateBex.Highcharts.DataInfo", 1, 0, genParams) }, null, 0, 0, 5);
				return dataArray;
			}
			return null;
		}
	}

	/**
	 * Class of this type, loaded by name on first use and then cached.
	 */
	private static Class selfClass;
	private String baseSeries;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * For a subclass instance this returns null, because the cached class must equal getClass()
	 * exactly.
	 */
	public Type _GetType() throws ClassNotFoundException {
		return (selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ParetoSeries")) : selfClass) != this.getClass() ? null
				: ParetoSeries.__Attrib._INSTANCE;
	}

	public ParetoSeries() {
		this.baseSeries = null;
		// type is set through the inherited setter, since this class has no type field of its own.
		this.set_type_("pareto");
	}

	public final String get_baseSeries() {
		return this.baseSeries;
	}

	public final void set_baseSeries(String value) {
		this.baseSeries = value;
	}

	// Data is not held by this series; the getter always yields null.
	public final Object get_data$LSystem_Object$$$ParetoSeries$$() {
		return null;
	}

	/**
	 * The argument is dropped, so a later get still returns null.
	 */
	public final void set_data$V$ParetoSeries$LSystem_Object$$$(Object value) {
	}

	/**
	 * Like data, dataInfo has no backing field, and this getter returns null.
	 */
	public final DataInfo get_dataInfo$LrdServer_Highcharts_DataInfo$$$ParetoSeries$$() {
		return null;
	}

	/**
	 * The argument is dropped and no state changes.
	 */
	public final void set_dataInfo$V$ParetoSeries$LrdServer_Highcharts_DataInfo$$$(DataInfo value) {
	}

	/**
	 * Default serialization writes only this class's own field, baseSeries, before the
	 * end-of-serialization event fires. Failures propagate unchanged through rethrow.
	 */
	private void writeObject(ObjectOutputStream serializationStream) {
		try {
			serializationStream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, serializationStream,
					selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ParetoSeries")) : selfClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Passes the typeable argument straight to the base class constructor.
	public ParetoSeries(ITypeable dummy) {
		// This path does not call set_type_, so "pareto" is not applied here.
		super(dummy);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The erased generic cast lets a checked Throwable leave writeObject without being
		// declared or wrapped.
		throw (T) t;
	}

}
