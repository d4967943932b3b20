// Stand-in for the conversion runtime: System.Configuration.ApplicationSettingsBase. A setting's
// value is the default its property's DefaultSettingValueAttribute declares in the metadata (no
// configuration file overrides it here).
package system.Configuration;

import java.lang.reflect.Method;

import clr.compiler.ITypeable;
import clr.compiler.TypeInfo;
import system.Reflection.PropertyInfo;
import system.Type;

public abstract class ApplicationSettingsBase extends SettingsBase {
    public ApplicationSettingsBase() {
    }

    public ApplicationSettingsBase(ITypeable dummy) {
        super(dummy);
    }

    public Object get_Item(String propertyName) {
        Type type = Type.ofClass(getClass());
        for (PropertyInfo property : type.GetProperties()) {
            if (property.get_Name().equals(propertyName) && property.getAttributeMethod() != null && type instanceof TypeInfo) {
                try {
                    Method attributes = type.getClass().getMethod(property.getAttributeMethod(), Type.class, boolean.class);
                    Type wanted = Type.GetType("System.Configuration.DefaultSettingValueAttribute", true);
                    for (Object attribute : (Object[]) attributes.invoke(type, wanted, false)) {
                        if (attribute instanceof DefaultSettingValueAttribute) {
                            // The default comes back as its raw string; .NET converts it to the
                            // property's type.
                            return ((DefaultSettingValueAttribute) attribute).get_Value();
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // An unknown name throws a plain RuntimeException here; .NET throws
        // SettingsPropertyNotFoundException.
        throw new RuntimeException("The settings property '" + propertyName + "' was not found.");
    }
}
