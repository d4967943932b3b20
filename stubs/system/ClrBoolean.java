// Stand-in for the conversion runtime: System.Boolean boxed or passed by reference.
package system;

public class ClrBoolean extends ValueType {
    private boolean value;

    public ClrBoolean() {
    }

    public ClrBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /** .NET Boolean.TryParse: "True" or "False" in any case, blanks around allowed. */
    public static boolean TryParse(String s, ClrBoolean result) {
        String text = s == null ? "" : s.trim();
        boolean ok = text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false");
        result.setValue(ok && text.equalsIgnoreCase("true"));
        return ok;
    }

    @Override
    public java.lang.Object __Clone__() {
        return new ClrBoolean(getValue());
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        setValue(((ClrBoolean) other).getValue());
    }

    @Override
    public void __ZeroInit__() {
        setValue(false);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        return other instanceof ClrBoolean && ((ClrBoolean) other).getValue() == getValue();
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getValue() ? "True" : "False";
    }
}
