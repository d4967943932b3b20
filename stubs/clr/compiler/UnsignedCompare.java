// Stand-in for the conversion runtime: comparisons of integers read as unsigned.
package clr.compiler;

public final class UnsignedCompare {
    private UnsignedCompare() {
    }

    public static boolean cmpGT(int a, int b) {
        return Integer.compareUnsigned(a, b) > 0;
    }
}
