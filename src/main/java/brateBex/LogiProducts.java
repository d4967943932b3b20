/*
 * Represents an enumeration as a value object. One int field, value__, holds the current member,
 * and public int constants give the named members. Equality, hashing, copying and cloning all work
 * on value__ alone. The nested __Attrib class registers the type as an enum and a value type, with
 * reflection metadata for each constant.
 */
package brateBex;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class LogiProducts 
    extends system.Enum 
    implements IClrInt, ITypeableImplementable, Cloneable
{
 static Class cachedClass;

public Type _GetType() throws ClassNotFoundException
{
 return (cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.LogiProducts"))) == getClass()? __Attrib._INSTANCE : null;
}
public int value__;
public static final int Info_Server = 140102;
public static final int Info_Studio_And_Server = 140201;
public static final int Report = 140101;
public static final int AdHoc = 140301;
public static final int AdHoc10 = 100301;
public static final int ETL = 140401;
public static final int Product_Trial = 101;
public static final long serialVersionUID = 13303790L;
public static final long versionSignature = 1355918497L;

private void writeObject(ObjectOutputStream oos)
{
 try
 {
 oos.defaultWriteObject();
 FormatterServices.EndSerializationEvent(this, oos, cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.LogiProducts")));
 }
 catch (Throwable __ex) { throw rethrow(__ex); }
}
/**
 * The no-argument constructor leaves value__ at 0, which none of the named constants uses.
 */
public LogiProducts() {}
public LogiProducts(int value) { super(); this.value__ = value;}
public void __ZeroInit__() {
value__ = 0;
}
public boolean __Equals__(Object obj) {
 // Any object that isn't a LogiProducts, null included, is unequal. Otherwise two instances are
 // equal exactly when Compare.cmp reports their value__ fields equal, for example two instances
 // both holding Report.
 if (!(obj instanceof LogiProducts)) return false;
 LogiProducts val  = (LogiProducts)obj;
  if (Compare.cmp(value__, val.value__)) return true; 
 return false;
}
public void __Copy__(Object c) {
 value__ = ((LogiProducts)c).value__;
}
/**
 * Builds a fresh instance and copies value__ into it, so later changes to the clone don't touch
 * the original.
 */
public Object __Clone__() { ValueType val = new LogiProducts(); val.__Copy__(this); return val; }
public int __GetHashCode__() {return ObjectStaticWrapper.hashCode(Boxer.Box(value__));}
public static LogiProducts Box(int value) {

    // Every call makes a new instance. Two boxes of the same value are therefore distinct objects
    // that still compare equal through __Equals__.
    return new LogiProducts(value);
}
public void setValue(int value){value__ = value;}
public int getValue(){return value__;}
public Object GetValue(){return Boxer.Box(value__);}
private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T)x; }
public static class __Attrib extends TypeInfo
 implements Cloneable
{
public static final __Attrib _INSTANCE = new __Attrib();
public static final long versionSignature = 1355918497L;
public void createTypeData()
{
addTypeData("brateBex.LogiProducts", "brateBex", 257, null, null, null);
addBaseType("System.Enum");
}
protected boolean IsValueTypeImpl(){return true;}
protected boolean IsEnumImpl(){return true;}
public void createFieldData()
{
addFieldData("value__", "value__", "System.Int32", 1542, null);
// Unlike value__, the constants are registered with the enum's own type rather than System.Int32.
addFieldData("Info_Server", "Info_Server", "brateBex.LogiProducts", 32854, null);
addFieldData("Info_Studio_And_Server", "Info_Studio_And_Server", "brateBex.LogiProducts", 32854, null);
addFieldData("Report", "Report", "brateBex.LogiProducts", 32854, null);
addFieldData("AdHoc", "AdHoc", "brateBex.LogiProducts", 32854, null);
addFieldData("AdHoc10", "AdHoc10", "brateBex.LogiProducts", 32854, null);
addFieldData("ETL", "ETL", "brateBex.LogiProducts", 32854, null);
addFieldData("Product_Trial", "Product_Trial", "brateBex.LogiProducts", 32854, null);
}
}
}
