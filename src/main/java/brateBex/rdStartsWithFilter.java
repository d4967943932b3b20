/*
 * Keeps only the data rows where at least one configured column begins with a target string, and
 * removes the rest. The constructor reads ColumnNames, TargetString and IgnoreCase from the filter
 * element and passes the column list to the base class. ProcessDataElement then tests one row at a
 * time against those settings. A kept row adds to _nRowCount. A rejected row adds to
 * _nRowsDeleted, is copied to the exception data layer when one is set, and is cleared through its
 * wrapper so the caller sees null.
 */
package brateBex;

import static clr.compiler.OverflowArithmetics.add;
import static clr.compiler.OverflowArithmetics.sub;

import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdStartsWithFilter extends rdFilterBase implements ITypeableImplementable, Cloneable {
	private static Class thisClass;
	/**
	 * Prefix that each column value is tested against. It stays null when the object is built
	 * through the ITypeable constructor, which reads no XML.
	 */
	protected String _sStartValue;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public Type _GetType() throws ClassNotFoundException {
		// Type metadata only applies to this exact class, not to subclasses.
		return (thisClass == null ? (thisClass = Class.forName("brateBex.rdStartsWithFilter")) : thisClass) == getClass() ? __Attrib._INSTANCE : null;
	}

	public rdStartsWithFilter(final ObjectRefWrapper eleFilter, final ObjectRefWrapper aExceptionDataWriter, final rdDebug dbug, final rdState st) {
		super(eleFilter, aExceptionDataWriter, dbug, st);
		try {
			this._sStartValue = "";
			lgxLicense10.LicenseCheck((XmlElement) eleFilter.getValue(), "Ent", 140102, true);
			final String sColumnNames = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "ColumnNames", "");
			// The default is empty, and any string starts with the empty string, so an unset
			// TargetString keeps every row.
			this._sStartValue = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "TargetString", "");
			super._bIgnoreCase = EngineUtilities.ConvertToBoolean(this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "IgnoreCase", ""), false);
			// This check runs before SetupColumnNames, so a missing attribute fails with a message
			// that names the element.
			if (StringStaticWrapper.get_Length(sColumnNames) == 0) {
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The ColumnNames attribute for the ", ((XmlElement) eleFilter.getValue()).get_Name(), " cannot be blank.")));
			}
			// No new column names are passed because this filter only keeps or drops rows and
			// writes no attribute.
			super.SetupColumnNames(sColumnNames, "");
		} catch(Throwable ex) {
			throw rethrow(ex);
		}
	}

	public void ProcessDataElement(final ObjectRefWrapper eleDataItem) {
		boolean bMeetsFilter;
		// A null element, such as one already cleared by this or another filter, is skipped and
		// neither counter changes.
		if(eleDataItem.getValue() == null) {
			return;
		}
		bMeetsFilter = false;
		// The loop stops at the first matching column, so one match is enough to keep the row.
		// Example: with columns Name,City and TargetString "Sa", a row with Name "Bob" and City
		// "Salem" is kept. City "salem" matches only when IgnoreCase is true.
		for(int nFilterIdx = 0;
		    nFilterIdx <= sub(super._aColumnNames.length, 1);
		    nFilterIdx = add(nFilterIdx, 1)) {
			if(super._bIgnoreCase) {
				// 1 = StringComparison.CurrentCultureIgnoreCase
				if(StringStaticWrapper.StartsWith(((XmlElement) eleDataItem.getValue()).GetAttribute(super._aColumnNames[nFilterIdx]), this._sStartValue, 1)) {
					bMeetsFilter = true;
					break;
				}
			}
			if(StringStaticWrapper.StartsWith(((XmlElement) eleDataItem.getValue()).GetAttribute(super._aColumnNames[nFilterIdx]), this._sStartValue)) {
				bMeetsFilter = true;
				break;
			}
		}
		if(bMeetsFilter) {
			super._nRowCount = add(super._nRowCount, 1);
		} else if(!Information.IsNothing(super._xwExceptionData)) {
			super._nRowsDeleted = add(super._nRowsDeleted, 1);
			super.WriteToExceptionDataLayer(eleDataItem);
			eleDataItem.setValue( null);
		} else {
			super._nRowsDeleted = add(super._nRowsDeleted, 1);
			eleDataItem.setValue( null);
		}
	}

	/**
	 * This filter adds and changes no columns, so the schema is left as it is.
	 */
	public void UpdateSchema(final String sSchemaPath, final ObjectRefWrapper schema) {
	}

	/**
	 * Writes the default fields, then ends the serialization event for this class, resolving and
	 * caching thisClass on first use.
	 */
	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream,
					thisClass == null ? (thisClass = Class.forName("brateBex.rdStartsWithFilter")) : thisClass);
		} catch(Throwable ex) {
			throw rethrow(ex);
		}
	}

	public rdStartsWithFilter(ITypeable typeable) {
		super(typeable);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Metadata returned by _GetType. It records the type, its base rdFilterBase, the four-argument
	 * constructor, the _sStartValue field and the two public methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final long versionSignature = 1355918497l;
		public static final __Attrib _INSTANCE = new __Attrib();

		@Override public void createTypeData() {
			addTypeData("brateBex.rdStartsWithFilter", "brateBex", 0, null, null, null);
			addBaseType("brateBex.rdFilterBase");
		}

		@Override public void createConstructorData() {
			GenericParameterType[] typeParams = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null,
				createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, typeParams),
				createParameterInfo("aExceptionDataWriter", "System.Collections.Generic.Dictionary`2[System.String,System.Xml.XmlWriter]", 2, 32768, typeParams),
				createParameterInfo("dbug", "brateBex.rdDebug", 3, 0, typeParams),
				createParameterInfo("st", "brateBex.rdState", 4, 0, typeParams) }, null);
		}

		@Override public void createFieldData() {
			addFieldData("_sStartValue", "_sStartValue", "System.String", 4, null);
		}

		@Override protected String[] GetNonPrivateMethodsNames() {
			return new String[]{
				"ProcessDataElement",
				"UpdateSchema"
			};
		}

		/**
		 * Names are matched only in lowercase, so a lookup succeeds only with the lowercased name;
		 * an unknown name gives null. In each parameter array, slot 0 is reserved for the return
		 * value and is null here.
		 */
		@Override protected MethodData[] createMethodData(String methodName) {
			GenericParameterType[] typeParams;
			if (methodName.equals("processdataelement")) {
				typeParams = null;
				return new MethodData[]{
					CreateMethodData("ProcessDataElement", "ProcessDataElement", 582, 0, null, null, "", new ParameterInfo[]{
						null,
						createParameterInfo("eleData", "System.Xml.XmlElement", 1, 32768, typeParams)
				}, typeParams, 0, 0, 0)};
			}
			if (methodName.equals("updateschema")) {
				typeParams = null;
				return new MethodData[]{
					CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "", new ParameterInfo[]{
						null,
						createParameterInfo("sElementName", "System.String", 1, 0, typeParams),
						createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, typeParams)
				}, typeParams, 0, 0, 1)};
			}
			return null;
		}
	}
}
