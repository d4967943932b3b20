/*
 * Pairs a gradient shape with a sorted set of colour stops and exposes both as properties for the
 * runtime layer this class builds on. The shape is held as a ColorGradientType and handed back
 * through get_linearGradient or get_radialGradient; each yields null unless the held object is of
 * its own subtype. Stops map double keys to colour strings in a SortedDictionary_2, so
 * getStartStopColor reads the value with the smallest key. The nested __Attrib describes the
 * constructors, properties, fields and methods to that runtime. writeObject and _GetType share the
 * lazily filled cachedClass field.
 */
package brateBex.Highcharts;

import Microsoft.VisualBasic.Interaction;

import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.SortedDictionary_2;
import system.Collections.Generic.SortedDictionary_2$ValueCollection$Enumerator;
import system.GenericParameterType;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/// <summary>
/// Object that define gradient
/// </summary>
public class ColorGradient extends system.Object implements ITypeableImplementable, Cloneable {
    public static final long serialVersionUID = 13303790L;

    /// ----------------------------------------------------------------------
    ///     Members 
    /// ----------------------------------------------------------------------

    private ColorGradientType gradient;
    /**
     * Holds the caller's dictionary by reference, with no copy, so later edits made by the caller
     * or through get_stops change what getStartStopColor returns.
     */
    private SortedDictionary_2 stops;

    /// ----------------------------------------------------------------------
    ///     Properties 
    /// ----------------------------------------------------------------------

    /// <summary>
    /// Returns the gradient if it is a linear gradient, otherwise null
    /// </summary>
    public final ColorLinearGradient get_linearGradient()/*property*/
    {
        // Interaction.IIf evaluates both arguments and returns one as Object, hence the cast. The
        // type test yields non-null only when gradient is a ColorLinearGradient, so a radial
        // gradient or a null field returns null.
        return (ColorLinearGradient) Interaction.IIf(Compare.cmpNE(gradient instanceof ColorLinearGradient ? (ColorLinearGradient) gradient : null, null), gradient, null);
    }

    /// <summary>
    /// Returns the gradient if it is a radial gradient, otherwise null
    /// </summary>
    public final ColorRadialGradient get_radialGradient()/*property*/
    {
        // Same selection as get_linearGradient, but testing for ColorRadialGradient.
        return (ColorRadialGradient) Interaction.IIf(Compare.cmpNE(gradient instanceof ColorRadialGradient ? (ColorRadialGradient) gradient : null, null), gradient, null);
    }

    /// <summary>
    /// Returns the stops (double keys, color string values) that define the gradient
    /// </summary>
    public final SortedDictionary_2 get_stops()/*property*/
    {
        return stops;
    }

    public final void set_stops(SortedDictionary_2 value)/*property*/
    {
        // Setting null here makes the next getStartStopColor call fail at get_Count, since that
        // method dereferences stops without a check.
        stops = value;
    }


    /// ----------------------------------------------------------------------
    ///     Constructors
    /// ----------------------------------------------------------------------



    public ColorGradient(ColorGradientType oGradient, SortedDictionary_2 arrStops) {
        super();
        gradient = null;
        stops = null;
        // Neither argument is checked; a null gradient makes both gradient getters return null.
        gradient = oGradient;
        stops = arrStops;
    }

    /// ----------------------------------------------------------------------
    ///    Miscellaneous
    /// ----------------------------------------------------------------------


    /// <summary>
    /// Returns the first stop color as string
    /// </summary>
    public final String getStartStopColor() {
        // Stays null and is returned when the dictionary holds no entries.
        String returnStartStopColorRet = null;
        // A placeholder enumerator, so the finally block has an object to dispose even if fetching
        // the real enumerator throws.
        SortedDictionary_2$ValueCollection$Enumerator enumerator = new SortedDictionary_2$ValueCollection$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.SortedDictionary`2+ValueCollection+Enumerator[System.Double,System.String]", __Attrib._INSTANCE, 0));
        if (stops.get_Count() > 0) {
            try {
                // Values of a SortedDictionary come in ascending key order, so with stops {0.0:
                // red, 1.0: blue} the first MoveNext lands on red.
                enumerator = stops.get_Values$TL_LSystem_Collections_Generic_SortedDictionary_2$$_ValueCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$SortedDictionary_2$$()
                        .GetEnumerator$TL_L_LSystem_Collections_Generic_SortedDictionary_2$$_ValueCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$ValueCollection$$();
                if (enumerator.MoveNext()) {
                    // Returning from inside try still runs the finally block, so the enumerator is
                    // disposed before the colour reaches the caller.
                    return StringStaticWrapper.StringCastClass(enumerator.get_Current$LSystem_Object$$$TValue$$Enumerator$$());
                }
            } finally {
                ((IDisposable) enumerator).Dispose();
            }
        }
        return returnStartStopColorRet;
    }


    /**
     * Filled on first use by writeObject or _GetType with the Class of this exact type.
     */
    private static Class cachedClass;

    // Writes the default fields, then raises the end-of-serialization event
    private void writeObject(ObjectOutputStream output) {
        try {
            output.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, output, cachedClass == null ? cachedClass = Class.forName("brateBex.Highcharts.ColorGradient") : cachedClass);
        } catch (Throwable e) {
            // writeObject declares no exceptions, so checked failures such as an IOException from
            // defaultWriteObject are rethrown unchanged rather than wrapped.
            throw sneakyThrow(e);
        }
    }



    /**
     * Leaves gradient and stops null, so set_stops must be called before getStartStopColor.
     */
    public ColorGradient(ITypeable $type) {
        super($type);
    }



    /**
     * Runtime description of ColorGradient: the create methods register type, constructor,
     * property, field and method data with the base TypeInfo. _INSTANCE is the single object that
     * _GetType hands out.
     */
    public static class __Attrib extends clr.compiler.TypeInfo implements Cloneable {
        public static final long versionSignature = 1355918497L;

        public static final __Attrib _INSTANCE = new __Attrib();


        public void createTypeData() {
            addTypeData("brateBex.Highcharts.ColorGradient", "brateBex", 1, null, null, null);
            addBaseType("System.Object");
        }


        public void createConstructorData() {
            GenericParameterType[] data;
            data = null;
            // The first ParameterInfo slot is null for a constructor; the other two give each
            // parameter's name, runtime type and position, 1 and 2.
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, createParameterInfo("oGradient", "brateBex.Highcharts.ColorGradientType", 1, 0, data), createParameterInfo("arrStops", "System.Collections.Generic.SortedDictionary`2[System.Double,System.String]", 2, 0, data)}, null);

        }








        public void createPropertyData() {
            addPropertyData("linearGradient", "brateBex.Highcharts.ColorLinearGradient", 0, "get_linearGradient", null, null, null);
            addPropertyData("radialGradient", "brateBex.Highcharts.ColorRadialGradient", 0, "get_radialGradient", null, null, null);
            // Only stops has a setter entry; the two gradient properties are registered read-only.
            addPropertyData("stops", "System.Collections.Generic.SortedDictionary`2[System.Double,System.String]", 0, "get_stops", "set_stops", null, null);
        }

        public void createFieldData() {
            addFieldData("oGradient", "oGradient", "brateBex.Highcharts.ColorGradientType", 1, null);
            addFieldData("_stops", "_stops", "System.Collections.Generic.SortedDictionary`2[System.Double,System.String]", 1, null);
        }




        public void createReflectionCache() {
            InitReflectionCache(1, 0);
        }

        protected String[] GetNonPrivateMethodsNames() {
            // A method's position in this list matches the last argument passed to
            // CreateMethodData below, for example getStartStopColor at index 4; keep the two in
            // step when adding a method.
            return new String[]{"get_linearGradient", "get_radialGradient", "get_stops", "set_stops", "getStartStopColor"};
        }

        protected MethodData[] createMethodData(String name) {
            GenericParameterType[] data;
            // Names are compared in lower case, so callers must pass a lower-cased name; an
            // unmatched name falls through to return null.
            if (name.equals("get_lineargradient")) {
                data = null;
                // Slot 0 of the ParameterInfo array describes the return type, which is why it has
                // no name.
                return new MethodData[]{TypeInfo.CreateMethodData("get_linearGradient", "get_linearGradient", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "brateBex.Highcharts.ColorLinearGradient", 0, 0, data)}, data, 0, 0, 0)};
            }
            else if (name.equals("get_radialgradient")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_radialGradient", "get_radialGradient", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "brateBex.Highcharts.ColorRadialGradient", 0, 0, data)}, data, 0, 0, 1)};
            }
            else if (name.equals("get_stops")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("get_stops", "get_stops", 2054, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Collections.Generic.SortedDictionary`2[System.Double,System.String]", 0, 0, data)}, data, 0, 0, 2)};
            }
            else if (name.equals("getstartstopcolor")) {
                data = null;
                return new MethodData[]{TypeInfo.CreateMethodData("getStartStopColor", "getStartStopColor", 6, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, data)}, data, 0, 0, 4)};
            }
            else if (name.equals("set_stops")) {
                data = null;
                // A setter returns nothing, so slot 0 is null and the value parameter sits at
                // position 1.
                return new MethodData[]{TypeInfo.CreateMethodData("set_stops", "set_stops", 2054, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("value", "System.Collections.Generic.SortedDictionary`2[System.Double,System.String]", 1, 0, data)}, data, 0, 0, 3)};
            }

            return null;
        }
    }

    public static final long versionSignature = 1355918497L;

    // Type info is only returned for this exact class, not for subclasses
    public Type _GetType() throws java.lang.ClassNotFoundException {
        return (cachedClass == null ? cachedClass = Class.forName("brateBex.Highcharts.ColorGradient") : cachedClass) == getClass() ? __Attrib._INSTANCE : null;
    }



    static private <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        // The unchecked generic cast lets a checked exception leave without a throws clause. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e); the
        // method never returns normally.
        throw (T) ex;
    }

}
