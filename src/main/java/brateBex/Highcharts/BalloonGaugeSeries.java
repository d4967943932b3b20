/*
 * Holds balloon-gauge options on top of GaugeOptions: three Object-typed colour settings and a
 * CSSObject font style, each behind a get_/set_ pair. The no-argument constructor nulls all four
 * and sets the series type to "balloongauge". The nested __Attrib singleton describes the same
 * members by string name for the clr.compiler type system: the type and its base type, the
 * properties mapped to their accessor names, the backing fields, the non-private methods, and
 * method data built per name on request. _GetType links an instance to that descriptor, and
 * writeObject adds a FormatterServices notification after default Java serialization.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.CLSCompliantAttribute;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Everything beyond the four fields declared here, including set_type_, lives in GaugeOptions.
 */
public class BalloonGaugeSeries extends GaugeOptions implements ITypeableImplementable, Cloneable
{
   private Object _balloonColor;
   public final Object get_balloonColor()
   {
      return _balloonColor;
   }
   /**
    * The three Object-typed setters pass the argument through RuntimeHelpers.GetObjectValue before
    * storing it, while set_fontStyle stores its CSSObject argument as is.
    */
   public final void set_balloonColor(Object  value)
   {
      _balloonColor = RuntimeHelpers.GetObjectValue(value);
   }
   
   private Object _balloonBorderColor;
   public final Object get_balloonBorderColor()
   {
      return _balloonBorderColor;
   }
   public final void set_balloonBorderColor(Object  value)
   {
      _balloonBorderColor = RuntimeHelpers.GetObjectValue(value);
   }
   
   private Object _borderColor;
   public final Object get_borderColor()
   {
      return _borderColor;
   }
   public final void set_borderColor(Object  value)
   {
      _borderColor = RuntimeHelpers.GetObjectValue(value);
   }
   
   private CSSObject _fontStyle;
   public final CSSObject get_fontStyle()
   {
      return _fontStyle;
   }
   public final void set_fontStyle(CSSObject  value)
   {
      _fontStyle = value;
   }
   
   /**
    * set_type_ runs after super(), so it is applied after GaugeOptions' own constructor has
    * finished.
    */
   public BalloonGaugeSeries()
   {
      super();
      _balloonColor = null;
      _balloonBorderColor = null;
      _borderColor = null;
      _fontStyle = null;
      this.set_type_("balloongauge");
   }
   /**
    * Class object cached on first use by Class.forName and shared by _GetType and writeObject.
    */
   private static Class thisClass;
   public Type _GetType() throws ClassNotFoundException
   {
      // The descriptor is returned only when the runtime class is exactly BalloonGaugeSeries; an
      // instance of a subclass that does not override this method gets null.
      return ((thisClass == null ? thisClass=Class.forName("brateBex.Highcharts.BalloonGaugeSeries") : thisClass) == this.getClass()) ? brateBex.Highcharts.BalloonGaugeSeries.__Attrib._INSTANCE : null;
   }
   /**
    * Same value as __Attrib.versionSignature.
    */
   public static final long versionSignature = 1355918497L;
   /**
    * Java serialization id: changing it makes streams written with the old id fail to deserialize
    * with InvalidClassException.
    */
   public static final long serialVersionUID = 13303790L;
   /**
    * Default field serialization runs first, then FormatterServices is notified with the cached
    * class; any Throwable, checked or not, leaves through rethrow because writeObject declares no
    * exceptions.
    */
   private void writeObject(java.io.ObjectOutputStream stream) { try { stream.defaultWriteObject(); FormatterServices.EndSerializationEvent(this, stream, (thisClass == null ? thisClass=Class.forName("brateBex.Highcharts.BalloonGaugeSeries") : thisClass)); } catch(Throwable ex) { throw rethrow(ex); } }
   /**
    * Only hands derivedInstance to GaugeOptions; the field nulling and the set_type_ call of the
    * no-argument constructor do not run here.
    */
   public BalloonGaugeSeries(ITypeable derivedInstance) {super(derivedInstance);}
   /**
    * T is erased, so the cast is unchecked and t is thrown unchanged even when it is a checked
    * exception; the RuntimeException return type exists only so callers can write throw
    * rethrow(ex).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}

   /**
    * Singleton descriptor that TypeInfo fills through the create* overrides; every string in it
    * names a member of the outer class and has to match that member exactly.
    */
   public static class __Attrib extends TypeInfo implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;

      private static Type clsCompliantType;

      /**
       * Always returns a one-element array. When forType is assignable from CLSCompliantAttribute,
       * the slot holds new CLSCompliantAttribute(false) if inherited is false and a boxed true
       * otherwise; for any other forType it stays null.
       */
      public Object[] typeCustomAttribs(Type forType, boolean  inherited)
      {
         Object[] result = new Object[1];
         if(forType.IsAssignableFrom((clsCompliantType == null ? clsCompliantType = Type.GetType("System.CLSCompliantAttribute", true) : clsCompliantType)))
         {
            if(!inherited) result[0] = new CLSCompliantAttribute(false);
            else if(forType != null) result[0] = Boxer.Box(true);
         }
         return result;
      }
      @Override public void createTypeData()
      {
         // "typeCustomAttribs" names the method above as the attribute provider, so that method
         // cannot be renamed on its own.
         addTypeData("brateBex.Highcharts.BalloonGaugeSeries", "brateBex", 1, "typeCustomAttribs", null, null);
         addBaseType("brateBex.Highcharts.GaugeOptions");
      }
      @Override public void createConstructorData()
      {
         Object[] unused = null;
         // Describes the no-argument constructor: the parameter array has one null entry and
         // nothing after it.
         addConstructorData(".ctor", 6150, 0, null, null,
         new ParameterInfo[]
         {
            null
         }, null);
      }
      @Override public void createPropertyData()
      {         
         // Each entry ties a property name and type string to the accessor names above; these
         // strings have to match those method names exactly.
         addPropertyData("balloonColor", "System.Object", 0, "get_balloonColor", "set_balloonColor", null, null);
         addPropertyData("balloonBorderColor", "System.Object", 0, "get_balloonBorderColor", "set_balloonBorderColor", null, null);
         addPropertyData("borderColor", "System.Object", 0, "get_borderColor", "set_borderColor", null, null);
         addPropertyData("fontStyle", "brateBex.Highcharts.CSSObject", 0, "get_fontStyle", "set_fontStyle", null, null);
      }
      @Override public void createFieldData()
      {
         // The private field name is passed as both name arguments, with the same type string as
         // the matching property.
         addFieldData("_balloonColor", "_balloonColor", "System.Object", 1, null);
         addFieldData("_balloonBorderColor", "_balloonBorderColor", "System.Object", 1, null);
         addFieldData("_borderColor", "_borderColor", "System.Object", 1, null);
         addFieldData("_fontStyle", "_fontStyle", "brateBex.Highcharts.CSSObject", 1, null);
      }
      @Override protected String[] GetNonPrivateMethodsNames()
      {
         // The position of each name here, 0 to 7, is the last argument its branch passes to
         // CreateMethodData below.
         return new String[]
         {
            "get_balloonColor",
            "set_balloonColor",
            "get_balloonBorderColor",
            "set_balloonBorderColor",
            "get_borderColor",
            "set_borderColor",
            "get_fontStyle",
            "set_fontStyle"
         };
      }
      /**
       * methodName is compared with all-lowercase strings, so "get_balloonColor" matches no branch
       * and yields null, as does any unknown name. Each matching branch returns a one-element
       * array.
       */
      @Override protected MethodData[] createMethodData(String methodName)
      {
         MethodData[] result = null;
         GenericParameterType[] gRefs = null;
         if(methodName.equals("get_ballooncolor"))
         {
            result = new MethodData[1];
            // Getter layout: a single unnamed entry at position 0 carries the return type. gRefs
            // stays null because nothing here is generic.
            result[0] = CreateMethodData(
                           "get_balloonColor", "get_balloonColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Object", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 0);
         }
         else if(methodName.equals("set_ballooncolor"))
         {
            result = new MethodData[1];
            // Setter layout: slot 0 is null and the parameter named value sits at position 1 with
            // the property type.
            result[0] = CreateMethodData(
                           "set_balloonColor", "set_balloonColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,
                              createParameterInfo("value", "System.Object", 1, 0, gRefs)                              
                           },
                           gRefs, 0, 0, 1);
         }
         else if(methodName.equals("get_balloonbordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "get_balloonBorderColor", "get_balloonBorderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Object", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 2);
         }
         else if(methodName.equals("set_balloonbordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "set_balloonBorderColor", "set_balloonBorderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,createParameterInfo("value", "System.Object", 1, 0, gRefs)
                           },
                           gRefs, 0, 0, 3);
         }
         else if(methodName.equals("get_bordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "get_borderColor", "get_borderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Object", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 4);
         }
         else if(methodName.equals("set_bordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "set_borderColor", "set_borderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,createParameterInfo("value", "System.Object", 1, 0, gRefs)
                           },
                           gRefs, 0, 0, 5);
         }
         else if(methodName.equals("get_fontstyle"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "get_fontStyle", "get_fontStyle",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "brateBex.Highcharts.CSSObject", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 6);
         }
         else if(methodName.equals("set_fontstyle"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "set_fontStyle", "set_fontStyle",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,createParameterInfo("value", "brateBex.Highcharts.CSSObject", 1, 0, gRefs)
                           },
                           gRefs, 0, 0, 7);
         }
         // Still null when no branch matched.
         return result;
      }
   } // class __Attrib
}
