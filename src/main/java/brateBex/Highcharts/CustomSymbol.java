/*
 * Pairs a symbol key, lower-cased on construction through StringStaticWrapper.ToLower, with a path
 * string, and bases equality on the key alone. Both values are fixed by the constructor and
 * exposed only through getters. The nested __Attrib registers the type with System.Object as its
 * base, the two-string constructor, two read-only properties and the Equals method with TypeInfo.
 * _GetType returns that shared instance for exact CustomSymbol objects. Serialization writes both
 * strings and then signals FormatterServices.
 */
package brateBex.Highcharts;

import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class CustomSymbol extends system.Object implements ITypeableImplementable, Cloneable {
   private static Class ownClass;
   private String symbolKey = null;
   private String symbolPath = null;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   public Type _GetType() throws ClassNotFoundException {
      return (ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.CustomSymbol")) : ownClass) != this.getClass() ? null : CustomSymbol.__Attrib._INSTANCE;
   }

   /**
    * Only the key goes through ToLower; the path keeps the case it was given.
    */
   public CustomSymbol(String key, String path) {
      this.symbolKey = null;
      this.symbolPath = null;
      this.symbolKey = StringStaticWrapper.ToLower(key);
      this.symbolPath = path;
   }

   public final String get_symbolKey() {
      return this.symbolKey;
   }

   public final String get_symbolPath() {
      return this.symbolPath;
   }

   /**
    * Equal only to another CustomSymbol whose key matches, so symbolPath plays no part: two
    * symbols with the same key and different paths are equal. A null argument or any other type
    * fails the instanceof test and gives false.
    */
   public boolean equals(Object obj) {
      Object obj2 = obj;
      CustomSymbol obj3 = !(obj2 instanceof CustomSymbol) ? null : (CustomSymbol)obj2;
      if (obj3 == null) {
         return false;
      } else {
         CustomSymbol other = (CustomSymbol)obj;
         // CompareString with false as its third argument is the binary, case-sensitive comparison
         // and yields 0 for matching strings; the keys have already been through ToLower in the
         // constructor.
         return Compare.cmp(Operators.CompareString(this.symbolKey, other.symbolKey, false), 0);
      }
   }

   /**
    * Default serialization writes symbolKey and symbolPath, then FormatterServices is notified.
    * Any failure, including the checked ClassNotFoundException from Class.forName, leaves
    * unchecked through rethrow$.
    */
   private void writeObject(ObjectOutputStream os) {
      try {
         os.defaultWriteObject();
         FormatterServices.EndSerializationEvent(this, os, ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.CustomSymbol")) : ownClass);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Forwards to the base constructor only, so both strings stay null.
    */
   public CustomSymbol(ITypeable __dummyITypeableObject) {
      super(__dummyITypeableObject);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast is unchecked, so the throwable is thrown as it is; the declared RuntimeException
      // return only serves the throw rethrow$(...) form in the caller.
      throw (T)thrown;
   }

   public static class __Attrib extends TypeInfo implements Cloneable {
      public static final CustomSymbol.__Attrib _INSTANCE = new CustomSymbol.__Attrib();
      public static final long versionSignature = 1355918497L;

      public void createTypeData() {
         this.addTypeData("brateBex.Highcharts.CustomSymbol", "brateBex", 1, (String)null, (String)null, (String[])null);
         this.addBaseType("System.Object");
      }

      public void createConstructorData() {
         GenericParameterType[] types = null;
         // Slot 0 is null because a constructor returns nothing; the two strings sit at positions
         // 1 and 2 under the names symbolKey and symbolPath.
         this.addConstructorData(".ctor", 6150, 0, (int[])null, (GenericParameterType[])null, new ParameterInfo[]{null, this.createParameterInfo("symbolKey", "System.String", 1, 0, types), this.createParameterInfo("symbolPath", "System.String", 2, 0, types)}, (Class[])null);
      }

      public void createPropertyData() {
         // A null setter name registers both properties as read-only, matching the absence of
         // setters in the class.
         this.addPropertyData("symbolKey", "System.String", 0, "get_symbolKey", (String)null, (String[])null, (int[])null);
         this.addPropertyData("symbolPath", "System.String", 0, "get_symbolPath", (String)null, (String[])null, (int[])null);
      }

      public void createFieldData() {
         this.addFieldData("_symbolKey", "_symbolKey", "System.String", 1, (String[])null);
         this.addFieldData("_symbolPath", "_symbolPath", "System.String", 1, (String[])null);
      }

      protected String[] GetNonPrivateMethodsNames() {
         // These are the registered names, including the capitalised Equals, whereas
         // createMethodData below compares against all-lowercase names.
         return new String[]{"get_symbolKey", "get_symbolPath", "Equals"};
      }

      protected MethodData[] createMethodData(String name) {
         // Matches only the exact lowercase strings equals, get_symbolkey and get_symbolpath, and
         // returns null for any other spelling. The Equals entry maps the registered name Equals
         // to the Java method equals, with a Boolean result in slot 0 and obj in slot 1.
         if (name.equals("equals")) {
            GenericParameterType[] types = null;
            return new MethodData[]{CreateMethodData("Equals", "equals", 582, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.Boolean", 0, 0, types), this.createParameterInfo("obj", "System.Object", 1, 0, types)}, types, 0, 0, 2)};
         } else if (name.equals("get_symbolkey")) {
            GenericParameterType[] types = null;
            return new MethodData[]{CreateMethodData("get_symbolKey", "get_symbolKey", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.String", 0, 0, types)}, (GenericParameterType[])null, 0, 0, 0)};
         } else {
            if (name.equals("get_symbolpath")) {
               GenericParameterType[] types = null;
               return new MethodData[]{CreateMethodData("get_symbolPath", "get_symbolPath", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.String", 0, 0, types)}, (GenericParameterType[])null, 0, 0, 1)};
            }

            return null;
         }
      }
   }
}
