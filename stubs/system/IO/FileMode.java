// Stand-in for the conversion runtime: the System.IO.FileMode enum, boxed.
package system.IO;

public final class FileMode extends system.Object {
    private final int value;

    private FileMode(int value) {
        this.value = value;
    }

    public static FileMode Box(int value) {
        return new FileMode(value);
    }

    public int getValue() {
        return value;
    }
}
