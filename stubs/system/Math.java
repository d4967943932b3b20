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

    public static double Sqrt(double value) {
        return java.lang.Math.sqrt(value);
    }

    public static Decimal Min(Decimal a, Decimal b) {
        return Decimal.Compare(a, b) <= 0 ? a : b;
    }

    public static Decimal Max(Decimal a, Decimal b) {
        return Decimal.Compare(a, b) >= 0 ? a : b;
    }
}
