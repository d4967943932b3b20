// Stand-in for the conversion runtime: boxes a value, or makes a by-reference cell for an object.
package clr.compiler;

import system.ClrBoolean;
import system.ClrDouble;
import system.ClrInt32;
import system.ObjectRefWrapper;

public final class Boxer {
    private Boxer() {
    }

    public static ClrBoolean Box(boolean value) {
        return new ClrBoolean(value);
    }

    public static system.ClrInt16 Box(short value) {
        return new system.ClrInt16(value);
    }

    public static ClrInt32 Box(int value) {
        return new ClrInt32(value);
    }

    public static ClrDouble Box(double value) {
        return new ClrDouble(value);
    }

    public static ObjectRefWrapper Box(Object value) {
        return new ObjectRefWrapper(value);
    }
}
