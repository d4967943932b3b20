/*
 * Holds one nullable Boolean setting, enabled, on top of
 * ChartAccessibility.CustomizableProperties. The value lives in a Nullable_1 object whose generic
 * type GenericHelper resolves from the name System.Nullable`1[System.Boolean]. The getter hands
 * out a clone, while the setter clones its argument and copies it into the held object.
 * InitStructFields and CloneStructFields recreate or clone the value after the base class handles
 * its own fields. The nested __Attrib registers the type, its parameterless constructor, the
 * property and its accessors with TypeInfo.
 */
package brateBex.Highcharts;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.ChartAccessibility.CustomizableProperties;

import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class ExportingAccessibility extends CustomizableProperties implements ITypeableImplementable, Cloneable {
   private static Class ownClass;
   /**
    * set_enabled never replaces this object but copies into it; only the constructor,
    * InitStructFields and CloneStructFields assign the field.
    */
   private Nullable_1 enabled;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   public Type _GetType() throws ClassNotFoundException {
      return (ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.ExportingAccessibility")) : ownClass) != this.getClass() ? null : ExportingAccessibility.__Attrib._INSTANCE;
   }

   public ExportingAccessibility() {
      this.enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", ExportingAccessibility.__Attrib._INSTANCE, 0));
   }

   public final Nullable_1 get_enabled() {
      new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", ExportingAccessibility.__Attrib._INSTANCE, 0));
      // Hands out the result of __Clone__ instead of the field object this instance keeps.
      return (Nullable_1)((ValueType)this.enabled).__Clone__();
   }

   public final void set_enabled(Nullable_1 enabled) {
      // The argument goes through __Clone__ and is then copied by __Copy__ into the existing field
      // object, so this.enabled keeps referring to the same object. A null argument fails with
      // NullPointerException at the __Clone__ call.
      enabled = (Nullable_1)((ValueType)enabled).__Clone__();
      ((ValueType)this.enabled).__Copy__(enabled);
   }

   private void writeObject(ObjectOutputStream os) {
      try {
         os.defaultWriteObject();
         FormatterServices.EndSerializationEvent(this, os, ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.ExportingAccessibility")) : ownClass);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Only forwards to the base constructor; enabled has no initializer and stays null here until
    * InitStructFields assigns it.
    */
   public ExportingAccessibility(ITypeable __dummyITypeableObject) {
      super(__dummyITypeableObject);
   }

   /**
    * Runs the base class's field setup first, then gives enabled a fresh Nullable_1 built the same
    * way as in the parameterless constructor.
    */
   protected void InitStructFields() {
      super.InitStructFields();
      this.enabled = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", ExportingAccessibility.__Attrib._INSTANCE, 0));
   }

   /**
    * After the base class handles its own fields, enabled is replaced by the result of __Clone__
    * on its current value.
    */
   protected void CloneStructFields() {
      super.CloneStructFields();
      this.enabled = (Nullable_1)((ValueType)this.enabled).__Clone__();
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public static class __Attrib extends TypeInfo implements Cloneable {
      public static final ExportingAccessibility.__Attrib _INSTANCE = new ExportingAccessibility.__Attrib();
      public static final long versionSignature = 1355918497L;

      public void createTypeData() {
         this.addTypeData("brateBex.Highcharts.ExportingAccessibility", "brateBex", 1, (String)null, (String)null, (String[])null);
         this.addBaseType("brateBex.Highcharts.ChartAccessibility.CustomizableProperties");
      }

      public void createConstructorData() {
         // The array holds only the null return slot, which registers a constructor with no
         // parameters.
         this.addConstructorData(".ctor", 6150, 0, (int[])null, (GenericParameterType[])null, new ParameterInfo[]{null}, (Class[])null);
      }

      public void createPropertyData() {
         this.addPropertyData("enabled", "System.Nullable`1[System.Boolean]", 0, "get_enabled", "set_enabled", (String[])null, (int[])null);
      }

      public void createFieldData() {
         this.addFieldData("_enabled", "_enabled", "System.Nullable`1[System.Boolean]", 1, (String[])null);
      }

      public void createReflectionCache() {
         this.InitReflectionCache(1, 0);
      }

      protected String[] GetNonPrivateMethodsNames() {
         return new String[]{"get_enabled", "set_enabled"};
      }

      /**
       * Returns the descriptor for get_enabled or set_enabled by exact name and null for anything
       * else. The getter's slot 0 describes the nullable Boolean result, while the setter leaves
       * slot 0 null and describes value in slot 1.
       */
      protected MethodData[] createMethodData(String name) {
         if (name.equals("get_enabled")) {
            GenericParameterType[] types = null;
            return new MethodData[]{CreateMethodData("get_enabled", "get_enabled", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.Nullable`1[System.Boolean]", 0, 0, types)}, types, 0, 0, 0)};
         } else {
            if (name.equals("set_enabled")) {
               GenericParameterType[] types = null;
               return new MethodData[]{CreateMethodData("set_enabled", "set_enabled", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{null, this.createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, types)}, types, 0, 0, 1)};
            }

            return null;
         }
      }
   }
}
