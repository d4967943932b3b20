/*
 * Reads each row's DataColumn value and compares it with the filter's token-resolved CompareValue.
 * The row is kept only when the sign of that comparison suits CompareType.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import system.DateTime;
import system.ObjectRefWrapper;
import system.Xml.XmlElement;

/**
 * A CompareFilter: keeps the rows whose DataColumn compares to CompareValue as CompareType says
 * (=, <>, <, >, <=, >=), as numbers, dates or text by its DataType.
 */
public class rdCompareFilter extends rdFilterBase {
    public rdCompareFilter(ObjectRefWrapper eleFilter, rdDebug dbug, rdState st) {
        super(eleFilter, dbug, st);
    }

    @Override
    public void ProcessDataElement(ObjectRefWrapper eleData) {
        // The column name goes through EncodeDataColumnNameByVal first, so the row attribute is
        // read under its encoded name.
        String sValue = ((XmlElement) eleData.getValue()).GetAttribute(rdUtility.EncodeDataColumnNameByVal(_eleFilter.GetAttribute("DataColumn"), false));
        String sCompareValue = _State.sGetAttribute(_eleFilter, "CompareValue", "");
        int nCompare;
        switch (_eleFilter.GetAttribute("DataType")) {
            case "Number":
                nCompare = Double.compare(EngineUtilities.ConvertToDouble(sValue, true), EngineUtilities.ConvertToDouble(sCompareValue, true));
                break;
            case "Date":
            case "DateTime":
                DateTime value = new DateTime();
                DateTime compareValue = new DateTime();
                DateTime.TryParse(sValue, value);
                DateTime.TryParse(sCompareValue, compareValue);
                nCompare = value.compareTo(compareValue);
                break;
            default:
                nCompare = Operators.CompareString(sValue, sCompareValue, false);
        }
        // signum turns any comparer result into -1, 0 or 1. For example, a CompareString result of
        // 5 becomes 1, so ">" keeps the row.
        if (!bKeeps(_eleFilter.GetAttribute("CompareType"), Integer.signum(nCompare))) {
            // A rejected row is signalled by leaving null in the caller's reference.
            eleData.setValue(null);
        }
    }

    private static boolean bKeeps(String sCompareType, int nCompare) {
        switch (sCompareType) {
            case "<>": return nCompare != 0;
            case "<": return nCompare < 0;
            case ">": return nCompare > 0;
            case "<=": return nCompare <= 0;
            case ">=": return nCompare >= 0;
            // Any other CompareType, including "=" and an empty one, keeps only equal values.
            default: return nCompare == 0;
        }
    }
}
