// Stand-in for the conversion runtime: the System.Object members on any Java object.
package clr.System;

import system.Type;

public final class ObjectStaticWrapper {
    private ObjectStaticWrapper() {
    }

    /** The runtime type: the metadata of the object's exact class when it carries one. */
    public static Type GetType(Object value) {
        return Type.ofClass(value.getClass());
    }

    public static int hashCode(Object value) {
        return value.hashCode();
    }

    /** An exception gives its type and message, as .NET's Exception.ToString does. */
    public static String toString(Object value) {
        if (value instanceof Throwable) {
            Throwable t = (Throwable) value;
            return t.getClass().getName() + ": " + t.getMessage();
        }
        return Microsoft.VisualBasic.CompilerServices.Conversions.ToString(value);
    }
}
