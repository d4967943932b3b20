/*
 * Represents a date precision as an enumeration value type whose only state is the int value__,
 * with Day 0, Hour 1, Minute 2 and Second 3. The helper methods let the runtime zero, copy, clone,
 * compare, hash and box it by that int, and __Attrib reports it as both a value type and an enum.
 */
package brateBex;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class CustomizeDatePrecision extends system.Enum implements ITypeableImplementable, Cloneable, IClrInt {
	private static Class thisClass;

    /**
     * No range check is made anywhere, so setValue(7) or the int constructor can store values
     * outside the four constants.
     */
    public int value__;

    public static final int Day = 0;

    public static final int Hour = 1;

    public static final int Minute = 2;

    public static final int Second = 3;

    /**
     * Gives the metadata instance only for this exact class, not a subclass; the Class lookup is
     * cached on the first call.
     */
    public Type _GetType() throws ClassNotFoundException {
        return (((thisClass == null) ? (thisClass = Class.forName("brateBex.CustomizeDatePrecision")) : thisClass) != this.getClass() ? 0 : 1) != 0 ? CustomizeDatePrecision.__Attrib._INSTANCE : null;
    }

    public static final long serialVersionUID = 13303790;

    public static final long versionSignature = 1355918497;

    /**
     * Serializes value__ and then raises the end-of-serialization event; any failure passes
     * through rethrow unchanged.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, ((thisClass == null) ? (thisClass = Class.forName("brateBex.CustomizeDatePrecision")) : thisClass));
        }
        catch (final Throwable __CliniL) {
            throw rethrow(__CliniL);
        }
    }

    /**
     * Leaves value__ at 0, which is Day.
     */
    public CustomizeDatePrecision() {
    }

    public CustomizeDatePrecision(final int val) {
        this.value__ = (int)val;
    }

    public void __ZeroInit__() {
        this.value__ = 0;
    }

    /**
     * Equal only to another CustomizeDatePrecision with the same value__; Hour equals new
     * CustomizeDatePrecision(1), while a boxed Integer 1 does not.
     */
    public boolean __Equals__(final Object o) {
        if (o instanceof CustomizeDatePrecision) {
            final CustomizeDatePrecision u = (CustomizeDatePrecision)o;
            if (Compare.cmp(this.value__, u.value__)) {
                return true;
            }
        }
        return false;
    }

    public void __Copy__(final Object o) {
        this.value__ = ((CustomizeDatePrecision)o).value__;
    }

    /**
     * Returns a new instance holding the same int, so later setValue calls on either one do not
     * affect the other.
     */
    public Object __Clone__() {
        final CustomizeDatePrecision u = new CustomizeDatePrecision();
        u.__Copy__(this);
        return u;
    }

    /**
     * Hashes the boxed int, so equal values give equal hashes, consistent with __Equals__.
     */
    public int __GetHashCode__() {
        return ObjectStaticWrapper.hashCode(Boxer.Box(this.value__));
    }

    public static CustomizeDatePrecision Box(final int ci) {
        return new CustomizeDatePrecision(ci);
    }

    public void setValue(final int ci) {
        this.value__ = (int)ci;
    }

    public int getValue() {
        return this.value__;
    }

    public Object GetValue() {
        return Boxer.Box(this.value__);
    }

    /**
     * Rethrows any Throwable without a checked-exception declaration; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable file$repl) throws T {
        throw (T)file$repl;
    }

    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final CustomizeDatePrecision.__Attrib _INSTANCE = new CustomizeDatePrecision.__Attrib();
        public static final long versionSignature = 1355918497;

        public void createTypeData() {
            this.addTypeData("brateBex.CustomizeDatePrecision", "brateBex", 256, null, null, null);
            this.addBaseType("System.Enum");
        }

        /**
         * Both flags are constant true, which marks this type as a value-type enum to the metadata
         * runtime.
         */
        protected boolean IsValueTypeImpl() {
            return true;
        }

        protected boolean IsEnumImpl() {
            return true;
        }

        public void createFieldData() {
            this.addFieldData("value__", "value__", "System.Int32", 1542, null);
            this.addFieldData("Day", "Day", "brateBex.CustomizeDatePrecision", 32854, null);
            this.addFieldData("Hour", "Hour", "brateBex.CustomizeDatePrecision", 32854, null);
            this.addFieldData("Minute", "Minute", "brateBex.CustomizeDatePrecision", 32854, null);
            this.addFieldData("Second", "Second", "brateBex.CustomizeDatePrecision", 32854, null);
        }

    }

}
