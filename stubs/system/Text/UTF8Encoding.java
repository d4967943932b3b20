// Stand-in for the conversion runtime: System.Text.UTF8Encoding, with or without a byte order mark.
package system.Text;

public class UTF8Encoding extends system.Object {
    private final boolean emitBom;

    public UTF8Encoding(boolean emitBom) {
        this.emitBom = emitBom;
    }

    public boolean emitsBom() {
        return emitBom;
    }
}
