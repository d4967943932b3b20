// Stand-in for the conversion runtime: System.IO.Path.
package system.IO;

public final class Path {
    public static final char DirectorySeparatorChar = java.io.File.separatorChar;

    private Path() {
    }

    /** The name after the last slash or backslash. */
    public static String GetFileName(String path) {
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    /** The extension with its dot, or "" when the name has none. */
    public static String GetExtension(String path) {
        String name = GetFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }
}
