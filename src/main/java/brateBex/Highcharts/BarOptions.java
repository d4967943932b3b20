/*
 * A plot series whose no-argument constructor sets its type to "bar". Its metadata registers it
 * under PlotSeriesOptions and gives it no properties of its own.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Type;

/** A bar series. */
public class BarOptions extends PlotSeriesOptions {


    public BarOptions() {
        set_type_("bar");
    }

    /**
     * This constructor leaves the type unset.
     */
    public BarOptions(ITypeable typeable) {
        super(typeable);
    }

    /**
     * Only an exact BarOptions gets this metadata; a subclass gets null here.
     */
    public Type _GetType() throws ClassNotFoundException {
        return getClass() == BarOptions.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.BarOptions", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.PlotSeriesOptions");
        }

        public void createPropertyData() {

        }
    }
}
