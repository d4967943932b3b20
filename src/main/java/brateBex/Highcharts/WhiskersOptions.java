/*
 * Whiskers series options: PlotSeriesOptions plus two nullable settings, depth and groupZPadding,
 * with plain accessors. __Attrib registers PlotSeriesOptions as the base and describes both new
 * properties as Nullable`1[System.Int32], while the Java fields use the raw Nullable_1.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Nullable_1;
import system.Type;

/** A series drawn as whiskers from low to high values. */
public class WhiskersOptions extends PlotSeriesOptions {
    /**
     * Null until set_depth is called; the type data gives it as a nullable Int32.
     */
    private Nullable_1 depth;
    private Nullable_1 groupZPadding;

    public WhiskersOptions() {
    }

    public WhiskersOptions(ITypeable typeable) {
        super(typeable);
    }

    public Nullable_1 get_depth() {
        return depth;
    }

    public void set_depth(Nullable_1 value) {
        depth = value;
    }

    public Nullable_1 get_groupZPadding() {
        return groupZPadding;
    }

    public void set_groupZPadding(Nullable_1 value) {
        groupZPadding = value;
    }

    public Type _GetType() throws ClassNotFoundException {
        return getClass() == WhiskersOptions.class ? __Attrib._INSTANCE : null;
    }

    public static class __Attrib extends TypeInfo {
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData() {
            addTypeData("brateBex.Highcharts.WhiskersOptions", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.PlotSeriesOptions");
        }

        public void createPropertyData() {
            // Lists only depth and groupZPadding; the inherited options are listed by
            // PlotSeriesOptions.__Attrib, not here.
            addPropertyData("depth", "System.Nullable`1[System.Int32]", 0, "get_depth", "set_depth", null, null);
            addPropertyData("groupZPadding", "System.Nullable`1[System.Int32]", 0, "get_groupZPadding", "set_groupZPadding", null, null);
        }
    }
}
