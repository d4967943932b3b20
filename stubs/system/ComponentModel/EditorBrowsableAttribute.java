// Stand-in for the conversion runtime: the .NET attribute EditorBrowsableAttribute (metadata only).
package system.ComponentModel;

public class EditorBrowsableAttribute extends system.Object {
    public EditorBrowsableAttribute(int state) {
    }
}
