/*
 * Carries the event data of a series, made up of a click dictionary and two string arrays, and
 * describes it to a CLR-style reflection layer. The accessors store and return the very references
 * they are given, so no array or dictionary is copied. The nested __Attrib singleton records the
 * type with System.Object as its base, three properties with no attribute methods, their backing
 * fields, six accessors and a no-arg constructor. _GetType hands that singleton only to exact
 * SeriesEventData instances, and it shares the lazy selfClass cache with writeObject.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;

public class SeriesEventData extends system.Object implements ITypeableImplementable, Cloneable
{
    
    /**
     * This cache starts out null and is set by the first forName call, which comes from
     * writeObject or _GetType.
     */
    private static java.lang.Class selfClass;
    private system.Collections.Generic.Dictionary_2 _click;
    private java.lang.String[] _areaDrawn;
    private java.lang.String[] _areaCleared;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    public final system.Collections.Generic.Dictionary_2 get_click ()
    {
        return this._click;
    }
    
    public final void set_click (system.Collections.Generic.Dictionary_2 value)
    {
        // The reference is stored as given, without going through GetObjectValue as the
        // Object-typed setters elsewhere do.
        this._click = value;
    }
    
    public final java.lang.String[] get_areaDrawn ()
    {
        // The caller receives the stored array itself, so changing its elements changes this
        // object's state.
        return this._areaDrawn;
    }
    
    public final void set_areaDrawn (java.lang.String[] value)
    {
        this._areaDrawn = value;
    }
    
    public final java.lang.String[] get_areaCleared ()
    {
        return this._areaCleared;
    }
    
    public final void set_areaCleared (java.lang.String[] value)
    {
        this._areaCleared = value;
    }
    
    private void writeObject (java.io.ObjectOutputStream stream)
    {
        try
        {
            // Fields are written before the end event fires, and the event is given this class as
            // the serialized type.
            stream.defaultWriteObject ();
            FormatterServices.EndSerializationEvent (this, stream, SeriesEventData.selfClass != null ? SeriesEventData.selfClass : (SeriesEventData.selfClass = java.lang.Class.forName ("brateBex.Highcharts.SeriesEventData")));
        }
        catch (java.lang.Throwable undeclared)
        {
            throw rethrow (undeclared);
        }
    }
    
    public system.Type _GetType()
    throws java.lang.ClassNotFoundException
    {
        // A subclass instance gets null here, because the class match must be exact.
        return ((SeriesEventData.selfClass != null ? SeriesEventData.selfClass : (SeriesEventData.selfClass = java.lang.Class.forName ("brateBex.Highcharts.SeriesEventData"))) == this.getClass () ? SeriesEventData.__Attrib._INSTANCE : null);
    }
    
    public SeriesEventData (clr.compiler.ITypeable typeable)
    {
        // This path leaves the three fields as they were at allocation and does not reset them to
        // null.
        super (typeable);
    }
    
    public SeriesEventData ()
    {
        super ();
        this._click = null;
        this._areaDrawn = null;
        this._areaCleared = null;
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
            // Passing null where other types name an attribute method means no type-level
            // attributes are declared.
            super.addTypeData ("brateBex.Highcharts.SeriesEventData", "brateBex", 1, null, null, null);
            super.addBaseType ("System.Object");
        }
        
        public void createPropertyData ()
        {
            // The Java field is a raw Dictionary_2, but the metadata declares it as Dictionary`2
            // with String keys and String values.
            super.addPropertyData ("click", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 0, "get_click", "set_click", null, null);
            super.addPropertyData ("areaDrawn", "System.String[]", 0, "get_areaDrawn", "set_areaDrawn", null, null);
            super.addPropertyData ("areaCleared", "System.String[]", 0, "get_areaCleared", "set_areaCleared", null, null);
        }
        
        public void createFieldData ()
        {
            super.addFieldData ("_click", "_click", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 1, null);
            super.addFieldData ("_areaDrawn", "_areaDrawn", "System.String[]", 1, null);
            super.addFieldData ("_areaCleared", "_areaCleared", "System.String[]", 1, null);
        }
        
        protected java.lang.String[] GetNonPrivateMethodsNames ()
        {
            // Each entry's position equals the last CreateMethodData argument below, from
            // get_click at 0 to set_areaCleared at 5.
            return new java.lang.String[] {"get_click", "set_click", "get_areaDrawn", "set_areaDrawn", "get_areaCleared", "set_areaCleared"};
        }
        
        protected clr.compiler.MethodData[] createMethodData (java.lang.String methNm)
        {
            // Names are compared exactly, and unmatched names return null.
            if (methNm.equals ("get_click"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("get_click", "get_click", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.Collections.Generic.Dictionary`2[System.String,System.String]", 0, 0, gType)}, gType, 0, 0, 0);
                return md;
            }
            else
            if (methNm.equals ("set_click"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                // The null first slot stands for the setter's missing result, and the "value"
                // parameter follows with position 1.
                md[0] = TypeInfo.CreateMethodData ("set_click", "set_click", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.Collections.Generic.Dictionary`2[System.String,System.String]", 1, 0, gType)}, gType, 0, 0, 1);
                return md;
            }
            else
            if (methNm.equals ("get_areadrawn"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("get_areaDrawn", "get_areaDrawn", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.String[]", 0, 0, gType)}, gType, 0, 0, 2);
                return md;
            }
            else
            if (methNm.equals ("set_areadrawn"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("set_areaDrawn", "set_areaDrawn", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.String[]", 1, 0, gType)}, gType, 0, 0, 3);
                return md;
            }
            else
            if (methNm.equals ("get_areacleared"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("get_areaCleared", "get_areaCleared", 2054, 0, null, null, "", new ParameterInfo[] {createParameterInfo (null, "System.String[]", 0, 0, gType)}, gType, 0, 0, 4);
                return md;
            }
            else
            if (methNm.equals ("set_areacleared"))
            {
                MethodData[] md = new MethodData[1];
                GenericParameterType[] gType = null;
                md[0] = TypeInfo.CreateMethodData ("set_areaCleared", "set_areaCleared", 2054, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo ("value", "System.String[]", 1, 0, gType)}, gType, 0, 0, 5);
                return md;
            }
            return null;
        }
        
        public void createConstructorData ()
        {
            // Records a constructor whose single parameter slot is null, matching the no-arg
            // constructor.
            super.addConstructorData (".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, null);
        }
        
    }
}
