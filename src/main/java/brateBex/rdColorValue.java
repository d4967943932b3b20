/*
 * Holds a value string paired with a color. For the NumericRange style it also holds a numeric
 * form of that value, which the constructor parses once. When a data-column format is given,
 * parsing goes through that format and falls back to a plain parse if the result is NaN. The plain
 * parse writes into _doublevalue through a ColorValueDoubleRef, which reads and writes that field
 * of its target. Equality and hashing use only the key and the color, and the nested __Attrib
 * supplies the type metadata that _GetType returns.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class rdColorValue extends system.Object implements ITypeableImplementable, Cloneable
{
    public Type _GetType() throws ClassNotFoundException
    {
        // thisClass is looked up once and then cached. Metadata comes back only when the runtime
        // class is exactly rdColorValue, so any subclass gets null.
        if ((thisClass == null ? (thisClass = Class.forName("brateBex.rdColorValue")) : thisClass) == this.getClass())
        {
            return __Attrib._INSTANCE;
        }
        else
        {
            return null;
        }
    }

    public rdColorValue(String value, String color, String style, String sDataColumnFormat)
    {
        super();
        // _doublevalue starts at 0.0 and is overwritten only by the parsing branch below or by the
        // maximum-value default.
        _value = null;
        _doublevalue = 0.0;
        _sStyle = null;
        _color = null;
        _value = value;
        _sStyle = style;
        _color = color;
        // Only a NumericRange style with a non-empty value is parsed. Every other case, including
        // an empty value, falls to the outer else and gets the largest double. For example, style
        // "Color" with value "5" keeps "5" only as the key, and DoubleKey is the maximum double.
        if (Operators.CompareString(_sStyle, "NumericRange", false) == 0 && Operators.CompareString(_value, "", false) != 0)
            if (StringStaticWrapper.IsNullOrEmpty(sDataColumnFormat))
                ClrDouble.TryParse(_value, new ColorValueDoubleRef(this));
            else
            {
                // With a column format, the formatted text is unformatted first. A NaN result
                // means that step failed, so the plain parse on the next line retries on the raw
                // string and writes its result through the reference wrapper.
                _doublevalue = rdUtility.dUnformatDouble(_value, sDataColumnFormat);
                if (ClrDouble.IsNaN(_doublevalue))
                    ClrDouble.TryParse(_value, new ColorValueDoubleRef(this));
            }
        else
            _doublevalue = 1.7976931348623157E+308D;
    }

    public final String get_Key()
    {
        return _value;
    }

    /**
     * Numeric form set by the constructor. Double.MAX_VALUE here means the style was not
     * NumericRange or the value was empty.
     */
    public final double get_DoubleKey()
    {
        return _doublevalue;
    }

    public final String get_color()
    {
        return _color;
    }

    public boolean equals(Object obj)
    {
        Object obj2 = obj;
        rdColorValue colorvalue = !(obj2 instanceof rdColorValue) ? null : (rdColorValue)obj2;
        if (colorvalue == null)
            return false;
        colorvalue = (rdColorValue)obj;
        // Only the key and the color take part, so two objects that differ only in style or
        // numeric value count as equal.
        if (Operators.CompareString(get_Key(), colorvalue.get_Key(), false) == 0 && Operators.CompareString(get_color(), colorvalue.get_color(), false) == 0)
            return true;
        else
            return false;
    }

    public int hashCode()
    {
        // A null key or color hashes as an empty string, so a null field never throws here. For
        // example, key "a" (97) and color "b" (98) give 31*97+98 = 3105.
        String key = get_Key() == null ? "" : get_Key();
        String color = get_color() == null ? "" : get_color();
        return 31 * key.hashCode() + color.hashCode();
    }

    private void writeObject(ObjectOutputStream objectoutputstream)
    {
        try
        {
            // Default field serialization runs first. Then the end-of-serialization event receives
            // this object, the stream and the cached class.
            objectoutputstream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, objectoutputstream, thisClass == null ? (thisClass = Class.forName("brateBex.rdColorValue")) : thisClass);
        }
        catch(Throwable throwable)
        {
            // Any failure, checked or not, leaves through rethrowUnchecked, so the method needs no
            // throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Passes the ITypeable to the base and leaves every field at its Java default: null strings
     * and 0.0.
     */
    public rdColorValue(ITypeable typeable)
    {
        super(typeable);
    }

    /**
     * Throws the given throwable unchanged. The generic cast is erased at runtime, so checked
     * exceptions pass through without being declared. The return type only lets callers write
     * throw rethrowUnchecked(...).
     */
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws E
    {
        throw (E)throwable;
    }

    private String _value;
    private double _doublevalue;
    private String _sStyle;
    private String _color;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    private static Class thisClass;


    // Inner Classes

    // By-reference view of _doublevalue, used as the output argument of TryParse
    public static class ColorValueDoubleRef extends ClrDouble implements Cloneable
    {

        public static ColorValueDoubleRef Box(rdColorValue target)
        {
            return new ColorValueDoubleRef(target);
        }

        /**
         * Reads and writes go straight to the target's _doublevalue, so a parse that calls
         * setValue updates the owning rdColorValue.
         */
        public double getValue()
        {
            return target._doublevalue;
        }

        public void setValue(double theValue)
        {
             target._doublevalue = theValue;
        }
        private rdColorValue target;

        public ColorValueDoubleRef(rdColorValue target)
        {
                 super();
             this.target = target;
        }
    }


    public static class __Attrib extends TypeInfo implements Cloneable
    {

        protected String[] GetNonPrivateMethodsNames()
        {
            String[] csfamoanpmn_methodNames = new String[]{
        "get_Key",
        "get_DoubleKey",
        "get_color",
        "Equals"};
            return csfamoanpmn_methodNames;
}

        protected MethodData[] createMethodData(String methodName)
        {
            // Keys are lower case, so callers must pass a lowered name; any other name, including
            // a mixed-case one, returns null. The last CreateMethodData argument matches the
            // method's position in GetNonPrivateMethodsNames.
            if (methodName.equals("equals"))
            {
                return new MethodData[]{CreateMethodData("Equals", "equals", 582, 0, null, null, "", new ParameterInfo[]{
        createParameterInfo(null, "System.Boolean", 0, 0, ((system.GenericParameterType[])(null))),
        createParameterInfo("obj", "System.Object", 1, 0, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 3)};
            }
            else
            {
                if (methodName.equals("get_color"))
                {
                    return new MethodData[]{CreateMethodData("get_color", "get_color", 2054, 0, null, null, "", new ParameterInfo[]{
        createParameterInfo(null, "System.String", 0, 0, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 2)};
                }
                else
                {
                    if (methodName.equals("get_doublekey"))
                    {
                        return new MethodData[]{CreateMethodData("get_DoubleKey", "get_DoubleKey", 2054, 0, null, null, "", new ParameterInfo[]{
        createParameterInfo(null, "System.Double", 0, 0, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 1)};
                    }
                    else
                    {
                        if (methodName.equals("get_key"))
                        {
                        return new MethodData[]{CreateMethodData("get_Key", "get_Key", 2054, 0, null, null, "", new ParameterInfo[]{
        createParameterInfo(null, "System.String", 0, 0, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 0)};
                        }
                        else
                        {
                            return null;
                        }
                    }
                }
            }
        }

        public void createTypeData()
        {
            
            addTypeData("brateBex.rdColorValue", "brateBex", 0, null, null, null);
            addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            
            addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[]{
        null,
        createParameterInfo("value", "System.String", 1, 0, ((system.GenericParameterType[])(null))),
        createParameterInfo("color", "System.String", 2, 0, ((system.GenericParameterType[])(null))),
        createParameterInfo("style", "System.String", 3, 0, ((system.GenericParameterType[])(null))),
        createParameterInfo("sDataColumnFormat", "System.String", 4, 0, ((system.GenericParameterType[])(null)))
          }, null);
        }

        public void createPropertyData()
        {
            
            // Three read-only properties, each backed by its getter and given no setter.
            addPropertyData("Key", "System.String", 0, "get_Key", null, null, null);
            addPropertyData("DoubleKey", "System.Double", 0, "get_DoubleKey", null, null, null);
            addPropertyData("color", "System.String", 0, "get_color", null, null, null);
        }

        public void createFieldData()
        {
            addFieldData("_value", "_value", "System.String", 1, null);
            addFieldData("_doublevalue", "_doublevalue", "System.Double", 1, null);
            addFieldData("_sStyle", "_sStyle", "System.String", 1, null);
            addFieldData("_color", "_color", "System.String", 1, null);
        }

        /**
         * Shared metadata instance that _GetType returns.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
    }

}
