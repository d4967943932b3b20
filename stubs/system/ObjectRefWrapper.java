// Stand-in for the conversion runtime: a by-reference argument (VB ByRef); subclasses may redirect
// getValue/setValue to a field.
package system;

public class ObjectRefWrapper extends Object {
    private java.lang.Object value;

    public ObjectRefWrapper() {
    }

    public ObjectRefWrapper(java.lang.Object value) {
        this.value = value;
    }

    public java.lang.Object getValue() {
        return value;
    }

    public void setValue(java.lang.Object value) {
        this.value = value;
    }
}
