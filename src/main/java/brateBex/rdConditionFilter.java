package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import system.ObjectRefWrapper;
import system.Xml.XmlElement;

/** A ConditionFilter: keeps the rows for which its Condition (@Data tokens from the row) is true. */
public class rdConditionFilter extends rdFilterBase {
    public rdConditionFilter(ObjectRefWrapper eleFilter, rdDebug dbug, rdState st) {
        super(eleFilter, dbug, st);
    }

    @Override
    public void ProcessDataElement(ObjectRefWrapper eleData) {
        String sCondition = _State.sReplaceTokens(_eleFilter.GetAttribute("Condition"), false, (XmlElement) eleData.getValue(), "", false, null, false, false, null);
        String sResult = new rdScriptEvaluator().Eval(sCondition, null, -1);
        if (sResult != null && !Conversions.ToBoolean(sResult)) {
            eleData.setValue(null);
        }
    }
}
