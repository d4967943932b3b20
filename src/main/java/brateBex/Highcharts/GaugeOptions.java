/*
 * Gauge series options that add nothing to PlotSeriesOptions. The nested __Attrib registers the
 * type's name and its base type, and lists no properties of its own.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Type;

/** A gauge series; each kind of gauge sets its type. */
public class GaugeOptions extends PlotSeriesOptions {


    /**
     * Leaves type_ null, so the series has no type until a caller sets it.
     */
    public GaugeOptions() {
    }

    public GaugeOptions(ITypeable typeable) {
        super(typeable);
    }

    public Type _GetType() throws ClassNotFoundException {
        return getClass() == GaugeOptions.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.GaugeOptions", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.PlotSeriesOptions");
        }

        public void createPropertyData() {

        }
    }
}
