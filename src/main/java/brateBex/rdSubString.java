/*
 * Copies a slice of each listed column's text, either back into the same attribute or into a
 * parallel new column. The constructor reads ColumnNames, NewColumnNames, StartIndex and Length,
 * and parses the two numbers straight into _nStartIndex and _nLength through the StartIndexRef and
 * LengthRef boxes. It rejects a blank ColumnNames, a blank or non-numeric StartIndex, and a Length
 * below -1. ProcessDataElement rewrites each row in place and never removes one. UpdateSchema
 * declares any new columns.
 */
package brateBex;

import static clr.compiler.OverflowArithmetics.add;
import static clr.compiler.OverflowArithmetics.sub;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdSubString extends rdFilterBase implements ITypeableImplementable, Cloneable {
	private static Class thisClass;
	protected int _nStartIndex;
	/**
	 * A value of -1 means the slice runs to the end of the value; a blank Length attribute is
	 * turned into -1 before parsing.
	 */
	protected int _nLength;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public Type _GetType() throws ClassNotFoundException {
		// Type metadata only applies to this exact class, not to subclasses.
		return (thisClass == null ? (thisClass = Class.forName("brateBex.rdSubString")) : thisClass) == getClass() ? __Attrib._INSTANCE : null;
	}

	public rdSubString(final ObjectRefWrapper eleFilter, final ObjectRefWrapper dbug, final rdState st) {
		// This base constructor takes no exception writer, since the shown code never rejects a
		// row.
		super(eleFilter, (rdDebug) dbug.getValue(), st);
		this._nStartIndex = 0;
		this._nLength = 0;
		try {
			lgxLicense10.LicenseCheck((XmlElement) eleFilter.getValue(), "Ent", 140102, true);
			final String sColumnNames = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "ColumnNames", "");
			final String sNewColumnNames = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "NewColumnNames", "");
			if (StringStaticWrapper.IsNullOrEmpty(sColumnNames)) {
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The ColumnNames attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element cannot be blank.")));
			}
			// Columns are set up before the numbers are read, so a blank ColumnNames is the first
			// error reported.
			super.SetupColumnNames(sColumnNames, sNewColumnNames);
			final String sStartIndex = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "StartIndex", "");
			String sLength = this._State.sGetAttribute((XmlElement) eleFilter.getValue(), "Length", "");
			if (StringStaticWrapper.IsNullOrEmpty(sLength)) {
				sLength = "-1";
			}
			// TryParse writes through the box into _nStartIndex, so no separate assignment is
			// needed. Example: "3" sets _nStartIndex to 3, while a blank value or "abc" throws.
			if (StringStaticWrapper.IsNullOrEmpty(sStartIndex) || !ClrInt32.TryParse(sStartIndex, StartIndexRef.Box(this))) {
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The StartIndex attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element cannot be blank and must be a valid integer.")));
			}
			// A blank Length, or "-1", leaves _nLength at -1. A Length of "0" is accepted and
			// yields an empty slice. A Length of "-2" parses but fails the range test and throws.
			if ((!StringStaticWrapper.IsNullOrEmpty(sLength) && !ClrInt32.TryParse(sLength, LengthRef.Box(this))) || this._nLength < -1) {
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The Length attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element must be either blank or have a valid positive number.")));
			}
		} catch(Throwable ex) {
			throw rethrow(ex);
		}
	}

	public void ProcessDataElement(final ObjectRefWrapper eleDataItem) {
		String sValue = "";
		String sColName;
		if(eleDataItem.getValue() == null) {
			return;
		}
		// An element with no attributes is left untouched. Otherwise every column is processed,
		// and a missing attribute reads as an empty string.
		if(((XmlElement) eleDataItem.getValue()).get_HasAttributes()) {
			for(int nColIndex = 0;
			    nColIndex <= sub(super._aColumnNames.length, 1);
			    nColIndex = add(nColIndex, 1)) {
				sValue = ((XmlElement) eleDataItem.getValue()).GetAttribute(super._aColumnNames[nColIndex]);
				sColName = super._aColumnNames[nColIndex];
				// When new columns are in use, the result goes to the new name at the same index
				// and the source attribute keeps its value.
				if(super._bNewField) {
					sColName = super._aNewColumns[nColIndex];
				}
				// A start index past the end yields an empty string rather than an out-of-range
				// Substring call. Example for "ABCDEFG" (7 characters): start 8 gives "" here, and
				// start 7 falls through to Substring(7), which also gives "".
				if(this._nStartIndex > StringStaticWrapper.get_Length(sValue)) {
					((XmlElement) eleDataItem.getValue()).SetAttribute(sColName, "");
				} else {
					// A fixed-length slice is cut only when it fits; otherwise the rest from the
					// start index is taken. For "ABCDEFG" with start 2, length 3 gives "CDE"
					// (2+3=5, which is at most 7). Length 10 gives "CDEFG" (12 exceeds 7), and
					// length -1 also gives "CDEFG".
					if(this._nLength != -1 && add(this._nStartIndex, this._nLength) <= StringStaticWrapper.get_Length(sValue)) {
						((XmlElement) eleDataItem.getValue()).SetAttribute(sColName, StringStaticWrapper.Substring(sValue, this._nStartIndex, this._nLength));
					} else {
						((XmlElement) eleDataItem.getValue()).SetAttribute(sColName, StringStaticWrapper.Substring(sValue, this._nStartIndex));
					}
				}
			}
		}
	}

	public void UpdateSchema(final String sSchemaPath, final ObjectRefWrapper schData) {
		// Fields are added only when new column names exist, because in-place slicing reuses
		// existing attributes. Each new name is registered under sSchemaPath through
		// AddFieldString.
		if (schData.getValue() != null && super._aNewColumns != null && super._aNewColumns.length > 0) {
			for(int nColIndex = 0;
			    nColIndex <= sub(super._aNewColumns.length, 1);
			    nColIndex = add(nColIndex, 1)) {
				((rdSchema) schData.getValue()).AddFieldString(sSchemaPath, super._aNewColumns[nColIndex], 50);
			}
		}
	}

	/**
	 * Writes the default fields, then ends the serialization event for this class, caching
	 * thisClass on first use.
	 */
	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream,
					thisClass == null ? (thisClass = Class.forName("brateBex.rdSubString")) : thisClass);
		} catch(Throwable ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Only the base constructor runs here, so _nStartIndex and _nLength stay 0 and no attribute is
	 * checked.
	 */
	public rdSubString(ITypeable typeable) {
		super(typeable);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Metadata returned by _GetType. It records the type, the base rdFilterBase, the
	 * three-argument constructor, the two int fields and the two public methods.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final long versionSignature = 1355918497l;
		public static final __Attrib _INSTANCE = new __Attrib();

		@Override public void createTypeData() {
			addTypeData("brateBex.rdSubString", "brateBex", 0, null, null, null);
			addBaseType("brateBex.rdFilterBase");
		}

		@Override public void createConstructorData() {
			GenericParameterType[] typeParams = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null,
				createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, typeParams),
				createParameterInfo("dbug", "brateBex.rdDebug", 2, 32768, typeParams),
				createParameterInfo("st", "brateBex.rdState", 3, 0, typeParams) }, null);
		}

		@Override public void createFieldData() {
			addFieldData("_nStartIndex", "_nStartIndex", "System.Int32", 4, null);
			addFieldData("_nLength", "_nLength", "System.Int32", 4, null);
		}

		@Override protected String[] GetNonPrivateMethodsNames() {
			return new String[]{
				"ProcessDataElement",
				"UpdateSchema"
			};
		}

		/**
		 * Lookups match only lowercased names, and an unknown name gives null. Slot 0 of each
		 * parameter array is left for the return value.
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

	// Boxes _nLength so ClrInt32.TryParse can write the parsed value into it.
	public static class LengthRef extends ClrInt32 implements Cloneable {
		/**
		 * The box keeps a reference to the owner rather than a copy of the number, so the value
		 * TryParse writes lands in the owner's _nLength at once.
		 */
		private rdSubString owner;

		public LengthRef(rdSubString owner) {
			super();
			this.owner = owner;
		}

		public static LengthRef Box(rdSubString value) {
			return new LengthRef(value);
		}

		/**
		 * Reads the live field, so the box always shows the owner's current length.
		 */
		public int getValue() {
			return owner._nLength;
		}

		public void setValue(int value) {
			owner._nLength = value;
		}
	}

	// Boxes _nStartIndex so ClrInt32.TryParse can write the parsed value into it.
	public static class StartIndexRef extends ClrInt32 implements Cloneable {
		private rdSubString owner;

		/**
		 * Like LengthRef, the box holds the owner, so a parsed start index is stored directly in
		 * _nStartIndex.
		 */
		public StartIndexRef(rdSubString owner) {
			super();
			this.owner = owner;
		}

		/**
		 * A fresh box is created on each call; it holds no state of its own.
		 */
		public static StartIndexRef Box(rdSubString value) {
			return new StartIndexRef(value);
		}

		public int getValue() {
			return owner._nStartIndex;
		}

		public void setValue(int value) {
			owner._nStartIndex = value;
		}
	}
}
