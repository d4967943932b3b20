/*
 * Rewrites a chart's DataLayer XML when a chart is drilled into. It reads the drill inputs from a
 * ChartDrilledToState (clicked column, filter column, value, date grouping, ID) and a
 * ChartDrillToColumn (data type, ID). AttachFilterElement inserts a CompareFilter element into the
 * layer and fills it through FillFilterElement; for dates, that step also creates or reuses a
 * TimePeriodColumn and points the filter at it. AttachGroupColumnElement can clear sort elements
 * and insert a time-period column, then hands the layer's group element to FillGroupColumnElement,
 * which passes crosstab filters on to FillCrosstabColumnElement. CreateInstance picks the
 * ActiveSQL subclass or this class, and every method looks elements up by the protected name
 * fields set in the constructor.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CLSCompliantAttribute;
import system.DateTime;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * Both drill inputs are fixed at construction. FillFilterElement and the fill methods dereference
 * them without checks; only AttachGroupColumnElement tolerates a null drillToColumn.
 */
public class ChartDrillToDatalayerHelper extends system.Object implements ITypeableImplementable, java.lang.Cloneable {
    private static Class thisClass;
    public Type _GetType() throws java.lang.ClassNotFoundException {
        // Caches the Class object in thisClass on first use. Returns the shared __Attrib metadata
        // only when the runtime class is exactly this one, so an instance of the ActiveSQL
        // subclass gets null here.
        return ((thisClass == null)?(thisClass = java.lang.Class.forName("brateBex.ChartDrillToDatalayerHelper")):thisClass) != this.getClass()?null:__Attrib._INSTANCE;
    }
    private ChartDrilledToState drilledToState = null;
    protected final ChartDrilledToState get_drilledToState() {
        return this.drilledToState;
    }
    private ChartDrillToColumn drillToColumn = null;
    protected final ChartDrillToColumn get_drillToColumn() {
        return this.drillToColumn;
    }
    /**
     * The fields are reset to null first and then given the default element names, all before the
     * two arguments are stored.
     */
    protected ChartDrillToDatalayerHelper(ChartDrilledToState drilledToState, ChartDrillToColumn drillToColumn) {
        this.drilledToState = null;
        this.drillToColumn = null;
        this.sFilterElementName = null;
        this._sGroupElementName = null;
        this.sTimePeriodElementName = null;
        this._sCTGroupElementName = null;
        {
            // These names drive every SelectSingleNode and CreateElement call below. Because the
            // fields are protected, a subclass can change which elements are created and found.
            this.sFilterElementName = "CompareFilter";
            this._sGroupElementName = "GroupFilter";
            this.sTimePeriodElementName = "TimePeriodColumn";
            this._sCTGroupElementName = "CrosstabFilter";
        }
        this.drilledToState = drilledToState;
        this.drillToColumn = drillToColumn;
    }

	/**
	 * Element name given to the filter created by AttachFilterElement, "CompareFilter" by default.
	 */
	protected String sFilterElementName;
	/**
	 * Preferred group element name; GetActualGroupElement falls back to _sCTGroupElementName when
	 * no child has this name.
	 */
	protected String _sGroupElementName;
	/**
	 * Name used both to find an existing time-period column and to create a new one.
	 */
	protected String sTimePeriodElementName;
	/**
	 * Crosstab group element name; FillGroupColumnElement compares the group element's name to
	 * this one, case-sensitively, to decide on crosstab handling.
	 */
	protected String _sCTGroupElementName;
	// Returns the group filter of the data layer, or its crosstab filter when there is none.
	private XmlElement GetActualGroupElement(final ObjectRefWrapper eleDataLayer) {
		XmlElement eleGroupFilter = null;
		
		// A bare element name in SelectSingleNode matches only direct children of the layer. The
		// result can be null when neither name is present, and callers must allow for that.
		eleGroupFilter = (XmlElement) ((XmlElement) eleDataLayer.getValue()).SelectSingleNode(this._sGroupElementName);
		if (Information.IsNothing(eleGroupFilter))
			eleGroupFilter = (XmlElement) ((XmlElement) eleDataLayer.getValue()).SelectSingleNode(this._sCTGroupElementName);
		
		return eleGroupFilter;
	}
	/**
	 * Chooses the data type in this order: the drill-to column's DataType, then the state's
	 * DrilledFilterColumnType, then "Text". Example: an empty DataType and a filter column type of
	 * "DateTime" yield "DateTime", which the switch below turns into "Date". Precondition:
	 * filterElement must already sit inside a DataLayer, because the date branch navigates to that
	 * ancestor.
	 */
	protected void FillFilterElement(final XmlElement filterElement, final boolean forbidAutoColumn) {
		XmlElement dsTimePeriod = null;
		DateTime dtTemp = new DateTime();
		ChartDrilledToState state = null;
		String strType = null, strTime = null;
		String strLookin = null;
		ObjectRefWrapper outType = Boxer.Box(strLookin);
		String strLookfor = null;
		ObjectRefWrapper patternToFind = Boxer.Box(strLookfor);
	
		strTime = null;
		
		if (!StringStaticWrapper.IsNullOrEmpty(this.get_drillToColumn().get_DataType()))
			strType = this.get_drillToColumn().get_DataType();
		else if (!StringStaticWrapper.IsNullOrEmpty(this.get_drilledToState().get_DrilledFilterColumnType()))
			strType = this.get_drilledToState().get_DrilledFilterColumnType();
		else
			strType = "Text";
		
		filterElement.SetAttribute("CompareType", "=");
		filterElement.SetAttribute("DataColumn", this.get_drilledToState().get_DrilledFilterColumn());
		// The ID joins the drill-to column ID and the date grouping; with ID "c1" and no grouping
		// it becomes "drillTo_sql_comp_c1_" with a trailing underscore.
		filterElement.SetAttribute("ID", StringStaticWrapper.Format("drillTo_sql_comp_{0}_{1}", this.get_drillToColumn().get_ID(), this.get_drilledToState().get_DrilledFilterDateGrouping()));
		switch (strType) {
		case "DateTime":
		case "Date":
			{
				strType = "Date";
				state = this.get_drilledToState();
				// The value is boxed so rdUtility.isFormattableDateValue can replace it; the call
				// also fills dtTemp.
				outType.setValue(state.get_DrilledFilterValue());
				patternToFind.setValue(null);
				boolean isFormattable = rdUtility.isFormattableDateValue(outType, dtTemp, false, patternToFind);
				// The possibly rewritten value is stored back into the shared state even when
				// parsing fails, so later readers of DrilledFilterValue see it.
				state.set_DrilledFilterValue((String) outType.getValue());
				
				// An unparseable date leaves the filter with no CompareValue attribute at all
				// rather than the raw text.
				if (isFormattable)
					filterElement.SetAttribute("CompareValue", dtTemp.ToString("yyyy-MM-dd"));
				break;
			}
			
		default:
			{
				filterElement.SetAttribute("CompareValue", this.get_drilledToState().get_DrilledFilterValue());
				break;
			}
		
		}
		// After the switch, both date types already read as "Date", so this branch runs only for
		// dates that have a grouping.
		if (((strType.equals("DateTime")) || (strType.equals("Date"))) && !StringStaticWrapper.IsNullOrEmpty(this.get_drilledToState().get_DrilledFilterDateGrouping())) {
			strType = "Date";
			// Searches the enclosing DataLayer for a time-period column with the same column and
			// grouping, passing both values through rdUtility.XPathQuote. A match is checked
			// against the DateGroupByOperator attribute, while a newly created element is given
			// TimePeriod instead.
			dsTimePeriod = (XmlElement) ((XmlElement) ((XmlNode) filterElement).SelectSingleNode("ancestor::DataLayer")).SelectSingleNode(StringStaticWrapper.Format(".//{0}[@DataColumn={1} and @DateGroupByOperator={2}]", this.sTimePeriodElementName, rdUtility.XPathQuote(this.get_drilledToState().get_DrilledFilterColumn()), rdUtility.XPathQuote(this.get_drilledToState().get_DrilledFilterDateGrouping())));
			if (Information.IsNothing(dsTimePeriod)) {
				dsTimePeriod = filterElement.get_OwnerDocument().CreateElement(this.sTimePeriodElementName);
				// Example: column OrderDate, grouping Month and state ID d1 give the ID
				// "tc_OrderDate_Month_d1".
				strTime = StringStaticWrapper.Format("tc_{0}_{1}_{2}", this.get_drilledToState().get_DrilledFilterColumn(), this.get_drilledToState().get_DrilledFilterDateGrouping(), this.get_drilledToState().get_ID());
				dsTimePeriod.SetAttribute("ID", strTime);
				dsTimePeriod.SetAttribute("DataColumn", this.get_drilledToState().get_DrilledFilterColumn());
				dsTimePeriod.SetAttribute("TimePeriod", this.get_drilledToState().get_DrilledFilterDateGrouping());
				if (forbidAutoColumn)
					dsTimePeriod.SetAttribute("ForbidAutoColumn", "True");
				
				// The filter now compares against the time-period column's ID instead of the raw
				// date column set above.
				filterElement.SetAttribute("DataColumn", strTime);
			}
			else {
				// A matching element is detached so that the PrependChild call below moves it
				// rather than leaving it in place.
				filterElement.SetAttribute("DataColumn", dsTimePeriod.GetAttribute("ID"));
				dsTimePeriod.get_ParentNode().RemoveChild(dsTimePeriod);
			}
			((XmlNode) filterElement).SelectSingleNode("ancestor::DataLayer").PrependChild(dsTimePeriod);
		}
		// Written last so it holds the normalized type: "Date" for both date types, otherwise the
		// type chosen above.
		filterElement.SetAttribute("DataType", strType);
	}
	/**
	 * The ID has no "tc_" prefix; for OrderDate, Month and state ID d1 it is "OrderDate_Month_d1".
	 * AttachGroupColumnElement uses the returned ID as the group's source column.
	 */
	protected final String FillTimeColumnElement(final XmlElement tcElement) {
	
		String strTime = null;
		strTime = StringStaticWrapper.Format("{0}_{1}_{2}", this.get_drilledToState().get_DrilledColumn(), this.get_drilledToState().get_DrilledColumnDateGrouping(), this.get_drilledToState().get_ID());
		tcElement.SetAttribute("ID", strTime);
		tcElement.SetAttribute("DataColumn", this.get_drilledToState().get_DrilledColumn());
		tcElement.SetAttribute("TimePeriod", this.get_drilledToState().get_DrilledColumnDateGrouping());
		return strTime;
	}
	/**
	 * Works on the element returned by GetActualGroupElement. When sSourceColumnName is null or
	 * empty, the state's DrilledColumn is used. Returns the column name it wrote.
	 */
	protected String FillGroupColumnElement(final XmlElement eleGroupFilter, String sSourceColumnName) {
	
		String gcId = null;
		XmlElement eleGroupDrillthrough = null;
		
		if (Operators.CompareString(eleGroupFilter.get_Name(), this._sCTGroupElementName, false) == 0)
			return this.FillCrosstabColumnElement(eleGroupFilter, sSourceColumnName);
		
		if (StringStaticWrapper.IsNullOrEmpty(sSourceColumnName))
			sSourceColumnName = this.get_drilledToState().get_DrilledColumn();
		
		eleGroupFilter.SetAttribute("GroupColumn", sSourceColumnName);
		// Any date grouping marks the group as "Date"; otherwise DataType is set to an empty
		// string rather than removed.
		if (!StringStaticWrapper.IsNullOrEmpty(this.get_drilledToState().get_DrilledColumnDateGrouping()))
			eleGroupFilter.SetAttribute("DataType", "Date");
		else
			eleGroupFilter.SetAttribute("DataType", "");
		
		gcId = StringStaticWrapper.Format("gc_{0}", sSourceColumnName);
		eleGroupDrillthrough = (XmlElement) ((XmlNode) eleGroupFilter).SelectSingleNode(("ancestor::ChartCanvas[position()=last()]//GroupDrillthrough[@GroupFilterID='" + eleGroupFilter.GetAttribute("ID") + "']"));
		// Example: source column OrderDate_Month_d1 gives the ID "gc_OrderDate_Month_d1"; the
		// linked GroupDrillthrough is then repointed to the same value.
		eleGroupFilter.SetAttribute("ID", gcId);
		if ((eleGroupDrillthrough != null))
			eleGroupDrillthrough.SetAttribute("GroupFilterID", gcId);
		
		return sSourceColumnName;
	}
	/**
	 * Requires a ChartCanvas ancestor that has a Series child; otherwise the lookups below
	 * dereference null. Unlike the plain group path, no GroupDrillthrough is relinked here.
	 */
	protected final String FillCrosstabColumnElement(final XmlElement eleGroupFilter, String sSourceColumnName) {
	
		String gcId = null;
		XmlElement eleSeries = null;
		String snColumnAttributeName = null;
		XmlElement eleGraphFormChart = null;
		String sChartXDataColumn = null;
	
		if (StringStaticWrapper.IsNullOrEmpty(sSourceColumnName))
			sSourceColumnName = this.get_drilledToState().get_DrilledColumn();
		
		eleGraphFormChart = (XmlElement) ((XmlNode) eleGroupFilter).SelectSingleNode("ancestor::ChartCanvas");
		eleSeries = (XmlElement) eleGraphFormChart.SelectSingleNode("Series");
		sChartXDataColumn = eleSeries.GetAttribute("ChartXDataColumn");
		snColumnAttributeName = "CrosstabColumn";
		// If the filter's current CrosstabColumn equals the chart's X data column, that attribute
		// is replaced. Otherwise CrosstabLabelColumn is replaced. Example: CrosstabColumn "Region"
		// and ChartXDataColumn "Region" update CrosstabColumn.
		if (Operators.CompareString(eleGroupFilter.GetAttribute(snColumnAttributeName), sChartXDataColumn, false) != 0)
			snColumnAttributeName = "CrosstabLabelColumn";
		
		eleGroupFilter.SetAttribute(snColumnAttributeName, sSourceColumnName);
		gcId = StringStaticWrapper.Format("gc_{0}", sSourceColumnName);
		eleGroupFilter.SetAttribute("ID", gcId);
		return sSourceColumnName;
	}
	/**
	 * Inserts the filter before the group element, or appends it when there is none, and only then
	 * fills it, because FillFilterElement needs the DataLayer ancestor.
	 */
	public final XmlElement AttachFilterElement(XmlElement eleDataLayer, boolean bBuildFilter, boolean forbidAutoColumn) {
	
		XmlElement filterElement = null;
		XmlElement eleGroupFilter = null;
		// Boxed because GetActualGroupElement takes the layer through an ObjectRefWrapper.
		ObjectRefWrapper eleDataLayerBox = Boxer.Box(eleDataLayer);
	
		filterElement = ((XmlElement) eleDataLayerBox.getValue()).get_OwnerDocument().CreateElement(this.sFilterElementName);
		eleGroupFilter = this.GetActualGroupElement(eleDataLayerBox);
		if (!Information.IsNothing(eleGroupFilter))
			((XmlElement) eleDataLayerBox.getValue()).InsertBefore(filterElement, eleGroupFilter);
		else
			((XmlElement) eleDataLayerBox.getValue()).AppendChild(filterElement);
		
		this.FillFilterElement(filterElement, forbidAutoColumn);
		// With bBuildFilter false, the filter is detached after filling, but a TimePeriodColumn it
		// created or moved stays in the layer and the state's value rewrite persists. The detached
		// element is still returned.
		if (!bBuildFilter)
			filterElement.get_ParentNode().RemoveChild(filterElement);
		
		return filterElement;
	}
	/**
	 * The data type stays "Text" when there is no drill-to column, so only a DateTime or Date
	 * drill-to column with a date grouping gets a time-period column. The result is the column
	 * name written into the group element.
	 */
	public String AttachGroupColumnElement(XmlElement eleDataLayer) {
		String drillToDataType = null;
	
		String sourceColumn = null;
		XmlElement timeSort = null;
		XmlElement timeColumn = null;
		XmlElement eleGroupFilter = null;
	
		ObjectRefWrapper eleDataLayerBox = Boxer.Box(eleDataLayer);
		drillToDataType = "Text";
		if (!Information.IsNothing(this.get_drillToColumn()))
			drillToDataType = this.get_drillToColumn().get_DataType();
		
		sourceColumn = this.get_drilledToState().get_DrilledColumn();
		eleGroupFilter = this.GetActualGroupElement(eleDataLayerBox);
		if (Operators.CompareString(drillToDataType, "DateTime", false) == 0 || Operators.CompareString(drillToDataType, "Date", false) == 0) {
			if (!StringStaticWrapper.IsNullOrEmpty(this.get_drilledToState().get_DrilledColumnDateGrouping())) {
				// The "//" paths search the whole owner document, not just this layer. The loop
				// re-queries after each removal until no SortFilter or SqlSort remains anywhere.
				timeSort = (XmlElement) ((XmlElement) eleDataLayerBox.getValue()).SelectSingleNode("//SortFilter|//SqlSort");
				while (!Information.IsNothing(timeSort)) {
					timeSort.get_ParentNode().RemoveChild(timeSort);
					timeSort = (XmlElement) ((XmlElement) eleDataLayerBox.getValue()).SelectSingleNode("//SortFilter|//SqlSort");
				}
				timeColumn = ((XmlElement) eleDataLayerBox.getValue()).get_OwnerDocument().CreateElement(this.sTimePeriodElementName);
				// The group now groups by the new time-period column's ID instead of the raw
				// drilled column.
				sourceColumn = this.FillTimeColumnElement(timeColumn);
				((XmlElement) eleDataLayerBox.getValue()).InsertBefore(timeColumn, eleGroupFilter);
			}
		}
		// eleGroupFilter comes from GetActualGroupElement and may be null; FillGroupColumnElement
		// reads its name without a check.
		return this.FillGroupColumnElement(eleGroupFilter, sourceColumn);
	}
	/**
	 * The comparison is case-sensitive and exact: only "ActiveSQL" selects the subclass, and any
	 * other value, including null, gets this base helper.
	 */
	public static ChartDrillToDatalayerHelper CreateInstance(String sDataLayerType, ChartDrilledToState drilledToState, ChartDrillToColumn drillToColumn) {
		ChartDrillToDatalayerHelper returnVal = null;
		
		if (Operators.CompareString(sDataLayerType, "ActiveSQL", false) == 0)
			returnVal = new ChartDrillInDatalayerHelperActiveSql(drilledToState, drillToColumn);
		else
			returnVal = new ChartDrillToDatalayerHelper(drilledToState, drillToColumn);
		
		return returnVal;
	}
	/**
	 * Type metadata for this class: name, base type, constructor, properties, fields, method names
	 * and per-method signatures, exposed through the single shared _INSTANCE.
	 */
	public static class __Attrib extends TypeInfo implements java.lang.Cloneable{
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;
		/**
		 * Always returns a one-slot array. The slot holds CLSCompliantAttribute(false) when the
		 * requested type is assignable from CLSCompliantAttribute and inherits is false, a boxed
		 * true when inherits is true, and null otherwise. The resolved attribute Type is cached in
		 * attributeType.
		 */
		public Object[] typeCustomAttribs(Type attributeType, boolean inherits)
		{
			Object[] attrs = new Object[1];
			if (attributeType.IsAssignableFrom((__Attrib.attributeType == null)?(__Attrib.attributeType = Type.GetType("System.CLSCompliantAttribute", true)):__Attrib.attributeType)){
				if (inherits == false){
					attrs[0] = new CLSCompliantAttribute(false);
				}
				else if (attributeType != null){
					attrs[0] = Boxer.Box(true);
				}
			}
			return attrs;
		}
		private static Type attributeType;
		public void createTypeData(){
			this.addTypeData("brateBex.ChartDrillToDatalayerHelper", "brateBex", 1, "typeCustomAttribs", null, null);
			this.addBaseType("System.Object");
		}
		public void createConstructorData(){
			GenericParameterType[] types = null;
			// Slot 0 stays null; in the method entries below, slot 0 describes the return value,
			// and a constructor has none.
			ParameterInfo[] params = new ParameterInfo[2+1];
			params[0+1] = this.createParameterInfo("drilledToState", "brateBex.ChartDrilledToState", 1, 0, types);
			params[1+1] = this.createParameterInfo("drillToColumn", "brateBex.ChartDrillToColumn", 2, 0, types);
			this.addConstructorData(".ctor", 6148, 0, null, null, params, null);
		}
		public void createPropertyData(){
			this.addPropertyData("drilledToState", "brateBex.ChartDrilledToState", 0, "get_drilledToState", null, null, null);
			this.addPropertyData("drillToColumn", "brateBex.ChartDrillToColumn", 0, "get_drillToColumn", null, null, null);
		}
		public void createFieldData(){
			this.addFieldData("_drilledToState", "_drilledToState", "brateBex.ChartDrilledToState", 1, null);
			this.addFieldData("_drillToColumn", "_drillToColumn", "brateBex.ChartDrillToColumn", 1, null);
			this.addFieldData("sFilterElementName", "sFilterElementName", "System.String", 4, null);
			this.addFieldData("_sGroupElementName", "_sGroupElementName", "System.String", 4, null);
			this.addFieldData("sTimePeriodElementName", "sTimePeriodElementName", "System.String", 4, null);
			this.addFieldData("_sCTGroupElementName", "_sCTGroupElementName", "System.String", 4, null);
		}
		protected String[] GetPrivateMethodsNames(){
			return new String[]{"GetActualGroupElement"};
		}
		protected String[] GetNonPrivateMethodsNames(){
			return new String[]{"get_drilledToState", "get_drillToColumn", "FillFilterElement", "FillTimeColumnElement", "FillGroupColumnElement", "FillCrosstabColumnElement", "AttachFilterElement", "AttachGroupColumnElement", "CreateInstance"};
		}
		/**
		 * The method name is used as given, and every case label is lower case, so callers must
		 * pass lower-cased names; unknown names yield null.
		 */
		protected MethodData[] createMethodData(String methodName){
			String simplifiedMethodName = methodName;
			GenericParameterType[] types = null;
			switch (simplifiedMethodName) {
				case "get_drilledtostate":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=0; 
					final String asmName = "get_drilledToState";
					return new MethodData[]{TypeInfo.CreateMethodData("get_drilledToState", asmName, 2052, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "brateBex.ChartDrilledToState", 0, 0, types)}, types, volatl, argCnt, id)};			
				}
				case "get_drilltocolumn":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=1; 
					final String asmName = "get_drillToColumn";
					return new MethodData[]{TypeInfo.CreateMethodData("get_drillToColumn", asmName, 2052, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "brateBex.ChartDrillToColumn", 0, 0, types)}, types, volatl, argCnt, id)};			
				}
				case "fillfilterelement":
				{
					final String asmName = "FillFilterElement";
		        	final int iface=0, volatl=0, argCnt=0, id=3; 
					// Slot 0 is null because the method returns nothing; forbidAutoColumn is
					// recorded with a default value of false.
					return new MethodData[]{TypeInfo.CreateMethodData("FillFilterElement", asmName, 836, iface, null, null, "", new ParameterInfo[]{null,this.createParameterInfo("filterElement", "System.Xml.XmlElement", 1, 0, types),this.createParameterInfo("forbidAutoColumn", "System.Boolean", 2, 4112, types, Boxer.Box(false))}, types, volatl, argCnt, id)};			
				}
				case "filltimecolumnelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=4; 
					final String asmName = "FillTimeColumnElement";
					return new MethodData[]{TypeInfo.CreateMethodData("FillTimeColumnElement", asmName, 4, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, types),this.createParameterInfo("tcElement", "System.Xml.XmlElement", 1, 0, types)}, types, volatl, argCnt, id)};			
				}
				case "fillgroupcolumnelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=5; 
					final String asmName = "FillGroupColumnElement";
					return new MethodData[]{TypeInfo.CreateMethodData("FillGroupColumnElement", asmName, 836, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, types),this.createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 1, 0, types),this.createParameterInfo("sSourceColumnName", "System.String", 2, 4112, types, "")}, types, volatl, argCnt, id)};			
				}
				case "fillcrosstabcolumnelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=6; 
					final String asmName = "FillCrosstabColumnElement";
					return new MethodData[]{TypeInfo.CreateMethodData("FillCrosstabColumnElement", asmName, 4, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, types),this.createParameterInfo("eleGroupFilter", "System.Xml.XmlElement", 1, 0, types),this.createParameterInfo("sSourceColumnName", "System.String", 2, 4112, types, "")}, types, volatl, argCnt, id)};			
				}
				case "attachfilterelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=7; 
					final String asmName = "AttachFilterElement";
					// Defaults are recorded here as true for bBuildFilter and false for
					// forbidAutoColumn, while the Java signature itself requires both arguments.
					return new MethodData[]{TypeInfo.CreateMethodData("AttachFilterElement", asmName, 6, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Xml.XmlElement", 0, 0, types),this.createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, types),this.createParameterInfo("bBuildFilter", "System.Boolean", 2, 4112, types, Boxer.Box(true)),this.createParameterInfo("forbidAutoColumn", "System.Boolean", 3, 4112, types, Boxer.Box(false))}, types, volatl, argCnt, id)};			
				}
				case "getactualgroupelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=2; 
					final String asmName = "GetActualGroupElement";
					return new MethodData[]{TypeInfo.CreateMethodData("GetActualGroupElement", asmName, 1, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Xml.XmlElement", 0, 0, types),this.createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 32768, types)}, types, volatl, argCnt, id)};			
				}
				case "attachgroupcolumnelement":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=8; 
					final String asmName = "AttachGroupColumnElement";
					return new MethodData[]{TypeInfo.CreateMethodData("AttachGroupColumnElement", asmName, 838, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, types),this.createParameterInfo("eleDataLayer", "System.Xml.XmlElement", 1, 0, types)}, types, volatl, argCnt, id)};			
				}
				case "createinstance":
				{
		        	final int iface=0, volatl=0, argCnt=0, id=9; 
					final String asmName = "CreateInstance";
					return new MethodData[]{TypeInfo.CreateMethodData("CreateInstance", asmName, 22, iface, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "brateBex.ChartDrillToDatalayerHelper", 0, 0, types),this.createParameterInfo("sDataLayerType", "System.String", 1, 0, types),this.createParameterInfo("drilledToState", "brateBex.ChartDrilledToState", 2, 0, types),this.createParameterInfo("drillToColumn", "brateBex.ChartDrillToColumn", 3, 0, types)}, types, volatl, argCnt, id)};			
				}
				default:
					return null;
			}
		}
	}
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	/**
	 * Writes the default field data, then reports the end of serialization to FormatterServices
	 * with the cached Class object. Any throwable is rethrown unchanged.
	 */
	private void writeObject(final ObjectOutputStream output)  {try{
        output.defaultWriteObject();
        FormatterServices.EndSerializationEvent(this, output, (thisClass == null)?(thisClass = java.lang.Class.forName("brateBex.ChartDrillToDatalayerHelper")):thisClass);
		}catch(Throwable exc){throw rethrowUnchecked(exc);}}
	// Rethrows any throwable, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
	/**
	 * This constructor only passes the ITypeable to the base class. The element-name fields stay
	 * null and the drill inputs stay null, so the fill methods cannot run on such an instance as
	 * they stand.
	 */
	public ChartDrillToDatalayerHelper(final ITypeable th){super(th);}
}
