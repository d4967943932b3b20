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
import system.IO.Stream;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Data layer work on whole tables: calculated columns, groups, and the aggregates they use. */
public class rdDb extends system.Object {
    /** What the queries learnt of their layers: one element whose attributes rdDataPaging9 fills. */
    public XmlDocument rdDataLayersInfoXml = new XmlDocument();
    private final XmlDocument xmlSettings;
    private final rdDebug dbug;

    public rdDb(ObjectRefWrapper xmlSettings, rdDebug dbug, ObjectRefWrapper xmlDb) {
        this.xmlSettings = (XmlDocument) xmlSettings.getValue();
        this.dbug = dbug;
        rdDataLayersInfoXml.LoadXml("<rdDataLayersInfo><rdDataLayerInfo/></rdDataLayersInfo>");
    }

    /** The rows of one data layer (its FirstRow and RowCount applied, its filters run) as an <rdData> data-cache file. */
    public Stream xmlGetData(ObjectRefWrapper eleDataLayer, ObjectRefWrapper sCacheFilename, boolean b1, ObjectRefWrapper oOut) {
        XmlDocument xmlData = new XmlDocument();
        xmlData.LoadXml("<rdData/>");
        return rdDb9.streamOfRows(new rdDb9(xmlSettings, dbug, new rdState(dbug)).rowsOfDataLayer((XmlElement) eleDataLayer.getValue(), xmlData));
    }

    /**
     * Duplicate, group header and group summary rows are found where the page renders its tables
     * (PageBuilder), so the page's data needs no marks for them here.
     */
    public void subDataFindDuplicates(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1) {
    }

    public void subDataFindGroupHeaderRows(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1) {
    }

    public void subDataFindGroupSummaryRows(ObjectRefWrapper xmlDefinition, ObjectRefWrapper data, ClrBoolean bActiveSql, boolean bFullResultset, boolean b1, boolean bUseCached) {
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
