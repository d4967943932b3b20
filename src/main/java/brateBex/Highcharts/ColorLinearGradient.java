/*
 * Describes a linear gradient by two points, (x1, y1) and (x2, y2), read from an XML element, with
 * each coordinate clamped to the range 0 to 1 by the inherited GetDoubleInRange. The coordinates
 * are plain fields with getter and setter pairs, which the nested __Attrib registers as runtime
 * properties. ColorGradient holds an instance as its ColorGradientType and returns it from
 * get_linearGradient. Serialization writes the default fields and then raises the
 * end-of-serialization event, using the Class cached in cachedClass, which _GetType shares.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class ColorLinearGradient extends ColorGradientType implements ITypeableImplementable, Cloneable {
    /**
     * This cache is separate from the base class's private field of the same name; it holds this
     * class's Class for writeObject and _GetType.
     */
    private static Class cachedClass;
    public static final long serialVersionUID = 13303790L;

    /**
     * After construction from XML each coordinate is a fraction in 0..1, but the setters store any
     * value without clamping.
     */
    private double x1;
    private double y1;
    private double x2;
    private double y2;

    public final double get_x1()/*property*/
    {
        return x1;
    }

    public final void set_x1(double value)/*property*/
    {
        x1 = value;
    }


    public final double get_x2()/*property*/
    {
        return x2;
    }

    public final void set_x2(double value)/*property*/
    {
        x2 = value;
    }


    public final double get_y1()/*property*/
    {
        return y1;
    }

    public final void set_y1(double value)/*property*/
    {
        y1 = value;
    }


    public final double get_y2()/*property*/
    {
        return y2;
    }

    public final void set_y2(double value)/*property*/
    {
        y2 = value;
    }


    public ColorLinearGradient(XmlElement xml) {
        super();
        // The fields are first zeroed, then set to a start of (0, 0) and an end of (1, 1), and all
        // four are then overwritten from the XML.
        x1 = 0;
        y1 = 0;
        x2 = 0;
        y2 = 0;
        x1 = 0;
        y1 = 0;
        x2 = 1;
        y2 = 1;
        // Attributes are read in the order x1, x2, y1, y2; a value such as x2="2" is stored as 1,
        // and y1="-1" as 0. A null xml throws before any setter runs.
        set_x1(GetDoubleInRange(xml.GetAttribute("x1"), 0, 1));
        set_x2(GetDoubleInRange(xml.GetAttribute("x2"), 0, 1));
        set_y1(GetDoubleInRange(xml.GetAttribute("y1"), 0, 1));
        set_y2(GetDoubleInRange(xml.GetAttribute("y2"), 0, 1));
    }


    // Writes the default fields, then raises the end-of-serialization event
    private void writeObject(ObjectOutputStream output) {
        try {
            output.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, output, cachedClass == null ? cachedClass = Class.forName("brateBex.Highcharts.ColorLinearGradient") : cachedClass);
        } catch (Throwable e) {
            // Rethrows checked failures from defaultWriteObject or Class.forName without wrapping,
            // since writeObject declares no exceptions.
            throw sneakyThrow(e);
        }
    }



    /**
     * Leaves all four coordinates at 0 rather than at the XML constructor's defaults.
     */
    public ColorLinearGradient(ITypeable $type) {
        super($type);
    }



    /**
     * Registers this type with ColorGradientType as its base, along with one constructor taking
     * the XML element, four double properties with getters and setters, and the four backing
     * fields.
     */
    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;

        public static final ColorLinearGradient.__Attrib _INSTANCE = new ColorLinearGradient.__Attrib();


        public void createTypeData() {
            addTypeData("brateBex.Highcharts.ColorLinearGradient", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.ColorGradientType");
        }


        public void createConstructorData() {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, createParameterInfo("source", "System.Xml.XmlElement", 1, 0, null)}, null);

        }






        public void createPropertyData() {
            addPropertyData("x1", "System.Double", 0, "get_x1", "set_x1", null, null);
            addPropertyData("x2", "System.Double", 0, "get_x2", "set_x2", null, null);
            addPropertyData("y1", "System.Double", 0, "get_y1", "set_y1", null, null);
            addPropertyData("y2", "System.Double", 0, "get_y2", "set_y2", null, null);
        }

        public void createFieldData() {
            addFieldData("_x1", "_x1", "System.Double", 1, null);
            addFieldData("_y1", "_y1", "System.Double", 1, null);
            addFieldData("_x2", "_x2", "System.Double", 1, null);
            addFieldData("_y2", "_y2", "System.Double", 1, null);
        }






        protected String[] GetNonPrivateMethodsNames() {
            // The order here (get_x1 0, set_x1 1, up to set_y2 7) is the last argument given to
            // CreateMethodData below, so the order of the branches differs from this numbering.
            return new String[]{"get_x1", "set_x1", "get_x2", "set_x2", "get_y1", "set_y1", "get_y2", "set_y2"};
        }

        protected MethodData[] createMethodData(String name) {
            GenericParameterType[] data;
            // Lower-case names are expected, and these already are; any other name returns null.
            if (name.equals("get_x1")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_x1", "get_x1", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Double", 0, 0, data)}, data, 0, 0, 0)};
            }
            else if (name.equals("get_x2")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_x2", "get_x2", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Double", 0, 0, data)}, data, 0, 0, 2)};
            }
            else if (name.equals("get_y1")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_y1", "get_y1", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Double", 0, 0, data)}, data, 0, 0, 4)};
            }
            else if (name.equals("get_y2")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_y2", "get_y2", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Double", 0, 0, data)}, data, 0, 0, 6)};
            }
            else if (name.equals("set_x1")) {
                data = null;
                // Setters have a null return slot at position 0 and their value parameter at
                // position 1.
                return new MethodData[]{TypeInfo.CreateMethodData("set_x1", "set_x1", 2054, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Double", 1, 0, data)}, data, 0, 0, 1)};
            }
            else if (name.equals("set_x2")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("set_x2", "set_x2", 2054, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Double", 1, 0, data)}, data, 0, 0, 3)};
            }
            else if (name.equals("set_y1")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("set_y1", "set_y1", 2054, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Double", 1, 0, data)}, data, 0, 0, 5)};
            }
            else if (name.equals("set_y2")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("set_y2", "set_y2", 2054, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Double", 1, 0, data)}, data, 0, 0, 7)};
            }

            return null;
        }
    }

    public static final long versionSignature = 1355918497L;

    // Type info is only returned for this exact class, not for subclasses
    public Type _GetType() throws java.lang.ClassNotFoundException {
        return (cachedClass == null ? cachedClass = Class.forName("brateBex.Highcharts.ColorLinearGradient") : cachedClass) == getClass() ? ColorLinearGradient.__Attrib._INSTANCE : null;
    }



    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        // Uses the same unchecked-cast rethrow as ColorGradient and never returns normally.
        throw (T) ex;
    }

}
