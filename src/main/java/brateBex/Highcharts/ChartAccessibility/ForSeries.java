/*
 * Holds per-series chart accessibility settings: a nullable boolean, two strings, and a
 * point-description threshold that is either switched off or carries a nullable int. Callers read
 * and write these through get_/set_ methods. The two nullable fields never hand out or take in the
 * caller's own object: getters return the result of __Clone__, and setters __Copy__ a clone into
 * the existing field object. The nested __Attrib describes the type, constructor, properties,
 * fields and methods to the reflection layer through TypeInfo. InitStructFields and
 * CloneStructFields rebuild or re-clone the nullable fields when the base class asks.
 */
package brateBex.Highcharts.ChartAccessibility;

import Microsoft.VisualBasic.Interaction;

import clr.compiler.Boxer;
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

public class ForSeries extends CustomizableProperties implements ITypeableImplementable, Cloneable
{
   
    /**
     * Returns the shared descriptor only when the runtime class is exactly ForSeries, so a
     * subclass instance gets null. The Class object is looked up once by name and cached in
     * thisClass, which is where the declared ClassNotFoundException can come from.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return (thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.ForSeries"))) != getClass() ? null : __Attrib._INSTANCE;
    }
    
    /**
     * Reflection descriptor for ForSeries; each create* method registers one kind of member with
     * the TypeInfo base, using type names written as strings.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        
        /**
         * Single descriptor instance, also passed to GenericHelper.GetResolvableType wherever this
         * class builds a nullable field.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        
        
        public void createTypeData()
        {
            addTypeData("brateBex.Highcharts.ChartAccessibility.ForSeries", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
        }
        
        
        
        public void createConstructorData()
        {
              final ParameterInfo[] constructor0 = {null};
            addConstructorData(".ctor", 6150, 0, null, null, constructor0, null);
        }
        
        
        public void createPropertyData()
        {
            // pointDescriptionEnabledThreshold is registered with a getter name but a null setter,
            // so at the property level it is read-only; it changes only through
            // setPointDescriptionThreshold and setPointDescriptionDisabled.
            addPropertyData("describeSingleSeries", "System.Nullable`1[System.Boolean]", 0, "get_describeSingleSeries", "set_describeSingleSeries", null, null);
            addPropertyData("descriptionFormat", "System.String", 0, "get_descriptionFormat", "set_descriptionFormat", null, null);
            addPropertyData("descriptionFormatter", "System.String", 0, "get_descriptionFormatter", "set_descriptionFormatter", null, null);
            addPropertyData("pointDescriptionEnabledThreshold", "System.Object", 0, "get_pointDescriptionEnabledThreshold", null, null, null);
        }
        
        
        
        
        
        public void createFieldData()
        {
            // The registered field names carry a leading underscore that the Java fields below do
            // not.
            addFieldData("_describeSingleSeries", "_describeSingleSeries", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_descriptionFormat", "_descriptionFormat", "System.String", 1, null);
            addFieldData("_descriptionFormatter", "_descriptionFormatter", "System.String", 1, null);
            addFieldData("_pointDescriptionEnabled", "_pointDescriptionEnabled", "System.Boolean", 1, null);
            addFieldData("_pointDescriptionThreshold", "_pointDescriptionThreshold", "System.Nullable`1[System.Int32]", 1, null);
        }
        
        
        public void createReflectionCache()
        {
            InitReflectionCache(2, 0);
        }
        
        
        protected String[] GetNonPrivateMethodsNames()
        {
            // The last argument of each CreateMethodData call below is the method's position in
            // this array; for example setPointDescriptionThreshold is at index 6 here and is
            // registered with 6.
            return new String[] {"get_describeSingleSeries", "set_describeSingleSeries", "get_descriptionFormat", "set_descriptionFormat", "get_descriptionFormatter", "set_descriptionFormatter", "setPointDescriptionThreshold", "setPointDescriptionDisabled", "get_pointDescriptionEnabledThreshold"};
        }
        
        
        protected MethodData[] createMethodData(String name)
        {
            // Names are compared against all-lowercase literals, so the caller must pass a
            // lowercased name; "get_describeSingleSeries" as written would fall through and return
            // null.
            if (name.equals("get_describesingleseries"))
            {
                GenericParameterType[] generic0 = null;
                return new MethodData[] {CreateMethodData("get_describeSingleSeries", "get_describeSingleSeries", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.Nullable`1[System.Boolean]", 0, 0, generic0)}, generic0, 0, 0, 0)};
            } else if (name.equals("get_descriptionformat"))
            {
                GenericParameterType[] generic1 = null;
                return new MethodData[] {CreateMethodData("get_descriptionFormat", "get_descriptionFormat", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.String", 0, 0, generic1)}, generic1, 0, 0, 2)};
            } else if (name.equals("get_descriptionformatter"))
            {
                GenericParameterType[] generic2 = null;
                return new MethodData[] {CreateMethodData("get_descriptionFormatter", "get_descriptionFormatter", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.String", 0, 0, generic2)}, generic2, 0, 0, 4)};
            } else if (name.equals("get_pointdescriptionenabledthreshold"))
            {
                GenericParameterType[] generic3 = null;
                return new MethodData[] {CreateMethodData("get_pointDescriptionEnabledThreshold", "get_pointDescriptionEnabledThreshold", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo((String) null, "System.Object", 0, 0, generic3)}, generic3, 0, 0, 8)};
            } else if (name.equals("set_describesingleseries"))
            {
                GenericParameterType[] generic4 = null;
                // Getters register one ParameterInfo that carries the return type with no name;
                // setters start with a null entry and then list the "value" parameter.
                return new MethodData[] {CreateMethodData("set_describeSingleSeries", "set_describeSingleSeries", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, generic4)}, generic4, 0, 0, 1)};
            } else if (name.equals("set_descriptionformat"))
            {
                GenericParameterType[] generic5 = null;
                return new MethodData[] {CreateMethodData("set_descriptionFormat", "set_descriptionFormat", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.String", 1, 0, generic5)}, generic5, 0, 0, 3)};
            } else if (name.equals("set_descriptionformatter"))
            {
                GenericParameterType[] generic6 = null;
                return new MethodData[] {CreateMethodData("set_descriptionFormatter", "set_descriptionFormatter", 2054, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("value", "System.String", 1, 0, generic6)}, generic6, 0, 0, 5)};
            } else if (name.equals("setpointdescriptiondisabled"))
            {
                GenericParameterType[] generic7 = null;
                return new MethodData[] {CreateMethodData("setPointDescriptionDisabled", "setPointDescriptionDisabled", 6, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null}, generic7, 0, 0, 7)};
            } else if (name.equals("setpointdescriptionthreshold"))
            {
                GenericParameterType[] generic8 = null;
                return new MethodData[] {CreateMethodData("setPointDescriptionThreshold", "setPointDescriptionThreshold", 6, 0, null, null, "", new ParameterInfo[] {(ParameterInfo) null, createParameterInfo("iValue", "System.Nullable`1[System.Int32]", 1, 0, generic8)}, generic8, 0, 0, 6)};
            } else
            {
                // Any name not matched above, including one in the wrong case, yields null rather
                // than an empty array.
                return null;
            }
        }
    }
    /**
     * Lazily filled by _GetType and writeObject, whichever runs first.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    private Nullable_1 describeSingleSeries;
    private String descriptionFormat;
    private String descriptionFormatter;
    /**
     * Decides whether get_pointDescriptionEnabledThreshold reports the threshold or false.
     */
    private boolean pointDescriptionEnabled;
    private Nullable_1 pointDescriptionThreshold;

    public ForSeries()
    {
        super();
        describeSingleSeries = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        descriptionFormat = null;
        descriptionFormatter = null;
        pointDescriptionEnabled = false;
        pointDescriptionThreshold = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
        // The false assignment above is overwritten here, so a new instance reports the boxed
        // default threshold rather than false until setPointDescriptionDisabled is called.
        pointDescriptionEnabled = true;
    }

    public final Nullable_1 get_describeSingleSeries()
    {
        // Returns a __Clone__ of the field, not the field object itself.
        return (Nullable_1) ((ValueType) describeSingleSeries).__Clone__();
    }

    /**
     * value must be a non-null reference, since __Clone__ is called on it; the clone is copied
     * into the existing field object rather than replacing it.
     */
    public final void set_describeSingleSeries(Nullable_1 value)
    {
        ((ValueType) describeSingleSeries).__Copy__((Nullable_1) ((ValueType) value).__Clone__());
    }

    public final String get_descriptionFormat()
    {
        return descriptionFormat;
    }

    public final void set_descriptionFormat(String value)
    {
        descriptionFormat = value;
    }

    public final String get_descriptionFormatter()
    {
        return descriptionFormatter;
    }

    public final void set_descriptionFormatter(String value)
    {
        descriptionFormatter = value;
    }

    public final void setPointDescriptionThreshold(Nullable_1 iValue)
    {
        // Setting a threshold always re-enables point descriptions, so this is the only way back
        // after setPointDescriptionDisabled.
        pointDescriptionEnabled = true;
        ((ValueType) pointDescriptionThreshold).__Copy__((Nullable_1) ((ValueType) iValue).__Clone__());
    }

    public final void setPointDescriptionDisabled()
    {
        // Only the flag is cleared; the stored threshold is kept and reappears once
        // setPointDescriptionThreshold enables descriptions again.
        pointDescriptionEnabled = false;
    }

    public final Object get_pointDescriptionEnabledThreshold()
    {
        // Java evaluates both arguments before IIf picks one, so the threshold is cloned and boxed
        // even when disabled. After setPointDescriptionThreshold(5) this returns the boxed 5;
        // after setPointDescriptionDisabled it returns Boxer.Box(false).
        return Interaction.IIf(pointDescriptionEnabled, Nullable_1.Box((Nullable_1) ((ValueType) pointDescriptionThreshold).__Clone__(), GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1)), Boxer.Box(false));
    }

    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            // Default field serialization must finish before the end-of-serialization event fires
            // for this class; any failure, checked or not, is rethrown unchanged through rethrow.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, (ObjectOutputStream) stream, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.Highcharts.ChartAccessibility.ForSeries")));
        } catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
        
    }

    /**
     * Forwards to the base constructor only; no field of this class is assigned here, and
     * InitStructFields is the hook that builds the two nullable fields.
     */
    public ForSeries(ITypeable typeable)
    {
        super(typeable);
    }

    protected void InitStructFields()
    {
        super.InitStructFields();
        // Uses the same type string and resolvable-type index as the constructor, 0 for the
        // boolean and 1 for the int, which must stay in step with the getters.
        describeSingleSeries = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        pointDescriptionThreshold = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
    }

    protected void CloneStructFields()
    {
        super.CloneStructFields();
        // Runs after the base class's own step and replaces each nullable field with its
        // __Clone__; the two strings and the flag are left as they are.
        describeSingleSeries = (Nullable_1) ((ValueType) describeSingleSeries).__Clone__();
        pointDescriptionThreshold = (Nullable_1) ((ValueType) pointDescriptionThreshold).__Clone__();
    }
    
    // Throws any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The unchecked cast lets a checked Throwable pass through undeclared, and the
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) t;
    }
}
