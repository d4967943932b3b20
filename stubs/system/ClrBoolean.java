// Stand-in for the conversion runtime: System.Boolean boxed or passed by reference; callers read
// and write it as a byte (0 false, 1 true), as the converted code does through IClrByte.
package system;

public class ClrBoolean extends ValueType implements IClrByte {
    private byte value;

    public ClrBoolean() {
    }

    public ClrBoolean(boolean value) {
        this.value = (byte) (value ? 1 : 0);
    }

    public byte getValue() {
        return value;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public boolean booleanValue() {
        return value != 0;
    }

    /** .NET Boolean.TryParse: "True" or "False" in any case, blanks around allowed. */
    public static boolean TryParse(String s, ClrBoolean result) {
        String text = s == null ? "" : s.trim();
        boolean ok = text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false");
        result.setValue((byte) (ok && text.equalsIgnoreCase("true") ? 1 : 0));
        return ok;
    }

    @Override
    public java.lang.Object __Clone__() {
        return new ClrBoolean(booleanValue());
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        setValue(((ClrBoolean) other).getValue());
    }

    @Override
    public void __ZeroInit__() {
        setValue((byte) 0);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof ClrBoolean && ((ClrBoolean) other).booleanValue() == booleanValue();
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(booleanValue());
    }

    @Override
    public String toString() {
        return booleanValue() ? "True" : "False";
    }
}
