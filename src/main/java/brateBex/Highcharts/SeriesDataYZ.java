/*
 * Holds a y and a z value on top of SeriesData and describes them to a CLR-style reflection layer.
 * Instances keep two Object fields behind get_/set_ accessors, and they have a serialization hook
 * and _GetType. The nested __Attrib singleton records the same type, its two properties, backing
 * fields, four accessors and no-arg constructor. It refers to accessors and attribute methods by
 * string names that match members in this file. _GetType returns that singleton, and it shares the
 * lazily filled selfClass cache with writeObject.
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

public class SeriesDataYZ extends SeriesData implements ITypeableImplementable, Cloneable
{
    
    /**
     * Filled on first use by Class.forName and reused afterwards by writeObject and _GetType.
     */
    private static java.lang.Class selfClass;
    private Object _y;
    private Object _z;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    public final Object get_y ()
    {
        return this._y;
    }
    
    public final void set_y (Object value)
    {
        // Object-typed values pass through RuntimeHelpers.GetObjectValue before they are stored,
        // and set_z does the same.
        this._y = RuntimeHelpers.GetObjectValue (value);
    }
    
    public final Object get_z ()
    {
        return this._z;
    }
    
    public final void set_z (Object value)
    {
        this._z = RuntimeHelpers.GetObjectValue (value);
    }
    
    private void writeObject (java.io.ObjectOutputStream stream)
    {
        try
        {
            // The default field write has to come first, so the serialization-end event fires only
            // after _y and _z are in the stream.
            stream.defaultWriteObject ();
            FormatterServices.EndSerializationEvent (this, stream, SeriesDataYZ.selfClass != null ? SeriesDataYZ.selfClass : (SeriesDataYZ.selfClass = java.lang.Class.forName ("brateBex.Highcharts.SeriesDataYZ")));
        }
        catch (java.lang.Throwable undeclared)
        {
            // Any failure, including a checked ClassNotFoundException from forName, leaves here
            // undeclared through rethrow.
            throw rethrow (undeclared);
        }
    }
    
    public system.Type _GetType()
    throws java.lang.ClassNotFoundException
    {
        // Metadata is returned only when the runtime class is exactly SeriesDataYZ; a subclass
        // instance gets null instead of this type's __Attrib.
        return ((SeriesDataYZ.selfClass != null ? SeriesDataYZ.selfClass : (SeriesDataYZ.selfClass = java.lang.Class.forName ("brateBex.Highcharts.SeriesDataYZ"))) == this.getClass () ? SeriesDataYZ.__Attrib._INSTANCE : null);
    }
    
    public SeriesDataYZ (clr.compiler.ITypeable typeable)
    {
        // Unlike the no-arg constructor, this one does not reset _y and _z here.
        super (typeable);
    }
    
    public SeriesDataYZ ()
    {
        super ();
        this._y = null;
        this._z = null;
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
        /**
         * The single shared instance that _GetType hands out for every SeriesDataYZ object.
         */
        public static final __Attrib _INSTANCE = new __Attrib ();
        
        public void createTypeData ()
        {
            // The string "typeCustomAttribs" names the method below that supplies the type-level
            // attributes.
            super.addTypeData ("brateBex.Highcharts.SeriesDataYZ", "brateBex", 1, "typeCustomAttribs", null, null);
            super.addBaseType ("brateBex.Highcharts.SeriesData");
        }
        
        public void createPropertyData ()
        {
            // "propAttr_63" and "propAttr_64" name the attribute methods further down, which tie y
            // and z to a Required attribute.
            super.addPropertyData ("y", "System.Object", 0, "get_y", "set_y", null, "propAttr_63");
            super.addPropertyData ("z", "System.Object", 0, "get_z", "set_z", null, "propAttr_64");
        }
        
        private static system.Type clsCompliantType;
        public Object[] typeCustomAttribs (system.Type t, boolean inherited)
        {
            // The array always has one slot, and it stays null when t cannot be assigned from
            // CLSCompliantAttribute.
            Object[] result = new Object[1];
            if (t.IsAssignableFrom (clsCompliantType != null ? clsCompliantType : (clsCompliantType = system.Type.GetType ("System.CLSCompliantAttribute", true))))
            {
                // A direct request gets CLSCompliantAttribute(false); an inherited request gets
                // only a boxed true.
                if (!inherited) { result[0] = new system.CLSCompliantAttribute (false); }
                else { if (t != null) { result[0] = Boxer.Box (true); }}
            }
            return result;
        }
        
        public void createFieldData ()
        {
            super.addFieldData ("_y", "_y", "System.Object", 1, null);
            super.addFieldData ("_z", "_z", "System.Object", 1, null);
        }
        
        private static system.Type requiredType;
        public Object[] propAttr_63 (system.Type t, boolean inherited)
        {
            Object[] result = new Object[1];
            // requiredType is looked up once and then shared with propAttr_64.
            if (t.IsAssignableFrom (requiredType != null ? requiredType : (requiredType = system.Type.GetType ("brateBex.Highcharts.Required", true))))
            {
                if (!inherited) { result[0] = new brateBex.Highcharts.Required (); }
                else { if (t != null) { result[0] = Boxer.Box (true); }}
            }
            return result;
        }
        
        public Object[] propAttr_64 (system.Type t, boolean inherited)
        {
            Object[] result = new Object[1];
            if (t.IsAssignableFrom (requiredType != null ? requiredType : (requiredType = system.Type.GetType ("brateBex.Highcharts.Required", true))))
            {
                if (!inherited) { result[0] = new brateBex.Highcharts.Required (); }
                else { if (t != null) { result[0] = Boxer.Box (true); }}
            }
            return result;
        }
        
        protected java.lang.String[] GetNonPrivateMethodsNames ()
        {
            // The order here matters: each entry's position equals the last argument passed to
            // CreateMethodData below, for example get_z at index 2.
            return new java.lang.String[] {"get_y", "set_y", "get_z", "set_z"};
        }
        
        protected clr.compiler.MethodData[] createMethodData (java.lang.String methNm)
        {
            // The comparison is exact and case-sensitive, so only these four spellings match; any
            // other name falls through to null.
            if (methNm.equals ("get_y"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                // A getter's array holds one nameless entry for its System.Object result.
                md[0] = TypeInfo.CreateMethodData ("get_y", "get_y", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.Object", 0, 0, gType)}, gType, 0, 0, 0);
                return md;
            }
            else
            if (methNm.equals ("get_z"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("get_z", "get_z", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.Object", 0, 0, gType)}, gType, 0, 0, 2);
                return md;
            }
            else
            if (methNm.equals ("set_y"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                // A setter's first slot is null, and its "value" parameter follows with position
                // 1.
                md[0] = TypeInfo.CreateMethodData ("set_y", "set_y", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.Object", 1, 0, gType)}, gType, 0, 0, 1);
                return md;
            }
            else
            if (methNm.equals ("set_z"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("set_z", "set_z", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.Object", 1, 0, gType)}, gType, 0, 0, 3);
                return md;
            }
            return null;
        }
        
        public void createConstructorData ()
        {
            // The single null slot describes the parameterless constructor.
            super.addConstructorData (".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, null);
        }
        
    }
}
