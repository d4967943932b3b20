// Stand-in for the conversion runtime: System.Type, resolved to the Java class of the same name.
package system;

import system.Reflection.PropertyInfo;

public class Type extends system.Reflection.MemberInfo {
    private String fullName;
    private Class<?> javaClass;

    public Type() {
    }

    public Type(String fullName, Class<?> javaClass) {
        this.fullName = fullName;
        this.javaClass = javaClass;
    }

    public String get_FullName() {
        return fullName;
    }

    /** The name without its namespace. */
    public String get_Name() {
        return fullName == null ? null : fullName.substring(fullName.lastIndexOf('.') + 1);
    }

    public Class<?> getJavaClass() {
        return javaClass;
    }

    protected void setType(String fullName, Class<?> javaClass) {
        this.fullName = fullName;
        this.javaClass = javaClass;
    }

    /** The Java class for a .NET type name: System.X is system.X, nested types use $, generics _n. */
    public static Class<?> javaClassFor(String name) {
        String javaName = name.replaceAll("\\[.*$", "").replace('+', '$').replaceAll("`(\\d+)", "_$1");
        if (javaName.startsWith("System.")) {
            javaName = "system." + javaName.substring(7);
        }
        try {
            return Class.forName(javaName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The converted type's own metadata when it has one, otherwise a plain type of the class. */
    public static Type ofClass(Class<?> cls) {
        try {
            Class<?> attrib = Class.forName(cls.getName() + "$__Attrib", true, cls.getClassLoader());
            return (Type) attrib.getField("_INSTANCE").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return new Type(cls.getName(), cls);
        }
    }

    public static Type GetType(String name, boolean throwOnError) {
        Class<?> cls = javaClassFor(name);
        if (cls == null) {
            if (throwOnError) {
                throw new RuntimeException("Could not load type '" + name + "'.");
            }
            return null;
        }
        return ofClass(cls);
    }

    public boolean IsAssignableFrom(Type other) {
        if (other == null) {
            return false;
        }
        if (javaClass != null && other.getJavaClass() != null) {
            return javaClass.isAssignableFrom(other.getJavaClass());
        }
        return fullName != null && fullName.equals(other.get_FullName());
    }

    public PropertyInfo[] GetProperties() {
        return new PropertyInfo[0];
    }

    @Override
    public String toString() {
        return fullName;
    }
}
