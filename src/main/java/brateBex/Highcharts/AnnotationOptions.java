/*
 * The base of the annotation option types, built plainly or from an ITypeable.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;

/** The options every annotation shares. */
public class AnnotationOptions extends system.Object {
    public AnnotationOptions() {
    }

    public AnnotationOptions(ITypeable typeable) {
        super(typeable);
    }
}
