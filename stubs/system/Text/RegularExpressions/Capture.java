// Stand-in for the conversion runtime: System.Text.RegularExpressions.Capture, a matched text.
package system.Text.RegularExpressions;

public class Capture extends system.Object {
    private final String value;

    Capture(String value) {
        this.value = value == null ? "" : value;
    }

    public String get_Value() {
        return value;
    }
}
