/*
 * Describes one annotation label. It inherits its options from AnnotationOptions and adds a point,
 * held as a plain Object. set_point passes the value through RuntimeHelpers.GetObjectValue before
 * storing it, and get_point returns the stored reference as is. The nested __Attrib singleton
 * records the type, its base type, the point property and field and both accessors by name, and
 * _GetType returns it only for exact AnnotationLabel instances.
 */
package brateBex.Highcharts;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
*  The Annotation Label Object which has all the options to customize the label text.
* 
*/
public class AnnotationLabel extends AnnotationOptions implements ITypeableImplementable, Cloneable {
  // for serialization version compatibility of Java instances of this class
  public static final long serialVersionUID = 13303790L;

  public static final long versionSignature = 1355918497L;

  /**
   * Shared by _GetType and writeObject, and filled by Class.forName on whichever of them runs
   * first.
   */
  private static Class typeClass;

  /**
   * The point the label is placed at.
   */
  private Object point;

  /**
   * A subclass instance gets null because its getClass() is not the cached AnnotationLabel class.
   */
  public Type _GetType() throws ClassNotFoundException {
    // metadata is only reported for exact instances of this class
    if (typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.AnnotationLabel")) == getClass()
      : typeClass == getClass())
            return __Attrib._INSTANCE;
    else
      return null;
  }

  public AnnotationLabel() {
    super();
    // The AnnotationOptions constructor runs first; point then starts null.
    this.point = null;
  }

  /**
  *  Gets the point the label is placed at.
  * 
  */
 public final Object get_point() {

   return point;
 }

  /**
  *  Sets the point the label is placed at.
  * 
  */
 public final void set_point(Object value) {
   // Stores the result of RuntimeHelpers.GetObjectValue(value) rather than value itself. No type
   // check is made, so any object, or null, is accepted.
   point = RuntimeHelpers.GetObjectValue(value);
 }

  /**
   * Writes the default fields, then raises the end-of-serialization event.
   */
  private void writeObject(ObjectOutputStream stream) {
    try {
      // The default fields are written first, then the end-of-serialization event is raised with
      // this class; any Throwable is rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this,
        stream,
        typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.AnnotationLabel")) : typeClass);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // ---- ITypeableImplementable support ----
  public AnnotationLabel(ITypeable typeImplementor) {
    // Assigns nothing, so point keeps the Java default of null. No InitStructFields override
    // exists, since point is not a Nullable_1 holder.
    super(typeImplementor);
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Never returns normally; callers write throw sneakyThrow(...) so the compiler sees that
    // branch end.
    throw (T) thrown;
  }

  /**
   * Specifies type metadata
   */
  public static class __Attrib extends TypeInfo implements Cloneable {
    public static final AnnotationLabel.__Attrib _INSTANCE = new AnnotationLabel.__Attrib();

    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
      addTypeData("brateBex.Highcharts.AnnotationLabel", "brateBex", 1, null, null, null);
      // Records AnnotationOptions as the base type, matching the extends clause.
      addBaseType("brateBex.Highcharts.AnnotationOptions");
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
      addPropertyData("point", "System.Object", 0, "get_point", "set_point", null, null);
    }

    public void createFieldData() {
      addFieldData("_point",
        "_point",
        "System.Object",
        1,
        null);
    }

    protected String[] GetNonPrivateMethodsNames() {
      return new String[]{ "get_point", "set_point" };
    }

    protected MethodData[] createMethodData(String methodName) {
      // Both keys are already lower case, so get_point and set_point match as written. Their last
      // CreateMethodData arguments, 0 and 1, follow their order in GetNonPrivateMethodsNames, and
      // any other name reaches the final return null.
      if (methodName.equals("get_point")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_point",
                                                  "get_point",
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
                                                  0) };
      } else if (methodName.equals("set_point")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_point",
                                                  "set_point",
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
                                                  1) };
      }

      return null;
    }
  }
}
