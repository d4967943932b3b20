/*
 * Holds five optional settings (two colours kept as plain objects, a nullable boolean animation
 * flag, a nullable integer arrow size and a CSSObject style) behind get_/set_ accessor pairs. The
 * two Nullable_1 fields get their holder objects in the constructor or InitStructFields, and after
 * that only their contents change: setters copy into the existing holder and getters hand out what
 * __Clone__ returns. The nested __Attrib registers the type, constructor, fields, properties and
 * per-method data as strings, which must match the real members. _GetType returns that metadata
 * only for exact instances of this class, and writeObject serializes the default fields before
 * calling FormatterServices.EndSerializationEvent.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class LegendNavigation extends system.Object implements ITypeableImplementable, Cloneable {

    /**
     * Filled by Class.forName on the first _GetType call and reused afterwards; static, so all
     * instances share it.
     */
    private static Class cachedClass;

    // Constants
    public static final long versionSignature = 1355918497L;
    /**
     * Java serialization compares this with the value recorded in a stream, so changing it makes
     * instances written earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 13303790L;

    // Instance Fields

    private Object activeColor;
    /**
     * The setter never reassigns this field and copies into the same holder instead, so it must
     * already be non-null before any get_animation or set_animation call; the no-argument
     * constructor ensures that.
     */
    private Nullable_1 animation;
    private Nullable_1 arrowSize;
    private Object inactiveColor;
    private CSSObject style;

    // Properties

    public final Object get_activeColor() {
        return activeColor;
    }

    public final void set_activeColor(Object value) {
        // Stores what GetObjectValue returns for value rather than value itself; set_inactiveColor
        // does the same, while set_style assigns directly.
        activeColor = RuntimeHelpers.GetObjectValue(value);
    }

    public final Nullable_1 get_animation() {
        // Hands the caller what animation.__Clone__() returns, not the field reference; a null
        // field would throw NullPointerException here.
        return (Nullable_1)animation.__Clone__();
    }

    public final void set_animation(Nullable_1 value) {
        // Clones value and copies that into the existing holder, so the field keeps its identity;
        // a null value throws NullPointerException at value.__Clone__() before the field is
        // touched.
        animation.__Copy__((Nullable_1)value.__Clone__());
    }

    public final Nullable_1 get_arrowSize() {
        return (Nullable_1)arrowSize.__Clone__();
    }

    public final void set_arrowSize(Nullable_1 value) {
        arrowSize.__Copy__((Nullable_1)value.__Clone__());
    }

    public final Object get_inactiveColor() {
        return inactiveColor;
    }

    public final void set_inactiveColor(Object value) {
        inactiveColor = RuntimeHelpers.GetObjectValue(value);
    }

    public final CSSObject get_style() {
        return style;
    }

    public final void set_style(CSSObject value) {
        // Unlike the colour setters there is no GetObjectValue step; null is accepted and clears
        // the style.
        style = value;
    }

    // Serialization

    private void writeObject(ObjectOutputStream out) {

        try {
            // The default field write comes first, and the event call after it only runs if that
            // write succeeded.
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, LegendNavigation.class);
        }
        catch (Throwable fnex) {
            // Any failure, including the IOException that defaultWriteObject can throw, leaves
            // through rethrow unchanged, which is why this method needs no throws clause.
            throw rethrow(fnex);
        }
    }

    // Instance Constructors

    public LegendNavigation() {

        // The colours and style start null, but both Nullable_1 fields need holders here because
        // their setters copy into them and would fail on null.
        activeColor = null;
        // The last argument pairs with the type string: 0 for the Boolean nullable and 1 for the
        // Int32 one, the same pairing that InitStructFields uses.
        animation = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        arrowSize = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
        inactiveColor = null;
        style = null;
    }

    // Instance Data initialization

    protected void InitStructFields() {

        // The base class initialises first; then the two Nullable_1 holders are rebuilt exactly as
        // in the constructor, and the reference fields keep their values.
        super.InitStructFields();
        animation = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", __Attrib._INSTANCE, 0));
        arrowSize = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", __Attrib._INSTANCE, 1));
    }

    protected void CloneStructFields() {

        // After the base step, animation and arrowSize are replaced by what __Clone__ returns for
        // each; activeColor, inactiveColor and style are not touched by this method.
        super.CloneStructFields();
        animation = (Nullable_1)animation.__Clone__();
        arrowSize = (Nullable_1)arrowSize.__Clone__();
    }

    // Other Constructors

    public LegendNavigation(ITypeable t) {
        // Creates no Nullable_1 holders itself, unlike the no-argument constructor, so the fields
        // hold whatever super(t) and any hooks it runs leave in them.
        super(t);
    }

    // Metadata

    public static class __Attrib extends TypeInfo implements Cloneable {

        /**
         * Single shared metadata object; the constructor passes it to GetResolvableType and
         * _GetType returns it.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        // Type Data

        public void createTypeData() {
            // The name string must match this class, and the same string appears in _GetType's
            // Class.forName lookup.
            addTypeData("brateBex.Highcharts.LegendNavigation", "brateBex", 1, null, null, null);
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
            // Metadata names carry a leading underscore that the Java fields lack; the type
            // strings must match those passed to GetResolvableType in the constructor.
            addFieldData("_activeColor", "_activeColor", "System.Object", 1, null);
            addFieldData("_animation", "_animation", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_arrowSize", "_arrowSize", "System.Nullable`1[System.Int32]", 1, null);
            addFieldData("_inactiveColor", "_inactiveColor", "System.Object", 1, null);
            addFieldData("_style", "_style", "brateBex.Highcharts.CSSObject", 1, null);
        }

        // Property Data

        public void createPropertyData() {
            // Each entry ties a property to its getter and setter names, and those names must also
            // appear in GetNonPrivateMethodsNames and createMethodData.
            addPropertyData("activeColor", "System.Object", 0, "get_activeColor", "set_activeColor", null, null);
            addPropertyData("animation", "System.Nullable`1[System.Boolean]", 0, "get_animation", "set_animation", null, null);
            addPropertyData("arrowSize", "System.Nullable`1[System.Int32]", 0, "get_arrowSize", "set_arrowSize", null, null);
            addPropertyData("inactiveColor", "System.Object", 0, "get_inactiveColor", "set_inactiveColor", null, null);
            addPropertyData("style", "brateBex.Highcharts.CSSObject", 0, "get_style", "set_style", null, null);
        }

        // Non Private Methods Names

        protected String[] GetNonPrivateMethodsNames() {
            // Order matters: each method's position here equals the final argument of its
            // createMethodData entry, e.g. set_arrowSize is at index 5 and its entry ends with 5.
            return new String[] {
                "get_activeColor",
                "set_activeColor",
                "get_animation",
                "set_animation",
                "get_arrowSize",
                "set_arrowSize",
                "get_inactiveColor",
                "set_inactiveColor",
                "get_style",
                "set_style"
            };
        }

        // Reflection Cache

        public void createReflectionCache() {
            InitReflectionCache(2, 0);
        }

        // Method Data

        protected MethodData[] createMethodData(String name) {

            // Names are compared with lower-case keys, so "get_activecolor" matches and
            // "get_activeColor" does not; any name that is not listed yields null.
            GenericParameterType[] emptytArray = null;

            if (name.equals("get_activecolor")) {

                // Getter entries list one unnamed parameter entry with the property's type at
                // position 0; setter entries below put null first and the named value parameter,
                // with 1, second.
                return new MethodData[] {
                    CreateMethodData("get_activeColor", "get_activeColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Object", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 0)
                };
            }

            if (name.equals("get_animation")) {

                return new MethodData[] {
                    CreateMethodData("get_animation", "get_animation", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 2)
                };
            }

            if (name.equals("get_arrowsize")) {

                return new MethodData[] {
                    CreateMethodData("get_arrowSize", "get_arrowSize", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 4)
                };
            }

            if (name.equals("get_inactivecolor")) {

                return new MethodData[] {
                    CreateMethodData("get_inactiveColor", "get_inactiveColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "System.Object", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 6)
                };
            }

            if (name.equals("get_style")) {

                return new MethodData[] {
                    CreateMethodData("get_style", "get_style", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            createParameterInfo(null, "brateBex.Highcharts.CSSObject", 0, 0, emptytArray)
                        }, emptytArray, 0, 0, 8)
                };
            }

            if (name.equals("set_activecolor")) {

                return new MethodData[] {
                    CreateMethodData("set_activeColor", "set_activeColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Object", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 1)
                };
            }

            if (name.equals("set_animation")) {

                return new MethodData[] {
                    CreateMethodData("set_animation", "set_animation", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 3)
                };
            }

            if (name.equals("set_arrowsize")) {

                return new MethodData[] {
                    CreateMethodData("set_arrowSize", "set_arrowSize", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 5)
                };
            }

            if (name.equals("set_inactivecolor")) {

                return new MethodData[] {
                    CreateMethodData("set_inactiveColor", "set_inactiveColor", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "System.Object", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 7)
                };
            }

            if (name.equals("set_style")) {

                return new MethodData[] {
                    CreateMethodData("set_style", "set_style", 0x806, 0, null, null, "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo("value", "brateBex.Highcharts.CSSObject", 1, 0, emptytArray)
                        }, emptytArray, 0, 0, 9)
                };
            }

            // Reached for every name that no key above equals exactly, including mixed-case forms
            // such as "set_activeColor".
            return null;
        }
    }

    // Helpers

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable, checked or not, propagates unchanged; the RuntimeException return
        // type only lets callers write throw rethrow(ex).
        throw (T)ex;
    }

    public Type _GetType() throws ClassNotFoundException {
        // The class comparison is exact, so an instance of a subclass gets null rather than this
        // metadata.
        return (getClass() == (cachedClass == null ? (cachedClass = Class.forName("brateBex.Highcharts.LegendNavigation")) : cachedClass) ? __Attrib._INSTANCE : null);
    }
}
