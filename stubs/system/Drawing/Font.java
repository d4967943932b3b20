// Stand-in for the conversion runtime: System.Drawing.Font, a font's name, size and style (no
// glyphs are drawn: there is no image renderer here).
package system.Drawing;

public class Font extends system.Object {
    private final String name;
    private final float size;
    private final int style;

    public Font(String name, float size, int style, Object unit) {
        this.name = name;
        this.size = size;
        this.style = style;
    }

    public String get_Name() {
        return name;
    }

    public float get_Size() {
        return size;
    }
}
