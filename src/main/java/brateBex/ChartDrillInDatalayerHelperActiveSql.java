package brateBex;

import system.Xml.XmlElement;

/**
 * The drill helper of an ActiveSQL data layer: its filter is a SqlConditionFilter whose SqlExpression
 * names one SqlCompareFilter, so the database does the filtering with the value as a parameter.
 */
public class ChartDrillInDatalayerHelperActiveSql extends ChartDrillToDatalayerHelper {
    public ChartDrillInDatalayerHelperActiveSql(ChartDrilledToState drilledToState, ChartDrillToColumn drillToColumn) {
        super(drilledToState, drillToColumn);
        sFilterElementName = "SqlConditionFilter";
    }

    @Override
    protected void FillFilterElement(XmlElement filterElement, boolean forbidAutoColumn) {
        XmlElement eleCompare = (XmlElement) filterElement.AppendChild(filterElement.get_OwnerDocument().CreateElement("SqlCompareFilter"));
        super.FillFilterElement(eleCompare, forbidAutoColumn);
        filterElement.SetAttribute("SqlExpression", "@Compare." + eleCompare.GetAttribute("ID") + "~");
    }
}
