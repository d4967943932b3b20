/*
 * Builds the interactive schedule editor for one schedule definition element. It loads a shared
 * template document, specializes it with the element's ID, and fills its inputs from the element's
 * attributes and its ScheduleXml. BuildSchedule runs the steps in a fixed order: choose a display
 * culture, build the localized day and month maps, fill the day, month and linked data layers, set
 * layout and date formats, then call applyElementValues, applyProcessParameters and
 * buildScheduleXml. All of these read and edit the same template field through selectTemplateNode
 * and setAttributeValue. Days and months are keyed by single bits (1 to 64 and 1 to 2048), so a
 * set of selections is stored as one bitmask sum. The finished rows container is copied into the
 * definition's document and appended under the definition element.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Interaction;
import Microsoft.VisualBasic.Strings;

import clr.System.ArrayStaticWrapper;
import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.ClrInt16;
import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.Collections.Generic.SortedDictionary_2;
import system.Collections.Generic.SortedDictionary_2$KeyCollection$Enumerator;
import system.Collections.IEnumerator;
import system.DateTime;
import system.GenericParameterType;
import system.Globalization.CultureInfo;
import system.IClrByte;
import system.IClrInt;
import system.IClrShort;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Regex;
import system.TimeSpan;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlException;
import system.Xml.XmlNamedNodeMap;
import system.Xml.XmlNode;

/**
 * The template, element ID and day and month maps are instance fields that each BuildSchedule call
 * rewrites, so calls on one instance must not overlap.
 */
public class rdSchedule extends system.Object implements ITypeableImplementable, Cloneable {

	/**
	 * Resolved lazily by Class.forName on first use in _GetType and writeObject, then reused.
	 */
	private static Class thisClass;

	// General Page Builder variables.
	private PageBuilder pageBuilder;
	private XmlDocument settings;
	/**
	 * Created by the main constructor and used to read attributes with token replacement and to
	 * read request variables; applyElementValues uses a separate fresh rdState for its attribute
	 * reads.
	 */
	private rdState state;
	/**
	 * Copied from the definition's ID attribute at the start of BuildSchedule. It replaces rdSchId
	 * in the template text and is appended to every lookup in selectTemplateNode, so it must be
	 * set before any lookup runs.
	 */
	private String elementId;

	private XmlElement scheduleElement;
	private XmlElement scheduleOut;
	/**
	 * Working copy of the schedule template for the current call; every helper reads and edits it,
	 * so BuildSchedule must load it before any helper runs.
	 */
	private XmlDocument template;
	private XmlElement chartDataLayer;

	/**
	 * Maps a day bit (Sunday 1, Monday 2, up to Saturday 64) to that day's name in the chosen
	 * culture; the sorted keys make iteration run Sunday to Saturday.
	 */
	private SortedDictionary_2 daysOfTheWeek;
	/**
	 * Maps a month bit (January 1 up to December 2048) to its localized name; iteration follows
	 * calendar order.
	 */
	private SortedDictionary_2 monthsOfTheYear;

	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Returns the metadata singleton only when the runtime class is exactly rdSchedule; for a
	 * subclass the class comparison fails and null is returned.
	 */
	public Type _GetType() throws ClassNotFoundException {
		return (thisClass == null ? (thisClass = Class.forName("brateBex.rdSchedule")) : thisClass) == getClass()
				? __Attrib._INSTANCE : null;
	}

	/**
	 * Only the state helper, page builder and settings are set here; the template and the two maps
	 * stay null until BuildSchedule fills them.
	 */
	public rdSchedule(PageBuilder pageBuilder, XmlDocument settings) {
		super();

		this.state = new rdState();

		this.pageBuilder = pageBuilder;
		this.settings = settings;

	}

	/**
	 * Takes the definition element through a reference wrapper and returns the new rows container
	 * appended under it. A definition without an ID throws before any template work starts. A null
	 * debug object is replaced by a fresh rdDebug for the template modifiers. Any exception,
	 * checked or not, leaves through rethrow$ unchanged.
	 */
	public final XmlElement BuildSchedule(ObjectRefWrapper eleDef, rdDebug dbug) {
		try {
			// Initialized here so the finally blocks below always dispose a real object; each is
			// reassigned to a live key enumerator before its loop.
			SortedDictionary_2$KeyCollection$Enumerator dayKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
					__Attrib._INSTANCE, 0));
			SortedDictionary_2$KeyCollection$Enumerator monthKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
					__Attrib._INSTANCE, 0));
			IEnumerator layers = null;
			IEnumerator staticRows = null;
			// Boxed holders let rdUtility calls and setAttributeValue receive nodes and flags by
			// reference.
			ObjectRefWrapper templateRoot = Boxer.Box((Object) null);
			ClrBoolean modifierFlag = Boxer.Box(false);
			ObjectRefWrapper ownerDocument = Boxer.Box((Object) null);
			ObjectRefWrapper rows = Boxer.Box((Object) null);
			ObjectRefWrapper xrow = Boxer.Box((Object) null);
			ObjectRefWrapper moveRows = Boxer.Box((Object) null);

			CultureInfo uiLocale; //gets user's locale based on UserCulture in appConstants, or if blank selects browser default.
			scheduleElement = (XmlElement) eleDef.getValue();

			elementId = ((XmlElement) eleDef.getValue()).GetAttribute("ID");
			// The ID suffixes every template lookup, so an empty ID is rejected up front with a
			// descriptive message.
			if (StringStaticWrapper.get_Length(elementId) == 0) {

				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Schedule elements must have an ID value."));
			}

			template = rdUtility.GetSuperElementTemplate("rdSchedule/rdScheduleTemplate.lgx", false);

			if (dbug == null) {

				dbug = new rdDebug();
			}

			XmlElement definition = (XmlElement) eleDef.getValue();
			templateRoot.setValue(template.get_DocumentElement());
			((IClrByte) modifierFlag).setValue((byte) 0);
			// Modifiers from the definition element are applied to the template root first, then
			// any definition modifier files from the owner document. templateRoot is reset to the
			// current document element before each call.
			rdUtility.ApplyTemplateModifier(state, dbug, definition, templateRoot, modifierFlag, false);
			ownerDocument.setValue(((XmlElement) eleDef.getValue()).get_OwnerDocument());
			templateRoot.setValue(template.get_DocumentElement());
			rdUtility.ApplyDefinitionModifierFiles(state, dbug, ownerDocument, templateRoot, false, false, false);

			// Replaces every occurrence of rdSchId in the serialized template with the element ID
			// and reloads the text. For example, with ID sch1 an ID written as
			// dlSchDaysInWeek_rdSchId becomes dlSchDaysInWeek_sch1, which is exactly what
			// selectTemplateNode searches for. This must run before any lookup.
			template.LoadXml(StringStaticWrapper.Replace(template.get_OuterXml(), "rdSchId", elementId));

			// Culture priority is the UserCulture application constant after token replacement,
			// then the browser's first listed language, then the server's current culture. Outside
			// an HTTP request only the last choice applies.
			if (!Information.IsNothing(HttpContext.get_Current())) {

				if (!Information.IsNothing(RuntimeHelpers.GetObjectValue(rdState.get_Application("rdConstant-UserCulture")))) {

					uiLocale = CultureInfo.CreateSpecificCulture(state.sReplaceTokens(Conversions.ToString(rdState.get_Application("rdConstant-UserCulture")),
							false, null, "", false, null, false, false, null));
				} else if (!Information.IsNothing(HttpContext.get_Current().get_Request())
						&& !Information.IsNothing(HttpContext.get_Current().get_Request().get_UserLanguages())
						&& HttpContext.get_Current().get_Request().get_UserLanguages().length > 0) {
					//No user culture specified in app constants, attempt to get language from browser
					uiLocale = CultureInfo.CreateSpecificCulture(HttpContext.get_Current().get_Request().get_UserLanguages()[0]);
				} else {
					//Default to the server's UI locale
					uiLocale = CultureInfo.get_CurrentCulture();
				}
			} else {
				//Default to the server's UI locale
				uiLocale = CultureInfo.get_CurrentCulture();
			}

			// Both maps must exist before the layer loops below and before the helpers that find
			// checkbox rows by localized name.
			populateDaysOfTheWeek(uiLocale);
			populateMonthsOfTheYear(uiLocale);

			//populate weekdays
			XmlNode layerDays = selectTemplateNode(template, "DataLayer", "dlSchDaysInWeek", true, true);
			// One StaticDataRow is appended per day in bit order. Each carries the localized name,
			// a zero-based Value (Sunday 0 through Saturday 6) and Checked 0; applyElementValues
			// later sets Checked to 1 by name.
			XmlElement dday;
			int i = 0;
			try {
				dayKeys = daysOfTheWeek.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
						.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
				while (dayKeys.MoveNext()) {
					short key = _access$000(dayKeys);
					dday = layerDays.get_OwnerDocument().CreateElement("StaticDataRow");
					dday.SetAttribute("WeekDay", _access$100(daysOfTheWeek, key));
					dday.SetAttribute("Value", Conversions.ToString$LSystem_String$$$Conversions$I$(i));
					dday.SetAttribute("Checked", "0");
					layerDays.AppendChild(dday);
					i = OverflowArithmetics.add(i, 1);
				}
			} finally {
				((IDisposable) dayKeys).Dispose();
			}

			//populate months
			XmlNode layerMonths = selectTemplateNode(template, "DataLayer", "dlSchMonthsInYear", true, true);
			// Month rows carry only the localized name and Checked 0; later steps match them by
			// name.
			XmlElement mmonth;
			i = 0;
			try {
				monthKeys = monthsOfTheYear.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
						.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
				while (monthKeys.MoveNext()) {
					short key = _access$000(monthKeys);
					mmonth = layerMonths.get_OwnerDocument().CreateElement("StaticDataRow");
					mmonth.SetAttribute("Month", _access$100(monthsOfTheYear, key));
					mmonth.SetAttribute("Checked", "0");
					layerMonths.AppendChild(mmonth);
					i = OverflowArithmetics.add(i, 1);
				}
			} finally {
				((IDisposable) monthKeys).Dispose();
			}

			//populate linked Data Layers
			try {
				// Each DataLayer that names a LinkedDataLayerID becomes a static layer holding
				// copies of the StaticDataRow siblings of the matching DataLayerLink under
				// LocalData, and the link attribute is then removed. The layer must already carry
				// a Type attribute, and a matching DataLayerLink must exist.
				layers = template.SelectNodes("//DataLayer[@LinkedDataLayerID]").GetEnumerator();
				while (layers.MoveNext()) {
					XmlNode la = (XmlNode) layers.get_Current();

					la.get_Attributes().get_ItemOf("Type").set_Value("Static");
					String link = StringStaticWrapper.Concat("//LocalData/DataLayer/DataLayerLink[@ID='",
							la.get_Attributes().get_ItemOf("LinkedDataLayerID").get_Value(), "']");
					try {
						staticRows = template.SelectSingleNode(link).get_ParentNode().SelectNodes("StaticDataRow").GetEnumerator();
						while (staticRows.MoveNext()) {
							// Rows are cloned so the source layer keeps its own rows.
							la.AppendChild(((XmlNode) staticRows.get_Current()).Clone$LSystem_Xml_XmlNode$$$XmlNode$$());
						}
					} finally {
						if (staticRows instanceof IDisposable) {
							((IDisposable) staticRows).Dispose();
						}
					}
					la.get_Attributes().Remove(la.get_Attributes().get_ItemOf("LinkedDataLayerID"));

				}
			} finally {
				if (layers instanceof IDisposable) {
					((IDisposable) layers).Dispose();
				}
			}

			//Set Row container
			rows.setValue(selectTemplateNode(template, "Rows", "rowsSchContainer", true, true));
			// Layout, Width and WidthScale overwrite the container's values only when the
			// definition gives them.
			if (!StringStaticWrapper.IsNullOrEmpty(state.sGetAttribute((XmlElement) eleDef.getValue(), "Layout", ""))) {
				setAttributeValue(rows, "Layout", state.sGetAttribute((XmlElement) eleDef.getValue(), "Layout", ""));
			}
			if (!StringStaticWrapper.IsNullOrEmpty(state.sGetAttribute((XmlElement) eleDef.getValue(), "Width", ""))) {
				setAttributeValue(rows, "Width", state.sGetAttribute((XmlElement) eleDef.getValue(), "Width", ""));
			}
			if (!StringStaticWrapper.IsNullOrEmpty(state.sGetAttribute((XmlElement) eleDef.getValue(), "WidthScale", ""))) {
				setAttributeValue(rows, "WidthScale", state.sGetAttribute((XmlElement) eleDef.getValue(), "WidthScale", ""));
			}
			// Class is appended to the container's existing Class after a space, so existing x
			// plus given y becomes "x y". The container must already have a Class attribute.
			if (!StringStaticWrapper.IsNullOrEmpty(state.sGetAttribute((XmlElement) eleDef.getValue(), "Class", ""))) {
				setAttributeValue(rows, "Class", StringStaticWrapper.Concat(((XmlNode) rows.getValue()).get_Attributes().get_ItemOf("Class").get_Value(),
						" ", state.sGetAttribute((XmlElement) eleDef.getValue(), "Class", "")));
			}

			//Set date format
			if (!StringStaticWrapper.IsNullOrEmpty(state.sGetAttribute((XmlElement) eleDef.getValue(), "Format", ""))) {
				// Format precedence is the element's Format (Short Date maps to rdShortDate), then
				// the DefaultDateFormat application constant, then the browser-specific short date
				// format. The same value goes to both the start and end date inputs.
				String format = state.sGetAttribute((XmlElement) eleDef.getValue(), "Format", "");
				if (Operators.CompareString(format, "Short Date", false) == 0) {
					format = "rdShortDate";
				}
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchStartDate", true, true));
				setAttributeValue(xrow, "Format", format);
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchEndDate", true, true));
				setAttributeValue(xrow, "Format", format);
			} else if (!Information.IsNothing(RuntimeHelpers.GetObjectValue(rdState.get_Application("rdConstant-DefaultDateFormat")))) {
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchStartDate", true, true));
				setAttributeValue(xrow, "Format", Conversions.ToString(rdState.get_Application("rdConstant-DefaultDateFormat")));
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchEndDate", true, true));
				setAttributeValue(xrow, "Format", Conversions.ToString(rdState.get_Application("rdConstant-DefaultDateFormat")));
			} else {
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchStartDate", true, true));
				setAttributeValue(xrow, "Format", rdInternational.GetSpecificBrowserDateFormat("Short Date"));
				xrow.setValue(selectTemplateNode(template, "InputDate", "datSchEndDate", true, true));
				setAttributeValue(xrow, "Format", rdInternational.GetSpecificBrowserDateFormat("Short Date"));
			}

			//apply defaults
			applyElementValues((XmlElement) eleDef.getValue());
			// Order matters. applyElementValues writes the input defaults that buildScheduleXml
			// reads back, and applyProcessParameters builds the parameter rows that
			// buildScheduleXml collects.
			applyProcessParameters((XmlElement) eleDef.getValue());
			buildScheduleXml((XmlElement) eleDef.getValue());

			// Orientation defaults to Vertical. With Horizontal, the run-every rows and the
			// start/end parameter rows are moved into the container's first Row/Column, and the
			// ancestors that held them are removed. The three and two ParentNode hops depend on
			// the template's nesting depth.
			if (Operators.CompareString(state.sGetAttribute((XmlElement) eleDef.getValue(), "ScheduleOrientation", "Vertical"),
					"Horizontal", false) == 0) {
				//move run every to params section
				moveRows.setValue(selectTemplateNode(template, "Rows", "rowsSchRunEvery", true, true));
				XmlNode xclo = ((XmlNode) moveRows.getValue()).get_ParentNode().get_ParentNode().get_ParentNode();
				((XmlNode) rows.getValue()).SelectSingleNode("Row/Column").AppendChild((XmlNode) moveRows.getValue());
				setAttributeValue(moveRows, "Class", "rdScheduleFloatLeft");
				xclo.get_ParentNode().RemoveChild(xclo);

				//move start/end with params
				moveRows.setValue(selectTemplateNode(template, "Rows", "rowsSchStartEndParams", true, true));
				xclo = ((XmlNode) moveRows.getValue()).get_ParentNode().get_ParentNode();
				((XmlNode) rows.getValue()).SelectSingleNode("Row/Column").AppendChild((XmlNode) moveRows.getValue());
				setAttributeValue(moveRows, "Class", "rdSchFloatRight");
				xclo.get_ParentNode().RemoveChild(xclo);
			}

			// ImportNode makes a deep copy owned by the definition's document, so the returned
			// element lives there, not in the template.
			scheduleOut = (XmlElement) ((XmlElement) eleDef.getValue()).AppendChild(((XmlElement) eleDef.getValue()).get_OwnerDocument()
					.ImportNode(selectTemplateNode(template, "Rows", "rowsSchContainer", true, true), true));
			return scheduleOut;
		} catch (Throwable thrown) {
			// Exceptions pass through unchanged; nothing is caught or wrapped here.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Reads the enumerator's current key as a short; a null current value yields 0.
	 */
	public static short _access$000(SortedDictionary_2$KeyCollection$Enumerator enumerator) {
		Object current = enumerator.get_Current$LSystem_Object$$$TKey$$Enumerator$$();
		return current == null ? (short) 0 : ((IClrShort) current).getValue();
	}

	/**
	 * Looks up the localized name stored for a bit key; the key is boxed to match the dictionary's
	 * Int16 key type.
	 */
	public static String _access$100(SortedDictionary_2 dictionary, short key) {
		return StringStaticWrapper.StringCastClass(dictionary.get_Item$LSystem_Object$$$TValue$$SortedDictionary_2$LSystem_Object$$$TKey$$(Boxer.Box(key)));
	}

	// Array.IndexOf for string arrays
	private static int stringIndexOf(String[] array, String value) {
		// Returns the first matching index, or -1 when absent. The generic IndexOf method for
		// strings is built once and afterwards fetched from the type's method cache.
		try {
			MethodInfo info = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
			if (info == null) {
				info = GenericHelper.AddMethodToCache(__Attrib._INSTANCE,
						GenericHelper.CreateGenericMethod("IndexOf", new String[]{"T"}, new String[]{"T[]", "T"},
						GenericHelper.GetResolvableType("System.Array", __Attrib._INSTANCE, 3),
						new Type[]{GenericHelper.GetResolvableType("System.String", __Attrib._INSTANCE, 4)}), 0);
			}
			return ArrayStaticWrapper.IndexOf_1(array, value, info);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Reads the definition's ScheduleXml and ScheduleIntervals attributes and writes the matching
	 * defaults, checked flags and visibility into the template. scheduleTypeSwitches records which
	 * of the eight intervals stay allowed, and scheduleType ends as the interval shown first.
	 * Invalid dates, times or out-of-range monthly values throw with a message naming the
	 * attribute.
	 */
	private final void applyElementValues(XmlElement eleDef) {
		try {
			SortedDictionary_2$KeyCollection$Enumerator dayKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
					__Attrib._INSTANCE, 0));
			SortedDictionary_2$KeyCollection$Enumerator monthKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
					__Attrib._INSTANCE, 0));
			IEnumerator runEveryRows = null;

			//Sets default values for building schedule xml
			ObjectRefWrapper xrow = Boxer.Box((Object) null);
			ClrInt32 outInt = Boxer.Box(0);
			ObjectRefWrapper showRow = Boxer.Box((Object) null);
			DateTime outDate = new DateTime();

			XmlDocument xmlSchedule = new XmlDocument();
			xmlSchedule.set_XmlResolver(null);
			rdState localState = new rdState();
			String scheduleType = StringStaticWrapper.Empty;
			// When no interval filter applies, the first entry, Once, is the fallback type.
			String[] scheduleTypes = new String[] {"Once", "Minutes", "Hourly", "Daily", "Weekly", "Monthly", "MonthlyLastDay", "MonthlyDayOfWeek"};
			// Every type starts allowed; the interval filter below may turn some switches off.
			Dictionary_2 scheduleTypeSwitches = access$200(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Boolean]",
					__Attrib._INSTANCE, 1));
			for (String strType : scheduleTypes) {
				_access$300(scheduleTypeSwitches, strType, true);
			}
			// Stays true when ScheduleXml is empty. That later lets a valid template timezone
			// default survive instead of being overwritten.
			boolean isFatalError = true;

			try {
				// Load the schedule xml
				String unencodedScheduleXml = localState.sGetAttribute(eleDef, "ScheduleXml", "");

				if (!StringStaticWrapper.IsNullOrEmpty(unencodedScheduleXml)) {
					// Check for Html-Encoded Schedule XML.
					if (StringStaticWrapper.StartsWith(unencodedScheduleXml, "&lt;")) {
						// ScheduleXml may arrive HTML-encoded, but only a value starting with &lt;
						// is decoded. Decoding needs a current HTTP context.
						unencodedScheduleXml = HttpContext.get_Current().get_Server().HtmlDecode(unencodedScheduleXml);
					}

					xmlSchedule.LoadXml(unencodedScheduleXml);
					isFatalError = false;
				} else {

					// An empty Schedule element makes every attribute read below fall back to its
					// default.
					xmlSchedule.LoadXml("<Schedule />");
				}

			} catch (XmlException xExcpt) {
				// Only XML parse errors are wrapped with a descriptive message, keeping the
				// original as the inner exception.
				ProjectData.SetProjectError(xExcpt);
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("ScheduleXml attribute value is not a valid XML document.",
						xExcpt));
			}

			//Check schedule intervals
			if (!StringStaticWrapper.IsNullOrEmpty(localState.sGetAttribute(eleDef, "ScheduleIntervals", ""))) {

				// 1 = StringSplitOptions.RemoveEmptyEntries
				String[] selectedTypes = StringStaticWrapper.Split(localState.sGetAttribute(eleDef, "ScheduleIntervals", ""), new String[]{","}, 1);
				List_1 selectList = access$400(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]",
						__Attrib._INSTANCE, 2));
				int lastIndex = OverflowArithmetics.sub(selectedTypes.length, 1);
				// Each comma-separated entry is trimmed, lowercased and given a capital first
				// letter, so " weekly" becomes Weekly. The compound names need explicit mapping
				// because only their first letter is raised: monthlylastday becomes Monthlylastday
				// and then MonthlyLastDay. Unknown names such as yearly are dropped.
				for (int cnt = 0; cnt <= lastIndex; cnt = OverflowArithmetics.add(cnt, 1)) {

					scheduleType = StringStaticWrapper.ToLower(StringStaticWrapper.Trim(ObjectStaticWrapper.toString(ArrayStaticWrapper.GetValue(selectedTypes, cnt))));

					if (StringStaticWrapper.get_Length(scheduleType) > 0) {

						scheduleType = Regex.Replace(scheduleType, "^[a-z]{1}", StringStaticWrapper.ToUpper(StringStaticWrapper.Substring(scheduleType, 0, 1)));

						if (Operators.CompareString(scheduleType, "Monthlydayofweek", false) == 0) {

							scheduleType = "MonthlyDayOfWeek";
						} else if (Operators.CompareString(scheduleType, "Monthlylastday", false) == 0) {

							scheduleType = "MonthlyLastDay";
						}

						if (stringIndexOf(scheduleTypes, scheduleType) > -1) {

							selectList.Add$V$List_1$LSystem_Object$$$T$$(scheduleType);
						}
					}
				}

				//always add all monthly schedule types
				if (selectList.Contains$Z$List_1$LSystem_Object$$$T$$("Monthly")) {

					// Requesting Monthly alone yields Monthly, MonthlyLastDay and
					// MonthlyDayOfWeek, so both variants come along.
					if (!selectList.Contains$Z$List_1$LSystem_Object$$$T$$("MonthlyLastDay")) {

						selectList.Add$V$List_1$LSystem_Object$$$T$$("MonthlyLastDay");
					}

					if (!selectList.Contains$Z$List_1$LSystem_Object$$$T$$("MonthlyDayOfWeek")) {

						selectList.Add$V$List_1$LSystem_Object$$$T$$("MonthlyDayOfWeek");
					}
				}

				// If no listed name was valid, all eight types stay allowed.
				String[] selectArray = (selectList.get_Count() > 0 ? (String[]) selectList.ToArray() : scheduleTypes);

				// MonthlyLastDay and MonthlyDayOfWeek are shown under the Monthly option,
				// so map them to Monthly while pruning the options list.

				int cMonthlyLastDay = stringIndexOf(selectArray, "MonthlyLastDay");

				// Worked case: ScheduleIntervals of MonthlyLastDay alone gives selectArray
				// [MonthlyLastDay], temporarily [Monthly]. The pruning then keeps the select
				// list's Monthly row and removes the rows for absent intervals. The real name is
				// restored afterwards, and only MonthlyLastDay keeps its switch on.
				if (cMonthlyLastDay > -1) {

					ArrayStaticWrapper.SetValue(selectArray, "Monthly", cMonthlyLastDay);
				}

				int cMonthlyDayOfWeek = stringIndexOf(selectArray, "MonthlyDayOfWeek");

				if (cMonthlyDayOfWeek > -1) {

					ArrayStaticWrapper.SetValue(selectArray, "Monthly", cMonthlyDayOfWeek);
				}

				// Remove interval options that are not selected
				XmlNode intervalLayer = selectTemplateNode(template, "InputSelectList", "selSchInterval", true, true).SelectSingleNode("DataLayer");
				for (String checkInterval : scheduleTypes) {

					// A select-list row is removed only when its interval is absent from
					// selectArray and a row with that Interval value exists.
					if (stringIndexOf(selectArray, checkInterval) == -1
							&& !Information.IsNothing(intervalLayer.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@Interval='", checkInterval, "']")))) {

						intervalLayer.RemoveChild(intervalLayer.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@Interval='", checkInterval, "']")));
					}
				}

				// With the real names restored, the switch loop below turns off only the monthly
				// variants that were not requested.
				if (cMonthlyLastDay > -1) {

					ArrayStaticWrapper.SetValue(selectArray, "MonthlyLastDay", cMonthlyLastDay);
				}

				if (cMonthlyDayOfWeek > -1) {

					ArrayStaticWrapper.SetValue(selectArray, "MonthlyDayOfWeek", cMonthlyDayOfWeek);
				}

				//remove schedule intervals not in selectArray
				for (String checkInterval : scheduleTypes) {

					if (stringIndexOf(selectArray, checkInterval) == -1) {

						_access$500(scheduleTypeSwitches, checkInterval, false);
					}
				}

				// From here scheduleTypes[0] is the first requested interval, which becomes the
				// fallback type.
				scheduleTypes = selectArray;
			}


			if (xmlSchedule.get_DocumentElement() != null) {

				// The Type from ScheduleXml is used only if it is allowed; otherwise the first
				// allowed type is used. For example, Type Hourly with ScheduleIntervals
				// Daily,Weekly yields Daily.
				scheduleType = localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "Type", scheduleTypes[0]);

				if (!scheduleTypeSwitches.ContainsKey(scheduleType) || !_access$600(scheduleTypeSwitches, scheduleType)) {

					scheduleType = scheduleTypes[0];
				}

				// The interval list shows both monthly variants as Monthly. The variant itself is
				// carried by the radio button defaults set in setMonthlyVisibility.
				selectTemplateNode(template, "InputSelectList", "selSchInterval", true, true).get_Attributes().get_ItemOf("DefaultValue")
						.set_Value(Conversions.ToString(Interaction.IIf(Operators.CompareString(scheduleType, "MonthlyLastDay", false) != 0
						&& Operators.CompareString(scheduleType, "MonthlyDayOfWeek", false) != 0, scheduleType, "Monthly")));

				//start date
				if (DateTime.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "StartDate", DateTime.get_Today().ToShortDateString()), outDate)) {
					// StartDate defaults to today's short date and is written back as yyyy-MM-dd;
					// an unparseable value throws.
					xrow.setValue(selectTemplateNode(template, "InputDate", "datSchStartDate", true, true));
					setAttributeValue(xrow, "DefaultValue", outDate.ToString("yyyy-MM-dd"));
				} else {
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("StartDate attribute in ScheduleXml must be a valid date."));
				}

				//end date
				boolean endDateSet = false;
				// EndDate defaults to DateTime.MinValue, which counts as no end date: the end
				// checkbox gets 0 and the end date division keeps its ShowModes. A real date fills
				// the input, sets the checkbox to 1 and unhides the division by removing its
				// ShowModes.
				if (DateTime.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "EndDate", DateTime.MinValue.ToShortDateString()), outDate)) {
					if (DateTime.Compare(outDate, DateTime.MinValue) != 0) {
						xrow.setValue(selectTemplateNode(template, "InputDate", "datSchEndDate", true, true));
						setAttributeValue(xrow, "DefaultValue", outDate.ToString("yyyy-MM-dd"));

						//set 'End Date' checkbox value
						xrow.setValue(selectTemplateNode(template, "InputCheckbox", "chkSchEndDate", true, true));
						setAttributeValue(xrow, "DefaultValue", "1");

						//unhide end date division
						selectTemplateNode(template, "Division", "divSchEndDate", true, true).get_Attributes()
								.Remove(selectTemplateNode(template, "Division", "divSchEndDate", true, true).get_Attributes().get_ItemOf("ShowModes"));
						endDateSet = true;
					}
				} else {
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("EndDate attribute in ScheduleXml must be a valid date."));
				}

				if (!endDateSet) {
					xrow.setValue(selectTemplateNode(template, "InputCheckbox", "chkSchEndDate", true, true));
					setAttributeValue(xrow, "DefaultValue", "0");
				}

				//first run time
				String sFRT = localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "FirstRunTime", "08:00");
				// FirstRunTime defaults to 08:00 and is normalized to 24-hour HH:mm, so 1:30 PM
				// becomes 13:30; text that is not a time throws. The input is found by its full ID
				// string, which matches what selectTemplateNode would build.
				if (Information.IsDate(sFRT)) {
					sFRT = Strings.Format(Conversions.ToDate(sFRT), "HH:mm");

					if (StringStaticWrapper.Contains(sFRT, ":")) {
						((XmlElement) template.SelectSingleNode(StringStaticWrapper.Concat("//InputTime[@ID='selSchFirstRunTime_", elementId, "']")))
								.SetAttribute("DefaultValue", sFRT);
					}
				} else {
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("FirstRunTime attribute in ScheduleXml must be a valid time-stamp in the format 00:00."));
				}

				//set start-end row to show only if end time set
				if (endDateSet) {
					// The end-time row is unhidden only when an end date was set.
					selectTemplateNode(template, "Row", "rowSchEndTime", true, true).get_Attributes()
							.Remove(selectTemplateNode(template, "Row", "rowSchEndTime", true, true).get_Attributes().get_ItemOf("ShowModes"));
				}

				// EndTime defaults to 00:00 and follows the same normalization and error rule as
				// FirstRunTime.
				String sET = localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "EndTime", "00:00");
				if (Information.IsDate(sET)) {
					sET = Strings.Format(Conversions.ToDate(sET), "HH:mm");

					if (StringStaticWrapper.Contains(sET, ":")) {
						((XmlElement) template.SelectSingleNode(StringStaticWrapper.Concat("//InputTime[@ID='selSchEndTime_", elementId, "']")))
								.SetAttribute("DefaultValue", sET);
					}
				} else {
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("EndTime attribute in ScheduleXml must be a valid time-stamp in the format 00:00."));
				}

				//minutes
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "RunEveryXMinutes", "1"), outInt)) {
					// Single-digit minute counts are padded, so 5 is written as 05. A value that
					// does not parse as an integer leaves the template default untouched.
					String intStr = outInt.toString();
					if (StringStaticWrapper.get_Length(intStr) == 1) {
						intStr = StringStaticWrapper.Concat("0", intStr);
					}
					xrow.setValue(selectTemplateNode(template, "InputSelectList", "selSchMinutes", true, true));
					setAttributeValue(xrow, "DefaultValue", intStr);
				}

				//hourly
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "RunEveryXHours", "1"), outInt)) {
					// Hour counts are padded the same way as minutes.
					String intStr = outInt.toString();
					if (StringStaticWrapper.get_Length(intStr) == 1) {
						intStr = StringStaticWrapper.Concat("0", intStr);
					}
					xrow.setValue(selectTemplateNode(template, "InputSelectList", "selSchHourly", true, true));
					setAttributeValue(xrow, "DefaultValue", intStr);
				}

				//days
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "RunEveryXDays", "1"), outInt)) {
					// Day and week counts are written as parsed, without padding.
					xrow.setValue(selectTemplateNode(template, "InputText", "txtSchDays", true, true));
					setAttributeValue(xrow, "DefaultValue", outInt.toString());
				}

				//weeks
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "RunEveryXWeeks", "1"), outInt)) {
					xrow.setValue(selectTemplateNode(template, "InputText", "txtSchWeeks", true, true));
					setAttributeValue(xrow, "DefaultValue", outInt.toString());
				}

				//Days of the Week
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "DaysOfWeek", "127"), outInt)) {
					// DaysOfWeek defaults to 127, the sum of all seven day bits.
					XmlNode daysInWeekLayer = selectTemplateNode(template, "DataLayer", "dlSchDaysInWeek", true, true);
					try {
						dayKeys = daysOfTheWeek.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
								.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
						while (dayKeys.MoveNext()) {
							short key = _access$000(dayKeys);
							// A day is checked when the type is not Weekly, or when its bit is set
							// in DaysOfWeek. For example, 42 (2 + 8 + 32) checks Monday, Wednesday
							// and Friday.
							if (Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "Weekly", false), 0) ? 1 : 0, 0)
									| Compare.cmp(((IClrInt) outInt).getValue() & key, key)) {
								daysInWeekLayer.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@WeekDay='", _access$100(daysOfTheWeek, key), "']"))
										.get_Attributes().get_ItemOf("Checked").set_Value("1");
							}
						}
					} finally {
						((IDisposable) dayKeys).Dispose();
					}
				}

				//days in month
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "DayOfMonth", "1"), outInt)) {
					xrow.setValue(selectTemplateNode(template, "InputText", "txtSchMonths", true, true));
					setAttributeValue(xrow, "DefaultValue", outInt.toString());
				}

				//months in year
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "Months", "4095"), outInt)) {
					// Months defaults to 4095, the sum of all twelve month bits.
					XmlNode monthsInYearLayer = selectTemplateNode(template, "DataLayer", "dlSchMonthsInYear", true, true);
					try {
						monthKeys = monthsOfTheYear.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
								.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
						while (monthKeys.MoveNext()) {
							short key = _access$000(monthKeys);
							// For a type other than the three monthly ones, every month is
							// checked. For a monthly type, only months whose bit is set in Months
							// are checked, so 5 checks January and March.
							if (Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "Monthly", false), 0) ? 1 : 0, 0)
									& Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "MonthlyLastDay", false), 0) ? 1 : 0, 0)
									& Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "MonthlyDayOfWeek", false), 0) ? 1 : 0, 0)
									| Compare.cmp(((IClrInt) outInt).getValue() & key, key)) {
								monthsInYearLayer.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@Month='", _access$100(monthsOfTheYear, key), "']"))
										.get_Attributes().get_ItemOf("Checked").set_Value("1");
							}
						}
					} finally {
						((IDisposable) monthKeys).Dispose();
					}
				}

				//monthly n'th occurance of
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "MonthlyNthOccurrence", "0"), outInt)) {
					// Only 0 through 4 are accepted; anything else throws before the select list
					// is set.
					if (!(Compare.cmp(Compare.cmpLT(((IClrInt) outInt).getValue(), 0) ? 1 : 0, 0)
							& Compare.cmp(Compare.cmpGT(((IClrInt) outInt).getValue(), 4) ? 1 : 0, 0))) {
						throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("MonthlyNthOccurrence attribute in ScheduleXml must be greater than -1 and less than 5."));
					}

					xrow.setValue(selectTemplateNode(template, "InputSelectList", "selSchMonthDayInterval", true, true));
					setAttributeValue(xrow, "DefaultValue", outInt.toString());
				}

				//monthly variable day of the month
				if (ClrInt32.TryParse(localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "MonthlyDayOfWeek", "1"), outInt)) {
					// Only 0 through 6 are accepted; anything else throws.
					if (!(Compare.cmp(Compare.cmpLT(((IClrInt) outInt).getValue(), 0) ? 1 : 0, 0)
							& Compare.cmp(Compare.cmpGT(((IClrInt) outInt).getValue(), 6) ? 1 : 0, 0))) {
						throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("MonthlyDayOfWeek attribute in ScheduleXml must be greater than -1 and less than 7."));
					}

					xrow.setValue(selectTemplateNode(template, "InputSelectList", "selSchVariableMonthDay", true, true));
					setAttributeValue(xrow, "DefaultValue", outInt.toString());
				}

				//timezone id
				String sTimezoneId = localState.sGetAttribute(xmlSchedule.get_DocumentElement(), "TimezoneID", "Local");
				// TimezoneID defaults to Local.
				XmlElement timezoneList = (XmlElement) selectTemplateNode(template, "InputSelectList", "selSchTimezone", true, true);

				//if no valid schedulexml was supplied, set defaults only if
				//necessary.  otherwise, force default.
				if (isFatalError) {
					// With no ScheduleXml, the template's own DefaultValue is kept if it names a
					// listed StaticDataRow Value. Otherwise, and always when ScheduleXml was
					// given, TimezoneID is written.
					String tzDefaultValue = localState.sGetAttribute(timezoneList, "DefaultValue", "");
					if (StringStaticWrapper.IsNullOrEmpty(tzDefaultValue)
							|| timezoneList.SelectSingleNode(StringStaticWrapper.Concat("DataLayer/StaticDataRow[@Value=\"", tzDefaultValue, "\"]")) == null) {
						xrow.setValue(timezoneList);
						setAttributeValue(xrow, "DefaultValue", sTimezoneId);
					}
				} else {
					xrow.setValue(timezoneList);
					setAttributeValue(xrow, "DefaultValue", sTimezoneId);
				}
			}

			//Handle visibility
			List_1 showModes = access$400(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Xml.XmlNode]",
					__Attrib._INSTANCE, 5));
			// Each branch lists the rows to keep visible for the chosen interval; every other
			// run-every row is given ShowModes None at the end. Once adds nothing, so all of those
			// rows are hidden.
			if (Operators.CompareString(scheduleType, "Minutes", false) == 0) {
				showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchMinutes", true, true));
			} else if (Operators.CompareString(scheduleType, "Hourly", false) == 0) {
				showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchHourly", true, true));
			} else if (Operators.CompareString(scheduleType, "Daily", false) == 0) {
				showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchDays", true, true));
			} else if (Operators.CompareString(scheduleType, "Weekly", false) == 0) {
				showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchWeeks", true, true));

				// ShowDaysOfTheWeek is compared after lowercasing, so any casing of false leaves
				// the weekday row out.
				if (Operators.CompareString(StringStaticWrapper.ToLower(localState.sGetAttribute(eleDef, "ShowDaysOfTheWeek", "True")), "false", false) != 0) {
					showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchWeekDays", true, true));
				}
			} else if (Operators.CompareString(scheduleType, "Monthly", false) == 0
					|| Operators.CompareString(scheduleType, "MonthlyLastDay", false) == 0
					|| Operators.CompareString(scheduleType, "MonthlyDayOfWeek", false) == 0) {
				// Monthly rows are added per switch, so a variant left out of ScheduleIntervals
				// keeps its row hidden.
				if (_access$600(scheduleTypeSwitches, "Monthly")) {
					showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchMonths", true, true));
				}

				if (_access$600(scheduleTypeSwitches, "MonthlyLastDay")) {
					showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchLastMonthDay", true, true));
				}

				if (_access$600(scheduleTypeSwitches, "MonthlyDayOfWeek")) {
					showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchVariableMonthDay", true, true));
				}

				if (Operators.CompareString(StringStaticWrapper.ToLower(localState.sGetAttribute(eleDef, "ShowMonths", "True")), "false", false) != 0) {
					showModes.Add$V$List_1$LSystem_Object$$$T$$(selectTemplateNode(template, "Row", "rowSchMonthsList", true, true));
				}

				// setMonthlyVisibility also sets the three radio button defaults that
				// buildScheduleXml reads back.
				setMonthlyVisibility(scheduleType);
			}

			// For a non-monthly type the monthly section is still prepared: as Monthly when that
			// is allowed, otherwise as MonthlyDayOfWeek.
			if (Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "Monthly", false), 0) ? 1 : 0, 0)
					& Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "MonthlyLastDay", false), 0) ? 1 : 0, 0)
					& Compare.cmp(Compare.cmp(Operators.CompareString(scheduleType, "MonthlyDayOfWeek", false), 0) ? 1 : 0, 0)) {
				if (_access$600(scheduleTypeSwitches, "Monthly")) {
					setMonthlyVisibility("Monthly");
				} else {
					setMonthlyVisibility("MonthlyDayOfWeek");
				}
			}

			// ShowMonths and ShowDaysOfTheWeek of false in any casing also give the matching list
			// row the rdSchHidden class.
			if (Operators.CompareString(StringStaticWrapper.ToLower(localState.sGetAttribute(eleDef, "ShowMonths", "True")), "false", false) == 0) {
				xrow.setValue(selectTemplateNode(template, "Row", "rowSchMonthsList", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");
			}

			if (Operators.CompareString(StringStaticWrapper.ToLower(localState.sGetAttribute(eleDef, "ShowDaysOfTheWeek", "True")), "false", false) == 0) {
				xrow.setValue(selectTemplateNode(template, "Row", "rowSchWeekDays", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");
			}

			// The comparison is case-sensitive, so only the exact text True keeps the server time
			// row. In every other case the row is removed rather than hidden.
			if (Operators.CompareString(localState.sGetAttribute(eleDef, "ShowServerTime", "False"), "True", false) != 0) {
				XmlElement serverTimeRow = (XmlElement) selectTemplateNode(template, "Row", "rowServerTime", true, true);
				if (!Information.IsNothing(serverTimeRow)) {
					serverTimeRow.get_ParentNode().RemoveChild(serverTimeRow);
				}
			}

			// Disallowed monthly variants get their rows and radio buttons the rdSchHidden class.
			if (!_access$600(scheduleTypeSwitches, "Monthly")) {
				//Hide month
				xrow.setValue(selectTemplateNode(template, "Row", "rowSchMonths", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");

				//Hide day interval
				xrow.setValue(selectTemplateNode(template, "InputRadioButtons", "chkSchMonthDayInterval", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");
			}

			if (!_access$600(scheduleTypeSwitches, "MonthlyDayOfWeek")) {
				//Hide variable day of the month
				xrow.setValue(selectTemplateNode(template, "Row", "rowSchVariableMonthDay", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");

				//hide month radio button
				xrow.setValue(selectTemplateNode(template, "InputRadioButtons", "chkSchMonths", true, true));
				setAttributeValue(xrow, "Class", "rdSchHidden");
			}

			// Every direct child of the run-every rows not listed in showModes gets ShowModes
			// None; listed rows keep their current setting. The run-every container must exist in
			// the template.
			try {
				runEveryRows = template.SelectSingleNode(StringStaticWrapper.Concat("//Rows[@ID='rowsSchRunEvery_", elementId, "']"))
						.get_ChildNodes().GetEnumerator();
				while (runEveryRows.MoveNext()) {
					showRow.setValue((XmlNode) runEveryRows.get_Current());
					if (!showModes.Contains$Z$List_1$LSystem_Object$$$T$$((XmlNode) showRow.getValue())) {
						setAttributeValue(showRow, "ShowModes", "None");
					}
				}
			} finally {
				if (runEveryRows instanceof IDisposable) {
					((IDisposable) runEveryRows).Dispose();
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	public static Dictionary_2 access$200(Type type) {
		// Creates a dictionary of the given resolved generic type; here it holds the
		// string-to-boolean interval switches.
		return new Dictionary_2(type);
	}

	public static void _access$300(Dictionary_2 dictionary, String key, boolean value) {
		// Uses Add, which throws on a duplicate key; the eight type names seeded through it are
		// distinct.
		dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(key, Boxer.Box(value));
	}

	public static List_1 access$400(Type type) {
		return new List_1(type);
	}

	public static void _access$500(Dictionary_2 dictionary, String key, boolean value) {
		// Sets through the indexer, so an existing key is overwritten instead of throwing.
		dictionary.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(key, Boxer.Box(value));
	}

	public static boolean _access$600(Dictionary_2 dictionary, String key) {
		// Returns the stored boolean by reading the low bit of the boxed value; a null value gives
		// false. The indexer throws for an absent key, so callers pass one of the seeded names or
		// check ContainsKey first.
		Object value = dictionary.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(key);
		return value == null ? false : (((IClrByte) value).getValue() & 1) != 0;
	}

	/**
	 * Shows, fills or removes the additional process parameter rows. Saved parameters arrive as an
	 * XML element in the request variable rdProcessParams_ followed by the element ID. Each
	 * attribute becomes one cloned row whose IDs end with the attribute name. With
	 * ShowProcessParameters false, the rows are removed or hidden.
	 */
	private final void applyProcessParameters(XmlElement eleDef) {

		IEnumerator savedParams = null;
		ClrBoolean requestVarFlag = Boxer.Box(false);
		ClrBoolean showPP = Boxer.Box(false);
		ObjectRefWrapper row = Boxer.Box((Object) null);
		ObjectRefWrapper xNode2 = Boxer.Box((Object) null);

		row.setValue(selectTemplateNode(template, "Row", "rdSch_rowProcessParams", true, true));

		((IClrByte) requestVarFlag).setValue((byte) 0);
		// The flag is cleared first and passed boxed, so sGetRequestVar can set it by reference.
		String sData = state.sGetRequestVar(StringStaticWrapper.Concat("rdProcessParams_", elementId), 0, requestVarFlag);

		XmlDocument xlinkData = null;
		// TryParse leaves showPP false for text that is not a boolean, so parameters stay hidden
		// by default.
		ClrBoolean.TryParse(state.sGetAttribute(eleDef, "ShowProcessParameters", "False"), showPP);

		// Try and read saved link data.
		if ((((IClrByte) showPP).getValue() & 0xff) != 0 && !StringStaticWrapper.IsNullOrEmpty(sData)) {

			xlinkData = new XmlDocument();
			xlinkData.set_XmlResolver(null);

			try {

				// Malformed parameter XML is ignored: the document is dropped and the project
				// error cleared, so the method falls through to removing the template row.
				xlinkData.LoadXml(sData);
			} catch (XmlException ex) {
				ProjectData.SetProjectError(ex);
				xlinkData = null;
				ProjectData.ClearProjectError();
			}

		}

		// The parameters row is detached from its parent and the label row is hidden.
		if ((((IClrByte) showPP).getValue() & 0xff) == 0) {
			//remove the additional parameters row
			((XmlNode) row.getValue()).get_ParentNode().RemoveChild((XmlNode) row.getValue());
			setAttributeValue(row, "ShowModes", "None");

			//hide the additional parameters label row
			row.setValue(selectTemplateNode(template, "Row", "rdSch_rowProcessParamsLabel", true, true));
			setAttributeValue(row, "ShowModes", "None");


		} else if (!Information.IsNothing(xlinkData) && ((XmlNamedNodeMap) xlinkData.get_DocumentElement().get_Attributes()).get_Count() > 0) {
			//Get the first instance of a Row xml node from the Additional Parameters Row Node for Schedules
			XmlDocument xmlExRow = new XmlDocument();
			// The first template Row under Column/Rows is copied as text and then removed from the
			// template, so it serves only as the pattern for each parameter and never appears
			// itself.
			xmlExRow.LoadXml(((XmlNode) row.getValue()).SelectSingleNode("Column/Rows/Row").get_OuterXml());

			//now remove this node from the row
			((XmlNode) row.getValue()).SelectSingleNode("Column/Rows").RemoveChild(((XmlNode) row.getValue()).SelectSingleNode("Column/Rows/Row"));

			//Iterate through the saved parameters and format a new row for each
			try {
				savedParams = ((XmlNamedNodeMap) xlinkData.get_DocumentElement().get_Attributes()).GetEnumerator();
				while (savedParams.MoveNext()) {
					XmlAttribute attr = (XmlAttribute) savedParams.get_Current();
					// Each parameter reloads the pattern from text, giving an independent copy.
					// For example, an attribute Region with value West yields a row ID ending in
					// Region, a label captioned Region, and an input with DefaultValue West and
					// Tag Region.
					XmlDocument xmlCloneRow = new XmlDocument();
					xmlCloneRow.LoadXml(xmlExRow.get_DocumentElement().get_OuterXml());
					XmlElement xmlRow = xmlCloneRow.get_DocumentElement();

					//Set rd options and ids
					xmlRow.SetAttribute("ID", StringStaticWrapper.Concat(xmlRow.GetAttribute("ID"), attr.get_Name()));

					//Set the id of the Label
					xNode2.setValue(xmlRow.SelectSingleNode("Column[@ID='ParamLabel']").SelectSingleNode("Label"));
					// The label takes the parameter name as its ID suffix and caption, and its
					// column's ID is then removed.
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));

					//Set the Label Caption to the name of the attribute of ScheduleXML
					setAttributeValue(xNode2, "Caption", attr.get_Name());
					((XmlNamedNodeMap) xmlRow.SelectSingleNode("Column[@ID='ParamLabel']").get_Attributes()).RemoveNamedItem("ID");

					//Set the input
					xNode2.setValue(xmlRow.SelectSingleNode("Column[@ID='ParamInput']").SelectSingleNode("InputText"));

					//change the id
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));
					//set the value
					setAttributeValue(xNode2, "DefaultValue", attr.get_Value());

					//Name the param for later use
					setAttributeValue(xNode2, "Tag", attr.get_Name());
					//Change the Action ID
					xNode2.setValue(((XmlNode) xNode2.getValue()).SelectSingleNode("EventHandler/Action"));
					// The input's action and target, and below them the input label's action and
					// target, are suffixed the same way so each row's IDs stay unique.
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));
					xNode2.setValue(((XmlNode) xNode2.getValue()).SelectSingleNode("Target"));
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));

					//Change the input Label ID
					xNode2.setValue(xmlRow.SelectSingleNode("Column[@ID='ParamInput']").SelectSingleNode("Label"));
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));

					//Change the Label's Action and Target IDs and the link
					xNode2.setValue(((XmlNode) xNode2.getValue()).SelectSingleNode("Action"));
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));
					xNode2.setValue(((XmlNode) xNode2.getValue()).SelectSingleNode("Target"));
					setAttributeValue(xNode2, "ID", StringStaticWrapper.Concat(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("ID").get_Value(), attr.get_Name()));
					// The target's Link has rdSchParamName replaced by the parameter name; the
					// Link attribute must already exist.
					setAttributeValue(xNode2, "Link", StringStaticWrapper.Replace(((XmlNode) xNode2.getValue()).get_Attributes().get_ItemOf("Link").get_Value(), "rdSchParamName", attr.get_Name()));

					//Add the new row to the additional parameters Xml
					XmlNode rowsAddtParams = selectTemplateNode(template, "Rows", "rdSch_rowsAddtParams", true, true);
					// ImportNode copies the row into the template document before it is appended
					// under the additional parameters container.
					rowsAddtParams.AppendChild(template.ImportNode(xmlCloneRow.get_FirstChild(), true));

				}
			} finally {
				if (savedParams instanceof IDisposable) {
					((IDisposable) savedParams).Dispose();
				}
			}

		} else {

			//remove the template parameter row
			((XmlNode) row.getValue()).SelectSingleNode("Column/Rows").RemoveChild(((XmlNode) row.getValue()).SelectSingleNode("Column/Rows/Row"));
		}


	}

	/**
	 * Reads back the defaults written into the template and serializes them as a Schedule element
	 * string, HTML-encoded into the hidden input whose ID is the bare element ID. Only the
	 * attributes that belong to the chosen interval are written. It also gathers the parameter
	 * rows into a LinkParams element for the rdProcessParams hidden input.
	 */
	private final void buildScheduleXml(XmlElement eleDef) {

		SortedDictionary_2$KeyCollection$Enumerator dayKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
				__Attrib._INSTANCE, 0));
		IEnumerator paramRows = null;
		ObjectRefWrapper xrow = Boxer.Box((Object) null);
		ObjectRefWrapper hNode = Boxer.Box((Object) null);

		//sets the defaultvalue of the hidden element based on selections made
		hNode.setValue(selectTemplateNode(template, "InputHidden", "", false, true));
		String xmlDef;
		// Holds one double quote, placed around every attribute value.
		String tag = "\"";

		// The interval list holds Monthly for all monthly variants, so the radio button defaults
		// decide the variant. A selected chkSchMonthDayInterval means MonthlyDayOfWeek, and a
		// selected chkSchMonthLastDay means MonthlyLastDay.
		String scheduleType = selectTemplateNode(template, "InputSelectList", "selSchInterval", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value();
		if (Operators.CompareString(scheduleType, "Monthly", false) == 0
				&& Operators.CompareString(selectTemplateNode(template, "InputRadioButtons", "chkSchMonthDayInterval", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value(),
				"chkSchMonthDayInterval", false) == 0) {
			scheduleType = "MonthlyDayOfWeek";
		} else if (Operators.CompareString(scheduleType, "Monthly", false) == 0
				&& Operators.CompareString(selectTemplateNode(template, "InputRadioButtons", "chkSchMonthLastDay", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value(),
				"chkSchMonthLastDay", false) == 0) {
			scheduleType = "MonthlyLastDay";
		}

		// For a weekly schedule with Monday, Wednesday and Friday checked, the result holds
		// Type="Weekly", StartDate, FirstRunTime="08:00", RunEveryXWeeks="1" and DaysOfWeek="42".
		xmlDef = "<Schedule Type=" + tag + scheduleType + tag;

		//start date - always added
		xmlDef += " StartDate=" + tag + selectTemplateNode(template, "InputDate", "datSchStartDate", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;

		//end date
		if (Operators.CompareString(selectTemplateNode(template, "InputCheckbox", "chkSchEndDate", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value(), "1", false) == 0) {
			// EndDate is written only when the end checkbox default is 1.
			xmlDef += " EndDate=" + tag + selectTemplateNode(template, "InputDate", "datSchEndDate", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
		}

		//first start time - always added
		xmlDef += " FirstRunTime=" + tag + selectTemplateNode(template, "InputTime", "selSchFirstRunTime", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;

		//snarf only what we need from schedule interval sections
		if (Operators.CompareString(scheduleType, "Once", false) != 0) {
			// Once writes no interval attribute.
			if (Operators.CompareString(scheduleType, "Minutes", false) == 0) {
				xmlDef += " RunEveryXMinutes=" + tag + selectTemplateNode(template, "InputSelectList", "selSchMinutes", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
			} else if (Operators.CompareString(scheduleType, "Hourly", false) == 0) {
				xmlDef += " RunEveryXHours=" + tag + selectTemplateNode(template, "InputSelectList", "selSchHourly", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
			} else if (Operators.CompareString(scheduleType, "Daily", false) == 0) {
				xmlDef += " RunEveryXDays=" + tag + selectTemplateNode(template, "InputText", "txtSchDays", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
			} else if (Operators.CompareString(scheduleType, "Weekly", false) == 0) {
				xmlDef += " RunEveryXWeeks=" + tag + selectTemplateNode(template, "InputText", "txtSchWeeks", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;

				//get checkbox layer under day of the week branch
				XmlNode chkDaysInWeek = selectTemplateNode(template, "DataLayer", "dlSchDaysInWeek", true, true);

				//calculate days of the week based on what's checked in template
				int checkedDays = 0;
				// Sums the bits of checked days, so Monday 2 + Wednesday 8 + Friday 32 gives 42.
				// The sum is converted to a 16-bit value, and the largest possible sum, 127, fits.
				try {
					dayKeys = daysOfTheWeek.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
							.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
					while (dayKeys.MoveNext()) {
						short key = _access$000(dayKeys);
						if (Operators.CompareString(chkDaysInWeek.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@WeekDay='", _access$100(daysOfTheWeek, key), "']"))
								.get_Attributes().get_ItemOf("Checked").get_Value(), "1", false) == 0) {
							checkedDays = OverflowConvert.signed_to_i2(checkedDays + key);
						}
					}
				} finally {
					((IDisposable) dayKeys).Dispose();
				}

				xmlDef += " DaysOfWeek=" + tag + ClrInt16.Static$$$toString((short) checkedDays) + tag;

			} else if (Operators.CompareString(scheduleType, "Monthly", false) == 0) {
				xmlDef += " DayOfMonth=" + tag + selectTemplateNode(template, "InputText", "txtSchMonths", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
				// Months are summed by sumCheckedMonths in the same way.
				xmlDef += " Months=" + tag + ClrInt16.Static$$$toString(sumCheckedMonths()) + tag;
			} else if (Operators.CompareString(scheduleType, "MonthlyLastDay", false) == 0) {
				xmlDef += " Months=" + tag + ClrInt16.Static$$$toString(sumCheckedMonths()) + tag;
			} else if (Operators.CompareString(scheduleType, "MonthlyDayOfWeek", false) == 0) {
				xmlDef += " MonthlyNthOccurrence=" + tag + selectTemplateNode(template, "InputSelectList", "selSchMonthDayInterval", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;

				xmlDef += " MonthlyDayOfWeek=" + tag + selectTemplateNode(template, "InputSelectList", "selSchVariableMonthDay", true, true).get_Attributes().get_ItemOf("DefaultValue").get_Value() + tag;
				xmlDef += " Months=" + tag + ClrInt16.Static$$$toString(sumCheckedMonths()) + tag;
			}
		}

		xmlDef += " />";

		// The encoded text becomes the hidden input's default, while the optional label below
		// shows the raw text.
		String encodedXmlDef = rdUtility.HtmlEncode4(xmlDef, false, null);
		setAttributeValue(hNode, "DefaultValue", encodedXmlDef);

		//show the schedule xml when ShowScheduleXml is set
		if (Operators.CompareString(StringStaticWrapper.ToLower(state.sGetAttribute(eleDef, "ShowScheduleXml", "False")), "true", false) == 0) {
			// ShowScheduleXml is compared after lowercasing; unless it is true, the whole XML
			// division is removed.
			xrow.setValue(selectTemplateNode(template, "Label", "lblSchXml", true, true));
			setAttributeValue(xrow, "Caption", xmlDef);
		} else {
			//remove element
			selectTemplateNode(template, "Division", "divSchXml", true, true).get_ParentNode().RemoveChild(selectTemplateNode(template, "Division", "divSchXml", true, true));
		}

		//Add the Process params to schedule
		XmlNode xNode = selectTemplateNode(template, "Rows", "rdSch_rowsAddtParams", true, true);
		// Check for extra process parameters.
		hNode.setValue(selectTemplateNode(template, "InputHidden", "rdProcessParams", true, true));

		// selectTemplateNode returns null when the container is absent, and then an empty
		// LinkParams is stored instead.
		if (!Information.IsNothing(xNode)) {

			XmlDocument xlinkD = new XmlDocument();
			xlinkD.AppendChild(xlinkD.CreateElement("LinkParams"));

			try {
				// Each row whose input has a non-empty Tag adds an attribute named by the Tag with
				// the input's DefaultValue, the reverse of applyProcessParameters; the input
				// column's ID is then removed. The Tag must be a valid XML name for
				// CreateAttribute.
				paramRows = xNode.SelectNodes("Row").GetEnumerator();
				while (paramRows.MoveNext()) {
					XmlNode xNode2 = (XmlNode) paramRows.get_Current();
					XmlNode xNode3 = xNode2.SelectSingleNode("Column[@ID='ParamInput']/InputText");
					if (!StringStaticWrapper.IsNullOrEmpty(xNode3.get_Attributes().get_ItemOf("Tag").get_Value())) {
						XmlAttribute xatt = xlinkD.CreateAttribute(xNode3.get_Attributes().get_ItemOf("Tag").get_Value());
						xatt.set_Value(xNode3.get_Attributes().get_ItemOf("DefaultValue").get_Value());
						xlinkD.get_DocumentElement().get_Attributes().Append(xatt);

						// Remove the ID from the input column.
						((XmlNamedNodeMap) xNode2.SelectSingleNode("Column[@ID='ParamInput']").get_Attributes()).RemoveNamedItem("ID");
					}
				}
			} finally {
				if (paramRows instanceof IDisposable) {
					((IDisposable) paramRows).Dispose();
				}
			}

			// this is the defaultvalue of the hidden
			setAttributeValue(hNode, "DefaultValue", rdUtility.HtmlEncode4(xlinkD.get_OuterXml(), false, null));

		} else {
			// Set a blank linkparms node in the hidden element.
			setAttributeValue(hNode, "DefaultValue", rdUtility.HtmlEncode4("<LinkParams />", false, null));
		}


	}

	/**
	 * Hides the two divisions that do not belong to the given monthly variant. Each of the three
	 * radio buttons gets its own ID as default when it matches the variant, else 0. An unlisted
	 * value hides nothing but still sets all three radios to 0.
	 */
	private final void setMonthlyVisibility(String monthlyType) {

		ObjectRefWrapper xrow = Boxer.Box((Object) null);

		switch (monthlyType) {
			case "Monthly":
				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonthsPlaceHolder", true, true));
				setAttributeValue(xrow, "ShowModes", "None");

				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonthDayInterval", true, true));
				setAttributeValue(xrow, "ShowModes", "None");
				break;
			case "MonthlyLastDay":
				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonths", true, true));
				setAttributeValue(xrow, "ShowModes", "None");

				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonthDayInterval", true, true));
				setAttributeValue(xrow, "ShowModes", "None");
				break;
			case "MonthlyDayOfWeek":
				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonths", true, true));
				setAttributeValue(xrow, "ShowModes", "None");

				xrow.setValue(selectTemplateNode(template, "Division", "divSchMonthDayIntervalPlaceHolder", true, true));
				setAttributeValue(xrow, "ShowModes", "None");
				break;
		}

		//always set these values
		xrow.setValue(selectTemplateNode(template, "InputRadioButtons", "chkSchMonths", true, true));
		// For example, MonthlyLastDay leaves chkSchMonths and chkSchMonthDayInterval at 0 and sets
		// chkSchMonthLastDay to chkSchMonthLastDay; buildScheduleXml later reads these.
		setAttributeValue(xrow, "DefaultValue", Conversions.ToString(Interaction.IIf(Compare.cmp(Operators.CompareString(monthlyType, "Monthly", false), 0), "chkSchMonths", "0")));

		xrow.setValue(selectTemplateNode(template, "InputRadioButtons", "chkSchMonthLastDay", true, true));
		setAttributeValue(xrow, "DefaultValue", Conversions.ToString(Interaction.IIf(Compare.cmp(Operators.CompareString(monthlyType, "MonthlyLastDay", false), 0), "chkSchMonthLastDay", "0")));

		xrow.setValue(selectTemplateNode(template, "InputRadioButtons", "chkSchMonthDayInterval", true, true));
		setAttributeValue(xrow, "DefaultValue", Conversions.ToString(Interaction.IIf(Compare.cmp(Operators.CompareString(monthlyType, "MonthlyDayOfWeek", false), 0), "chkSchMonthDayInterval", "0")));


	}

	private final XmlNode selectTemplateNode(XmlDocument xDoc, String nodeName, String idPrefix, boolean includeUnderscore, boolean includeElementId) {

		XmlNode xNode = null;

		// Builds the XPath from nodeName and idPrefix, optionally followed by an underscore and
		// the element ID. With ID sch1, DataLayer and dlSchDaysInWeek give
		// //DataLayer[@ID='dlSchDaysInWeek_sch1']. The first match is returned, or null if there
		// is none. The hidden schedule input is the one lookup made by the bare element ID.
		xNode = xDoc.SelectSingleNode("//" + nodeName + "[@ID='" + idPrefix + (includeUnderscore ? "_" : "") + (includeElementId ? elementId : "") + "']");
		return xNode;
	}

	private final void setAttributeValue(ObjectRefWrapper xNode, String name, String value) {

		// Creates the attribute when absent, so callers need not know whether the template already
		// carries it. The wrapper must hold a non-null node.
		if (Information.IsNothing(((XmlNode) xNode.getValue()).get_Attributes().get_ItemOf(name))) {

			((XmlNode) xNode.getValue()).get_Attributes().Append(((XmlNode) xNode.getValue()).get_OwnerDocument().CreateAttribute(name));
		}

		((XmlNode) xNode.getValue()).get_Attributes().get_ItemOf(name).set_Value(value);

	}

	/**
	 * Sums the bits of months whose StaticDataRow is checked, so January 1 + March 4 gives 5. All
	 * twelve give 4095, which fits in a short. The month layer must exist in the template.
	 */
	private final short sumCheckedMonths() {

		SortedDictionary_2$KeyCollection$Enumerator monthKeys = new SortedDictionary_2$KeyCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+KeyCollection+Enumerator[System.Int16,System.String]",
				__Attrib._INSTANCE, 0));
		int checkedMonths = 0;

		XmlNode chkMonthsInYear = selectTemplateNode(template, "DataLayer", "dlSchMonthsInYear", true, true);

		try {
			monthKeys = monthsOfTheYear.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
					.GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
			while (monthKeys.MoveNext()) {
				short key = _access$000(monthKeys);
				if (Operators.CompareString(chkMonthsInYear.SelectSingleNode(StringStaticWrapper.Concat("StaticDataRow[@Month='", _access$100(monthsOfTheYear, key), "']"))
						.get_Attributes().get_ItemOf("Checked").get_Value(), "1", false) == 0) {
					checkedMonths = OverflowConvert.signed_to_i2(checkedMonths + key);
				}
			}
			return (short) checkedMonths;
		} finally {
			((IDisposable) monthKeys).Dispose();
		}

	}

	/**
	 * Rebuilds the day map on every call with keys 1, 2, 4 up to 64, each named with the culture's
	 * full weekday format.
	 */
	private final void populateDaysOfTheWeek(CultureInfo culture) {
		TimeSpan span = new TimeSpan();

		daysOfTheWeek = access$700(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2[System.Int16,System.String]",
				__Attrib._INSTANCE, 6));

		DateTime weekStart = DateTime.get_Now();
		int interval = 1;
		// DayOfWeek counts from Sunday as 0, so subtracting that many days moves Now back to
		// Sunday; on a Wednesday (3) it steps back three days. Key 1 is therefore Sunday and 64
		// Saturday.
		span.__Ctor__(weekStart.get_DayOfWeek(), 0, 0, 0);
		weekStart = weekStart.Subtract(span);

		// Doubling from 1 while the value is at most 64 yields exactly seven keys; only the
		// weekday name is used, so the time carried from Now has no effect.
		while (interval <= 64) {
			_access$800(daysOfTheWeek, (short) OverflowConvert.signed_to_i2(interval), weekStart.ToString("dddd", culture.get_DateTimeFormat()));
			weekStart = weekStart.AddDays(1.0);

			interval = OverflowArithmetics.mul(interval, 2);
		}

	}

	public static SortedDictionary_2 access$700(Type type) {
		// Creates a sorted dictionary of the given resolved type; here it holds Int16 bit keys and
		// localized names.
		return new SortedDictionary_2(type);
	}

	public static void _access$800(SortedDictionary_2 dictionary, short key, String value) {
		// Uses Add with the boxed short key, which throws on a repeated key; the doubling keys
		// never repeat.
		dictionary.Add$V$SortedDictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Boxer.Box(key), value);
	}

	/**
	 * Starts at January 1 of the current year and steps one month at a time. Keys double from 1 to
	 * 2048, giving twelve entries, each named with the culture's full month format. The map is
	 * rebuilt on every call.
	 */
	private final void populateMonthsOfTheYear(CultureInfo culture) {
		DateTime monthStart = new DateTime();

		monthsOfTheYear = access$700(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2[System.Int16,System.String]",
				__Attrib._INSTANCE, 6));

		monthStart.__Ctor__(DateTime.get_Today().get_Year(), 1, 1);

		int interval = 1;

		while (interval <= 2048) {
			_access$800(monthsOfTheYear, (short) OverflowConvert.signed_to_i2(interval), monthStart.ToString("MMMM", culture.get_DateTimeFormat()));
			monthStart = monthStart.AddMonths(1);

			interval = OverflowArithmetics.mul(interval, 2);
		}

	}

	/**
	 * Writes the default fields, then signals the end of serialization to FormatterServices for
	 * this class.
	 */
	private void writeObject(ObjectOutputStream writeObjectStream) {
		try {
			writeObjectStream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, writeObjectStream,
					thisClass == null ? (thisClass = Class.forName("brateBex.rdSchedule")) : thisClass);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Sets no fields of its own, so state, template and both maps stay null.
	 */
	public rdSchedule(ITypeable typeable) {
		super(typeable);
	}

	/**
	 * Rethrows the given exception unchanged while typed as unchecked, so checked exceptions pass
	 * through without wrapping. The return type only lets callers write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Reflection metadata for rdSchedule: it registers the type, its constructor, its fields and
	 * its method signatures under the names given below, which differ from the Java member names.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable {
		/**
		 * The single instance is passed as the key for generic type resolution and method caching
		 * throughout the class.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		public void createTypeData() {
			((TypeInfo) this).addTypeData("brateBex.rdSchedule", "brateBex", 1, null, null, null);
			((TypeInfo) this).addBaseType("System.Object");
		}

		public void createConstructorData() {
			GenericParameterType[] types = null;
			((TypeInfo) this)
					.addConstructorData(".ctor", 6150, 0, null, null,
					new ParameterInfo[]{null,
					((TypeInfo) this).createParameterInfo("brateBexPageBuilder", "brateBex.PageBuilder", 1, 0, types),
					((TypeInfo) this).createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 2, 0, types)}, null);
		}

		public void createFieldData() {
			((TypeInfo) this).addFieldData("rdPageBuilder", "rdPageBuilder", "brateBex.PageBuilder", 1, null);
			((TypeInfo) this).addFieldData("rdSettings", "rdSettings", "System.Xml.XmlDocument", 1, null);
			((TypeInfo) this).addFieldData("st", "st", "brateBex.rdState", 1, null);
			((TypeInfo) this).addFieldData("msElementID", "msElementID", "System.String", 1, null);
			((TypeInfo) this).addFieldData("meleDef", "meleDef", "System.Xml.XmlElement", 1, null);
			((TypeInfo) this).addFieldData("meleOut", "meleOut", "System.Xml.XmlElement", 1, null);
			((TypeInfo) this).addFieldData("mxmlTemplate", "mxmlTemplate", "System.Xml.XmlDocument", 1, null);
			((TypeInfo) this).addFieldData("meleChartDataLayer", "meleChartDataLayer", "System.Xml.XmlElement", 1, null);
			((TypeInfo) this)
					.addFieldData("DaysOfTheWeek", "DaysOfTheWeek",
					"System.Collections.Generic.SortedDictionary`2[System.Int16,System.String]", 1, null);
			((TypeInfo) this)
					.addFieldData("MonthsOfTheYear", "MonthsOfTheYear",
					"System.Collections.Generic.SortedDictionary`2[System.Int16,System.String]", 1, null);
		}

		public void createReflectionCache() {
			((TypeInfo) this).InitReflectionCache(7, 1);
		}

		/**
		 * Private and public method names are listed separately; createMethodData matches their
		 * lowercased forms.
		 */
		protected String[] GetPrivateMethodsNames() {
			return new String[]{"ReadScheduleXml", "ReadAdditionalParameters", "SetElementValue", "SetMonthly",
					"GetNodeByElementID", "SetAttribute", "GetMonths", "PopulateDaysOfTheWeek",
					"PopulateMonthsOfTheYear"};
		}

		protected String[] GetNonPrivateMethodsNames() {
			return new String[]{"BuildSchedule"};
		}

		/**
		 * Builds method metadata on request for a lowercased name. The first parameter slot of
		 * each entry describes the return type, or is null for none, for example Int16 for
		 * GetMonths. Unknown names give null.
		 */
		protected MethodData[] createMethodData(String name) {
			if (name.equals("buildschedule")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("BuildSchedule", "BuildSchedule", 6, 0, null, null, "",
						new ParameterInfo[]{((TypeInfo) this)
						.createParameterInfo(null, "System.Xml.XmlElement", 0, 0, types),
						((TypeInfo) this).createParameterInfo("eleDef", "System.Xml.XmlElement", 1, 32768, types),
						((TypeInfo) this).createParameterInfo("dbug", "brateBex.rdDebug", 2, 0, types)}, types, 0, 0, 0);
				return datas;
			}
			if (name.equals("getmonths")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("GetMonths", "GetMonths", 1, 0, null, null, "",
						new ParameterInfo[]{((TypeInfo) this).createParameterInfo(null, "System.Int16", 0, 0, types)},
						types, 0, 0, 7);
				return datas;
			}
			if (name.equals("getnodebyelementid")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("GetNodeByElementID", "GetNodeByElementID", 1, 0, null, null, "",
						new ParameterInfo[]{((TypeInfo) this)
						.createParameterInfo(null, "System.Xml.XmlNode", 0, 0, types),
						((TypeInfo) this).createParameterInfo("xDoc", "System.Xml.XmlDocument", 1, 0, types),
						((TypeInfo) this).createParameterInfo("sNodeName", "System.String", 2, 0, types),
						((TypeInfo) this).createParameterInfo("sIDPrefix", "System.String", 3, 0, types),
						((TypeInfo) this)
						.createParameterInfo("IncludeUnderscore", "System.Boolean", 4, 4112, types, Boxer.Box(true)),
						((TypeInfo) this)
						.createParameterInfo("IncludeElementID", "System.Boolean", 5, 4112, types, Boxer.Box(true))},
						types, 0, 0, 5);
				return datas;
			}
			if (name.equals("populatedaysoftheweek")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("PopulateDaysOfTheWeek", "PopulateDaysOfTheWeek", 1, 0, null, null,
						"",
						new ParameterInfo[]{null,
						((TypeInfo) this)
						.createParameterInfo("culture", "System.Globalization.CultureInfo", 1, 0, types)}, types, 0, 0,
						8);
				return datas;
			}
			if (name.equals("populatemonthsoftheyear")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("PopulateMonthsOfTheYear", "PopulateMonthsOfTheYear", 1, 0, null,
						null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this)
						.createParameterInfo("culture", "System.Globalization.CultureInfo", 1, 0, types)}, types, 0, 0,
						9);
				return datas;
			}
			if (name.equals("readadditionalparameters")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("ReadAdditionalParameters", "ReadAdditionalParameters", 1, 0, null,
						null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this).createParameterInfo("eleDef", "System.Xml.XmlElement", 1, 0, types)}, types,
						0, 0, 2);
				return datas;
			}
			if (name.equals("readschedulexml")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("ReadScheduleXml", "ReadScheduleXml", 1, 0, null, null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this).createParameterInfo("eleDef", "System.Xml.XmlElement", 1, 0, types)}, types,
						0, 0, 1);
				return datas;
			}
			if (name.equals("setattribute")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("SetAttribute", "SetAttribute", 1, 0, null, null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this).createParameterInfo("xNode", "System.Xml.XmlNode", 1, 32768, types),
						((TypeInfo) this).createParameterInfo("sName", "System.String", 2, 0, types),
						((TypeInfo) this).createParameterInfo("sValue", "System.String", 3, 0, types)}, types, 0, 0, 6);
				return datas;
			}
			if (name.equals("setelementvalue")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("SetElementValue", "SetElementValue", 1, 0, null, null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this).createParameterInfo("eleDef", "System.Xml.XmlElement", 1, 0, types)}, types,
						0, 0, 3);
				return datas;
			}
			if (name.equals("setmonthly")) {
				MethodData[] datas = new MethodData[1];
				GenericParameterType[] types = null;
				datas[0] = TypeInfo.CreateMethodData("SetMonthly", "SetMonthly", 1, 0, null, null, "",
						new ParameterInfo[]{null,
						((TypeInfo) this).createParameterInfo("monthlyType", "System.String", 1, 0, types)}, types, 0,
						0, 4);
				return datas;
			}
			return null;
		}
	}
}
