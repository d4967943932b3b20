// Stand-in for the conversion runtime: the default value of an application setting.
package system.Configuration;

public class DefaultSettingValueAttribute extends system.Object {
    private final String value;

    public DefaultSettingValueAttribute(String value) {
        this.value = value;
    }

    public String get_Value() {
        return value;
    }
}
