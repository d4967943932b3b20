// Stand-in for the conversion runtime: System.Text.StringBuilder.
package system.Text;

public class StringBuilder extends system.Object {
    private final java.lang.StringBuilder text = new java.lang.StringBuilder();

    public StringBuilder() {
    }

    public StringBuilder(int capacity) {
    }

    public StringBuilder Append(String value) {
        text.append(value == null ? "" : value);
        return this;
    }

    public StringBuilder Append(StringBuilder value) {
        return Append(value.toString());
    }

    public StringBuilder AppendLine(String value) {
        return Append(value).Append("\r\n");
    }

    public StringBuilder AppendFormat(String format, Object... args) {
        return Append(clr.System.StringStaticWrapper.Format(format, args));
    }

    public void set_Length(int length) {
        text.setLength(length);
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

    /** Replaces oldValue by newValue within the count characters from startIndex. */
    public StringBuilder Replace(String oldValue, String newValue, int startIndex, int count) {
        // An empty oldValue inserts newValue between every character here, whereas .NET throws
        // ArgumentException.
        String part = text.substring(startIndex, startIndex + count).replace(oldValue, newValue);
        text.replace(startIndex, startIndex + count, part);
        return this;
    }
}
