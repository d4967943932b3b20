// Stand-in for the conversion runtime: System.ValueType; value semantics through copy and clone.
package system;

import clr.compiler.ITypeable;

public abstract class ValueType extends Object {
    public ValueType() {
    }

    public ValueType(ITypeable dummy) {
        super(dummy);
    }

    public abstract java.lang.Object __Clone__();

    /** Copies the value of another instance of the same type into this one. */
    public abstract void __Copy__(java.lang.Object other);

    public abstract void __ZeroInit__();
}
