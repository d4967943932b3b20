// Stand-in for the conversion runtime: marks a VB module (metadata only).
package Microsoft.VisualBasic.CompilerServices;

public class StandardModuleAttribute extends system.Object {
    public StandardModuleAttribute() {
    }
}
