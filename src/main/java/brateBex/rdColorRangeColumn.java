/*
 * Assigns a colour to each data row from the value of one data column, following the ColorRange
 * children of its XML definition. The constructor reads the element's attributes and looks up an
 * optional display format on a DataTable column label that uses this element's colour. It then
 * builds an ordered list of colour entries. ProcessDataElement and GetResultAttributeMap call
 * CalculateNormalColor for each row's value and store the colour under the element's ID. They can
 * also store a light or dark contrast text colour picked by getContrastTextColorFromColorName. The
 * nested __Attrib class describes the type, constructor, property, fields and methods as
 * reflection metadata.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Interaction;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.Dictionary_2$Enumerator;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.Collections.IEnumerator;
import system.Convert;
import system.Drawing.Color;
import system.GenericParameterType;
import system.IClrDouble;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlAttribute;
import system.Xml.XmlElement;

/**
 * A filter built once from its XML element and then applied row by row; the fields set in the
 * constructor are only read afterwards.
 */
public class rdColorRangeColumn extends rdFilterBase implements ITypeableImplementable, Cloneable {
	/**
	 * Lazily cached Class object for this type, shared by _GetType and writeObject.
	 */
	private static Class thisClass;

	public Type _GetType() throws ClassNotFoundException {
		Class cls = thisClass;
		if (cls == null) {
			cls = thisClass = Class.forName("brateBex.rdColorRangeColumn");
		}

		// The type metadata is returned only when the runtime class is exactly this one, so an
		// instance of a subclass gets null here.
		return cls == this.getClass() ? rdColorRangeColumn.__Attrib._INSTANCE : null;
	}

	/**
	 * Encoded name of the data column whose value picks the colour; the constructor throws when it
	 * is empty, except for a data layer schema request.
	 */
	protected String _sDataCol;
	protected String _sStyle;
	/**
	 * Attribute name that receives the contrast text colour; an empty string turns the contrast
	 * output off in both row methods.
	 */
	protected String _sContrastColorColumnID;
	protected String _sContrastLightColor;
	protected String _sContrastDarkColor;

	/**
	 * Colour entries in the order of the ColorRange elements; order matters because the first
	 * matching entry wins.
	 */
	private List_1 colorList;
	/**
	 * Resolved display format of the data column, or empty when no matching DataTable label was
	 * found.
	 */
	private String dataColumnFormat;
	/**
	 * Set from whether the DataLayer ancestor holds an AggregateColumn or SqlAggregateColumn whose
	 * ID equals the data column name; exposed only through its getter.
	 */
	private boolean isBasedOnGrandTotalAggragate;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * The element, debug object and state are taken through reference wrappers; the element is
	 * re-read from its wrapper on every use.
	 */
	public rdColorRangeColumn(ObjectRefWrapper eleFilter, boolean bSchemaOnly, ObjectRefWrapper dbug, rdState st) {
		super(eleFilter, (rdDebug) dbug.getValue(), st);
		Object initialColumnName = null;
		IEnumerator colorRanges = null;
		ObjectRefWrapper columnName = Boxer.Box(initialColumnName);
		this._sDataCol = null;
		this._sStyle = null;
		this._sContrastColorColumnID = null;
		this._sContrastLightColor = null;
		this._sContrastDarkColor = null;
		this.colorList = null;
		this.dataColumnFormat = null;
		this.isBasedOnGrandTotalAggragate = false;

		try {
			// Defaults hold unless the XML overrides them: numeric ranges, no contrast column, an
			// empty list and no format.
			this._sStyle = "NumericRange";
			this._sContrastColorColumnID = "";
			this.colorList = (List_1) access$000(GenericHelper.GetResolvableType(
					"System.Collections.Generic.List`1[brateBex.rdColorValue]", rdColorRangeColumn.__Attrib._INSTANCE, 0));
			this.dataColumnFormat = "";
			this.isBasedOnGrandTotalAggragate = false;
			// columnName is one wrapper reused for both DataColumn and ContrastColorColumnID, so
			// each value is encoded right after it is read.
			columnName.setValue(st.sGetAttribute((XmlElement) eleFilter.getValue(), "DataColumn", ""));
			this._sDataCol = rdUtility.EncodeDataColumnName(columnName, false);
			// Reads the rdReportFormat parameter of the current HTTP request, so construction
			// needs an active request context.
			String reportFormat = HttpContext.get_Current().get_Request().get_Item("rdReportFormat");
			// a data column is only optional while the data layer schema is requested
			if ((StringStaticWrapper.IsNullOrEmpty(reportFormat)
					|| Operators.CompareString(reportFormat, "DataLayerSchema", false) != 0)
					&& StringStaticWrapper.get_Length(this._sDataCol) == 0) {
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper
						.ExceptionCtor("The DataColumn attribute is required for ColorRangeColumn elements."));
			}

			// An absent ContrastColorColumnID encodes to empty, which leaves contrast output off.
			columnName.setValue(st.sGetAttribute((XmlElement) eleFilter.getValue(), "ContrastColorColumnID", ""));
			this._sContrastColorColumnID = rdUtility.EncodeDataColumnName(columnName, false);
			// White is the default light colour and black the default dark one;
			// getContrastTextColorFromColorName picks between them.
			this._sContrastLightColor = st.sGetAttribute((XmlElement) eleFilter.getValue(), "ContrastLightColor", "#FFFFFF");
			this._sContrastDarkColor = st.sGetAttribute((XmlElement) eleFilter.getValue(), "ContrastDarkColor", "#000000");
			// Token naming this element's own ID, matched against the BackgroundColor and
			// TextColor attributes of DataTable columns.
			String sColorValue = StringStaticWrapper.Concat("'@Data.", ((XmlElement) eleFilter.getValue()).GetAttribute("ID"), "~'");
			String dataColumnToken = StringStaticWrapper.Concat("'@Data.", this._sDataCol, "~'");
			// The token for data column Sales is '@Data.Sales~'. The format is taken from a
			// DataTable column coloured by this element's color ('@Data.<ID>~') whose label caption
			// is that token, and its tokens are resolved once here for use on every row.
			XmlAttribute formatAttribute = (XmlAttribute) ((XmlElement) eleFilter.getValue())
					.SelectSingleNode(
							StringStaticWrapper.Concat(new String[]{
									"ancestor::DataTable/DataTableColumn[starts-with(normalize-space(@BackgroundColor), ", sColorValue, " ) or starts-with(normalize-space(@TextColor),", sColorValue, " )]/Label[normalize-space(@Caption)=",
									dataColumnToken,
									"]/@Format | ancestor::DataTable//Column[starts-with(normalize-space(@BackgroundColor), ", sColorValue, " ) or starts-with(normalize-space(@TextColor), ", sColorValue, " )]/Label[normalize-space(@Caption)=",
									dataColumnToken, "]/@Format"}));
			// When no label matches, dataColumnFormat stays empty and text keys are compared
			// unformatted.
			if (formatAttribute != null) {
				this.dataColumnFormat = st.sReplaceTokens(formatAttribute.get_Value(), false, null, "", false,
						null, false, false, null);
			}

			// The comparison is exact and case-sensitive, so any value other than "TextList",
			// including "textlist", keeps the NumericRange style.
			if (Operators.CompareString(st.sGetAttribute((XmlElement) eleFilter.getValue(), "ColorRangeStyle", ""), "TextList",
					false) == 0) {
				this._sStyle = "TextList";
			}

			try {
				// Only direct ColorRange children are read; with none, the list stays empty and
				// every row gets an empty colour.
				colorRanges = ((XmlElement) eleFilter.getValue()).SelectNodes("ColorRange").GetEnumerator();

				while (colorRanges.MoveNext()) {
					XmlElement colorRange = (XmlElement) colorRanges.get_Current();
					// Each entry receives the current style and format along with its raw end
					// value and colour, so all entries share one mode.
					rdColorValue colorValue = new rdColorValue(st.sGetAttribute(colorRange, "RangeEndValue", ""),
							st.sGetAttribute(colorRange, "Color", ""), this._sStyle, this.dataColumnFormat);
					// An entry the list already contains is not added again, so duplicate
					// ColorRange elements do not change the order of the first copy.
					if (!this.colorList.Contains$Z$List_1$LSystem_Object$$$T$$(colorValue)) {
						this.colorList.Add$V$List_1$LSystem_Object$$$T$$(colorValue);
					}
				}
			} finally {
				// The enumerator is disposed only if it supports IDisposable, and this also
				// happens when reading an entry throws.
				IDisposable disposable = !(colorRanges instanceof IDisposable) ? null : (IDisposable) colorRanges;
				if (disposable != null) {
					disposable.Dispose();
				}

			}

			// The XPath looks for a sibling aggregate column definition whose ID matches this
			// element's data column.
			this.isBasedOnGrandTotalAggragate = Compare.cmp(Information.IsNothing(((XmlElement) eleFilter.getValue()).SelectSingleNode(
					StringStaticWrapper.Concat("ancestor::DataLayer/*[name()='AggregateColumn' or name()='SqlAggregateColumn'][@ID='",
							this._sDataCol, "']"))) ? 1 : 0, 0);
		} catch (Throwable thrown) {
			// Any failure, checked or not, is passed on unchanged through rethrow instead of being
			// wrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Factory used by the constructor to create the colour list with its resolved generic type.
	 */
	public static List_1 access$000(Type type) {
		return new List_1(type);
	}

	public static rdColorValue _access$100_2(String s, String s1, String s2, String s3) {
		return new rdColorValue(s, s1, s2, s3);
	}

	/**
	 * Works on the row element in place, writing attributes directly onto it.
	 */
	public void ProcessDataElement(ObjectRefWrapper eleData) {
		// A wrapper holding null is ignored and the row is left unchanged.
		if ((XmlElement) eleData.getValue() == null) {
			return;
		}

		String color = this.CalculateNormalColor(((XmlElement) eleData.getValue()).GetAttribute(this._sDataCol));
		// The contrast attribute is written before the colour itself. When the colour is empty,
		// the contrast helper also returns empty.
		if (Operators.CompareString(this._sContrastColorColumnID, "", false) != 0) {
			((XmlElement) eleData.getValue()).SetAttribute(this._sContrastColorColumnID,
					this.getContrastTextColorFromColorName(color));
		}

		((XmlElement) eleData.getValue()).SetAttribute(super._sID, color);
	}

	/**
	 * Registers the output field named by this element's ID under the given element name; a null
	 * schema is skipped.
	 */
	public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema) {
		if ((rdSchema) oSchema.getValue() != null) {
			((rdSchema) oSchema.getValue()).AddFieldString(sElementName, super._sID, 7);
		}

	}

	/**
	 * Appends one line such as "Run ColorRange (ID = c1)" to the caller's StringBuilder.
	 */
	public void DebugDescription(ObjectRefWrapper sb) {
		system.Text.StringBuilder builder = (system.Text.StringBuilder) sb.getValue();
		String run = "Run ";
		String filterName = super._sFilterName;
		String idLabel = " (ID = ";
		String id = super._sID;
		builder.AppendLine(StringStaticWrapper.Concat(new String[]{run, filterName, idLabel, id, ")"}));
	}

	/**
	 * Sends the same run and ID text to the debug log as separate fields, with no parentheses.
	 */
	public void DebugDescription() {
		String run = "Run ";
		String filterName = super._sFilterName;
		String idLabel = "ID = ";
		String id = super._sID;
		super._Debug.AddDebugMessage("", StringStaticWrapper.Concat(run, filterName), StringStaticWrapper.Concat(idLabel, id),
				null, null, false);
	}

	/**
	 * Read-only view of the flag computed once in the constructor.
	 */
	public final boolean get_IsBasedOnGrandTotalAggragate() {
		return this.isBasedOnGrandTotalAggragate;
	}

	/**
	 * Builds a new map instead of changing the input. The output holds the colour under this
	 * element's ID, plus the contrast entry when it is configured. The output is empty when the
	 * data column is not a key.
	 */
	public final Dictionary_2 GetResultAttributeMap(Dictionary_2 dataAttributes) {
		KeyValuePair_2 attribute = new KeyValuePair_2(GenericHelper.GetResolvableType(
				"System.Collections.Generic.KeyValuePair`2[System.String,System.String]",
				rdColorRangeColumn.__Attrib._INSTANCE, 1));
		Dictionary_2$Enumerator attributes = new Dictionary_2$Enumerator(GenericHelper.GetResolvableType(
				"System.Collections.Generic.Dictionary`2+Enumerator[System.String,System.String]",
				rdColorRangeColumn.__Attrib._INSTANCE, 2));
		Dictionary_2 result = new Dictionary_2(GenericHelper.GetResolvableType(
				"System.Collections.Generic.Dictionary`2[System.String,System.String]",
				rdColorRangeColumn.__Attrib._INSTANCE, 3));

		try {
			// The enumerator is disposed in the finally block even if colour calculation or Add
			// throws.
			attributes = dataAttributes.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$();

			while (attributes.MoveNext()) {
				attribute = attributes.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
				// Key matching is case-sensitive, so "sales" does not match a data column named
				// "Sales".
				if (Operators.CompareString(this._sDataCol, StringStaticWrapper.StringCastClass(attribute.get_Key()), false) == 0) {
					String color = this.CalculateNormalColor(StringStaticWrapper.StringCastClass(attribute.get_Value()));
					if (Operators.CompareString(this._sContrastColorColumnID, "", false) != 0) {
						result.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(this._sContrastColorColumnID,
								this.getContrastTextColorFromColorName(color));
					}

					result.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(super._sID, color);
				}
			}

			// Because dictionary keys are unique, at most one key matches and the result holds at
			// most two entries.
			return result;
		} finally {
			((IDisposable) attributes).Dispose();
		}

	}

	public static Dictionary_2 access$200(Type type) {
		return new Dictionary_2(type);
	}

	/**
	 * Returns the colour of the first matching entry, or an empty string when no entry matches or
	 * the list is empty.
	 */
	public final String CalculateNormalColor(String sDataValue) {
		List_1$Enumerator textEnumerator = new List_1$Enumerator(GenericHelper.GetResolvableType(
				"System.Collections.Generic.List`1+Enumerator[brateBex.rdColorValue]", rdColorRangeColumn.__Attrib._INSTANCE, 4));
		List_1$Enumerator rangeEnumerator = new List_1$Enumerator(GenericHelper.GetResolvableType(
				"System.Collections.Generic.List`1+Enumerator[brateBex.rdColorValue]", rdColorRangeColumn.__Attrib._INSTANCE, 4));
		// numericValue is one boxed double that TryParse overwrites before each range comparison.
		double initialValue = 0.0D;
		ClrDouble numericValue = Boxer.Box(initialValue);
		String color = "";
		// The style is fixed at construction, so every call takes the same branch.
		if (Operators.CompareString(this._sStyle, "TextList", false) == 0) {
			try {
				textEnumerator = this.colorList.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();

				while (true) {
					if (!textEnumerator.MoveNext()) {
						return color;
					}

					rdColorValue colorValue = (rdColorValue) textEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
					// A wildcard match breaks out and returns through the final return, while an
					// exact match returns at once; both return the first matching entry.
					if (StringStaticWrapper.Contains(colorValue.get_Key(), "*")) {
						// keys containing "*" are wildcard patterns, matched ignoring case
						if (Regex.IsMatch(sDataValue, StringStaticWrapper.Concat("^",
								StringStaticWrapper.Replace(Regex.Escape(colorValue.get_Key()), "\\*", ".*"), "$"),
								1)) {
							color = colorValue.get_color();
							break;
						}
					} else {
						// Both sides are formatted only if a format exists and the data value
						// formats to something non-empty; otherwise the raw strings are compared.
						String key = colorValue.get_Key();
						String value = rdUtility.sFormatValue(sDataValue, this.dataColumnFormat, true, false, false);
						if (!StringStaticWrapper.IsNullOrEmpty(this.dataColumnFormat)
								&& !StringStaticWrapper.IsNullOrEmpty(value)) {
							key = rdUtility.sFormatValue(colorValue.get_Key(), this.dataColumnFormat, true, false,
									false);
						} else {
							// This reset matters when formatting produced a value but no format is
							// set, so the raw data value is compared with the raw key.
							value = sDataValue;
						}

						// Lower-casing both sides makes "Yes" match a key of "yes".
						if (Operators.CompareString(StringStaticWrapper.ToLower(value),
								StringStaticWrapper.ToLower(key), false) == 0) {
							return colorValue.get_color();
						}
					}
				}
			} finally {
				((IDisposable) textEnumerator).Dispose();
			}
		} else {
			// Example with entries 10→Red and 20→Green: the value 15 fails against 10 and passes
			// against 20, so it gets Green. The value 25 passes neither and gets an empty string.
			try {
				rangeEnumerator = this.colorList.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
				rdColorValue colorValue;

				// the first range whose end value is not below the data value wins
				do {
					if (!rangeEnumerator.MoveNext()) {
						return color;
					}

					colorValue = (rdColorValue) rangeEnumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
					// The data value is parsed again for each entry; TryParse's success result is
					// not checked.
					ClrDouble.TryParse(sDataValue, numericValue);
				} while (!(((IClrDouble) numericValue).getValue() <= colorValue.get_DoubleKey()));

				// Reached only when the loop stops on a qualifying entry; running out of entries
				// returns earlier.
				color = colorValue.get_color();
			} finally {
				((IDisposable) rangeEnumerator).Dispose();
			}
		}

		return color;
	}

	/**
	 * Returns the light colour for dark backgrounds and the dark colour for light ones, or empty
	 * for an empty colour name.
	 */
	private final String getContrastTextColorFromColorName(String sColorName) {
		new Color();
		if (Operators.CompareString(sColorName, "", false) == 0) {
			return "";
		} else {
			String hex;
			// A named colour is converted to ARGB hex, and the first two characters, the alpha
			// byte, are dropped, so navy (FF000080) becomes "000080".
			if (!StringStaticWrapper.StartsWith(sColorName, "#")) {
				Color namedColor = Color.FromName(sColorName);

				try {
					// If the hex text is shorter than two characters, Remove throws and the catch
					// falls back to black, "000000".
					hex = StringStaticWrapper.Remove(ClrInt32.Static$$$ToString(namedColor.ToArgb(), "X"), 0, 2);
				} catch (Throwable e) {
					ProjectData.SetProjectError(e);
					hex = "000000";
					ProjectData.ClearProjectError();
				}
			} else {
				char[] trimChars = new char[]{'#'};
				// Only leading and trailing '#' are removed. The rest must be at least six hex
				// digits, or the Substring and ToInt32 calls below throw, and nothing here catches
				// that.
				hex = StringStaticWrapper.Trim(sColorName, trimChars);
			}

			// weighted brightness of the red, green and blue channels
			double brightness = OverflowConvert.signed_to_i4(
					system.Math.Round(Convert.ToInt32(StringStaticWrapper.Substring(hex, 0, 2), 16) * 0.244627436
							+ Convert.ToInt32(StringStaticWrapper.Substring(hex, 2, 2), 16) * 0.672045616
							+ Convert.ToInt32(StringStaticWrapper.Substring(hex, 4, 2), 16) * 0.083326949));
			// The brightness is a whole number, so 127 or less picks the light colour and 128 or
			// more picks the dark one. This gives 94 → light and 255 → dark.
			Object contrastColor = Interaction.IIf(Compare.lt(brightness < 127.5 ? -1 : (brightness == 127.5 ? 0 : 1)),
					this._sContrastLightColor, this._sContrastDarkColor);
			return Conversions.ToString(contrastColor);
		}
	}

	/**
	 * Writes the default serialized fields first and then signals the end of serialization for
	 * this class, filling the cached Class if needed.
	 */
	private void writeObject(ObjectOutputStream stream) {
		try {
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream,
					thisClass == null ? (thisClass = Class.forName("brateBex.rdColorRangeColumn")) : thisClass);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Constructor that passes its argument straight to the base class and sets no fields of this
	 * class.
	 */
	public rdColorRangeColumn(ITypeable typeable) {
		super(typeable);
	}

	/**
	 * Throws any Throwable unchanged without declaring it. The RuntimeException return type only
	 * lets callers write "throw rethrow(e)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Singleton metadata describing this class for reflection-style lookups. Names are kept in
	 * their capitalised form, and only the createMethodData lookup uses lower case.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		public static final rdColorRangeColumn.__Attrib _INSTANCE = new rdColorRangeColumn.__Attrib();
		public static final long versionSignature = 1355918497L;

		/**
		 * Records the type name and namespace and names rdFilterBase as its base.
		 */
		public void createTypeData() {
			((TypeInfo) this).addTypeData("brateBex.rdColorRangeColumn", "brateBex", 0, null, null, null);
			((TypeInfo) this).addBaseType("brateBex.rdFilterBase");
		}

		/**
		 * Describes the four-parameter constructor. Slot 0 is left null, and eleFilter and dbug
		 * carry a different flag value from the other two.
		 */
		public void createConstructorData() {
			GenericParameterType[] types = null;
			((TypeInfo) this).addConstructorData(".ctor", 6150, 0, null, null,
					new ParameterInfo[]{null,
							((TypeInfo) this).createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, types),
							((TypeInfo) this).createParameterInfo("bSchemaOnly", "System.Boolean", 2, 0, types),
							((TypeInfo) this).createParameterInfo("dbug", "brateBex.rdDebug", 3, 32768, types),
							((TypeInfo) this).createParameterInfo("st", "brateBex.rdState", 4, 0, types)},
					null);
		}

		/**
		 * Exposes the grand-total flag as a read-only property backed by its getter.
		 */
		public void createPropertyData() {
			((TypeInfo) this).addPropertyData("IsBasedOnGrandTotalAggragate", "System.Boolean", 0,
					"get_IsBasedOnGrandTotalAggragate", null, null, null);
		}

		/**
		 * Lists the instance fields in declaration order: the five strings first, then the list,
		 * the format and the flag.
		 */
		public void createFieldData() {
			((TypeInfo) this).addFieldData("_sDataCol", "_sDataCol", "System.String", 4, null);
			((TypeInfo) this).addFieldData("_sStyle", "_sStyle", "System.String", 4, null);
			((TypeInfo) this).addFieldData("_sContrastColorColumnID", "_sContrastColorColumnID", "System.String", 4,
					null);
			((TypeInfo) this).addFieldData("_sContrastLightColor", "_sContrastLightColor", "System.String", 4,
					null);
			((TypeInfo) this).addFieldData("_sContrastDarkColor", "_sContrastDarkColor", "System.String", 4, null);
			((TypeInfo) this).addFieldData("_sdColorList", "_sdColorList",
					"System.Collections.Generic.List`1[brateBex.rdColorValue]", 1, null);
			((TypeInfo) this).addFieldData("_sDataColumnFormat", "_sDataColumnFormat", "System.String", 1, null);
			((TypeInfo) this).addFieldData("_isBasedOnGrandTotalAggragate", "_isBasedOnGrandTotalAggragate",
					"System.Boolean", 1, null);
		}

		public void createReflectionCache() {
			((TypeInfo) this).InitReflectionCache(5, 0);
		}

		/**
		 * The private method is listed with a capital first letter, while the Java method begins
		 * in lower case.
		 */
		protected String[] GetPrivateMethodsNames() {
			return new String[]{"GetContrastTextColorFromColorName"};
		}

		/**
		 * The name DebugDescription appears once here, but createMethodData returns both of its
		 * overloads.
		 */
		protected String[] GetNonPrivateMethodsNames() {
			return new String[]{"ProcessDataElement", "UpdateSchema", "DebugDescription",
					"get_IsBasedOnGrandTotalAggragate", "GetResultAttributeMap", "CalculateNormalColor"};
		}

		/**
		 * The lookup expects an all-lower-case name, so "CalculateNormalColor" in its original
		 * case matches no branch.
		 */
		protected MethodData[] createMethodData(String methodName) {
			if (methodName.equals("calculatenormalcolor")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("CalculateNormalColor", "CalculateNormalColor", 6, 0, null,
						null, "", new ParameterInfo[]{
								((TypeInfo) this).createParameterInfo(null, "System.String", 0, 0, types),
								((TypeInfo) this).createParameterInfo("sDataValue", "System.String", 1, 0, types)},
						types, 0, 0, 6);
				return methods;
			} else if (methodName.equals("debugdescription")) {
				MethodData[] methods = new MethodData[]{null, null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("DebugDescription", "DebugDescription", 582, 0, null,
						null, "", new ParameterInfo[]{null,
								((TypeInfo) this).createParameterInfo("sb", "System.Text.StringBuilder", 1, 32768, types)},
						types, 0, 0, 2);
				methods[1] = TypeInfo.CreateMethodData("DebugDescription", "DebugDescription", 582, 0, null,
						null, "", new ParameterInfo[]{null}, null, 0, 0, 3);
				return methods;
			} else if (methodName.equals("get_isbasedongrandtotalaggragate")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("get_IsBasedOnGrandTotalAggragate", "get_IsBasedOnGrandTotalAggragate",
						2054, 0, null, null, "",
						new ParameterInfo[]{((TypeInfo) this).createParameterInfo(null, "System.Boolean", 0, 0, types)},
						types, 0, 0, 4);
				return methods;
			} else if (methodName.equals("getcontrasttextcolorfromcolorname")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("GetContrastTextColorFromColorName",
						"GetContrastTextColorFromColorName", 1, 0, null, null, "", new ParameterInfo[]{
								((TypeInfo) this).createParameterInfo(null, "System.String", 0, 0, types),
								((TypeInfo) this).createParameterInfo("sColorName", "System.String", 1, 0, types)},
						types, 0, 0, 7);
				return methods;
			} else if (methodName.equals("getresultattributemap")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("GetResultAttributeMap", "GetResultAttributeMap", 6, 0, null,
						null, "", new ParameterInfo[]{((TypeInfo) this).createParameterInfo(null,
								"System.Collections.Generic.Dictionary`2[System.String,System.String]", 0, 0, types),
								((TypeInfo) this).createParameterInfo("dataAttributes",
										"System.Collections.Generic.Dictionary`2[System.String,System.String]", 1, 0, types)},
								types, 0, 0, 5);
				return methods;
			} else if (methodName.equals("processdataelement")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("ProcessDataElement", "ProcessDataElement", 582, 0, null,
						null, "", new ParameterInfo[]{null,
								((TypeInfo) this).createParameterInfo("eleData", "System.Xml.XmlElement", 1, 32768, types)},
								types, 0, 0, 0);
				return methods;
			} else if (methodName.equals("updateschema")) {
				MethodData[] methods = new MethodData[]{null};
				GenericParameterType[] types = null;
				methods[0] = TypeInfo.CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "",
						new ParameterInfo[]{null,
								((TypeInfo) this).createParameterInfo("sElementName", "System.String", 1, 0, types),
								((TypeInfo) this).createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, types)},
								types, 0, 0, 1);
				return methods;
			} else {
				// Names that match no branch, including wrongly cased ones, get null instead of an
				// empty array.
				return null;
			}
		}
	}
}
