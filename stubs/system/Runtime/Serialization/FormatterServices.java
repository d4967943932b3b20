// Stand-in for the conversion runtime: the end-of-serialization notice every writeObject sends.
// No converted class registers a serialization callback, so there is nothing to run.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;

public final class FormatterServices {
    private FormatterServices() {
    }

    public static void EndSerializationEvent(Object instance, ObjectOutputStream stream, Class<?> declaringClass) {
    }
}
