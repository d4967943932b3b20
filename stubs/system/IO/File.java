// Stand-in for the conversion runtime: System.IO.File.
package system.IO;

public final class File {
    private File() {
    }

    public static boolean Exists(String path) {
        return path != null && !path.isEmpty() && new java.io.File(path).isFile();
    }
}
