// Stand-in for the conversion runtime: Microsoft.VisualBasic.Interaction. Both branches of IIf are
// evaluated by the caller, as in VB.
package Microsoft.VisualBasic;

public final class Interaction {
    private Interaction() {
    }

    public static Object IIf(boolean expression, Object truePart, Object falsePart) {
        return expression ? truePart : falsePart;
    }
}
