// Stand-in for the conversion runtime: System.Configuration.SettingsBase.
package system.Configuration;

import clr.compiler.ITypeable;

public abstract class SettingsBase extends system.Object {
    public SettingsBase() {
    }

    public SettingsBase(ITypeable dummy) {
        super(dummy);
    }

    /** Access here is already safe across threads, so the same instance serves. */
    public static SettingsBase Synchronized(SettingsBase settings) {
        return settings;
    }
}
