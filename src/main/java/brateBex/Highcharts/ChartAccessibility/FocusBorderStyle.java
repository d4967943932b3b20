/*
 * Holds the styling of the accessibility focus border: a border radius, a colour and a line width.
 * Border radius and line width are Int32 Nullable_1 holders that are copied in and cloned out,
 * while the colour is an untyped Object kept by reference. The nested __Attrib class publishes
 * these three properties, their backing fields and their accessors as runtime type data for
 * _GetType. CloneStructFields and writeObject handle copying and serialization.
 */
package brateBex.Highcharts.ChartAccessibility;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/*
* Styling for the focus border.
*/
public class FocusBorderStyle extends CustomizableProperties implements ITypeableImplementable, Cloneable
{
    /**
     * Runtime type description for FocusBorderStyle. It registers the type, base type,
     * constructor, properties, fields and accessor descriptors under the names the accessors below
     * use.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;

        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData()
        {
            addTypeData("brateBex.Highcharts.ChartAccessibility.FocusBorderStyle", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
        }

        public void createConstructorData()
        {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
        }

        public void createPropertyData()
        {
            addPropertyData("borderRadius", "System.Nullable`1[System.Int32]", 0, "get_borderRadius", "set_borderRadius", null, null);
            // color is described as System.Object, matching the plain Object field that accepts
            // any value.
            addPropertyData("color", "System.Object", 0, "get_color", "set_color", null, null);
            addPropertyData("lineWidth", "System.Nullable`1[System.Int32]", 0, "get_lineWidth", "set_lineWidth", null, null);
        }

        public void createFieldData()
        {
            addFieldData("_borderRadius", "_borderRadius", "System.Nullable`1[System.Int32]", 1, null);
            addFieldData("_color", "_color", "System.Object", 1, null);
            addFieldData("_lineWidth", "_lineWidth", "System.Nullable`1[System.Int32]", 1, null);
        }

        public void createReflectionCache()
        {
            InitReflectionCache(1, 0);
        }

        /**
         * Accessor names in get/set pairs. The final integer given to CreateMethodData follows
         * this order, from 0 for get_borderRadius up to 5 for set_lineWidth.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "get_borderRadius", "set_borderRadius", "get_color", "set_color", "get_lineWidth", "set_lineWidth" };
        }

        /**
         * Returns the one descriptor for the named accessor, or null if none matches. Names are
         * compared case-sensitively in lower case, so get_borderRadius is found only as
         * get_borderradius and get_lineWidth only as get_linewidth.
         */
        protected MethodData[] createMethodData(String signature)
        {
            if (signature.equals("get_borderradius"))
                return new MethodData[] { CreateMethodData("get_borderRadius", "get_borderRadius", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, null) }, null, 0, 0, 0) };
            else if (signature.equals("get_color"))
                return new MethodData[] { CreateMethodData("get_color", "get_color", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, null) }, null, 0, 0, 2) };
            else if (signature.equals("get_linewidth"))
                return new MethodData[] { CreateMethodData("get_lineWidth", "get_lineWidth", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, null) }, null, 0, 0, 4) };
            else if (signature.equals("set_borderradius"))
                return new MethodData[] { CreateMethodData("set_borderRadius", "set_borderRadius", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, null) }, null, 0, 0, 1) };
            else if (signature.equals("set_color"))
                return new MethodData[] { CreateMethodData("set_color", "set_color", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Object", 1, 0, null) }, null, 0, 0, 3) };
            else if (signature.equals("set_linewidth"))
                return new MethodData[] { CreateMethodData("set_lineWidth", "set_lineWidth", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, null) }, null, 0, 0, 5) };

            return null;
        }
    }

    private static Class selfClass;

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    /**
     * The first call loads the Class and caches it in selfClass. The type description is returned
     * only for an exact FocusBorderStyle; for a subclass instance getClass() differs and the
     * result is null.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return (selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ChartAccessibility.FocusBorderStyle")) : selfClass) != getClass() ? null : __Attrib._INSTANCE;
    }

    private Nullable_1 borderRadius;

    public final Nullable_1 get_borderRadius()
    {
        new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));
        // Returns a clone, so changing the result does not change borderRadius.
        return (Nullable_1)borderRadius.__Clone__();
    }

    public final void set_borderRadius(Nullable_1 value)
    {
        // Copies a clone of the argument into the holder built at construction. Passing null
        // throws NullPointerException.
        borderRadius.__Copy__((Nullable_1)value.__Clone__());
    }

    private Object color;

    public final Object get_color()
    {
        // Returned by reference with no copy, unlike the two Nullable_1 properties.
        return color;
    }

    public final void set_color(Object value)
    {
        // Unlike the Nullable_1 setters, this replaces the field itself rather than copying into
        // an existing holder, after passing the value through RuntimeHelpers.GetObjectValue.
        color = RuntimeHelpers.GetObjectValue(value);
    }

    private Nullable_1 lineWidth;

    public final Nullable_1 get_lineWidth()
    {
        new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));
        return (Nullable_1)lineWidth.__Clone__();
    }

    public final void set_lineWidth(Nullable_1 value)
    {
        // Same copy-into-holder pattern as set_borderRadius; the holder itself is not replaced
        // here.
        lineWidth.__Copy__((Nullable_1)value.__Clone__());
    }

    /**
     * Writes the default field data and then raises the end-of-serialization event with this
     * class. Any Throwable, including an IOException or a ClassNotFoundException from the lazy
     * Class lookup, is rethrown undeclared via rethrow$.
     */
    private void writeObject(ObjectOutputStream out)
    {
        try
        {
            out.defaultWriteObject();

            FormatterServices.EndSerializationEvent(this, out, selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ChartAccessibility.FocusBorderStyle")) : selfClass);
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets no fields here, so borderRadius and lineWidth remain null until InitStructFields or
     * another step creates them. Their accessors would throw NullPointerException before that.
     */
    public FocusBorderStyle(ITypeable voidConstructor)
    {
        super(voidConstructor);
    }

    /**
     * Creates fresh Int32 holders for borderRadius and lineWidth; color starts as null.
     */
    public FocusBorderStyle()
    {
        borderRadius = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));

        color = null;
        lineWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));

    }

    /**
     * Rebuilds both Nullable_1 holders after the superclass setup. color is not touched here
     * because it is a plain reference.
     */
    protected void InitStructFields()
    {
        super.InitStructFields();

        borderRadius = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));

        lineWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorderStyle.__Attrib._INSTANCE, 0));

    }

    /**
     * Gives a copied instance its own holders by cloning borderRadius and lineWidth after the
     * superclass step. color stays shared between the copy and the source.
     */
    protected void CloneStructFields()
    {
        super.CloneStructFields();

        borderRadius = (Nullable_1)borderRadius.__Clone__();
        lineWidth = (Nullable_1)lineWidth.__Clone__();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The erased cast lets the throwable leave unchanged without a throws clause, and the
        // method never returns normally.
        throw (T)thrown;
    }
}
