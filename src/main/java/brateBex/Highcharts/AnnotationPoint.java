/*
 * Holds the position of an annotation label: x and y as nullable doubles, plus an x-axis and a
 * y-axis reference held as plain Objects. x and y each live in their own Nullable_1 holder,
 * created up front, that getters clone out and setters overwrite in place. The axis setters store
 * the result of RuntimeHelpers.GetObjectValue. The nested __Attrib singleton names the four
 * properties, their fields and eight accessors, and _GetType returns it only for exact
 * AnnotationPoint instances.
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

/**
*  This Object contains the x, y and axis information of an Annotation Label,
*  with x and y as Nullable values.
* 
*/
public class AnnotationPoint extends system.Object implements ITypeableImplementable, Cloneable {
  // for serialization version compatibility of Java instances of this class
  public static final long serialVersionUID = 13303790L;

  /**
   * Same number as __Attrib.versionSignature; the two are separate declarations.
   */
  public static final long versionSignature = 1355918497L;

  /**
   * Shared by _GetType and writeObject, and filled by Class.forName on whichever runs first.
   */
  private static Class typeClass;

  /**
   * The x value of the Annotation Label point as Nullable<Double>.
   */
  private Nullable_1 x;

  /**
   * The y value of the Annotation Label point as Nullable<Double>.
   */
  private Nullable_1 y;

  /**
   * The Annotation Label x-axis.
   */
  private Object xAxis;

  /**
   * The Annotation Label y-axis.
   */
  private Object yAxis;

  /**
   * Resolves typeClass once, then returns __Attrib._INSTANCE only when the runtime class is
   * exactly AnnotationPoint; a subclass instance gets null.
   */
  public Type _GetType() throws ClassNotFoundException {
    // metadata is only reported for exact instances of this class
    if (typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.AnnotationPoint")) == getClass()
      : typeClass == getClass())
            return __Attrib._INSTANCE;
    else
      return null;
  }

  public AnnotationPoint() {
    super();
    // x and y get two separate Nullable_1 holders for System.Nullable`1[System.Double], so
    // overwriting one in place leaves the other unchanged. The type string matches the one in
    // __Attrib and in InitStructFields.
    this.x = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",
      __Attrib._INSTANCE,
      0));
    this.y = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",
      __Attrib._INSTANCE,
      0));
    // Both axes start null and stay null until their setters run.
    this.xAxis = null;
    this.yAxis = null;
  }

  /**
  *  Gets a copy of the x value of the Annotation Label point.
  * 
  */
 public final Nullable_1 get_x() {

   // Returns x.__Clone__() rather than the holder, so a caller does not get the instance that
   // set_x overwrites in place.
   return (Nullable_1)x.__Clone__();
 }

  /**
  *  Copies the given value into the x value of the Annotation Label point.
  * 
  */
 public final void set_x(Nullable_1 value) {
   // Clones the argument, then copies it into the existing x holder, keeping that holder's
   // identity. A null value throws NullPointerException before x changes.
   x.__Copy__((Nullable_1)value.__Clone__());
 }

  /**
  *  Gets a copy of the y value of the Annotation Label point.
  * 
  */
 public final Nullable_1 get_y() {

   return (Nullable_1)y.__Clone__();
 }

  /**
  *  Copies the given value into the y value of the Annotation Label point.
  * 
  */
 public final void set_y(Nullable_1 value) {
   // Works like set_x: the clone of value is copied into the y holder, and a null value throws
   // first.
   y.__Copy__((Nullable_1)value.__Clone__());
 }

  /**
  *  Gets the Annotation Label x-axis.
  * 
  */
 public final Object get_xAxis() {

   return xAxis;
 }

  /**
  *  Sets the Annotation Label x-axis.
  * 
  */
 public final void set_xAxis(Object value) {
   // No type check is made; any object, or null, is stored as returned by
   // RuntimeHelpers.GetObjectValue.
   xAxis = RuntimeHelpers.GetObjectValue(value);
 }

  /**
  *  Gets the Annotation Label y-axis.
  * 
  */
 public final Object get_yAxis() {

   return yAxis;
 }

  /**
  *  Sets the Annotation Label y-axis.
  * 
  */
 public final void set_yAxis(Object value) {
   // Same handling as set_xAxis, stored in yAxis.
   yAxis = RuntimeHelpers.GetObjectValue(value);
 }

  /**
   * Writes the default fields, then raises the end-of-serialization event.
   */
  private void writeObject(ObjectOutputStream stream) {
    try {
      // The default fields are written first, then the end-of-serialization event is raised with
      // this object, the stream and the cached class.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this,
        stream,
        typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.AnnotationPoint")) : typeClass);
    } catch (Throwable thrown) {
      // Any Throwable, including an IOException or a ClassNotFoundException from Class.forName, is
      // rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // ---- ITypeableImplementable support ----
  public AnnotationPoint(ITypeable typeImplementor) {
    // Assigns nothing here, so x and y are not created by this constructor; InitStructFields
    // creates them.
    super(typeImplementor);
  }

  protected void InitStructFields() {
    // After the base setup, x and y each get a fresh Nullable_1 of the same type the no-arg
    // constructor uses; xAxis and yAxis are not touched.
    super.InitStructFields();
    x = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",
      __Attrib._INSTANCE,
      0));
    y = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Double]",
      __Attrib._INSTANCE,
      0));
  }

  protected void CloneStructFields() {
    super.CloneStructFields();
    // Replaces both holders with clones, so an instance whose fields came from another does not
    // share x or y with it; the axis references stay shared.
    x = (Nullable_1)x.__Clone__();
    y = (Nullable_1)y.__Clone__();
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T erases to no cast, so the original Throwable escapes undeclared.
    throw (T) thrown;
  }

  /**
   * Specifies type metadata
   */
  public static class __Attrib extends TypeInfo implements Cloneable {
    /**
     * The single descriptor instance, returned by _GetType and passed to each GetResolvableType
     * call in AnnotationPoint.
     */
    public static final AnnotationPoint.__Attrib _INSTANCE = new AnnotationPoint.__Attrib();

    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
      addTypeData("brateBex.Highcharts.AnnotationPoint", "brateBex", 1, null, null, null);
      // Records System.Object as the base type, matching the extends clause.
      addBaseType("System.Object");
    }

    public void createConstructorData() {
      addConstructorData(".ctor",
        6150,
        0,
        null,
        null,
        new ParameterInfo[]{ null },
        null);
    }

    public void createPropertyData() {
      // All four properties name both a get and a set method, unlike labels in Annotation.
      addPropertyData("x", "System.Nullable`1[System.Double]", 0, "get_x", "set_x", null, null);
      addPropertyData("y", "System.Nullable`1[System.Double]", 0, "get_y", "set_y", null, null);
      addPropertyData("xAxis", "System.Object", 0, "get_xAxis", "set_xAxis", null, null);
      addPropertyData("yAxis", "System.Object", 0, "get_yAxis", "set_yAxis", null, null);
    }

    public void createFieldData() {
      // The field entries use underscore-prefixed names (_x, _y, _xAxis, _yAxis) that differ from
      // the Java field names.
      addFieldData("_x",
        "_x",
        "System.Nullable`1[System.Double]",
        1,
        null);
      addFieldData("_y",
        "_y",
        "System.Nullable`1[System.Double]",
        1,
        null);
      addFieldData("_xAxis",
        "_xAxis",
        "System.Object",
        1,
        null);
      addFieldData("_yAxis",
        "_yAxis",
        "System.Object",
        1,
        null);
    }

    public void createReflectionCache() {
      InitReflectionCache(1, 0);
    }

    protected String[] GetNonPrivateMethodsNames() {
      // A name's position here equals the last integer CreateMethodData receives for it; for
      // example, get_yAxis is at index 6 and gets 6.
      return new String[]{ "get_x",
                           "set_x",
                           "get_y",
                           "set_y",
                           "get_xAxis",
                           "set_xAxis",
                           "get_yAxis",
                           "set_yAxis" };
    }

    protected MethodData[] createMethodData(String methodName) {
      // Keys are lower case: "get_xaxis" finds get_xAxis, but "get_xAxis" matches no branch and
      // gets null. get_x, set_x, get_y and set_y are already lower case, so they match either way.
      if (methodName.equals("get_x")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_x",
                                                  "get_x",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Nullable`1[System.Double]",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  0) };
      } else if (methodName.equals("get_xaxis")) {
        GenericParameterType[] genericTypes = null;

        // The entry keeps the mixed-case method name even though it was found by the lower-case
        // key.
        return new MethodData[]{ CreateMethodData("get_xAxis",
                                                  "get_xAxis",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Object",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  4) };
      } else if (methodName.equals("get_y")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_y",
                                                  "get_y",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Nullable`1[System.Double]",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  2) };
      } else if (methodName.equals("get_yaxis")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_yAxis",
                                                  "get_yAxis",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Object",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  6) };
      } else if (methodName.equals("set_x")) {
        GenericParameterType[] genericTypes = null;

        // Set-methods lead with a null slot, then the named value parameter of the property's
        // type.
        return new MethodData[]{ CreateMethodData("set_x",
                                                  "set_x",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.Nullable`1[System.Double]",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  1) };
      } else if (methodName.equals("set_xaxis")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_xAxis",
                                                  "set_xAxis",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.Object",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  5) };
      } else if (methodName.equals("set_y")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_y",
                                                  "set_y",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.Nullable`1[System.Double]",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  3) };
      } else if (methodName.equals("set_yaxis")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_yAxis",
                                                  "set_yAxis",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.Object",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  7) };
      }

      // Reached by any name that no branch above matches.
      return null;
    }
  }
}
