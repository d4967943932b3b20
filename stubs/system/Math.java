// Stand-in for the conversion runtime: System.Math. Round is banker's rounding, as in .NET.
package system;

public final class Math {
    private Math() {
    }

    public static int Abs(int value) {
        return java.lang.Math.abs(value);
    }

    public static double Round(double value) {
        return java.lang.Math.rint(value);
    }
}
