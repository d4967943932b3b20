// Stand-in for the conversion runtime: the System.IO.FileAccess enum, boxed.
package system.IO;

public final class FileAccess extends system.Object {
    private final int value;

    private FileAccess(int value) {
        this.value = value;
    }

    public static FileAccess Box(int value) {
        return new FileAccess(value);
    }

    public int getValue() {
        return value;
    }
}
