/*
 * Holds the settings of the reset-zoom button state: a style object, fill and stroke values of any
 * type, and an optional integer stroke width. Each property has a plain getter and setter, and
 * GetStyle creates the style on first use. The stroke width is kept as a nullable value that is
 * copied on every get and set, so no caller shares the stored instance. __Attrib describes these
 * properties and tags fill and stroke with XPath attributes that point into the theme's reset-zoom
 * hover style.
 */
package brateBex;

import Microsoft.VisualBasic.Information;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.Attributes.XPathAttribute;

import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class ResetZoomButtonState extends system.Object implements ITypeableImplementable, Cloneable
{  private ResetZoomButtonStyle style;
  /**
   * Bound by propAttr_37 to the hover background color path in the theme.
   */
  private Object fill;
  /**
   * Bound by propAttr_38 to the hover stroke path in the theme.
   */
  private Object stroke;
  /**
   * set_strokeWidth copies into this instance rather than replacing it.
   */
  private Nullable_1 _strokeWidth;
  
  public ResetZoomButtonState() {
    style = null;
    
    fill = null;
    
    stroke = null;
    
    // Creates the Nullable<Int32> holder up front, so get_strokeWidth and set_strokeWidth have an
    // instance to clone and copy into.
    _strokeWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", ResetZoomButtonState.__Attrib._INSTANCE, 0));
  }
  
  public final ResetZoomButtonStyle get_style()
  {
    return style;
  }
  
  public final void set_style(ResetZoomButtonStyle value)
  {
    style = value;
  }
  
  public final Object get_fill()
  {
    return fill;
  }
  
  public final void set_fill(Object value)
  {
    fill = RuntimeHelpers.GetObjectValue(value);
  }
  
  public final Object get_stroke()
  {
    return stroke;
  }
  
  
  public final void set_stroke(Object value)
  {
    stroke = RuntimeHelpers.GetObjectValue(value);
  }
  
  /**
   * Returns a clone, so changing the result leaves this object unchanged.
   */
  public final Nullable_1 get_strokeWidth() { return (Nullable_1)((ValueType)_strokeWidth).__Clone__(); }
  
  public final void set_strokeWidth(Nullable_1 value)
  {
    // Clones the argument, then copies the clone into the existing field, so later changes to the
    // caller's value do not reach this one.
    Nullable_1 copy = (Nullable_1)((ValueType)value).__Clone__();
    ((ValueType)_strokeWidth).__Copy__(copy);
  }
  
  public final ResetZoomButtonStyle GetStyle()
  {
    // The first call creates a ResetZoomButtonStyle and stores it through set_style. Every later
    // call returns that same instance until set_style replaces it.
    if (Information.IsNothing(get_style())) {
      set_style(new ResetZoomButtonStyle());
    }
    return get_style();
  }
  
  public Type _GetType() throws ClassNotFoundException
  {
    // Returns the descriptor only for the exact class; a subclass gets null.
    return ((thisClass == null ? (thisClass = Class.forName("brateBex.ResetZoomButtonState")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null;
  }
  


  public static class __Attrib extends TypeInfo implements Cloneable
  {
    private static Type xPathAttributeType;
    
    public void createTypeData() {
      addTypeData("brateBex.ResetZoomButtonState", "brateBex", 1, null, null, null);
      
      addBaseType("System.Object");
    }
    
    public void createConstructorData()
    {
      addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
    }
    
    public void createPropertyData()
    {
      // The last argument names the method in __Attrib that supplies custom attributes; only fill
      // and stroke have one.
      addPropertyData("style", "brateBex.ResetZoomButtonStyle", 0, "get_style", "set_style", null, null);
      

      addPropertyData("fill", "System.Object", 0, "get_fill", "set_fill", null, "propAttr_37");
      
      addPropertyData("stroke", "System.Object", 0, "get_stroke", "set_stroke", null, "propAttr_38");
      
      addPropertyData("strokeWidth", "System.Nullable`1[System.Int32]", 0, "get_strokeWidth", "set_strokeWidth", null, null);
    }
    
    public Object[] propAttr_37(Type atype, boolean b)
    {
      Object[] obj = new Object[1];
      // Answers only when the requested type is XPathAttribute or one of its base types; otherwise
      // the single slot stays null. With b false the slot holds the attribute with the theme path,
      // and with b true a boxed true. The XPathAttribute type is resolved once and cached, and
      // GetType with true throws if it cannot be found.
      if (atype.IsAssignableFrom(xPathAttributeType == null ? (xPathAttributeType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xPathAttributeType)) {
        if (!b) {
          obj[0] = new XPathAttribute("/Theme/Body/ResetZoomButtonHoverStyle/BackgroundColor/@Value");
        }
        else if (atype != null) {
          obj[0] = Boxer.Box(true);
        }
      }
      
      return obj;
    }
    
    public Object[] propAttr_38(Type atype, boolean b) {
      Object[] obj = new Object[1];
      // Same scheme as propAttr_37, for the stroke path.
      if (atype.IsAssignableFrom(xPathAttributeType == null ? (xPathAttributeType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xPathAttributeType)) {
        if (!b) {
          obj[0] = new XPathAttribute("/Theme/Body/ResetZoomButtonHoverStyle/Stroke/@Value");
        }
        else if (atype != null) {
          obj[0] = Boxer.Box(true);
        }
      }
      
      return obj;
    }
    
    public void createFieldData()
    {
      addFieldData("_style", "_style", "brateBex.ResetZoomButtonStyle", 1, null);
      
      addFieldData("_fill", "_fill", "System.Object", 1, null);
      
      addFieldData("_stroke", "_stroke", "System.Object", 1, null);
      
      addFieldData("_strokeWidth", "_strokeWidth", "System.Nullable`1[System.Int32]", 1, null);
    }
    
    protected String[] GetNonPrivateMethodsNames() {
      // The order here fixes each method's index, from get_style at 0 to GetStyle at 8.
      String[] names = { "get_style", "set_style", "get_fill", "set_fill", "get_stroke", "set_stroke", "get_strokeWidth", "set_strokeWidth", "GetStyle" };
      
      return names;
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // Names are matched in lower case, which keeps "getstyle" (GetStyle, index 8) apart from
      // "get_style" (index 0). The last argument is the index in GetNonPrivateMethodsNames. Slot 0
      // of each parameter array describes the return value and is null for the setters.
      if (methodName.equals("get_fill")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("get_fill", "get_fill", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, null) }, null, 0, 0, 2);
        
        return md;
      }
      if (methodName.equals("get_stroke")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("get_stroke", "get_stroke", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, null) }, null, 0, 0, 4);
        
        return md;
      }
      if (methodName.equals("get_strokewidth")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("get_strokeWidth", "get_strokeWidth", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Nullable`1[System.Int32]", 0, 0, null) }, null, 0, 0, 6);
        
        return md;
      }
      if (methodName.equals("get_style")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("get_style", "get_style", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "brateBex.ResetZoomButtonStyle", 0, 0, null) }, null, 0, 0, 0);
        
        return md;
      }
      if (methodName.equals("getstyle")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("GetStyle", "GetStyle", 6, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "brateBex.ResetZoomButtonStyle", 0, 0, null) }, null, 0, 0, 8);
        
        return md;
      }
      if (methodName.equals("set_fill")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("set_fill", "set_fill", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Object", 1, 0, null) }, null, 0, 0, 3);
        
        return md;
      }
      if (methodName.equals("set_stroke")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("set_stroke", "set_stroke", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Object", 1, 0, null) }, null, 0, 0, 5);
        
        return md;
      }
      if (methodName.equals("set_strokewidth")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("set_strokeWidth", "set_strokeWidth", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "System.Nullable`1[System.Int32]", 1, 0, null) }, null, 0, 0, 7);
        
        return md;
      }
      if (methodName.equals("set_style")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("set_style", "set_style", 2054, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("value", "brateBex.ResetZoomButtonStyle", 1, 0, null) }, null, 0, 0, 1);
        
        return md;
      }
      return null;
    }
    
    public void createReflectionCache()
    {
      InitReflectionCache(1, 0);
    }
    
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;
  }
  
  private static Class thisClass;
  
  private void writeObject(ObjectOutputStream arg0) { try {
      arg0.defaultWriteObject();
      // Default serialization first, then the end-of-serialization event; a checked lookup failure
      // is rethrown undeclared.
      FormatterServices.EndSerializationEvent(this, arg0, thisClass == null ? (thisClass = Class.forName("brateBex.ResetZoomButtonState")) : thisClass);
    } catch (Throwable __Exception) {
      throw sneakyThrow(__Exception);
    }
  }
  
  public ResetZoomButtonState(ITypeable t)
  {
    super(t);
  }
  

  protected void InitStructFields()
  {
    super.InitStructFields();
    // Recreates the holder just as the no-argument constructor does.
    _strokeWidth = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Int32]", ResetZoomButtonState.__Attrib._INSTANCE, 0));
  }
  

  protected void CloneStructFields()
  {
    super.CloneStructFields();
    // Gives the clone its own holder, so the two objects never share a stroke width.
    _strokeWidth = (Nullable_1)((ValueType)_strokeWidth).__Clone__();
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable>  RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
  
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
}
