// Stand-in for the conversion runtime: comparison helpers the converter emits.
package clr.compiler;

public final class Compare {
    private Compare() {
    }

    public static boolean cmp(int a, int b) {
        return a == b;
    }

    public static boolean cmpLT(int a, int b) {
        return a < b;
    }

    public static boolean cmpGT(int a, int b) {
        return a > b;
    }

    public static boolean cmpNE(Object a, Object b) {
        return a != b;
    }

    /** True when a comparison result (-1, 0, 1) says "less than". */
    public static boolean lt(int comparison) {
        return comparison < 0;
    }
}
