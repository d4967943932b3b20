/*
 * Holds one drill step as eight string properties. ListFromJsonString turns a JSON array into one
 * state per element and passes each field to subSet under its lowercased key. Keys subSet does not
 * know are ignored, so properties the JSON lacks keep their empty default. Only the filter
 * properties have setters; ID, DrilledColumn and DrilledColumnDateGrouping can only be set from
 * JSON.
 */
package brateBex;

import java.util.Iterator;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import system.Collections.Generic.List_1;

/**
 * One step a chart was drilled: the column and value filtered on (DrilledFilter*), and the column
 * drilled to (DrilledColumn, with its date grouping).
 */
public class ChartDrilledToState extends system.Object {
    /**
     * Every property starts as an empty string rather than null, so its getter returns "" when the
     * JSON leaves that key out.
     */
    private String sID = "";
    private String sDrilledFilterColumn = "";
    private String sDrilledFilterValue = "";
    private String sDrilledFilterValueDisp = "";
    private String sDrilledFilterColumnType = "";
    private String sDrilledFilterDateGrouping = "";
    private String sDrilledColumn = "";
    private String sDrilledColumnDateGrouping = "";

    /** The states of a JSON list of objects whose keys are the property names (any case). */
    public static List_1 ListFromJsonString(String sJson) {
        List_1 states = new List_1(null);
        try {
            // Iterating the root node visits each element of the array, and each element becomes a
            // new state added in array order.
            for (JsonNode node : new ObjectMapper().readTree(sJson)) {
                ChartDrilledToState state = new ChartDrilledToState();
                for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                    Map.Entry<String, JsonNode> field = it.next();
                    // Lowercasing the key lets "DrilledFilterColumn" and "drilledfiltercolumn" set
                    // the same property. asText turns scalars into text, so {"DrilledFilterValue":
                    // 2021} stores "2021".
                    state.subSet(field.getKey().toLowerCase(), field.getValue().asText());
                }
                states.Add$V$List_1$LSystem_Object$$$T$$(state);
            }
        } catch (java.io.IOException e) {
            // Jackson's parse errors are IOExceptions, so malformed JSON ends here, rethrown with
            // the parser's message.
            throw new IllegalArgumentException("The drilled-to states are not a JSON list: " + e.getMessage(), e);
        }
        return states;
    }

    /**
     * Fields are applied in the order they are visited. If two keys differ only in case, such as
     * "ID" and "id", the later one overwrites the earlier.
     */
    private void subSet(String sName, String sValue) {
        switch (sName) {
            case "id": sID = sValue; break;
            case "drilledfiltercolumn": sDrilledFilterColumn = sValue; break;
            case "drilledfiltervalue": sDrilledFilterValue = sValue; break;
            case "drilledfiltervaluedisp": sDrilledFilterValueDisp = sValue; break;
            case "drilledfiltercolumntype": sDrilledFilterColumnType = sValue; break;
            case "drilledfilterdategrouping": sDrilledFilterDateGrouping = sValue; break;
            case "drilledcolumn": sDrilledColumn = sValue; break;
            case "drilledcolumndategrouping": sDrilledColumnDateGrouping = sValue; break;
            default: break;
        }
    }

    public String get_ID() {
        return sID;
    }

    public String get_DrilledFilterColumn() {
        return sDrilledFilterColumn;
    }

    public void set_DrilledFilterColumn(String sValue) {
        sDrilledFilterColumn = sValue;
    }

    public String get_DrilledFilterValue() {
        return sDrilledFilterValue;
    }

    public void set_DrilledFilterValue(String sValue) {
        sDrilledFilterValue = sValue;
    }

    public String get_DrilledFilterValueDisp() {
        return sDrilledFilterValueDisp;
    }

    public void set_DrilledFilterValueDisp(String sValue) {
        sDrilledFilterValueDisp = sValue;
    }

    public String get_DrilledFilterColumnType() {
        return sDrilledFilterColumnType;
    }

    public void set_DrilledFilterColumnType(String sValue) {
        sDrilledFilterColumnType = sValue;
    }

    public String get_DrilledFilterDateGrouping() {
        return sDrilledFilterDateGrouping;
    }

    public void set_DrilledFilterDateGrouping(String sValue) {
        sDrilledFilterDateGrouping = sValue;
    }

    public String get_DrilledColumn() {
        return sDrilledColumn;
    }

    public String get_DrilledColumnDateGrouping() {
        return sDrilledColumnDateGrouping;
    }
}
