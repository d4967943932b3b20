/*
 * Holds bullet-gauge options on top of GaugeOptions: a Nullable_1 marker value typed as a nullable
 * double and three Object-typed colours. The no-argument constructor sets the series type to
 * "bulletgauge". The marker value's accessors and the InitStructFields and CloneStructFields hooks
 * work through __Clone__ and __Copy__ instead of assigning the reference. The nested __Attrib
 * singleton describes the members by string name for the clr.compiler type system, and _GetType
 * ties an instance to it. writeObject adds a FormatterServices notification after default Java
 * serialization.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.CLSCompliantAttribute;
import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

/**
 * Colour and type handling beyond these four fields, including set_type_, comes from GaugeOptions.
 */
public class BulletGaugeSeries extends GaugeOptions implements ITypeableImplementable, Cloneable
{
   /**
    * The no-argument constructor creates this object with the resolved
    * System.Nullable`1[System.Double] type. The setter writes into it through __Copy__, so only
    * InitStructFields and CloneStructFields replace the object itself.
    */
   private Nullable_1 _gaugeMarkerValue;
   public final Nullable_1 get_gaugeMarkerValue()
   {
      // A Nullable_1 of the resolved type is built and then replaced by the __Clone__ of the
      // stored field, so callers receive that clone and not the field object.
      Nullable_1 result = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",__Attrib._INSTANCE,0));
      result = (Nullable_1) ((ValueType) _gaugeMarkerValue).__Clone__();
      return result;
   }
   public final void set_gaugeMarkerValue(Nullable_1  value)
   {
      // The argument is cloned and the clone copied into the existing field object. A null value
      // throws NullPointerException at the __Clone__ call, before the field is touched.
      Nullable_1 result = (Nullable_1) ((ValueType) value).__Clone__();
      ((ValueType) _gaugeMarkerValue).__Copy__(result);
   }
   
   private Object _gaugeMarkerColor;
   public final Object get_gaugeMarkerColor()
   {
      return _gaugeMarkerColor;
   }
   public final void set_gaugeMarkerColor(Object  value)
   {
      // Stored through RuntimeHelpers.GetObjectValue, the same way as the other two colour
      // setters.
      _gaugeMarkerColor = RuntimeHelpers.GetObjectValue(value);
   }
   
   private Object _gaugeMarkerBorderColor;
   public final Object get_gaugeMarkerBorderColor()
   {
      return _gaugeMarkerBorderColor;
   }
   public final void set_gaugeMarkerBorderColor(Object  value)
   {
      _gaugeMarkerBorderColor = RuntimeHelpers.GetObjectValue(value);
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
   
   /**
    * Creates the marker value with the same resolved type string that InitStructFields uses, nulls
    * the colours, then sets the type after GaugeOptions' constructor has run.
    */
   public BulletGaugeSeries()
   {
      super();
      _gaugeMarkerValue = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",__Attrib._INSTANCE,0));
      _gaugeMarkerColor = null;
      _gaugeMarkerBorderColor = null;
      _borderColor = null;
      this.set_type_("bulletgauge");
   }
   /**
    * The GaugeOptions hook runs first, then _gaugeMarkerValue gets a new Nullable_1 of the
    * resolved double type, dropping whatever object it held.
    */
   protected void InitStructFields() 
   {
      super.InitStructFields();
      _gaugeMarkerValue = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",__Attrib._INSTANCE,0));
   }

   /**
    * After the superclass handles its own struct fields, the field is replaced by its __Clone__,
    * so the copy no longer holds the source's object. A null field here raises
    * NullPointerException.
    */
   protected void CloneStructFields() 
   {
      super.CloneStructFields();
      _gaugeMarkerValue = (Nullable_1) ((ValueType) _gaugeMarkerValue).__Clone__();
   }

   /**
    * Class object looked up once with Class.forName and reused by _GetType and writeObject.
    */
   private static Class thisClass;
   public Type _GetType() throws ClassNotFoundException
   {
      // Yields the __Attrib descriptor for an exact BulletGaugeSeries and null for any subclass
      // that does not override this method.
      return ((thisClass == null ? thisClass=Class.forName("brateBex.Highcharts.BulletGaugeSeries") : thisClass) == this.getClass()) ? brateBex.Highcharts.BulletGaugeSeries.__Attrib._INSTANCE : null;
   }
   /**
    * Equal to __Attrib.versionSignature.
    */
   public static final long versionSignature = 1355918497L;
   /**
    * Java serialization id: a stream written under a different id fails to deserialize with
    * InvalidClassException.
    */
   public static final long serialVersionUID = 13303790L;
   /**
    * defaultWriteObject runs before the FormatterServices call. Any failure is rethrown unchanged
    * through rethrow, because this method declares no checked exceptions.
    */
   private void writeObject(java.io.ObjectOutputStream stream) { try { stream.defaultWriteObject(); FormatterServices.EndSerializationEvent(this, stream, (thisClass == null ? thisClass=Class.forName("brateBex.Highcharts.BulletGaugeSeries") : thisClass)); } catch(Throwable ex) { throw rethrow(ex); } }
   /**
    * Only forwards derivedInstance to GaugeOptions, so _gaugeMarkerValue stays null and set_type_
    * is not called unless something else initialises them.
    */
   public BulletGaugeSeries(ITypeable derivedInstance) {super(derivedInstance);}
   /**
    * Relies on erasure: the unchecked cast to T lets a checked Throwable escape undeclared, and
    * the RuntimeException return type only allows the throw rethrow(ex) form.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {throw (T) t;}

   /**
    * Singleton descriptor populated through the create* overrides; its strings must match the
    * outer class's member names exactly.
    */
   public static class __Attrib extends TypeInfo implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;

      private static Type clsCompliantType;

      /**
       * The result always has length 1. When forType is assignable from CLSCompliantAttribute, the
       * slot gets CLSCompliantAttribute(false) for a non-inherited query and a boxed true for an
       * inherited one; otherwise it stays null.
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
         // Names typeCustomAttribs as the attribute provider, which ties that method's name to
         // this string.
         addTypeData("brateBex.Highcharts.BulletGaugeSeries", "brateBex", 1, "typeCustomAttribs", null, null);
         addBaseType("brateBex.Highcharts.GaugeOptions");
      }
      @Override public void createConstructorData()
      {
         Object[] unused = null;
         // Describes the no-argument constructor with a parameter array that holds a single null
         // entry.
         addConstructorData(".ctor", 6150, 0, null, null,
         new ParameterInfo[]
         {
            null
         }, null);
      }
      @Override public void createPropertyData()
      {         
         // The marker value is typed with the generic type string
         // System.Nullable`1[System.Double], the same string used in the constructor.
         addPropertyData("gaugeMarkerValue", "System.Nullable`1[System.Double]", 0, "get_gaugeMarkerValue", "set_gaugeMarkerValue", null, null);
         addPropertyData("gaugeMarkerColor", "System.Object", 0, "get_gaugeMarkerColor", "set_gaugeMarkerColor", null, null);
         addPropertyData("gaugeMarkerBorderColor", "System.Object", 0, "get_gaugeMarkerBorderColor", "set_gaugeMarkerBorderColor", null, null);
         addPropertyData("borderColor", "System.Object", 0, "get_borderColor", "set_borderColor", null, null);
      }
      @Override public void createFieldData()
      {
         // The private field name is used as both name arguments, with the type string of the
         // matching property.
         addFieldData("_gaugeMarkerValue", "_gaugeMarkerValue", "System.Nullable`1[System.Double]", 1, null);
         addFieldData("_gaugeMarkerColor", "_gaugeMarkerColor", "System.Object", 1, null);
         addFieldData("_gaugeMarkerBorderColor", "_gaugeMarkerBorderColor", "System.Object", 1, null);
         addFieldData("_borderColor", "_borderColor", "System.Object", 1, null);
      }
      @Override public void createReflectionCache() {InitReflectionCache(1, 0);}
      @Override protected String[] GetNonPrivateMethodsNames()
      {
         // Positions 0 to 7 here match the last argument each branch of createMethodData passes to
         // CreateMethodData.
         return new String[]
         {
            "get_gaugeMarkerValue",
            "set_gaugeMarkerValue",
            "get_gaugeMarkerColor",
            "set_gaugeMarkerColor",
            "get_gaugeMarkerBorderColor",
            "set_gaugeMarkerBorderColor",
            "get_borderColor",
            "set_borderColor"
         };
      }
      /**
       * Matches only all-lowercase names, so a mixed-case name such as "get_gaugeMarkerValue"
       * falls through to null. Any hit returns a one-element array.
       */
      @Override protected MethodData[] createMethodData(String methodName)
      {
         MethodData[] result = null;
         GenericParameterType[] gRefs = null;
         if(methodName.equals("get_gaugemarkervalue"))
         {
            result = new MethodData[1];
            // Getter layout: one unnamed entry at position 0 carrying the Nullable_1 type string.
            // gRefs is null because no generic parameters are involved.
            result[0] = CreateMethodData(
                           "get_gaugeMarkerValue", "get_gaugeMarkerValue",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Nullable`1[System.Double]", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 0);
         }
         else if(methodName.equals("set_gaugemarkervalue"))
         {
            result = new MethodData[1];
            // Setter layout: a null first slot, then value at position 1 with the property's type
            // string.
            result[0] = CreateMethodData(
                           "set_gaugeMarkerValue", "set_gaugeMarkerValue",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,
                              createParameterInfo("value", "System.Nullable`1[System.Double]", 1, 0, gRefs)                              
                           },
                           gRefs, 0, 0, 1);
         }
         else if(methodName.equals("get_gaugemarkercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "get_gaugeMarkerColor", "get_gaugeMarkerColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Object", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 2);
         }
         else if(methodName.equals("set_gaugemarkercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "set_gaugeMarkerColor", "set_gaugeMarkerColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,createParameterInfo("value", "System.Object", 1, 0, gRefs)
                           },
                           gRefs, 0, 0, 3);
         }
         else if(methodName.equals("get_gaugemarkerbordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "get_gaugeMarkerBorderColor", "get_gaugeMarkerBorderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              createParameterInfo(null, "System.Object", 0, 0, gRefs)
                           },
                           gRefs, 0, 0, 4);
         }
         else if(methodName.equals("set_gaugemarkerbordercolor"))
         {
            result = new MethodData[1];
            result[0] = CreateMethodData(
                           "set_gaugeMarkerBorderColor", "set_gaugeMarkerBorderColor",
                           2054, 0, null, 
                           null, "", new ParameterInfo[]
                           {
                              null,createParameterInfo("value", "System.Object", 1, 0, gRefs)
                           },
                           gRefs, 0, 0, 5);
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
                           gRefs, 0, 0, 6);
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
                           gRefs, 0, 0, 7);
         }
         // null here means methodName matched none of the eight lowercase names.
         return result;
      }
   } // class __Attrib
}
