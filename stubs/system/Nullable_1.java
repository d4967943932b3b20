// Stand-in for the conversion runtime: System.Nullable<T>, a value that may be absent.
package system;

public class Nullable_1 extends ValueType {
    private final Type type;
    private boolean hasValue;
    private java.lang.Object value;

    public Nullable_1(Type type) {
        this.type = type;
    }

    private Nullable_1(Type type, java.lang.Object value) {
        this.type = type;
        this.hasValue = value != null;
        this.value = value;
    }

    /** Boxing gives null for an empty value, as in .NET. */
    public static java.lang.Object Box(Nullable_1 nullable, Type type) {
        return nullable == null || !nullable.hasValue ? null : nullable.value;
    }

    @Override
    public java.lang.Object __Clone__() {
        return new Nullable_1(type, hasValue ? value : null);
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        Nullable_1 source = (Nullable_1) other;
        hasValue = source.hasValue;
        value = source.value;
    }

    @Override
    public void __ZeroInit__() {
        hasValue = false;
        value = null;
    }
}
