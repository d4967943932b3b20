// Stand-in for the conversion runtime: the System.Drawing.FontStyle enum (Regular 0, Bold 1,
// Italic 2, Underline 4, Strikeout 8), boxed.
package system.Drawing;

public final class FontStyle extends system.Object {
    private final int value;

    private FontStyle(int value) {
        this.value = value;
    }

    public static FontStyle Box(int value) {
        return new FontStyle(value);
    }
}
