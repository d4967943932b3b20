/*
 * Serves as the common base of the gradient shapes: ColorGradient stores it, and
 * ColorLinearGradient subclasses it. It supplies GetDoubleInRange for reading numeric attributes
 * clamped to a range, and the nested __Attrib describes the type to the runtime, including default
 * bounds of 0 and 1 for that helper.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.ClrDouble;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Type;

/// <summary>
/// Abstract Base class for ColorLinearGradient and ColorRadialGradient
/// </summary>
public abstract class ColorGradientType extends system.Object implements ITypeableImplementable, Cloneable {
    private static Class cachedClass;
    public static final long serialVersionUID = 13303790L;

    // Parses the input and clamps it to [min, max]
    public static double GetDoubleInRange(String s, double min, double max) {
        double v = ClrDouble.Parse(s);
        // Worked cases with min 0 and max 1: "1.5" returns 1, "-0.2" returns 0 and "0.25" passes
        // through. A parsed NaN fails both comparisons and is returned as NaN.
        if (v < min) {
            return min;
        }
        if (v > max) {
            return max;
        }
        return v;
    }

    public ColorGradientType() {
    }



    /**
     * Passes the runtime type handle on to system.Object; ColorLinearGradient's matching
     * constructor reaches the base through here.
     */
    public ColorGradientType(ITypeable $type) {
        super($type);
    }



    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;

        public static final __Attrib _INSTANCE = new __Attrib();


        public void createTypeData() {
            addTypeData("brateBex.Highcharts.ColorGradientType", "brateBex", 129, null, null, null);
            addBaseType("System.Object");
        }


        public void createConstructorData() {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
        }






        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"GetDoubleInRange"};
        }

        protected MethodData[] createMethodData(String name) {
            GenericParameterType[] data;
            if (name.equals("getdoubleinrange")) {
                data = null;
                // The metadata records lowRange and highRange with boxed defaults 0 and 1, while
                // the Java signature has no defaults, so Java callers pass both bounds.
                return new MethodData[]{TypeInfo.CreateMethodData("GetDoubleInRange", "GetDoubleInRange", 22, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Double", 0, 0, data), createParameterInfo("input", "System.String", 1, 0, data), createParameterInfo("lowRange", "System.Double", 2, 4112, data, Boxer.Box(0d)), createParameterInfo("highRange", "System.Double", 3, 4112, data, Boxer.Box(1d))}, data, 0, 0, 0)};
            }

            return null;
        }
    }

    public static final long versionSignature = 1355918497L;

    // Type info is only returned for this exact class, not for subclasses
    public Type _GetType() throws java.lang.ClassNotFoundException {
        return (cachedClass == null ? cachedClass = Class.forName("brateBex.Highcharts.ColorGradientType") : cachedClass) == getClass() ? __Attrib._INSTANCE : null;
    }



}
