// Stand-in for the conversion runtime: a property from the recorded metadata, read by calling the
// Java getter the metadata names. An empty Nullable boxes to null, as in .NET.
package system.Reflection;

import java.lang.reflect.Method;

import clr.compiler.TypeInfo;
import system.Nullable_1;

public class PropertyInfo {
    private final TypeInfo declaringType;
    private final String name;
    private final String typeName;
    private final String getter;
    private final String setter;
    private final String attributeMethod;

    public PropertyInfo(TypeInfo declaringType, String name, String typeName, String getter, String setter, String attributeMethod) {
        this.declaringType = declaringType;
        this.name = name;
        this.typeName = typeName;
        this.getter = getter;
        this.setter = setter;
        this.attributeMethod = attributeMethod;
    }

    public String get_Name() {
        return name;
    }

    public String getAttributeMethod() {
        return attributeMethod;
    }

    /**
     * The index argument is ignored, so an indexed property is read as if it took no index.
     */
    public Object GetValue(Object target, Object[] index) {
        if (getter == null) {
            // This is a RuntimeException in this stub, where .NET throws ArgumentException with
            // this message.
            throw new RuntimeException("Property get method not found.");
        }
        String javaName = declaringType.javaMethodName(getter);
        try {
            Method method = findMethod(target.getClass(), javaName);
            method.setAccessible(true);
            Object value = method.invoke(target);
            return value instanceof Nullable_1 ? Nullable_1.Box((Nullable_1) value, null) : value;
        } catch (ReflectiveOperationException e) {
            // A getter's own exception arrives as RuntimeException around
            // InvocationTargetException, where .NET wraps it in TargetInvocationException.
            throw new RuntimeException(e);
        }
    }

    /** Sets the value through the Java setter the metadata names. */
    public void SetValue(Object target, Object value, Object[] index) {
        if (setter == null) {
            throw new RuntimeException("Property set method not found.");
        }
        try {
            Method method = findMethod(target.getClass(), declaringType.javaMethodName(setter), 1);
            method.setAccessible(true);
            method.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The property's attributes of a type, from the attribute method its metadata names (none when it names none). */
    public Object[] GetCustomAttributes(system.Type attributeType, boolean inherit) {
        if (attributeMethod == null) {
            return new Object[0];
        }
        try {
            Object[] found = (Object[]) declaringType.getClass().getMethod(attributeMethod, system.Type.class, boolean.class).invoke(declaringType, attributeType, inherit);
            return java.util.Arrays.stream(found).filter(a -> a != null && attributeType.IsAssignableFrom(system.Type.ofClass(a.getClass()))).toArray();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Method findMethod(Class<?> cls, String javaName) throws NoSuchMethodException {
        return findMethod(cls, javaName, 0);
    }

    private static Method findMethod(Class<?> cls, String javaName, int parameterCount) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(javaName) && m.getParameterCount() == parameterCount) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(javaName);
    }
}
