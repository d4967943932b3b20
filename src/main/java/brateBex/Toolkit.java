/*
 * Supplies a page build with two kinds of identifier. getNextGuid returns a freshly generated GUID
 * as a string and keeps no state. getNextPopupId advances the popup counter held on the
 * PageBuilder given to the constructor and returns the new value, so every Toolkit built over the
 * same PageBuilder draws from one shared sequence. The nested __Attrib class publishes the type's
 * name, base type, constructor, field and public method signatures as runtime type metadata, and
 * _GetType hands that metadata out.
 */
package brateBex;

import clr.System.ObjectStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Guid;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class Toolkit extends system.Object implements ITypeableImplementable,Cloneable{
public static class __Attrib extends TypeInfo implements Cloneable {
    public static final __Attrib _INSTANCE = new __Attrib();
    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
        addTypeData("brateBex.Toolkit", "brateBex", 0, null, null, null);
        addBaseType("System.Object");
    }

    public void createConstructorData() {
        addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, createParameterInfo("pageBuilder", "brateBex.PageBuilder", 1, 32768, (GenericParameterType[])null)}, null);
    }

    public void createFieldData() {
        addFieldData("pageBuilder", "pageBuilder", "brateBex.PageBuilder", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[]{"getNextGuid", "getNextPopupId"};
    }

    /**
     * Matches only the lower-cased method name, so callers must lower-case the name before asking;
     * any other string, including the camel-case names from GetNonPrivateMethodsNames, yields
     * null.
     */
    protected MethodData[] createMethodData(String method) {
        if(method.equals("getnextguid") == true) {
            return new MethodData[]{CreateMethodData("getNextGuid", "getNextGuid", 6, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
        } else if(method.equals("getnextpopupid") == true) {
            return new MethodData[]{CreateMethodData("getNextPopupId", "getNextPopupId", 6, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Int32", 0, 0, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)};
        } else {
            return null;
        }
    }
}

  private static  Class targetClass;
  private PageBuilder pageBuilder;
  
  public Type _GetType() throws ClassNotFoundException  
  {
    if(targetClass==null)
      targetClass = java.lang.Class.forName("brateBex.Toolkit");
    // The class comparison is exact, so a subclass instance gets null here rather than this
    // class's metadata.
    boolean b = (targetClass==this.getClass() ? true :false);
    return b ? __Attrib._INSTANCE : null;
  }

  /**
   * The wrapper must hold a PageBuilder; any other value fails the cast with a ClassCastException.
   */
  public Toolkit(ObjectRefWrapper pageBuilder) 
  {
    this.pageBuilder=null;
    this.pageBuilder=(PageBuilder)pageBuilder.getValue();
  }

  public final String getNextGuid() 
  {
    String rNextGuid=null;
    Guid NextGuid;
    new Guid();
    NextGuid = Guid.NewGuid();
    rNextGuid = ObjectStaticWrapper.toString(NextGuid);
    return rNextGuid;
  }

  public final int getNextPopupId() 
  {
    int rNextPopupId=0;
    PageBuilder builder= pageBuilder;
    // The counter is incremented before it is read, so with nPopupCnt at 4 it becomes 5 and 5 is
    // returned; a counter starting at 0 gives 1 as its first id.
    builder.nPopupCnt = OverflowArithmetics.add(builder.nPopupCnt, 1);
    rNextPopupId = pageBuilder.nPopupCnt;
    return rNextPopupId;
  }

  public static final long serialVersionUID = 13303790L;
  /**
   * Runs default field serialization first, then raises the end-of-serialization event with the
   * lazily cached class; any failure, including a checked IOException, leaves as an unchecked
   * throw.
   */
  private void writeObject(ObjectOutputStream s){ try{s.defaultWriteObject();FormatterServices.EndSerializationEvent(this,s,(targetClass==null ? (targetClass = java.lang.Class.forName("brateBex.Toolkit")) : targetClass) );} catch(Throwable e){ throw sneakyThrow(e); } } 
  public Toolkit(final ITypeable dummy) {super(dummy);}

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T) e; }
  
  public static final long versionSignature = 1355918497L;
}
