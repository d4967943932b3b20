// Stand-in for the conversion runtime: the .NET attribute CLSCompliantAttribute (metadata only).
package system;

public class CLSCompliantAttribute extends system.Object {
    public CLSCompliantAttribute(boolean isCompliant) {
    }
}
