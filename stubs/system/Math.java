// Stand-in for the conversion runtime: System.Math.
package system;

public final class Math {
    private Math() {
    }

    public static int Abs(int value) {
        return java.lang.Math.abs(value);
    }
}
