// Stand-in for the conversion runtime: System.Object, the root of every converted class.
package system;

import clr.compiler.ITypeable;

public class Object implements ITypeable, java.io.Serializable, Cloneable {
    public Object() {
    }

    /** The runtime's construction path that skips field defaults; value-type fields are rebuilt. */
    public Object(ITypeable dummy) {
        InitStructFields();
    }

    /** Type metadata of the exact class; every converted class overrides it. */
    public Type _GetType() throws ClassNotFoundException {
        return null;
    }

    protected void InitStructFields() {
    }

    protected void CloneStructFields() {
    }

    @Override
    protected java.lang.Object clone() throws CloneNotSupportedException {
        Object copy = (Object) super.clone();
        copy.CloneStructFields();
        return copy;
    }
}
