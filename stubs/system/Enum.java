// Stand-in for the conversion runtime: System.Enum; converted enums keep their value in value__.
package system;

import clr.compiler.ITypeable;

public abstract class Enum extends ValueType {
    public Enum() {
    }

    public Enum(ITypeable dummy) {
        super(dummy);
    }
}
