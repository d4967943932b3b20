/*
 * FromDefinition turns a ChartCanvas element and its row elements into the chart, title, xAxis and
 * series values. It picks a series class from each Series' Type and a point class for each row.
 * ApplyTheme walks dictionaries, lists and objects that have type metadata, and fills each null
 * property marked with an XPathAttribute from the theme. ToJson walks the same structure into a
 * Jackson tree, using each class's property metadata for keys. Themed values reach the JSON only
 * if ApplyTheme runs before ToJson.
 */
package brateBex.Highcharts;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import brateBex.ResetZoomButtonState;
import brateBex.rdUtility;
import brateBex.Highcharts.Attributes.XPathAttribute;
import brateBex.Highcharts.ChartAccessibility.CustomizableProperties;
import clr.compiler.TypeInfo;
import system.Decimal;
import system.IClrByte;
import system.IClrDouble;
import system.IClrInt;
import system.Nullable_1;
import system.Type;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.KeyValuePair_2;
import system.Collections.Generic.List_1;
import system.Collections.Generic.SortedDictionary_2;
import system.Reflection.PropertyInfo;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * The options of a chart for the chart client (Highcharts): its chart settings, title, x axis and
 * series. They are built from a ChartCanvas definition and its data rows, take the theme's values
 * where the definition leaves them unset, and are written as JSON from the option classes' property
 * metadata.
 */
public class ChartOptions extends system.Object {
    /**
     * One shared factory builds every node that json creates.
     */
    private static final JsonNodeFactory JSON = JsonNodeFactory.instance;
    /**
     * FromDefinition always sets chart, but title and xAxis stay null when Caption or
     * ChartXDataColumn is missing. ToJson then leaves them out unless they are marked Required.
     */
    private Dictionary_2 chart;
    private Dictionary_2 title;
    private Dictionary_2 xAxis;
    private List_1 series = new List_1(null);

    public Dictionary_2 get_chart() {
        return chart;
    }

    public Dictionary_2 get_title() {
        return title;
    }

    public Dictionary_2 get_xAxis() {
        return xAxis;
    }

    public List_1 get_series() {
        return series;
    }

    /**
     * The options of a ChartCanvas (Caption; ZoomType makes it zoomable) and its Series elements over
     * the canvas's rows: Type (Line, Bar, Area, Waterfall, Pareto with BaseSeries, BulletGauge,
     * NumberGauge, BalloonGauge, Whiskers), ChartXDataColumn (the categories), ChartYDataColumn,
     * ChartZDataColumn, ChartLowDataColumn and ChartHighDataColumn, Caption, Color (or a
     * LinearGradient / RadialGradient child with Stop Offset Color children), MarkerFillColor,
     * MarkerLineColor and Description.
     */
    public static ChartOptions FromDefinition(XmlElement eleCanvas, List<XmlElement> rows) {
        ChartOptions options = new ChartOptions();
        // chart starts as an empty dictionary, so it is never null; a ZoomType replaces it as a
        // whole.
        options.chart = dictionary();
        if (!eleCanvas.GetAttribute("Caption").isEmpty()) {
            options.title = dictionary("text", eleCanvas.GetAttribute("Caption"));
        }
        if (!eleCanvas.GetAttribute("ZoomType").isEmpty()) {
            // The hover state sits at resetZoomButton.theme.states.hover. The ZoomType text, such
            // as "x", is passed through unchanged.
            options.chart = dictionary("zoomType", eleCanvas.GetAttribute("ZoomType"), "resetZoomButton",
                    dictionary("theme", dictionary("states", dictionary("hover", new ResetZoomButtonState()))));
        }
        XmlElement eleFirst = (XmlElement) eleCanvas.SelectSingleNode("Series");
        // The categories come only from the first Series' ChartXDataColumn.
        if (eleFirst != null && !eleFirst.GetAttribute("ChartXDataColumn").isEmpty()) {
            List<String> categories = new ArrayList<>();
            // There is one category per row, in row order, with duplicates kept: rows whose month
            // is Jan and then Feb give ["Jan","Feb"].
            rows.forEach(row -> categories.add(row.GetAttribute(column(eleFirst, "ChartXDataColumn"))));
            options.xAxis = dictionary("categories", categories.toArray(new String[0]));
        }
        // Series are added in document order, so their JSON order matches the definition.
        for (XmlNode node : eleCanvas.SelectNodes("Series")) {
            options.series.Add$V$List_1$LSystem_Object$$$T$$(seriesOf((XmlElement) node, rows));
        }
        return options;
    }

    private static PlotSeriesOptions seriesOf(XmlElement eleSeries, List<XmlElement> rows) {
        String sType = eleSeries.GetAttribute("Type");
        PlotSeriesOptions series;
        // The match is case-sensitive: an empty Type gives a line series, while "line" throws.
        switch (sType) {
            case "Waterfall": series = new WaterfallSeries(); break;
            case "Pareto": series = new ParetoSeries(); break;
            case "BulletGauge": series = new BulletGaugeSeries(); break;
            case "NumberGauge": series = new NumberGaugeSeries(); break;
            case "BalloonGauge": series = new BalloonGaugeSeries(); break;
            case "Whiskers": series = new WhiskersSeries(); break;
            case "Bar": series = new BarOptions(); break;
            case "Area": series = new AreaOptions(); series.set_type_("area"); break;
            case "Line": case "": series = new LineOptions(); break;
            default: throw new IllegalArgumentException("The Series Type \"" + sType + "\" is not known.");
        }
        series.set_id(text(eleSeries.GetAttribute("ID")));
        // Without a Caption, the name is the ChartYDataColumn attribute's own text, not the
        // encoded column name.
        series.set_name(text(eleSeries.GetAttribute("Caption").isEmpty() ? eleSeries.GetAttribute("ChartYDataColumn") : eleSeries.GetAttribute("Caption")));
        // A pareto series gets no points, only the ID of the series it is derived from.
        if (series instanceof ParetoSeries) {
            ((ParetoSeries) series).set_baseSeries(eleSeries.GetAttribute("BaseSeries"));
        } else {
            List_1 points = new List_1(null);
            for (XmlElement row : rows) {
                points.Add$V$List_1$LSystem_Object$$$T$$(pointOf(eleSeries, row));
            }
            series.set_data(points);
        }
        // The union takes the first gradient child of either kind in document order.
        XmlElement eleGradient = (XmlElement) eleSeries.SelectSingleNode("LinearGradient | RadialGradient");
        if (eleGradient != null) {
            // The stops are keyed by their parsed Offset, so they serialize in ascending order:
            // offsets 1 and 0 come out as [[0,...],[1,...]]. An Offset that is not a number throws
            // NumberFormatException.
            SortedDictionary_2 stops = new SortedDictionary_2(null);
            for (XmlNode stop : eleGradient.SelectNodes("Stop")) {
                stops.Add$V$SortedDictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(Double.valueOf(((XmlElement) stop).GetAttribute("Offset")), ((XmlElement) stop).GetAttribute("Color"));
            }
            series.set_color(new ColorGradient(eleGradient.get_Name().equals("LinearGradient") ? new ColorLinearGradient(eleGradient) : new ColorRadialGradient(eleGradient), stops));
        } else {
            // An empty Color becomes null, so ToJson omits it.
            series.set_color(text(eleSeries.GetAttribute("Color")));
        }
        // Only line and area series get a marker; the other types leave it unset.
        if (series instanceof LineOptions || series instanceof AreaOptions) {
            MarkerState marker = new MarkerState();
            marker.set_fillColor(text(eleSeries.GetAttribute("MarkerFillColor")));
            marker.set_lineColor(text(eleSeries.GetAttribute("MarkerLineColor")));
            series.set_marker(marker);
        }
        series.set_accessibility(new PlotSeriesAccessibility());
        series.get_accessibility().set_description(text(eleSeries.GetAttribute("Description")));
        return series;
    }

    /** A row's point: its category and y (and z) value, or its low and high values for whiskers. */
    private static SeriesData pointOf(XmlElement eleSeries, XmlElement row) {
        SeriesData point;
        // A whiskers point has low and high values and no y.
        if (eleSeries.GetAttribute("Type").equals("Whiskers")) {
            SeriesDataLowHigh lowHigh = new SeriesDataLowHigh();
            lowHigh.set_low(value(row, eleSeries, "ChartLowDataColumn"));
            lowHigh.set_high(value(row, eleSeries, "ChartHighDataColumn"));
            point = lowHigh;
        } else if (!eleSeries.GetAttribute("ChartZDataColumn").isEmpty()) {
            SeriesDataYZ yz = new SeriesDataYZ();
            yz.set_y(value(row, eleSeries, "ChartYDataColumn"));
            yz.set_z(value(row, eleSeries, "ChartZDataColumn"));
            point = yz;
        } else {
            point = new SeriesData();
            point.set_y(value(row, eleSeries, "ChartYDataColumn"));
        }
        // The point's name is read from the same column as the axis categories, so each point
        // lines up with its category.
        if (!eleSeries.GetAttribute("ChartXDataColumn").isEmpty()) {
            point.set_name(row.GetAttribute(column(eleSeries, "ChartXDataColumn")));
        }
        return point;
    }

    /** The value of the column a Series attribute names: a number when it reads as one, null when empty. */
    private static Object value(XmlElement row, XmlElement eleSeries, String sAttribute) {
        // Worked cases: "12.5" gives 12.5, "" gives null, and "abc" gives "abc". "NaN" and
        // "Infinity" parse but are not finite, so they also come back as their text.
        String sValue = row.GetAttribute(column(eleSeries, sAttribute));
        try {
            Double dValue = sValue.isEmpty() ? null : Double.valueOf(sValue);
            return dValue == null || Double.isFinite(dValue) ? (Object) dValue : sValue;
        } catch (NumberFormatException e) {
            return sValue;
        }
    }

    private static String column(XmlElement eleSeries, String sAttribute) {
        // The Series attribute holds a column name, which is encoded before it is used as the
        // row's attribute name.
        return rdUtility.EncodeDataColumnNameByVal(eleSeries.GetAttribute(sAttribute), false);
    }

    private static String text(String sValue) {
        // Empty text becomes null, so unset definition attributes drop out of the JSON.
        return sValue.isEmpty() ? null : sValue;
    }

    /**
     * Arguments alternate between key and value; an odd count fails at keysAndValues[i + 1].
     */
    private static Dictionary_2 dictionary(Object... keysAndValues) {
        Dictionary_2 dictionary = new Dictionary_2(null);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            dictionary.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(keysAndValues[i], keysAndValues[i + 1]);
        }
        return dictionary;
    }

    /** Each unset property that carries an XPathAttribute takes the value its XPath finds in the theme document. */
    public void ApplyTheme(XmlDocument xmlTheme) {
        // The true argument makes the lookup throw when the attribute type cannot be found.
        subApplyTheme(this, xmlTheme, Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true));
    }

    private static void subApplyTheme(Object oOptions, XmlDocument xmlTheme, Type xpathType) {
        // For dictionaries only the values are walked; keys are never themed.
        if (oOptions instanceof Dictionary_2) {
            for (Object pair : entries((Dictionary_2) oOptions)) {
                subApplyTheme(((KeyValuePair_2) pair).get_Value(), xmlTheme, xpathType);
            }
        } else if (oOptions instanceof Iterable) {
            ((Iterable<?>) oOptions).forEach(item -> subApplyTheme(item, xmlTheme, xpathType));
        } else if (oOptions != null && Type.ofClass(oOptions.getClass()) instanceof TypeInfo) {
            // Each metadata property is read. A null property that carries an XPathAttribute is
            // themed, and any other value is walked in turn, so nested option objects get themed
            // too.
            for (PropertyInfo property : Type.ofClass(oOptions.getClass()).GetProperties()) {
                Object value = property.GetValue(oOptions, null);
                Object[] xpaths = property.GetCustomAttributes(xpathType, false);
                // Only the first XPathAttribute of a property is used.
                if (value == null && xpaths.length > 0) {
                    XmlNode themed = xmlTheme.SelectSingleNode(((XPathAttribute) xpaths[0]).get_XPath());
                    // A missing theme node or an empty value leaves the property null. Otherwise
                    // the node's text is set as is.
                    if (themed != null && !themed.get_Value().isEmpty()) {
                        property.SetValue(oOptions, themed.get_Value(), null);
                    }
                } else {
                    subApplyTheme(value, xmlTheme, xpathType);
                }
            }
        }
    }

    /**
     * The options as JSON for the chart client. A property's metadata name is its key (type_ is
     * written type); unset values are left out but for Required ones, written as null; accessibility
     * objects only when customized; *Formatter values are script, written as they are.
     */
    public String ToJson() {
        List<String> scripts = new ArrayList<>();
        try {
            // WRITE_BIGDECIMAL_AS_PLAIN writes the stripped numbers in plain form, so 100 is not
            // written as 1E+2.
            String sJson = new ObjectMapper().enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN).writeValueAsString(json(this, scripts));
            for (int i = 0; i < scripts.size(); i++) {
                // Each quoted placeholder is replaced with its raw script, so a formatter comes
                // out as unquoted JavaScript. The closing @ keeps "@rdScript1@" from matching
                // inside "@rdScript10@".
                sJson = sJson.replace("\"@rdScript" + i + "@\"", scripts.get(i));
            }
            return sJson;
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonNode json(Object value, List<String> scripts) {
        // Null appears here only for Required properties and for list or array items, since other
        // nulls are skipped before this call.
        if (value == null) {
            return JSON.nullNode();
        } else if (value instanceof Nullable_1) {
            // A Nullable is unwrapped and its contents are handled again.
            return json(Nullable_1.Box((Nullable_1) value, null), scripts);
        } else if (value instanceof String) {
            return JSON.textNode((String) value);
        } else if (value instanceof Number || value instanceof IClrDouble || value instanceof IClrInt || value instanceof Decimal) {
            // Every number goes through BigDecimal text and stripTrailingZeros: 2.50 gives 2.5,
            // and 100.0 gives 1E+2, which is then written plain as 100.
            return JSON.numberNode(new java.math.BigDecimal(value instanceof IClrDouble ? Double.toString(((IClrDouble) value).getValue())
                    : value instanceof IClrInt ? Integer.toString(((IClrInt) value).getValue()) : value.toString()).stripTrailingZeros());
        } else if (value instanceof Boolean || value instanceof IClrByte) {
            // A byte counts as true when it is not zero.
            return JSON.booleanNode(value instanceof Boolean ? (Boolean) value : ((IClrByte) value).getValue() != 0);
        } else if (value instanceof Object[]) {
            ArrayNode array = JSON.arrayNode();
            for (Object item : (Object[]) value) {
                array.add(json(item, scripts));
            }
            return array;
        } else if (value instanceof SortedDictionary_2) {
            // A sorted dictionary is written as an array of [key, value] pairs in key order, the
            // shape the gradient stops use.
            ArrayNode pairs = JSON.arrayNode();
            SortedDictionary_2 sorted = (SortedDictionary_2) value;
            for (system.Collections.Generic.SortedDictionary_2$KeyCollection$Enumerator e = sorted.get_Keys$TL_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
                    .GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$(); e.MoveNext(); ) {
                Object key = e.get_Current$LSystem_Object$$$TKey$$Enumerator$$();
                pairs.add(JSON.arrayNode().add(json(key, scripts)).add(json(sorted.get_Item$LSystem_Object$$$TValue$$SortedDictionary_2$LSystem_Object$$$TKey$$(key), scripts)));
            }
            return pairs;
        } else if (value instanceof Dictionary_2) {
            ObjectNode object = JSON.objectNode();
            for (Object pair : entries((Dictionary_2) value)) {
                // Dictionary entries with a null value are dropped, and each key is written
                // through String.valueOf.
                if (((KeyValuePair_2) pair).get_Value() != null) {
                    object.set(String.valueOf(((KeyValuePair_2) pair).get_Key()), json(((KeyValuePair_2) pair).get_Value(), scripts));
                }
            }
            return object;
        } else if (value instanceof Iterable) {
            // A plain iterable such as the series list becomes an array, and its null items become
            // JSON null.
            ArrayNode array = JSON.arrayNode();
            ((Iterable<?>) value).forEach(item -> array.add(json(item, scripts)));
            return array;
        } else if (Type.ofClass(value.getClass()) instanceof TypeInfo) {
            ObjectNode object = JSON.objectNode();
            // A null property is kept only when it carries this Required attribute.
            Type required = Type.GetType("brateBex.Highcharts.Required", true);
            for (PropertyInfo property : Type.ofClass(value.getClass()).GetProperties()) {
                Object propertyValue = property.GetValue(value, null);
                // Accessibility objects with nothing customized are skipped before the null check,
                // so even a Required one is left out.
                if (propertyValue instanceof CustomizableProperties && !((CustomizableProperties) propertyValue).isAnyCustomized()) {
                    continue;
                }
                // The property type_ is written as type.
                String sKey = property.get_Name().equals("type_") ? "type" : property.get_Name();
                if (propertyValue == null && property.GetCustomAttributes(required, false).length == 0) {
                    continue;
                }
                // Only String values whose key ends in Formatter become scripts. Each one is
                // stored in scripts, and its index goes into the placeholder.
                if (sKey.endsWith("Formatter") && propertyValue instanceof String) {
                    scripts.add((String) propertyValue);
                    object.put(sKey, "@rdScript" + (scripts.size() - 1) + "@");
                } else {
                    object.set(sKey, json(propertyValue, scripts));
                }
            }
            return object;
        }
        // A value of any other kind falls back to its toString text.
        return JSON.textNode(value.toString());
    }

    /**
     * The pairs are copied into a Java list so both walkers can loop over them with a for-each.
     */
    private static List<Object> entries(Dictionary_2 dictionary) {
        List<Object> pairs = new ArrayList<>();
        for (system.Collections.Generic.Dictionary_2$Enumerator e = dictionary.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$(); e.MoveNext(); ) {
            pairs.add(e.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$());
        }
        return pairs;
    }

    /**
     * The type metadata ToJson and ApplyTheme rely on: chart, title, xAxis and series, each read
     * through its getter, are the only properties they see on ChartOptions.
     */
    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.ChartOptions", "brateBex", 1, null, null, null);
            addBaseType("System.Object");
        }

        public void createPropertyData() {
            addPropertyData("chart", "System.Collections.Generic.Dictionary`2[System.String,System.Object]", 0, "get_chart", null, null, null);
            addPropertyData("title", "System.Collections.Generic.Dictionary`2[System.String,System.Object]", 0, "get_title", null, null, null);
            addPropertyData("xAxis", "System.Collections.Generic.Dictionary`2[System.String,System.Object]", 0, "get_xAxis", null, null, null);
            addPropertyData("series", "System.Collections.Generic.List`1[brateBex.Highcharts.PlotSeriesOptions]", 0, "get_series", null, null, null);
        }
    }
}
