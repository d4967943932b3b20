package brateBex;

import brateBex.Highcharts.ChartOptions;
import system.Collections.Generic.List_1;
import system.Xml.XmlElement;

/**
 * The drill-to of a chart (a ChartDrillTo element of DrillToColumns): where the chart drills, and,
 * once drilled, its data layer rewritten to show the drilled step.
 */
public class ChartDrillTo extends system.Object {
    private final XmlElement eleOwner;
    private final List_1 drillToColumns = new List_1(null);
    private List_1 drilledToStates = new List_1(null);

    public ChartDrillTo(rdState st, rdDebug dbug, XmlElement eleOwner, XmlElement eleChartDrillTo, ChartOptions options) {
        this.eleOwner = eleOwner;
        for (system.Xml.XmlNode node : eleChartDrillTo.SelectNodes("DrillToColumn")) {
            drillToColumns.Add$V$List_1$LSystem_Object$$$T$$(new ChartDrillToColumn((XmlElement) node));
        }
    }

    public List_1 get_drillToColumns() {
        return drillToColumns;
    }

    public void set_drilledToStates(List_1 states) {
        drilledToStates = states;
    }

    /**
     * The owner's data layer filtered on each drilled state's value and grouped by the column the
     * last state drills to (ChartDrillToDatalayerHelper). bBuildFilter keeps the filters in the layer.
     */
    public void SyncDatalayerWithDrillToState(boolean bBuildFilter) {
        XmlElement eleDataLayer = (XmlElement) eleOwner.SelectSingleNode("DataLayer");
        ChartDrilledToState last = null;
        for (Object item : drilledToStates) {
            last = (ChartDrilledToState) item;
            ChartDrillToColumn column = ChartDrillToColumn.GetByDataColumnName(drillToColumns, last.get_DrilledFilterColumn());
            if (column == null) {
                column = new ChartDrillToColumn(last.get_DrilledFilterColumn(), last.get_DrilledFilterColumn(), last.get_DrilledFilterColumnType(), "", "");
            }
            ChartDrillToDatalayerHelper.CreateInstance(eleDataLayer.GetAttribute("Type"), last, column).AttachFilterElement(eleDataLayer, bBuildFilter, false);
        }
        if (last != null) {
            ChartDrillToDatalayerHelper.CreateInstance(eleDataLayer.GetAttribute("Type"), last,
                    ChartDrillToColumn.GetByDataColumnName(drillToColumns, last.get_DrilledColumn())).AttachGroupColumnElement(eleDataLayer);
        }
    }
}
