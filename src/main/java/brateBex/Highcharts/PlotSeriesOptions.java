/*
 * Holds the options shared by every series as plain fields with get_/set_ accessor pairs, each
 * field null until its setter is called. The nested __Attrib describes the type: its name,
 * System.Object as its base, and one property entry per field. Each entry gives the property name,
 * its type name and the names of its getter and setter, so code driven by that data can read and
 * write the options by name.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Type;

/** The options every series shares: its type (written as type), id, name, data points, colour, marker and accessibility. */
public class PlotSeriesOptions extends system.Object {
    private String type_;
    private String id;
    private String name;
    /**
     * Declared Object, so any value can be stored; nothing here checks its shape.
     */
    private Object data;
    private DataInfo dataInfo;
    /**
     * Untyped like data; no colour format is enforced here.
     */
    private Object color;
    private MarkerState marker;
    private PlotSeriesAccessibility accessibility;

    public PlotSeriesOptions() {
    }

    public PlotSeriesOptions(ITypeable typeable) {
        super(typeable);
    }

    public String get_type_() {
        return type_;
    }

    public void set_type_(String value) {
        type_ = value;
    }

    public String get_id() {
        return id;
    }

    public void set_id(String value) {
        id = value;
    }

    public String get_name() {
        return name;
    }

    public void set_name(String value) {
        name = value;
    }

    public Object get_data() {
        return data;
    }

    public void set_data(Object value) {
        data = value;
    }

    public DataInfo get_dataInfo() {
        return dataInfo;
    }

    public void set_dataInfo(DataInfo value) {
        dataInfo = value;
    }

    public Object get_color() {
        return color;
    }

    public void set_color(Object value) {
        color = value;
    }

    public MarkerState get_marker() {
        return marker;
    }

    public void set_marker(MarkerState value) {
        marker = value;
    }

    public PlotSeriesAccessibility get_accessibility() {
        return accessibility;
    }

    public void set_accessibility(PlotSeriesAccessibility value) {
        accessibility = value;
    }

    /**
     * Returns the type data only for an exact PlotSeriesOptions; for a subclass instance this
     * method gives null, and each subclass shown overrides it with its own __Attrib.
     */
    public Type _GetType() throws ClassNotFoundException {
        return getClass() == PlotSeriesOptions.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.PlotSeriesOptions", "brateBex", 1, null, null, null);
            addBaseType("System.Object");
        }

        public void createPropertyData() {
            // Getter and setter are named here as strings, so renaming a method above without
            // changing its entry leaves the entry pointing at a method that no longer exists.
            addPropertyData("type_", "System.String", 0, "get_type_", "set_type_", null, null);
            addPropertyData("id", "System.String", 0, "get_id", "set_id", null, null);
            addPropertyData("name", "System.String", 0, "get_name", "set_name", null, null);
            addPropertyData("data", "System.Object", 0, "get_data", "set_data", null, null);
            addPropertyData("dataInfo", "brateBex.Highcharts.DataInfo", 0, "get_dataInfo", "set_dataInfo", null, null);
            addPropertyData("color", "System.Object", 0, "get_color", "set_color", null, null);
            addPropertyData("marker", "brateBex.Highcharts.MarkerState", 0, "get_marker", "set_marker", null, null);
            addPropertyData("accessibility", "brateBex.Highcharts.PlotSeriesAccessibility", 0, "get_accessibility", "set_accessibility", null, null);
        }
    }
}
