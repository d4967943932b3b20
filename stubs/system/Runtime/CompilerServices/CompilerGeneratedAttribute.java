// Stand-in for the conversion runtime: the .NET attribute CompilerGeneratedAttribute (metadata only).
package system.Runtime.CompilerServices;

public class CompilerGeneratedAttribute extends system.Object {
    public CompilerGeneratedAttribute() {
    }
}
