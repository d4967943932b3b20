/*
 * Holds the centre (cx, cy) and radius r of a radial colour gradient. The XML constructor reads
 * them from the element's cx, cy and r attributes, passing each through
 * ColorGradientType.GetDoubleInRange with bounds 0 and 1. The nested __Attrib registers the type,
 * its base ColorGradientType, the XmlElement constructor, the three double properties and their
 * accessors with TypeInfo, and _GetType hands out its shared instance. A second constructor taking
 * an ITypeable only forwards to the base class and leaves all three values at 0.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class ColorRadialGradient extends ColorGradientType implements ITypeableImplementable, Cloneable {
   /**
    * Lazily filled cache of this class's Class object, shared by _GetType and writeObject so that
    * later calls skip Class.forName once it is set.
    */
   private static Class ownClass;
   private double cx = (double)0.0F;
   private double cy = (double)0.0F;
   private double r = (double)0.0F;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   public Type _GetType() throws ClassNotFoundException {
      // Returns the shared __Attrib only for exact instances of this class; for a subclass
      // getClass differs from ownClass and the result is null.
      return (ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.ColorRadialGradient")) : ownClass) != this.getClass() ? null : ColorRadialGradient.__Attrib._INSTANCE;
   }

   public ColorRadialGradient(XmlElement source) {
      this.cx = (double)0.0F;
      this.cy = (double)0.0F;
      this.r = (double)0.0F;
      // These 0.5 defaults are replaced by the three setter calls below as soon as those complete,
      // so they only stand until then.
      this.cx = (double)0.5F;
      this.cy = (double)0.5F;
      this.r = (double)0.5F;
      // Each attribute value goes through GetDoubleInRange with bounds 0.0 and 1.0, the same range
      // for both centre coordinates and the radius; no step depends on another, so their order
      // does not matter.
      this.set_cx(ColorGradientType.GetDoubleInRange(source.GetAttribute("cx"), (double)0.0F, (double)1.0F));
      this.set_cy(ColorGradientType.GetDoubleInRange(source.GetAttribute("cy"), (double)0.0F, (double)1.0F));
      this.set_r(ColorGradientType.GetDoubleInRange(source.GetAttribute("r"), (double)0.0F, (double)1.0F));
   }

   public final double get_cx() {
      return this.cx;
   }

   public final void set_cx(double cx) {
      this.cx = cx;
   }

   public final double get_cy() {
      return this.cy;
   }

   public final void set_cy(double cy) {
      this.cy = cy;
   }

   public final double get_r() {
      return this.r;
   }

   public final void set_r(double r) {
      this.r = r;
   }

   /**
    * Java serialization hook that writes cx, cy and r by the default mechanism, then reports the
    * end of serialization to FormatterServices with this class as the level being written.
    */
   private void writeObject(ObjectOutputStream os) {
      try {
         os.defaultWriteObject();
         // Class.forName can throw the checked ClassNotFoundException, which this method does not
         // declare; the catch below sends every failure out through rethrow$.
         FormatterServices.EndSerializationEvent(this, os, ownClass == null ? (ownClass = Class.forName("brateBex.Highcharts.ColorRadialGradient")) : ownClass);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Forwards to the base constructor only; the field initializers then leave cx, cy and r at 0,
    * not at the 0.5 defaults used by the XML constructor.
    */
   public ColorRadialGradient(ITypeable __dummyITypeableObject) {
      super(__dummyITypeableObject);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast means the throwable leaves unchanged, and the RuntimeException return
      // type only lets callers write throw rethrow$(...) so the compiler sees the path end.
      throw (T)thrown;
   }

   public static class __Attrib extends TypeInfo implements Cloneable {
      public static final ColorRadialGradient.__Attrib _INSTANCE = new ColorRadialGradient.__Attrib();
      public static final long versionSignature = 1355918497L;

      public void createTypeData() {
         this.addTypeData("brateBex.Highcharts.ColorRadialGradient", "brateBex", 1, (String)null, (String)null, (String[])null);
         this.addBaseType("brateBex.Highcharts.ColorGradientType");
      }

      public void createConstructorData() {
         this.addConstructorData(".ctor", 6150, 0, (int[])null, (GenericParameterType[])null, new ParameterInfo[]{null, this.createParameterInfo("source", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null)}, (Class[])null);
      }

      public void createPropertyData() {
         // All three properties are registered with both a getter and a setter name, matching the
         // public accessor pairs above.
         this.addPropertyData("cx", "System.Double", 0, "get_cx", "set_cx", (String[])null, (int[])null);
         this.addPropertyData("cy", "System.Double", 0, "get_cy", "set_cy", (String[])null, (int[])null);
         this.addPropertyData("r", "System.Double", 0, "get_r", "set_r", (String[])null, (int[])null);
      }

      public void createFieldData() {
         // The registered field names carry a leading underscore, while the Java fields are named
         // cx, cy and r.
         this.addFieldData("_cx", "_cx", "System.Double", 1, (String[])null);
         this.addFieldData("_cy", "_cy", "System.Double", 1, (String[])null);
         this.addFieldData("_r", "_r", "System.Double", 1, (String[])null);
      }

      protected String[] GetNonPrivateMethodsNames() {
         return new String[]{"get_cx", "set_cx", "get_cy", "set_cy", "get_r", "set_r"};
      }

      /**
       * Looks up one accessor by exact name and returns a single-element array, or null for any
       * other name. In each ParameterInfo array, slot 0 describes the return value and is null for
       * setters, and setters describe their argument as value in slot 1. The last argument runs 0
       * to 5 in the order get_cx, set_cx, get_cy, set_cy, get_r, set_r.
       */
      protected MethodData[] createMethodData(String name) {
         if (name.equals("get_cx")) {
            return new MethodData[]{CreateMethodData("get_cx", "get_cx", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.Double", 0, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
         } else if (name.equals("get_cy")) {
            return new MethodData[]{CreateMethodData("get_cy", "get_cy", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.Double", 0, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 2)};
         } else if (name.equals("get_r")) {
            return new MethodData[]{CreateMethodData("get_r", "get_r", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{this.createParameterInfo((String)null, "System.Double", 0, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 4)};
         } else if (name.equals("set_cx")) {
            return new MethodData[]{CreateMethodData("set_cx", "set_cx", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{null, this.createParameterInfo("value", "System.Double", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)};
         } else if (name.equals("set_cy")) {
            return new MethodData[]{CreateMethodData("set_cy", "set_cy", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{null, this.createParameterInfo("value", "System.Double", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 3)};
         } else {
            return name.equals("set_r") ? new MethodData[]{CreateMethodData("set_r", "set_r", 2054, 0, (int[])null, (Class[])null, (String)"", new ParameterInfo[]{null, this.createParameterInfo("value", "System.Double", 1, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 5)} : null;
         }
      }
   }
}
