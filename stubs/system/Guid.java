// Stand-in for the conversion runtime: System.Guid over java.util.UUID.
package system;

import java.util.UUID;

public class Guid extends ValueType {
    private UUID value = new UUID(0, 0);

    public static Guid NewGuid() {
        Guid guid = new Guid();
        guid.value = UUID.randomUUID();
        return guid;
    }

    @Override
    public java.lang.Object __Clone__() {
        Guid copy = new Guid();
        copy.value = value;
        return copy;
    }

    @Override
    public void __Copy__(java.lang.Object other) {
        value = ((Guid) other).value;
    }

    @Override
    public void __ZeroInit__() {
        value = new UUID(0, 0);
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
