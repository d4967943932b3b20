// Stand-in for the conversion runtime: the .NET attribute GeneratedCodeAttribute (metadata only).
package system.CodeDom.Compiler;

public class GeneratedCodeAttribute extends system.Object {
    public GeneratedCodeAttribute(String tool, String version) {
    }
}
