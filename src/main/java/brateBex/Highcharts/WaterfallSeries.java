/*
 * Extends BarOptions with a series type string and an up-colour value, and describes both to a
 * CLR-style reflection layer. The type_ accessors carry mangled Java names. In the metadata they
 * are listed as get_type_ and set_type_, and createMethodData maps each listed name to its mangled
 * Java method. The no-arg constructor presets the type to "waterfall". The nested __Attrib
 * singleton also supplies the type-level CLSCompliant attribute, and _GetType returns it only for
 * exact WaterfallSeries instances.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;

public class WaterfallSeries extends brateBex.Highcharts.BarOptions implements ITypeableImplementable, Cloneable
{
    
    private static java.lang.Class selfClass;
    private java.lang.String _type;
    private Object _upColor;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    // Name mangled by the CLR compiler; resolved by name in the method metadata below
    public final java.lang.String get_type_$LSystem_String$$$WaterfallSeries$$ ()
    {
        return this._type;
    }
    
    /**
     * A String value is stored directly, while set_upColor runs its Object value through
     * GetObjectValue.
     */
    public final void set_type_$V$WaterfallSeries$LSystem_String$$$ (java.lang.String value)
    {
        this._type = value;
    }
    
    public final Object get_upColor ()
    {
        return this._upColor;
    }
    
    public final void set_upColor (Object value)
    {
        this._upColor = RuntimeHelpers.GetObjectValue (value);
    }
    
    private void writeObject (java.io.ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject ();
            // The event fires only after defaultWriteObject has written _type and _upColor.
            FormatterServices.EndSerializationEvent (this, stream, WaterfallSeries.selfClass != null ? WaterfallSeries.selfClass : (WaterfallSeries.selfClass = java.lang.Class.forName ("brateBex.Highcharts.WaterfallSeries")));
        }
        catch (java.lang.Throwable undeclared)
        {
            throw rethrow (undeclared);
        }
    }
    
    public system.Type _GetType()
    throws java.lang.ClassNotFoundException
    {
        // Any subclass of WaterfallSeries gets null, because the class must equal WaterfallSeries
        // exactly.
        return ((WaterfallSeries.selfClass != null ? WaterfallSeries.selfClass : (WaterfallSeries.selfClass = java.lang.Class.forName ("brateBex.Highcharts.WaterfallSeries"))) == this.getClass () ? WaterfallSeries.__Attrib._INSTANCE : null);
    }
    
    public WaterfallSeries (clr.compiler.ITypeable typeable)
    {
        // This constructor does not apply the "waterfall" and empty-string defaults.
        super (typeable);
    }
    
    public WaterfallSeries ()
    {
        super ();
        this._type = null;
        this._upColor = null;
        // The null assignments run first and are overwritten here, so a new instance ends with
        // _type "waterfall" and _upColor an empty string rather than null.
        this._type = "waterfall";
        this._upColor = "";
    }
    
    // Throws any exception, checked or not, without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow (java.lang.Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
    // Reflection metadata describing the .NET type
    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;
        public static final __Attrib _INSTANCE = new __Attrib ();
        
        public void createTypeData ()
        {
            // "typeCustomAttribs" names the attribute method below.
            super.addTypeData ("brateBex.Highcharts.WaterfallSeries", "brateBex", 1, "typeCustomAttribs", null, null);
            super.addBaseType ("brateBex.Highcharts.BarOptions");
        }
        
        public void createPropertyData ()
        {
            // The property is exposed as type_, and its accessor names get_type_ and set_type_ are
            // resolved through createMethodData rather than matching any Java method directly.
            super.addPropertyData ("type_", "System.String", 0, "get_type_", "set_type_", null, null);
            super.addPropertyData ("upColor", "System.Object", 0, "get_upColor", "set_upColor", null, null);
        }
        
        private static system.Type clsCompliantType;
        public Object[] typeCustomAttribs (system.Type t, boolean inherited)
        {
            Object[] result = new Object[1];
            // clsCompliantType is looked up once and cached in this static field.
            if (t.IsAssignableFrom (clsCompliantType != null ? clsCompliantType : (clsCompliantType = system.Type.GetType ("System.CLSCompliantAttribute", true))))
            {
                // The result array always has length one: it holds CLSCompliantAttribute(false)
                // for a direct request, a boxed true for an inherited one, and null when t does
                // not fit.
                if (!inherited) { result[0] = new system.CLSCompliantAttribute (false); }
                else { if (t != null) { result[0] = Boxer.Box (true); }}
            }
            return result;
        }
        
        public void createFieldData ()
        {
            super.addFieldData ("_type", "_type", "System.String", 1, null);
            super.addFieldData ("_upColor", "_upColor", "System.Object", 1, null);
        }
        
        protected java.lang.String[] GetNonPrivateMethodsNames ()
        {
            // Each entry's position equals the last CreateMethodData argument below, for example
            // set_upColor at 3.
            return new java.lang.String[] {"get_type_", "set_type_", "get_upColor", "set_upColor"};
        }
        
        protected clr.compiler.MethodData[] createMethodData (java.lang.String methNm)
        {
            if (methNm.equals ("get_type_"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                // The first name is the one listed in metadata and the second is the mangled Java
                // method. The flag value here is 2182, while the upColor accessors use 2054.
                md[0] = TypeInfo.CreateMethodData ("get_type_", "get_type_$LSystem_String$$$WaterfallSeries$$", 2182, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.String", 0, 0, gType)}, gType, 0, 0, 0);
                return md;
            }
            else
            if (methNm.equals ("set_type_"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("set_type_", "set_type_$V$WaterfallSeries$LSystem_String$$$", 2182, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.String", 1, 0, gType)}, gType, 0, 0, 1);
                return md;
            }
            else
            if (methNm.equals ("get_upcolor"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("get_upColor", "get_upColor", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.Object", 0, 0, gType)}, gType, 0, 0, 2);
                return md;
            }
            else
            if (methNm.equals ("set_upcolor"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                // The null slot stands for the void result, and "value" follows as parameter 1.
                md[0] = TypeInfo.CreateMethodData ("set_upColor", "set_upColor", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.Object", 1, 0, gType)}, gType, 0, 0, 3);
                return md;
            }
            return null;
        }
        
        public void createConstructorData ()
        {
            // This entry describes the parameterless constructor, which is the one that applies
            // the defaults.
            super.addConstructorData (".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, null);
        }
        
    }
}
