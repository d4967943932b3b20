/*
 * Line series options: the no-argument constructor presets type_ to "line", and __Attrib registers
 * the type with PlotSeriesOptions as its base and no extra properties.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Type;

/** A line series. */
public class LineOptions extends PlotSeriesOptions {


    public LineOptions() {
        set_type_("line");
    }

    /**
     * Unlike the no-argument constructor, this one does not set type_, so it stays null here.
     */
    public LineOptions(ITypeable typeable) {
        super(typeable);
    }

    public Type _GetType() throws ClassNotFoundException {
        return getClass() == LineOptions.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.LineOptions", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.PlotSeriesOptions");
        }

        public void createPropertyData() {

        }
    }
}
