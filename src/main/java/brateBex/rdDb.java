package brateBex;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import system.ClrBoolean;
import system.Decimal;
import system.IClrInt;
import system.ObjectRefWrapper;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.IO.MemoryStream;
import system.Web.HttpContext;
import system.IO.Stream;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Data layer work on whole tables: calculated columns, groups, and the aggregates they use. */
public class rdDb extends system.Object {
    /** What the queries learnt of their layers: one element whose attributes rdDataPaging9 fills. */
    public XmlDocument rdDataLayersInfoXml = new XmlDocument();
    /** The layers a query fetched, in order. */
    public List_1 aDataLayerDetails = new List_1(null);
    private XmlDocument xmlSettings;
    private final rdDebug dbug;

    /** A query of data layers with the settings given (or the application's when none are). */
    public rdDb(ObjectRefWrapper xmlSettings, rdDebug dbug, ObjectRefWrapper servletRequest) {
        this.xmlSettings = (XmlDocument) xmlSettings.getValue();
        this.dbug = dbug;
        rdDataLayersInfoXml.LoadXml("<rdDataLayersInfo><rdDataLayerInfo/></rdDataLayersInfo>");
    }

    /** Work on another thread for a request takes over the request's context (HttpContext). */
    public void set_SyncContext(Object syncContext) {
        if (syncContext instanceof HttpContext && HttpContext.get_Current() == null) {
            HttpContext.bind((HttpContext) syncContext);
        }
    }

    /**
     * The rows of the data layers the XPath selects under eleRoot (FirstRow and RowCount applied,
     * filters run) as one <rdData> data-cache file.
     */
    public Stream xmlGetData(ObjectRefWrapper eleRoot, ObjectRefWrapper sXPath, boolean b1, ObjectRefWrapper oOut) {
        if (xmlSettings == null) {
            xmlSettings = new XmlDocument();
            xmlSettings.LoadXml(new rdState(dbug).sGetDefinition("_Settings", "Reports", true, false, false, true, null, false, false));
        }
        XmlDocument xmlData = new XmlDocument();
        xmlData.LoadXml("<rdData/>");
        rdDb9 db9 = new rdDb9(xmlSettings, dbug, new rdState(dbug));
        List<XmlElement> rows = new ArrayList<>();
        for (XmlNode node : ((XmlNode) eleRoot.getValue()).SelectNodes((String) sXPath.getValue())) {
            List<XmlElement> layerRows = db9.rowsOfDataLayer((XmlElement) node, xmlData);
            aDataLayerDetails.Add$V$List_1$LSystem_Object$$$T$$(new cDataLayerInfo((XmlElement) node, layerRows.size()));
            rows.addAll(layerRows);
        }
        return rdDb9.streamOfRows(rows);
    }

    /** Duplicate values are not hidden by any element here, so the data needs no marks for them. */
    public void subDataFindDuplicates(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1) {
    }

    /**
     * Marks the groups of each grouped table (DataTableColumn/LabelColumnGroup, numbered by
     * rdGroupIndex): a run of rows with the same values of the group columns up to a level is a group
     * of that level; its first row gets rdGroupFirst-LEVEL, its last rdGroupLast-LEVEL, a one-row
     * group's row rdGroupSingle-LEVEL. The page puts header rows before first rows and summary rows
     * after last rows.
     */
    public void subDataFindGroupHeaderRows(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1) {
        XmlDocument xmlData = xmlLoad(data);
        for (Map.Entry<XmlElement, List<List<XmlElement>>> level : groups((XmlDocument) xmlDefinition.getValue(), xmlData).entrySet()) {
            String sLevel = level.getKey().GetAttribute("rdGroupIndex");
            for (List<XmlElement> rows : level.getValue()) {
                rows.get(0).SetAttribute("rdGroupFirst-" + sLevel, "True");
                rows.get(rows.size() - 1).SetAttribute("rdGroupLast-" + sLevel, "True");
                if (rows.size() == 1) {
                    rows.get(0).SetAttribute("rdGroupSingle-" + sLevel, "True");
                }
            }
        }
        subSave(xmlData, data);
    }

    /**
     * Each SummaryColumn (ID, Function, DataColumn, DataType) under a group's rows gets its value over
     * the group (SummaryCalculationContext) as the attribute ID of the group's rows, where a header or
     * summary row shows one.
     */
    public void subDataFindGroupSummaryRows(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1, boolean bUseCached) {
        XmlDocument xmlData = xmlLoad(data);
        XmlDocument xmlDef = (XmlDocument) xmlDefinition.getValue();
        for (Map.Entry<XmlElement, List<List<XmlElement>>> level : groups(xmlDef, xmlData).entrySet()) {
            XmlElement eleGroup = level.getKey();
            rdGroupDef def = new rdGroupDef(eleGroup);
            for (List<XmlElement> rows : level.getValue()) {
                if (!def.hasHeaderSummaryRow(rows.size() == 1)) {
                    continue;
                }
                for (XmlNode node : eleGroup.SelectNodes("HeaderRow//SummaryColumn | SummaryRow//SummaryColumn")) {
                    SummaryDef sum = new SummaryDef();
                    sum.ID = ((XmlElement) node).GetAttribute("ID");
                    sum.Func = ((XmlElement) node).GetAttribute("Function");
                    sum.DataCol = rdUtility.EncodeDataColumnNameByVal(((XmlElement) node).GetAttribute("DataColumn"), false);
                    sum.DataType = ((XmlElement) node).GetAttribute("DataType");
                    SummaryCalculationContext calc = new SummaryCalculationContext(sum);
                    for (XmlElement eleRow : rows) {
                        subAddSummaryValue(calc, eleRow.GetAttribute(sum.DataCol));
                    }
                    String sValue = calc.GetSummaryValue();
                    for (XmlElement eleRow : rows) {
                        eleRow.SetAttribute(sum.ID, sValue);
                    }
                }
            }
        }
        subSave(xmlData, data);
    }

    /** The groups of each level (LabelColumnGroup) of each grouped table: runs of its rows with equal group values. */
    private static Map<XmlElement, List<List<XmlElement>>> groups(XmlDocument xmlDef, XmlDocument xmlData) {
        Map<XmlElement, List<List<XmlElement>>> levels = new LinkedHashMap<>();
        for (XmlNode table : xmlDef.SelectNodes("//*[@ID][DataTableColumn/LabelColumnGroup[@rdGroupIndex]]")) {
            List<XmlElement> rows = new ArrayList<>();
            for (XmlNode node : xmlData.get_DocumentElement().SelectNodes("*")) {
                if (node.get_Name().equals(((XmlElement) table).GetAttribute("ID"))) {
                    rows.add((XmlElement) node);
                }
            }
            List<String> columns = new ArrayList<>();
            for (XmlNode node : table.SelectNodes("DataTableColumn/LabelColumnGroup[@rdGroupIndex]")) {
                columns.add(new rdGroupDef((XmlElement) node).get_groupColumnName());
                List<List<XmlElement>> runs = new ArrayList<>();
                String sLastKey = null;
                for (XmlElement eleRow : rows) {
                    StringBuilder sKey = new StringBuilder();
                    for (String sColumn : columns) {
                        sKey.append(eleRow.GetAttribute(sColumn)).append('\u0001');
                    }
                    if (!sKey.toString().equals(sLastKey)) {
                        runs.add(new ArrayList<>());
                    }
                    runs.get(runs.size() - 1).add(eleRow);
                    sLastKey = sKey.toString();
                }
                levels.put((XmlElement) node, runs);
            }
        }
        return levels;
    }

    /** Adds a row's value to a summary: its count, sum, running mean and deviations, values and distinct values. */
    private static void subAddSummaryValue(SummaryCalculationContext calc, String sValue) {
        if (sValue.isEmpty()) {
            return;
        }
        String sFunc = calc.sum.Func.toUpperCase();
        Decimal value = EngineUtilities.ConvertToDecimal(sValue, true);
        calc.bHaveValues = true;
        calc.dSumCnt++;
        Decimal count = Decimal.of(BigDecimal.valueOf(calc.dSumCnt));
        calc.dSumTotal = Decimal.Add(calc.dSumTotal, value);
        calc.dSumStdevDelta = Decimal.Subtract(value, calc.dSumStdevMean);
        calc.dSumStdevMean = Decimal.Add(calc.dSumStdevMean, Decimal.Divide(calc.dSumStdevDelta, count));
        calc.dSumStdevSum = Decimal.Add(calc.dSumStdevSum, Decimal.Multiply(calc.dSumStdevDelta, Decimal.Subtract(value, calc.dSumStdevMean)));
        calc.aValues = java.util.Arrays.copyOf(calc.aValues, Math.max(calc.aValues.length, calc.dSumCnt));
        calc.aValues[calc.dSumCnt - 1] = value;
        int nSeen = calc.htSumDistinctValues.ContainsKey(sValue) ? ((IClrInt) calc.htSumDistinctValues.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sValue)).getValue() : 0;
        calc.htSumDistinctValues.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sValue, new system.ClrInt32(nSeen + 1));
        switch (sFunc) {
            case "SUM":
                calc.dSumValue = calc.dSumTotal;
                break;
            case "COUNT":
                calc.dSumValue = count;
                break;
            case "AVERAGE":
                calc.dSumValue = Decimal.Divide(calc.dSumTotal, count);
                break;
            case "MIN":
            case "MAX":
                if (calc.dSumCnt == 1 || Decimal.Compare(value, calc.dSumValue) == (sFunc.equals("MIN") ? -1 : 1)) {
                    calc.dSumValue = value;
                }
                break;
            case "STDEV":
            case "MEDIAN":
            case "MODE":
                break;
            default:
                throw new IllegalArgumentException("Invalid or missing aggregate Function.");
        }
    }

    /**
     * A SortFilter over the rows of a stream: ordered by its SortColumns (a comma list), each with
     * its DataTypes entry (Number, Date or Text) and SortDirections entry (Ascending or Descending);
     * ties keep their order, and empty values go where the rdSortNulls constant puts them. Under a
     * CrosstabTable, rows stay within their LabelColumnGroup groups.
     */
    public static void DataLayerFilter_Sort(XmlElement eleSort, ObjectRefWrapper stream, XmlElement eleParent, rdDebug dbug, rdState st) {
        XmlDocument xmlData = xmlLoad(stream);
        String[] aColumns = st.sGetAttribute(eleSort, "SortColumns", "").split(",");
        String[] aTypes = st.sGetAttribute(eleSort, "DataTypes", "").split(",");
        String[] aDirections = st.sGetAttribute(eleSort, "SortDirections", "").split(",");
        XmlElement eleCrosstab = (XmlElement) eleSort.SelectSingleNode("ancestor::CrosstabTable");
        XmlGroupSortContext groupContext = eleCrosstab == null ? null : new XmlGroupSortContext(eleCrosstab, dbug);
        List_1 instructions = new List_1(null);
        for (int i = 0; i < aColumns.length; i++) {
            XmlSortInstruction12 instruction = new XmlSortInstruction12(rdUtility.EncodeDataColumnNameByVal(aColumns[i].trim(), false),
                    i < aTypes.length ? aTypes[i].trim() : "", i < aDirections.length ? aDirections[i].trim() : "");
            if (groupContext != null) {
                groupContext.setGroupSortInfo(aColumns[i].trim());
                String[] aOwned = groupContext.getOwnedGroupColumns(aColumns[i].trim());
                if (aOwned != null) {
                    instruction.set_iGroupIndex(java.util.Arrays.asList(groupContext.sGroupColumns).indexOf(aOwned[aOwned.length - 1]));
                }
            }
            instructions.Add$V$List_1$LSystem_Object$$$T$$(instruction);
        }
        String sSortNulls = rdState.GetApplicationConstant("rdSortNulls");
        Map<String, Integer> groupOrder = new java.util.HashMap<>();
        List<XmlElement> rows = new ArrayList<>();
        List<XmlIndexEntry12> entries = new ArrayList<>();
        for (XmlNode node : xmlData.get_DocumentElement().SelectNodes("*")) {
            XmlElement eleRow = (XmlElement) node;
            String sPath = "";
            for (int g = 0; groupContext != null && g < groupContext.sGroupColumns.length; g++) {
                groupContext.get_sCurGroupValues()[g] = eleRow.GetAttribute(rdUtility.EncodeDataColumnNameByVal(groupContext.sGroupColumns[g], false));
                sPath += groupContext.get_sCurGroupValues()[g] + '\u0001';
                groupContext.get_iComparableGroupValues()[g] = groupOrder.computeIfAbsent(sPath, k -> groupOrder.size());
            }
            String[] aKeys = new String[aColumns.length];
            double[] aNumbers = new double[aColumns.length];
            for (int i = 0; i < aColumns.length; i++) {
                aKeys[i] = eleRow.GetAttribute(((XmlSortInstruction12) instructions.get_Item$LSystem_Object$$$T$$List_1$I$(i)).sName);
                try {
                    aNumbers[i] = system.ClrDouble.Parse(aKeys[i]);
                } catch (RuntimeException e) {
                    aNumbers[i] = Double.NaN;
                }
            }
            entries.add(new XmlIndexEntry12(rows.size(), aKeys, aNumbers, 0, 0, instructions, groupContext, sSortNulls));
            rows.add((XmlElement) xmlData.get_DocumentElement().RemoveChild(eleRow));
        }
        subMergeSort(entries, groupContext == null && sSortNulls.isEmpty()
                ? new XmlIndexItemComparer12(new ObjectRefWrapper(instructions))::Compare : XmlIndexEntry12::CompareTo);
        for (XmlIndexEntry12 entry : entries) {
            xmlData.get_DocumentElement().AppendChild(rows.get(entry.RowNumber));
        }
        subSave(xmlData, stream);
    }

    /** The most frequent value of a value-to-count dictionary; the first one met wins a tie. "" when empty. */
    public static String Mode(ObjectRefWrapper htValues) {
        String sMode = "";
        int nMax = 0;
        for (system.Collections.Generic.Dictionary_2$Enumerator e = ((Dictionary_2) htValues.getValue()).GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$(); e.MoveNext(); ) {
            KeyValuePair_2 pair = e.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$();
            int nCount = ((IClrInt) pair.get_Value()).getValue();
            if (nCount > nMax) {
                nMax = nCount;
                sMode = (String) pair.get_Key();
            }
        }
        return sMode;
    }

    /** The middle value of a list of decimals, or the mean of the middle two. */
    public static Decimal Median(List_1 values) {
        List<Decimal> sorted = new ArrayList<>();
        for (Object value : values) {
            sorted.add((Decimal) value);
        }
        return median(sorted);
    }

    /** The median of the first nCount values of an array. */
    public static Decimal Median(Decimal[] values, int nCount) {
        return median(new ArrayList<>(java.util.Arrays.asList(values).subList(0, nCount)));
    }

    private static Decimal median(List<Decimal> sorted) {
        if (sorted.isEmpty()) {
            return new Decimal();
        }
        sorted.sort(null);
        int n = sorted.size();
        return n % 2 == 1 ? sorted.get(n / 2)
                : Decimal.Divide(Decimal.Add(sorted.get(n / 2 - 1), sorted.get(n / 2)), Decimal.of(BigDecimal.valueOf(2)));
    }

    /**
     * A CalculatedColumnFilter over the rows of a stream: each row gets the column ID set to the value of
     * its Formula (@Data tokens from the row, evaluated by rdScriptEvaluator), or to ErrorResult when it
     * cannot be evaluated. The stream in the reference is replaced by the result.
     */
    public static void DataLayerFilter_CalculatedColumn(XmlElement eleCalc, ObjectRefWrapper stream, XmlElement eleParent, rdDebug dbug, rdState st) {
        XmlDocument xmlData = xmlLoad(stream);
        String sID = eleCalc.GetAttribute("ID");
        for (XmlNode node : xmlData.get_DocumentElement().SelectNodes("*")) {
            XmlElement eleRow = (XmlElement) node;
            String sValue;
            try {
                sValue = new rdScriptEvaluator().Eval(st.sReplaceTokens(eleCalc.GetAttribute("Formula"), false, eleRow, "", false, null, false, false, null), null, -1);
            } catch (RuntimeException e) {
                sValue = eleCalc.GetAttribute("ErrorResult");
            }
            eleRow.SetAttribute(sID, sValue == null ? "" : sValue);
        }
        subSave(xmlData, stream);
    }

    /**
     * A GroupFilter over the rows of a stream: one row for each distinct value of its GroupColumn (a
     * comma list of columns), the first of the group, with each GroupAggregateColumn's ID set to its
     * AggregateFunction (Sum, Count, Average, Min or Max) over the group's AggregateColumn.
     */
    public static void DataLayerFilter_Group(XmlElement eleGroup, ObjectRefWrapper stream, XmlElement eleParent, rdDebug dbug, rdState st) {
        XmlDocument xmlData = xmlLoad(stream);
        String[] aColumns = st.sGetAttribute(eleGroup, "GroupColumn", "").split(",");
        Map<String, List<XmlElement>> groups = new LinkedHashMap<>();
        for (XmlNode node : xmlData.get_DocumentElement().SelectNodes("*")) {
            StringBuilder sKey = new StringBuilder();
            for (String sColumn : aColumns) {
                sKey.append(((XmlElement) node).GetAttribute(rdUtility.EncodeDataColumnName(new ObjectRefWrapper(sColumn.trim()), false))).append('\u0001');
            }
            groups.computeIfAbsent(sKey.toString(), k -> new ArrayList<>()).add((XmlElement) node);
            node.get_ParentNode().RemoveChild(node);
        }
        for (List<XmlElement> rows : groups.values()) {
            XmlElement eleRow = rows.get(0);
            for (XmlNode node : eleGroup.SelectNodes("GroupAggregateColumn")) {
                XmlElement eleAgg = (XmlElement) node;
                String sColumn = rdUtility.EncodeDataColumnName(new ObjectRefWrapper(eleAgg.GetAttribute("AggregateColumn")), false);
                eleRow.SetAttribute(eleAgg.GetAttribute("ID"), sAggregate(rows, sColumn, eleAgg.GetAttribute("AggregateFunction")));
            }
            xmlData.get_DocumentElement().AppendChild(eleRow);
        }
        subSave(xmlData, stream);
    }

    private static String sAggregate(List<XmlElement> rows, String sColumn, String sFunction) {
        String sFunc = sFunction.toUpperCase();
        if (sFunc.equals("COUNT")) {
            return Integer.toString(rows.size());
        }
        Decimal result = null;
        Decimal sum = new Decimal();
        for (XmlElement eleRow : rows) {
            Decimal value = EngineUtilities.ConvertToDecimal(eleRow.GetAttribute(sColumn), true);
            sum = Decimal.Add(sum, value);
            if (result == null || (sFunc.equals("MIN") && Decimal.Compare(value, result) < 0) || (sFunc.equals("MAX") && Decimal.Compare(value, result) > 0)) {
                result = value;
            }
        }
        switch (sFunc) {
            case "SUM":
                return sum.toString();
            case "AVERAGE":
                return Decimal.Divide(sum, Decimal.of(BigDecimal.valueOf(rows.size()))).toString();
            case "MIN":
            case "MAX":
                return result.toString();
            default:
                throw new IllegalArgumentException("Invalid or missing aggregate Function.");
        }
    }

    /** A stable sort that, as .NET's, takes comparers whose ties are not transitive (an empty number ties with all). */
    private static <T> void subMergeSort(List<T> list, java.util.Comparator<T> comparer) {
        if (list.size() < 2) {
            return;
        }
        List<T> left = new ArrayList<>(list.subList(0, list.size() / 2));
        List<T> right = new ArrayList<>(list.subList(list.size() / 2, list.size()));
        subMergeSort(left, comparer);
        subMergeSort(right, comparer);
        for (int i = 0, j = 0, k = 0; k < list.size(); k++) {
            list.set(k, j >= right.size() || (i < left.size() && comparer.compare(left.get(i), right.get(j)) <= 0) ? left.get(i++) : right.get(j++));
        }
    }

    private static XmlDocument xmlLoad(ObjectRefWrapper stream) {
        Stream input = (Stream) stream.getValue();
        input.set_Position(0);
        XmlDocument xmlData = new XmlDocument();
        xmlData.Load(input);
        return xmlData;
    }

    private static void subSave(XmlDocument xmlData, ObjectRefWrapper stream) {
        MemoryStream output = new MemoryStream();
        xmlData.Save(output);
        output.set_Position(0);
        stream.setValue(output);
    }
}
