/*
 * Holds five optional settings (a nullable boolean enabled flag, nullable integer lineWidth and
 * radius, and fill and line colours kept as plain objects) behind get_/set_ accessor pairs, with
 * the nested __Attrib describing the type as strings. The three Nullable_1 fields get holders in
 * the constructor or InitStructFields, and after that values are only copied into them, so getters
 * and setters depend on those holders being non-null. Only fillColor and lineColor name attribute
 * providers (propAttr_23 and propAttr_24), which return an XPathAttribute with a fixed path when
 * asked for that attribute type. _GetType returns the metadata only for exact instances, and
 * writeObject serializes the default fields before calling
 * FormatterServices.EndSerializationEvent.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.Attributes.XPathAttribute;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class MarkerState extends system.Object implements ITypeableImplementable, Cloneable {

    /**
     * Filled by Class.forName on the first _GetType call and reused afterwards; shared by all
     * instances.
     */
    private static Class cachedClass;

    // Constants
    public static final long versionSignature = 1355918497L;
    /**
     * Java serialization checks this against the stream's value, so changing it breaks
     * deserialization of instances written before.
     */
    public static final long serialVersionUID = 13303790L;

    // Instance Fields

    private Nullable_1 enabled;
    /**
     * Set only through GetObjectValue in set_fillColor; the fillColor property is the one whose
     * metadata points at propAttr_23.
     */
    private Object fillColor;
    private Object lineColor;
    /**
     * lineWidth and radius share the Int32 type string and resolver index 1 but have separate
     * holders, and each setter copies only into its own.
     */
    private Nullable_1 lineWidth;
    private Nullable_1 radius;

    // Properties

    public final Nullable_1 get_enabled() {
        // Hands out what enabled.__Clone__() returns instead of the field reference; a null holder
        // throws NullPointerException.
        return (Nullable_1)enabled.__Clone__();
    }

    public final void set_enabled(Nullable_1 value) {
        // Clones value and copies the result into the existing holder, which is never replaced;
        // null throws NullPointerException at value.__Clone__() and leaves the field unchanged.
        enabled.__Copy__((Nullable_1)value.__Clone__());
    }

    public final Object get_fillColor() {
        return fillColor;
    }

    public final void set_fillColor(Object value) {
        // Stores GetObjectValue's result rather than value directly, as set_lineColor does.
        fillColor = RuntimeHelpers.GetObjectValue(value);
    }

    public final Object get_lineColor() {
        return lineColor;
    }

    public final void set_lineColor(Object value) {
        lineColor = RuntimeHelpers.GetObjectValue(value);
    }

    public final Nullable_1 get_lineWidth() {
        return (Nullable_1)lineWidth.__Clone__();
    }

    public final void set_lineWidth(Nullable_1 value) {
        // Same copy-into-holder pattern as set_enabled, so lineWidth must already have its holder.
        lineWidth.__Copy__((Nullable_1)value.__Clone__());
    }

    public final Nullable_1 get_radius() {
        return (Nullable_1)radius.__Clone__();
    }

    public final void set_radius(Nullable_1 value) {
        radius.__Copy__((Nullable_1)value.__Clone__());
    }

    // Serialization

    private void writeObject(ObjectOutputStream out) {

        try {
            // The default field write runs first, and the event call only runs after it succeeds.
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, MarkerState.class);
        }
        catch (Throwable fnex) {
            // IOException or any other failure is rethrown unchanged through rethrow, so no throws
            // clause is needed.
            throw rethrow(fnex);
        }
    }

    // Instance Constructors

    public MarkerState() {

        // All three Nullable_1 fields need holders here because their setters copy into them;
        // index 0 goes with the Boolean type string and 1 with Int32.
        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        fillColor = null;
        lineColor = null;
        lineWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
        radius = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
    }

    // Instance Data initialization

    protected void InitStructFields() {

        // Base initialisation runs first; then only the three Nullable_1 holders are rebuilt as in
        // the constructor, and the colours keep their values.
        super.InitStructFields();
        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        lineWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
        radius = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
    }

    protected void CloneStructFields() {

        // Replaces enabled, lineWidth and radius with what __Clone__ returns for each; fillColor
        // and lineColor are not touched here.
        super.CloneStructFields();
        enabled = (Nullable_1)enabled.__Clone__();
        lineWidth = (Nullable_1)lineWidth.__Clone__();
        radius = (Nullable_1)radius.__Clone__();
    }

    // Other Constructors

    public MarkerState(ITypeable t) {
        // Creates no Nullable_1 holders itself, so the fields hold whatever super(t) and any hooks
        // it runs leave behind.
        super(t);
    }

    // Metadata

    public static class __Attrib extends TypeInfo implements Cloneable {

        /**
         * Shared metadata object, passed to GetResolvableType in the constructor and returned by
         * _GetType.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        // Type Data

        public void createTypeData() {
            // The name string must match this class; _GetType looks up the same string with
            // Class.forName.
            addTypeData("brateBex.Highcharts.MarkerState", "brateBex", 1, null, null, null);
            addBaseType("System.Object");
        }

        // Constructor Data

        public void createConstructorData() {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
                null
            }, null);
        }

        // Field Data

        public void createFieldData() {
            // The underscored names differ from the Java fields; the type strings must match the
            // ones given to GetResolvableType.
            addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_fillColor", "_fillColor", "System.Object", 1, null);
            addFieldData("_lineColor", "_lineColor", "System.Object", 1, null);
            addFieldData("_lineWidth", "_lineWidth", "System.Nullable`1[System.Int32]", 1, null);
            addFieldData("_radius", "_radius", "System.Nullable`1[System.Int32]", 1, null);
        }

        // Property Data

        public void createPropertyData() {

            addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null);
            // The final argument names propAttr_23, the method below that supplies this property's
            // XPathAttribute; properties that pass null have no such provider.
            addPropertyData("fillColor", "System.Object", 0, "get_fillColor", "set_fillColor", null, "propAttr_23");
            addPropertyData("lineColor", "System.Object", 0, "get_lineColor", "set_lineColor", null, "propAttr_24");
            addPropertyData("lineWidth", "System.Nullable`1[System.Int32]", 0, "get_lineWidth", "set_lineWidth", null, null);
            addPropertyData("radius", "System.Nullable`1[System.Int32]", 0, "get_radius", "set_radius", null, null);
        }

        // Property Attributes

        private static Type xpathAttributeType;

        /**
         * Always returns a one-element array: the FillColor XPathAttribute when attrType is
         * assignable from XPathAttribute and inherit is false, Boxer.Box(true) when inherit is
         * true, and a null element when attrType is unrelated; a null attrType throws
         * NullPointerException at IsAssignableFrom.
         */
        public Object[] propAttr_23(Type attrType, boolean inherit) {

            Object[] result = new Object[1];

            // The XPathAttribute type is looked up by name on first use and kept in the static
            // field that propAttr_24 shares; later calls reuse it.
            if (attrType.IsAssignableFrom(xpathAttributeType == null ? (xpathAttributeType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xpathAttributeType)) {
                // Example: passing XPathAttribute's own type with inherit false gives result[0] =
                // new XPathAttribute with the FillColor path, and the same type with inherit true
                // gives a boxed true instead.
                if (inherit == false)
                    result[0] = new XPathAttribute("/Theme/Body/ChartCanvas/Series/MarkerPoints/FillColor/@Value");
                else if (attrType != null)
                    result[0] = Boxer.Box(true);
            }

            return result;
        }

        public Object[] propAttr_24(Type attrType, boolean inherit) {

            Object[] result = new Object[1];

            if (attrType.IsAssignableFrom(xpathAttributeType == null ? (xpathAttributeType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xpathAttributeType)) {
                if (inherit == false)
                    result[0] = new XPathAttribute("/Theme/Body/ChartCanvas/Series/MarkerPoints/LineColor/@Value");
                else if (attrType != null)
                    result[0] = Boxer.Box(true);
            }

            return result;
        }

        // Non Private Methods Names

        protected String[] GetNonPrivateMethodsNames() {
            // Positions here equal the final argument of each createMethodData entry, e.g.
            // get_radius is at index 8 and set_radius at 9.
            return new String[] {
                "get_enabled",
                "set_enabled",
                "get_fillColor",
                "set_fillColor",
                "get_lineColor",
                "set_lineColor",
                "get_lineWidth",
                "set_lineWidth",
                "get_radius",
                "set_radius"
            };
        }

        // Reflection Cache

        public void createReflectionCache() {
            InitReflectionCache(2, 0);
        }

        // Method Data

        protected MethodData[] createMethodData(String name) {

            // Keys are lower case, so "get_fillcolor" matches and "get_fillColor" does not; any
            // unmatched name yields null.
            GenericParameterType[] emptytArray = null;

            if (name.equals("get_enabled")) {

                // A getter lists one unnamed parameter entry with the property's type at position
                // 0, while the setter entries below put null first and the named value parameter,
                // with 1, second.
                return new MethodData[] {
                    CreateMethodData("get_enabled", "get_enabled", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 0)
                };
            }

            if (name.equals("get_fillcolor")) {

                return new MethodData[] {
                    CreateMethodData("get_fillColor", "get_fillColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Object", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 2)
                };
            }

            if (name.equals("get_linecolor")) {

                return new MethodData[] {
                    CreateMethodData("get_lineColor", "get_lineColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Object", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 4)
                };
            }

            if (name.equals("get_linewidth")) {

                return new MethodData[] {
                    CreateMethodData("get_lineWidth", "get_lineWidth", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 6)
                };
            }

            if (name.equals("get_radius")) {

                return new MethodData[] {
                    CreateMethodData("get_radius", "get_radius", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 8)
                };
            }

            if (name.equals("set_enabled")) {

                return new MethodData[] {
                    CreateMethodData("set_enabled", "set_enabled", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 1)
                };
            }

            if (name.equals("set_fillcolor")) {

                return new MethodData[] {
                    CreateMethodData("set_fillColor", "set_fillColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Object", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 3)
                };
            }

            if (name.equals("set_linecolor")) {

                return new MethodData[] {
                    CreateMethodData("set_lineColor", "set_lineColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Object", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 5)
                };
            }

            if (name.equals("set_linewidth")) {

                return new MethodData[] {
                    CreateMethodData("set_lineWidth", "set_lineWidth", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 7)
                };
            }

            if (name.equals("set_radius")) {

                return new MethodData[] {
                    CreateMethodData("set_radius", "set_radius", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 9)
                };
            }

            // Reached for any name that no key above equals exactly, mixed-case forms included.
            return null;
        }
    }

    // Helpers

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // throwable propagates unchanged whether it is checked or not; the return type only lets
        // callers write throw rethrow(ex).
        throw (T)ex;
    }

    public Type _GetType() throws ClassNotFoundException {
        // The class comparison is exact, so a subclass instance gets null rather than this
        // metadata.
        return (getClass() == (cachedClass == null ? (cachedClass = Class.forName("brateBex.Highcharts.MarkerState")) : cachedClass) ? __Attrib._INSTANCE : null);
    }
}
