// Stand-in for the conversion runtime: System.Int16, boxed (ordered and compared by value).
package system;

public class ClrInt16 extends ValueType implements IClrShort, Comparable<ClrInt16> {
    private short value;

    public ClrInt16(short value) {
        this.value = value;
    }

    public short getValue() {
        return value;
    }

    public static String Static$$$toString(short value) {
        return Short.toString(value);
    }

    @Override
    public java.lang.Object __Clone__() {
        return new ClrInt16(value);
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        value = ((ClrInt16) other).value;
    }

    @Override
    public void __ZeroInit__() {
        value = 0;
    }

    public int compareTo(ClrInt16 other) {
        return Short.compare(value, other.value);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof ClrInt16 && ((ClrInt16) other).value == value;
    }

    @Override
    public int hashCode() {
        // Hashes to the value itself, while .NET's Int16.GetHashCode also ORs in the value shifted
        // left sixteen bits.
        return value;
    }

    @Override
    public String toString() {
        return Short.toString(value);
    }
}
