// Stand-in for the conversion runtime: the .NET attribute SpecialSettingAttribute (metadata only).
package system.Configuration;

public class SpecialSettingAttribute extends system.Object {
    public SpecialSettingAttribute(int setting) {
    }
}
