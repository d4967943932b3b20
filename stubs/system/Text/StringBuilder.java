// Stand-in for the conversion runtime: System.Text.StringBuilder.
package system.Text;

public class StringBuilder extends system.Object {
    private final java.lang.StringBuilder text = new java.lang.StringBuilder();

    public StringBuilder() {
    }

    public StringBuilder Append(String value) {
        text.append(value == null ? "" : value);
        return this;
    }

    public int get_Length() {
        return text.length();
    }

    public String ToString() {
        return text.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
