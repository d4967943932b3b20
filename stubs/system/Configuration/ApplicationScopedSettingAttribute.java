// Stand-in for the conversion runtime: the .NET attribute ApplicationScopedSettingAttribute (metadata only).
package system.Configuration;

public class ApplicationScopedSettingAttribute extends system.Object {
    public ApplicationScopedSettingAttribute() {
    }
}
