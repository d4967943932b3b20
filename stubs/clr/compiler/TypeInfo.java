// Stand-in for the conversion runtime: the base of every class's __Attrib. The metadata the
// converter wrote is recorded when first asked for; properties are read through it.
package clr.compiler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import system.GenericParameterType;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Reflection.PropertyInfo;
import system.Type;

public class TypeInfo extends Type {
    private boolean built;
    private String baseTypeName;
    private final List<PropertyInfo> properties = new ArrayList<>();
    private Type[] reflectionCache;
    private final Map<Integer, MethodInfo> methodCache = new java.util.HashMap<>();

    private synchronized void build() {
        if (built) {
            return;
        }
        built = true;
        createTypeData();
        createConstructorData();
        createPropertyData();
        createFieldData();
        createReflectionCache();
    }

    public void createTypeData() {
    }

    public void createConstructorData() {
    }

    public void createPropertyData() {
    }

    public void createFieldData() {
    }

    public void createReflectionCache() {
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[0];
    }

    protected MethodData[] createMethodData(String name) {
        return null;
    }

    public void addTypeData(String fullName, String assembly, int flags, Object attributeMethod, Object unused, Object interfaces) {
        setType(fullName, Type.javaClassFor(fullName));
    }

    public void addBaseType(String name) {
        baseTypeName = name;
    }

    public void addInterfaces(String[] names) {
    }

    public void addConstructorData(String name, int flags, int count, Object genericParameters, Object genericInterfaces, ParameterInfo[] parameters, Object attributes) {
    }

    public void addPropertyData(String name, String type, int flags, String getter, String setter, Object backingField, Object attributeMethod) {
        properties.add(new PropertyInfo(this, name, type, getter, setter, attributeMethod instanceof String ? (String) attributeMethod : null));
    }

    public void addFieldData(String name, String javaName, String type, int flags, String[] attributes) {
    }

    public ParameterInfo createParameterInfo(String name, String type, int flags, int position, GenericParameterType[] generic) {
        return new ParameterInfo(name, type);
    }

    public ParameterInfo createParameterInfo(String name, String type, int flags, int position, GenericParameterType[] generic, Object defaultValue) {
        return new ParameterInfo(name, type);
    }

    public static MethodData CreateMethodData(String name, String javaName, int flags, int genericCount, Object genericParameters, Object genericInterfaces, String signature, ParameterInfo[] parameters, GenericParameterType[] generic, int a, int b, int index) {
        return new MethodData(name, javaName, flags, parameters, index);
    }

    public void InitReflectionCache(int count, int unused) {
        reflectionCache = new Type[count];
    }

    /** The cached type at an index of the reflection cache, resolved from its name on first use. */
    public synchronized Type resolveCached(String name, int index) {
        build();
        if (reflectionCache == null || index < 0 || index >= reflectionCache.length) {
            return new Type(name, Type.javaClassFor(name));
        }
        if (reflectionCache[index] == null) {
            reflectionCache[index] = new Type(name, Type.javaClassFor(name));
        }
        return reflectionCache[index];
    }

    public synchronized MethodInfo cachedMethod(int index) {
        return methodCache.get(index);
    }

    public synchronized void cacheMethod(int index, MethodInfo method) {
        methodCache.put(index, method);
    }

    /** Java name of a method, as the metadata gives it (the lookup key may be lower case). */
    public String javaMethodName(String name) {
        MethodData[] data = createMethodData(name);
        if (data == null) {
            data = createMethodData(name.toLowerCase());
        }
        return data != null && data.length > 0 && data[0] != null ? data[0].javaName : name;
    }

    @Override
    public Class<?> getJavaClass() {
        build();
        return super.getJavaClass();
    }

    @Override
    public String get_FullName() {
        build();
        return super.get_FullName();
    }

    /** Properties of this type and its base types; one declared here hides a base one of that name. */
    @Override
    public PropertyInfo[] GetProperties() {
        build();
        Map<String, PropertyInfo> all = new LinkedHashMap<>();
        for (PropertyInfo p : properties) {
            all.put(p.get_Name(), p);
        }
        Type base = baseTypeName == null ? null : Type.GetType(baseTypeName, false);
        if (base != null) {
            for (PropertyInfo p : base.GetProperties()) {
                all.putIfAbsent(p.get_Name(), p);
            }
        }
        return all.values().toArray(new PropertyInfo[0]);
    }
}
