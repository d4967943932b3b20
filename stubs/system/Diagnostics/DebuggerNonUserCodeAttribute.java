// Stand-in for the conversion runtime: the .NET attribute DebuggerNonUserCodeAttribute (metadata only).
package system.Diagnostics;

public class DebuggerNonUserCodeAttribute extends system.Object {
    public DebuggerNonUserCodeAttribute() {
    }
}
