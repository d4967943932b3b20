// Stand-in for the conversion runtime: System.IO.StringReader.
package system.IO;

public class StringReader extends system.Object {
    private final String text;

    public StringReader(String text) {
        this.text = text;
    }

    public java.io.Reader asReader() {
        return new java.io.StringReader(text);
    }
}
