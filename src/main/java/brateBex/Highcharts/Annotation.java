/*
 * Holds the settings of one chart annotation: a String id, a String draggable setting, a nullable
 * boolean visible flag and a list of AnnotationLabel objects that is created on demand. The fields
 * id, draggable and labels are read and written as plain references. The visible field is one
 * Nullable_1 instance, created up front, that is only ever cloned out or overwritten in place.
 * Labels are added only through AddLabel, which unwraps an ObjectRefWrapper. The nested __Attrib
 * singleton describes the type, its properties, fields and methods by name, and _GetType hands it
 * out only for exact Annotation instances.
 */
package brateBex.Highcharts;

import Microsoft.VisualBasic.Information;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Nullable_1;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
*  Annotation options for placing label texts on a chart.
* 
*/
public class Annotation extends system.Object implements ITypeableImplementable, Cloneable {
  // for serialization version compatibility of Java instances of this class
  public static final long serialVersionUID = 13303790L;

  /**
   * Holds the same number as __Attrib.versionSignature and as the constants in the other classes
   * here; each is a separate declaration, so changing one changes none of the others.
   */
  public static final long versionSignature = 1355918497L;

  /**
   * Filled with this class's Class object by Class.forName on the first call to _GetType or
   * writeObject, and reused after that by both methods.
   */
  private static Class typeClass;

  /**
   * The annotation id.
   */
  private String id;

  /**
   * The annotation visible option.
   */
  private Nullable_1 visible;

  /**
   * The annotation draggable option.
   */
  private String draggable;

  /**
   * The annotation label objects.
   */
  private List_1 labels;

  /**
   * Resolves and caches typeClass on first use, then compares it with the runtime class. A plain
   * Annotation gets __Attrib._INSTANCE, while an instance of any subclass gets null because its
   * getClass() differs. A ClassNotFoundException from Class.forName is declared here rather than
   * caught.
   */
  public Type _GetType() throws ClassNotFoundException {
    // metadata is only reported for exact instances of this class
    if (typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.Annotation")) == getClass()
      : typeClass == getClass())
            return __Attrib._INSTANCE;
    else
      return null;
  }

  /**
   * Assigns every field explicitly, so a fresh annotation has null id, draggable and labels and a
   * non-null visible holder.
   */
  public Annotation() {
    super();
    this.id = null;
    // Gives visible its own Nullable_1 for System.Nullable`1[System.Boolean], the same type string
    // used for visible in __Attrib and in InitStructFields, so the visible accessors can
    // dereference it without a null check.
    this.visible = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]",
      __Attrib._INSTANCE,
      0));
    this.draggable = null;
    this.labels = null;
  }

  /**
  *  Gets the annotation id.
  * 
  */
 public final String get_id() {

   return id;
 }

  /**
  *  Sets the annotation id.
  * 
  */
 public final void set_id(String value) {
   // Stores the reference as given; null is accepted and clears the id.
   id = value;
 }

  /**
  *  Gets a copy of the annotation visible option.
  * 
  */
 public final Nullable_1 get_visible() {

   // Returns visible.__Clone__() instead of the field itself, so a caller does not get hold of the
   // instance that set_visible later overwrites in place.
   return (Nullable_1)visible.__Clone__();
 }

  /**
  *  Copies the given value into the annotation visible option.
  * 
  */
 public final void set_visible(Nullable_1 value) {
   // Clones the argument and copies that clone into the existing visible holder instead of
   // replacing the field, so visible keeps the identity it got at construction. A null value
   // throws NullPointerException at value.__Clone__() before visible is touched.
   visible.__Copy__((Nullable_1)value.__Clone__());
 }

  /**
  *  Gets the annotation draggable option.
  * 
  */
 public final String get_draggable() {

   return draggable;
 }

  /**
  *  Sets the annotation draggable option.
  * 
  */
 public final void set_draggable(String value) {
   // Stores the string as given, with no check of its content; null is accepted.
   draggable = value;
 }

  /**
  *  Gets the annotation label objects.
  * 
  */
 public final List_1 get_labels() {

   // Returns the stored list itself, not a copy, so items added through it belong to this
   // annotation. It is null until the first AddLabel call. There is no setter, and __Attrib
   // matches this by giving labels a null set-method name.
   return labels;
 }

  /**
  *  Adds an annotation label object, creating the label list on first use.
  * 
  */
 public final void AddLabel(ObjectRefWrapper label) {
   // Creates the list on the first call only, using Information.IsNothing as a null test on
   // labels; each later call appends to that same list.
   if (Information.IsNothing(labels)) {
     labels = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.Highcharts.AnnotationLabel]",
       __Attrib._INSTANCE,
       1));
   }

   // Unwraps the wrapper and casts its value to AnnotationLabel. A null wrapper throws
   // NullPointerException, and a value of another type throws ClassCastException after the list
   // may already have been created empty. A null value passes the cast and is handed to Add. No
   // duplicate check is made.
   labels.Add$V$List_1$LSystem_Object$$$T$$((AnnotationLabel)label.getValue());
 }

  /**
   * Writes the default fields, then raises the end-of-serialization event.
   */
  private void writeObject(ObjectOutputStream stream) {
    try {
      // The default fields must be in the stream before EndSerializationEvent is raised with this
      // object, the stream and the cached class.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this,
        stream,
        typeClass == null ? (typeClass = Class.forName("brateBex.Highcharts.Annotation")) : typeClass);
    } catch (Throwable thrown) {
      // Any Throwable is rethrown unchanged through sneakyThrow, since this signature declares
      // none. That includes an IOException from the stream and a ClassNotFoundException from
      // resolving typeClass.
      throw sneakyThrow(thrown);
    }
  }

  // ---- ITypeableImplementable support ----
  public Annotation(ITypeable typeImplementor) {
    // Hands construction to the base class and assigns no field here, unlike the no-arg
    // constructor, so visible is not created by this constructor; InitStructFields holds the
    // matching setup.
    super(typeImplementor);
  }

  protected void InitStructFields() {
    // The base version runs first. visible then gets a fresh Nullable_1 of the same resolvable
    // type the no-arg constructor uses; id, draggable and labels are not reset here.
    super.InitStructFields();
    visible = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]",
      __Attrib._INSTANCE,
      0));
  }

  protected void CloneStructFields() {
    super.CloneStructFields();
    // After the base class handles its own struct fields, visible is replaced by its clone, so two
    // objects do not share one holder that set_visible would change for both. labels is not
    // cloned, so a copied annotation keeps the same list reference.
    visible = (Nullable_1)visible.__Clone__();
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is unchecked under erasure,
    // so any Throwable leaves without a throws clause. The RuntimeException return type only lets
    // callers write throw sneakyThrow(...); the method never returns normally.
    throw (T) thrown;
  }

  /**
   * Specifies type metadata
   */
  public static class __Attrib extends TypeInfo implements Cloneable {
    /**
     * The one shared descriptor instance: _GetType returns it, and each GetResolvableType call in
     * Annotation passes it along with the type string.
     */
    public static final __Attrib _INSTANCE = new __Attrib();

    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
      // Registers the full type name and System.Object as the base type, matching the extends
      // clause.
      addTypeData("brateBex.Highcharts.Annotation", "brateBex", 1, null, null, null);
      addBaseType("System.Object");
    }

    public void createConstructorData() {
      // The parameter array holds a single null entry, the same leading null slot that the
      // set-methods in createMethodData place before their named parameter.
      addConstructorData(".ctor",
        6150,
        0,
        null,
        null,
        new ParameterInfo[]{ null },
        null);
    }

    public void createPropertyData() {
      // Each property names its get and set method exactly as declared on Annotation, in mixed
      // case.
      addPropertyData("id", "System.String", 0, "get_id", "set_id", null, null);
      addPropertyData("visible", "System.Nullable`1[System.Boolean]", 0, "get_visible", "set_visible", null, null);
      addPropertyData("draggable", "System.String", 0, "get_draggable", "set_draggable", null, null);
      // labels passes null as its set-method name, matching the absence of a set_labels method.
      addPropertyData("labels",
        "System.Collections.Generic.List`1[brateBex.Highcharts.AnnotationLabel]",
        0,
        "get_labels",
        null,
        null,
        null);
    }

    public void createFieldData() {
      // The field names carry an underscore prefix (_id, _visible, _draggable, _labels) and so
      // differ from the Java field names.
      addFieldData("_id", "_id", "System.String", 1, null);
      addFieldData("_visible", "_visible", "System.Nullable`1[System.Boolean]", 1, null);
      addFieldData("_draggable", "_draggable", "System.String", 1, null);
      addFieldData("_labels",
        "_labels",
        "System.Collections.Generic.List`1[brateBex.Highcharts.AnnotationLabel]",
        1,
        null);
    }

    public void createReflectionCache() {
      InitReflectionCache(2, 0);
    }

    protected String[] GetNonPrivateMethodsNames() {
      // Lists the eight public methods. Each name's position here equals the last integer passed
      // to CreateMethodData for it; for example, set_visible is at index 3 and gets 3, and
      // AddLabel is at index 7 and gets 7.
      return new String[]{ "get_id",
                           "set_id",
                           "get_visible",
                           "set_visible",
                           "get_draggable",
                           "set_draggable",
                           "get_labels",
                           "AddLabel" };
    }

    protected MethodData[] createMethodData(String methodName) {
      // Matches on lower-case keys, so "addlabel" finds AddLabel while "AddLabel" falls through
      // every branch to null. The entry that is created still carries the mixed-case name.
      if (methodName.equals("addlabel")) {
        GenericParameterType[] genericTypes = null;

        // As with the set-methods, the parameter array starts with a null slot before the named
        // parameter. Here that parameter is label, typed as AnnotationLabel, while the Java method
        // takes an ObjectRefWrapper.
        return new MethodData[]{ CreateMethodData("AddLabel",
                                                  "AddLabel",
                                                  6,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("label",
                                                                        "brateBex.Highcharts.AnnotationLabel",
                                                                        1,
                                                                        32768,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  7) };
      } else if (methodName.equals("get_draggable")) {
        GenericParameterType[] genericTypes = null;

        // Get-methods describe only their result type, in one unnamed entry, here System.String.
        return new MethodData[]{ CreateMethodData("get_draggable",
                                                  "get_draggable",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{ createParameterInfo(null,
                                                                                           "System.String",
                                                                                           0,
                                                                                           0,
                                                                                           genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  4) };
      } else if (methodName.equals("get_id")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_id",
                                                  "get_id",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{ createParameterInfo(null,
                                                                                           "System.String",
                                                                                           0,
                                                                                           0,
                                                                                           genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  0) };
      } else if (methodName.equals("get_labels")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_labels",
                                                  "get_labels",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Collections.Generic.List`1[brateBex.Highcharts.AnnotationLabel]",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  6) };
      } else if (methodName.equals("get_visible")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("get_visible",
                                                  "get_visible",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    createParameterInfo(null,
                                                                        "System.Nullable`1[System.Boolean]",
                                                                        0,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  2) };
      } else if (methodName.equals("set_draggable")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_draggable",
                                                  "set_draggable",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.String",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  5) };
      } else if (methodName.equals("set_id")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_id",
                                                  "set_id",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.String",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  1) };
      } else if (methodName.equals("set_visible")) {
        GenericParameterType[] genericTypes = null;

        return new MethodData[]{ CreateMethodData("set_visible",
                                                  "set_visible",
                                                  2054,
                                                  0,
                                                  null,
                                                  null,
                                                  "",
                                                  new ParameterInfo[]{
                                                    null,
                                                    createParameterInfo("value",
                                                                        "System.Nullable`1[System.Boolean]",
                                                                        1,
                                                                        0,
                                                                        genericTypes) },
                                                  genericTypes,
                                                  0,
                                                  0,
                                                  3) };
      }

      // Any name not matched above, including a mixed-case "set_Id", yields null.
      return null;
    }
  }
}
