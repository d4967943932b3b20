/*
 * Holds keyboard-navigation accessibility settings: two nullable booleans, a string array, and
 * FocusBorder and SeriesNavigation objects, all read and written through get_/set_ methods. The
 * nullable fields are handled by value: getters return a __Clone__ and setters __Copy__ a clone
 * into the existing field object. The array and the two objects are stored and returned as the
 * same references. The nested __Attrib describes the type's members to the reflection layer, and
 * InitStructFields and CloneStructFields rebuild or re-clone the nullable fields on request from
 * the base class.
 */
package brateBex.Highcharts.ChartAccessibility;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class KeyboardNavigation extends CustomizableProperties implements ITypeableImplementable, Cloneable
{
   
    public Type _GetType() throws ClassNotFoundException
    {
        // Yields the shared descriptor only when the runtime class is exactly KeyboardNavigation,
        // and null for a subclass; the Class lookup by name happens once and is cached in
        // thisClass.
        return (thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.KeyboardNavigation"))) != getClass() ? null : __Attrib._INSTANCE;
    }
    
    /**
     * Reflection descriptor for KeyboardNavigation, registering type, base type, constructor,
     * properties, fields and methods with the TypeInfo base through string type names.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        
        
        public void createTypeData()
        {
            addTypeData("brateBex.Highcharts.ChartAccessibility.KeyboardNavigation", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
        }
        
        
        
        public void createConstructorData()
        {
              final ParameterInfo[] constructor0 = {null};
            addConstructorData(".ctor", 6150, 0, null, null, constructor0, null);
        }
        
        
        public void createPropertyData()
        {
            // All five properties are registered with both a getter and a setter name.
            addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null);
            addPropertyData("order", "System.String[]", 0, "get_order", "set_order", null, null);
            addPropertyData("focusBorder", "brateBex.Highcharts.ChartAccessibility.FocusBorder", 0, "get_focusBorder", "set_focusBorder", null, null);
            addPropertyData("seriesNavigation", "brateBex.Highcharts.ChartAccessibility.SeriesNavigation", 0, "get_seriesNavigation", "set_seriesNavigation", null, null);
            addPropertyData("wrapAround", "System.Nullable`1[System.Boolean]", 0, "get_wrapAround", "set_wrapAround", null, null);
        }
        
        
        
        
        
        public void createFieldData()
        {
            // The registered field names carry a leading underscore that the Java fields below do
            // not.
            addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_order", "_order", "System.String[]", 1, null);
            addFieldData("_focusBorder", "_focusBorder", "brateBex.Highcharts.ChartAccessibility.FocusBorder", 1, null);
            addFieldData("_seriesNavigation", "_seriesNavigation", "brateBex.Highcharts.ChartAccessibility.SeriesNavigation", 1, null);
            addFieldData("_wrapAround", "_wrapAround", "System.Nullable`1[System.Boolean]", 1, null);
        }
        
        
        public void createReflectionCache()
        {
            InitReflectionCache(1, 0);
        }
        
        
        protected String[] GetNonPrivateMethodsNames()
        {
            // The last argument of each CreateMethodData call below must match the method's index
            // here; for example set_wrapAround is last, at 9, and is registered with 9.
            return new String[] {"get_enabled", "set_enabled", "get_order", "set_order", "get_focusBorder", "set_focusBorder", "get_seriesNavigation", "set_seriesNavigation", "get_wrapAround", "set_wrapAround"};
        }
        
        
        protected MethodData[] createMethodData(String name)
        {
            // Only lowercase names match, so a caller must lowercase first; "get_focusBorder"
            // returns null while "get_focusborder" finds its entry.
            if (name.equals("get_enabled"))
            {
                GenericParameterType[] generic0 = null;
                return new MethodData[] {CreateMethodData("get_enabled", "get_enabled", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.Nullable`1[System.Boolean]", 0, 0, generic0)}, generic0, 0, 0, 0)};
            } else if (name.equals("get_focusborder"))
            {
                GenericParameterType[] generic1 = null;
                return new MethodData[] {CreateMethodData("get_focusBorder", "get_focusBorder", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "brateBex.Highcharts.ChartAccessibility.FocusBorder", 0, 0, generic1)}, generic1, 0, 0, 4)};
            } else if (name.equals("get_order"))
            {
                GenericParameterType[] generic2 = null;
                return new MethodData[] {CreateMethodData("get_order", "get_order", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.String[]", 0, 0, generic2)}, generic2, 0, 0, 2)};
            } else if (name.equals("get_seriesnavigation"))
            {
                GenericParameterType[] generic3 = null;
                return new MethodData[] {CreateMethodData("get_seriesNavigation", "get_seriesNavigation", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "brateBex.Highcharts.ChartAccessibility.SeriesNavigation", 0, 0, generic3)}, generic3, 0, 0, 6)};
            } else if (name.equals("get_wraparound"))
            {
                GenericParameterType[] generic4 = null;
                return new MethodData[] {CreateMethodData("get_wrapAround", "get_wrapAround", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.Nullable`1[System.Boolean]", 0, 0, generic4)}, generic4, 0, 0, 8)};
            } else if (name.equals("set_enabled"))
            {
                GenericParameterType[] generic5 = null;
                // Setter entries begin with a null ParameterInfo and then the "value" parameter;
                // getters hold one nameless entry carrying the return type.
                return new MethodData[] {CreateMethodData("set_enabled", "set_enabled", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, generic5)}, generic5, 0, 0, 1)};
            } else if (name.equals("set_focusborder"))
            {
                GenericParameterType[] generic6 = null;
                return new MethodData[] {CreateMethodData("set_focusBorder", "set_focusBorder", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "brateBex.Highcharts.ChartAccessibility.FocusBorder", 1, 0, generic6)}, generic6, 0, 0, 5)};
            } else if (name.equals("set_order"))
            {
                GenericParameterType[] generic7 = null;
                return new MethodData[] {CreateMethodData("set_order", "set_order", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.String[]", 1, 0, generic7)}, generic7, 0, 0, 3)};
            } else if (name.equals("set_seriesnavigation"))
            {
                GenericParameterType[] generic8 = null;
                return new MethodData[] {CreateMethodData("set_seriesNavigation", "set_seriesNavigation", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "brateBex.Highcharts.ChartAccessibility.SeriesNavigation", 1, 0, generic8)}, generic8, 0, 0, 7)};
            } else if (name.equals("set_wraparound"))
            {
                GenericParameterType[] generic9 = null;
                return new MethodData[] {CreateMethodData("set_wrapAround", "set_wrapAround", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, generic9)}, generic9, 0, 0, 9)};
            } else
            {
                // An unknown or wrongly cased name returns null, not an empty array.
                return null;
            }
        }
    }
    
    
    
    
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Both nullable booleans here are built with resolvable-type index 0, in the constructor and
     * in InitStructFields alike.
     */
    private Nullable_1 enabled;
    /**
     * Kept as the caller's own array reference; no copy is made on set or get.
     */
    private String[] order;
    private FocusBorder focusBorder;
    private SeriesNavigation seriesNavigation;
    private Nullable_1 wrapAround;

    public KeyboardNavigation()
    {
        super();
        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        order = null;
        focusBorder = null;
        seriesNavigation = null;
        wrapAround = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
    }

    public final Nullable_1 get_enabled()
    {
        // Hands back a __Clone__, so changing the returned object leaves this field alone.
        return (Nullable_1) ((ValueType) enabled).__Clone__();
    }

    /**
     * value must be a non-null reference, because __Clone__ is called on it before the copy into
     * the existing field object.
     */
    public final void set_enabled(Nullable_1 value)
    {
        ((ValueType) enabled).__Copy__((Nullable_1) ((ValueType) value).__Clone__());
    }

    public final String[] get_order()
    {
        // Returns the stored array itself, so writing into it changes this object's order.
        return order;
    }

    public final void set_order(String[] value)
    {
        order = value;
    }

    public final FocusBorder get_focusBorder()
    {
        return focusBorder;
    }

    public final void set_focusBorder(FocusBorder value)
    {
        // Stores the reference as given, null included; the object is shared with the caller.
        focusBorder = value;
    }

    public final SeriesNavigation get_seriesNavigation()
    {
        return seriesNavigation;
    }

    public final void set_seriesNavigation(SeriesNavigation value)
    {
        // Like focusBorder, kept as the caller's reference with no copy.
        seriesNavigation = value;
    }

    public final Nullable_1 get_wrapAround()
    {
        // Works the same way as get_enabled: a __Clone__ of the field.
        return (Nullable_1) ((ValueType) wrapAround).__Clone__();
    }

    public final void set_wrapAround(Nullable_1 value)
    {
        ((ValueType) wrapAround).__Copy__((Nullable_1) ((ValueType) value).__Clone__());
    }

    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            // Runs default serialization first and then raises the end-of-serialization event for
            // this class; any Throwable is rethrown as is through rethrow.
            FormatterServices.EndSerializationEvent(this, (ObjectOutputStream) stream, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.KeyboardNavigation")));
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
        
    }

    /**
     * Only the base constructor runs; the nullable fields are built by InitStructFields, not here.
     */
    public KeyboardNavigation(ITypeable typeable)
    {
        super(typeable);
    }

    protected void InitStructFields()
    {
        super.InitStructFields();
        // Must call the base first, then rebuild both nullable fields with the same type string
        // and index as the constructor.
        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        wrapAround = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
    }

    protected void CloneStructFields()
    {
        super.CloneStructFields();
        // Re-clones only the two nullable fields; order, focusBorder and seriesNavigation keep the
        // references they already had.
        enabled = (Nullable_1) ((ValueType) enabled).__Clone__();
        wrapAround = (Nullable_1) ((ValueType) wrapAround).__Clone__();
    }
    
    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The unchecked cast lets any Throwable escape without a throws clause; the declared
        // RuntimeException return exists so callers can write "throw rethrow(...)".
        throw (T) t;
    }
}
