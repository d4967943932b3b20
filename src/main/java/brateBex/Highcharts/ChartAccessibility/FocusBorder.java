/*
 * Holds the focus-border options of a chart's accessibility settings: whether the border is
 * enabled, whether the browser's own focus outline is hidden, a margin, and a nested
 * FocusBorderStyle. The three scalar options live in Nullable_1 holders that are built with the
 * instance. Setters copy into those holders and getters clone out of them, so neither a caller's
 * argument nor a returned value aliases the stored holder. The nested __Attrib class describes the
 * same properties, fields and accessors as runtime type data, which _GetType hands out. Cloning
 * and serialization go through CloneStructFields and writeObject.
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
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/*
* Style options for the focus border drawn around focused chart elements.
*/
public class FocusBorder extends CustomizableProperties implements ITypeableImplementable, Cloneable
{
    /**
     * Runtime type description for FocusBorder. Each create* method registers one kind of member
     * (type and base type, constructor, properties, backing fields, accessors) under the names the
     * accessors below use.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497L;

        /**
         * Shared single instance, returned by _GetType and passed to GetResolvableType whenever a
         * Nullable_1 holder is built.
         */
        public static final __Attrib _INSTANCE = new __Attrib();

        public void createTypeData()
        {
            addTypeData("brateBex.Highcharts.ChartAccessibility.FocusBorder", "brateBex", 1, null, null, null);
            addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
        }

        public void createConstructorData()
        {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
        }

        public void createPropertyData()
        {
            addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", null, null);
            addPropertyData("hideBrowserFocusOutline", "System.Nullable`1[System.Boolean]", 0, "get_hideBrowserFocusOutline", "set_hideBrowserFocusOutline", null, null);
            addPropertyData("margin", "System.Nullable`1[System.Int32]", 0, "get_margin", "set_margin", null, null);
            // style is registered as a plain reference type rather than a Nullable wrapper,
            // matching the unwrapped FocusBorderStyle field.
            addPropertyData("style", "brateBex.Highcharts.ChartAccessibility.FocusBorderStyle", 0, "get_style", "set_style", null, null);
        }

        public void createFieldData()
        {
            addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_hideBrowserFocusOutline", "_hideBrowserFocusOutline", "System.Nullable`1[System.Boolean]", 1, null);
            addFieldData("_margin", "_margin", "System.Nullable`1[System.Int32]", 1, null);
            addFieldData("_style", "_style", "brateBex.Highcharts.ChartAccessibility.FocusBorderStyle", 1, null);
        }

        public void createReflectionCache()
        {
            InitReflectionCache(2, 0);
        }

        /**
         * Lists the eight public accessors in get/set pairs. The final integer passed to
         * CreateMethodData below follows this order, from 0 for get_enabled up to 7 for set_style.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "get_enabled", "set_enabled", "get_hideBrowserFocusOutline", "set_hideBrowserFocusOutline", "get_margin", "set_margin", "get_style", "set_style" };
        }

        /**
         * Returns the one descriptor for the named accessor, or null when the signature matches
         * none. The comparison is case-sensitive against all-lowercase names, so
         * get_hideBrowserFocusOutline is matched only when passed as get_hidebrowserfocusoutline.
         */
        protected MethodData[] createMethodData(String signature)
        {
            if (signature.equals("get_enabled"))
                return new MethodData[] { CreateMethodData("get_enabled", "get_enabled", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, null) }, null, 0, 0, 0) };
            else if (signature.equals("get_hidebrowserfocusoutline"))
                return new MethodData[] { CreateMethodData("get_hideBrowserFocusOutline", "get_hideBrowserFocusOutline", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, null) }, null, 0, 0, 2) };
            else if (signature.equals("get_margin"))
                return new MethodData[] { CreateMethodData("get_margin", "get_margin", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, null) }, null, 0, 0, 4) };
            else if (signature.equals("get_style"))
                return new MethodData[] { CreateMethodData("get_style", "get_style", 0x806, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "brateBex.Highcharts.ChartAccessibility.FocusBorderStyle", 0, 0, null) }, null, 0, 0, 6) };
            else if (signature.equals("set_enabled"))
                return new MethodData[] { CreateMethodData("set_enabled", "set_enabled", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, null) }, null, 0, 0, 1) };
            else if (signature.equals("set_hidebrowserfocusoutline"))
                return new MethodData[] { CreateMethodData("set_hideBrowserFocusOutline", "set_hideBrowserFocusOutline", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, null) }, null, 0, 0, 3) };
            else if (signature.equals("set_margin"))
                return new MethodData[] { CreateMethodData("set_margin", "set_margin", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, null) }, null, 0, 0, 5) };
            else if (signature.equals("set_style"))
                return new MethodData[] { CreateMethodData("set_style", "set_style", 0x806, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "brateBex.Highcharts.ChartAccessibility.FocusBorderStyle", 1, 0, null) }, null, 0, 0, 7) };

            return null;
        }
    }

    /**
     * Lazily filled cache of this class's Class object, shared by _GetType and writeObject, so
     * Class.forName normally runs only on first use.
     */
    private static Class selfClass;

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    /**
     * Returns the type description only when the runtime class is exactly FocusBorder. For an
     * instance of a subclass, getClass() differs from the cached class and the result is null.
     */
    public Type _GetType() throws ClassNotFoundException
    {
        return (selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ChartAccessibility.FocusBorder")) : selfClass) != getClass() ? null : __Attrib._INSTANCE;
    }

    private Nullable_1 enabled;

    /*
	* Enable or disable focus border for chart.
	*/
    public final Nullable_1 get_enabled()
    {
        new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));
        // Hands back a clone, so a caller that changes the result leaves the stored value
        // untouched.
        return (Nullable_1)enabled.__Clone__();
    }

    public final void set_enabled(Nullable_1 value)
    {
        // Copies a clone of the argument into the existing holder instead of replacing the field.
        // A null argument throws NullPointerException at value.__Clone__().
        enabled.__Copy__((Nullable_1)value.__Clone__());
    }

    private Nullable_1 hideBrowserFocusOutline;

    /*
	* Hide the browser's default focus indicator.
	*/
    public final Nullable_1 get_hideBrowserFocusOutline()
    {
        new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));
        return (Nullable_1)hideBrowserFocusOutline.__Clone__();
    }

    public final void set_hideBrowserFocusOutline(Nullable_1 value)
    {
        hideBrowserFocusOutline.__Copy__((Nullable_1)value.__Clone__());
    }

    private Nullable_1 margin;

    /*
	* A margin to apply outside the focus border, so it doesn't
	* collide with elements around.
	*/
    public final Nullable_1 get_margin()
    {
        // margin resolves its holder type with index 1, while the two Boolean options use 0; the
        // same index is used wherever margin's holder is built.
        new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorder.__Attrib._INSTANCE, 1));
        return (Nullable_1)margin.__Clone__();
    }

    public final void set_margin(Nullable_1 value)
    {
        margin.__Copy__((Nullable_1)value.__Clone__());
    }

    /**
     * Unlike the scalar options, style is stored and returned by reference, so changes made
     * through the object from get_style show up in this FocusBorder.
     */
    private FocusBorderStyle style;

    /*
	* Styling for the focus border.
	*/
    public final FocusBorderStyle get_style()
    {
        return style;
    }

    public final void set_style(FocusBorderStyle value)
    {
        style = value;
    }

    /**
     * Writes the default field data, then signals the end of serialization for this class. Any
     * failure, including an IOException or a ClassNotFoundException from the lazy Class lookup,
     * leaves through rethrow$ without being declared.
     */
    private void writeObject(ObjectOutputStream out)
    {
        try
        {
            out.defaultWriteObject();

            FormatterServices.EndSerializationEvent(this, out, selfClass == null ? (selfClass = Class.forName("brateBex.Highcharts.ChartAccessibility.FocusBorder")) : selfClass);
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Passes the marker argument to the superclass and sets none of the fields here. The three
     * Nullable_1 holders stay null until InitStructFields or another step creates them, and get_
     * and set_ calls would throw NullPointerException before that.
     */
    public FocusBorder(ITypeable voidConstructor)
    {
        super(voidConstructor);
    }

    /**
     * Builds fresh holders for the scalar options: Boolean for enabled and
     * hideBrowserFocusOutline, and Int32 for margin. style starts unset.
     */
    public FocusBorder()
    {
        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));

        hideBrowserFocusOutline = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));

        margin = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorder.__Attrib._INSTANCE, 1));

        style = null;
    }

    /**
     * Recreates the three Nullable_1 holders after the superclass has set up its own, giving this
     * instance fresh ones. style is left as it is.
     */
    protected void InitStructFields()
    {
        super.InitStructFields();

        enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));

        hideBrowserFocusOutline = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", FocusBorder.__Attrib._INSTANCE, 0));

        margin = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", FocusBorder.__Attrib._INSTANCE, 1));

    }

    /**
     * Runs on a copied instance after the superclass has handled its own fields. Each Nullable_1
     * holder is replaced with its clone, so the copy and the source no longer share holders. style
     * is not cloned, so both keep the same FocusBorderStyle.
     */
    protected void CloneStructFields()
    {
        super.CloneStructFields();

        enabled = (Nullable_1)enabled.__Clone__();
        hideBrowserFocusOutline = (Nullable_1)hideBrowserFocusOutline.__Clone__();
        margin = (Nullable_1)margin.__Clone__();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast is unchecked after erasure, so the original throwable propagates unchanged.
        // Because T is inferred at the call site, the compiler asks for no throws clause, and the
        // RuntimeException return type only lets callers write throw.
        throw (T)thrown;
    }
}
