/*
 * One chart data point holding a category name and a y value, each null until set. __Attrib
 * registers it with System.Object as its base and lists name as System.String and y as
 * System.Object, with their accessor names.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Type;

/** A data point: its name (the category) and y value. */
public class SeriesData extends system.Object {
    private String name;
    /**
     * Declared Object, so y takes any value, numeric or not, with no conversion here.
     */
    private Object y;

    public SeriesData() {
    }

    public SeriesData(ITypeable typeable) {
        super(typeable);
    }

    public String get_name() {
        return name;
    }

    public void set_name(String value) {
        name = value;
    }

    public Object get_y() {
        return y;
    }

    public void set_y(Object value) {
        y = value;
    }

    /**
     * Yields type data only for exact SeriesData instances.
     */
    public Type _GetType() throws ClassNotFoundException {
        return getClass() == SeriesData.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.SeriesData", "brateBex", 1, null, null, null);
            addBaseType("System.Object");
        }

        public void createPropertyData() {
            addPropertyData("name", "System.String", 0, "get_name", "set_name", null, null);
            addPropertyData("y", "System.Object", 0, "get_y", "set_y", null, null);
        }
    }
}
