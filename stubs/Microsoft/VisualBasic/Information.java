// Stand-in for the conversion runtime: Microsoft.VisualBasic.Information.
package Microsoft.VisualBasic;

public final class Information {
    private Information() {
    }

    public static boolean IsNothing(Object value) {
        return value == null;
    }
}
