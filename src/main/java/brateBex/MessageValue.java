/*
 * Holds a message key together with a list of string values. It serializes through the default
 * Java mechanism followed by a runtime end-of-serialization event. The nested __Attrib class
 * supplies its type, constructor and field metadata.
 */
package brateBex;

import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.io.Serializable;

import system.Collections.Generic.List_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class MessageValue 
    extends system.Object
    implements ITypeableImplementable, Serializable, Cloneable
{
 static Class cachedClass;

public Type _GetType() throws ClassNotFoundException
{
 return (cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.MessageValue"))) == getClass()? __Attrib._INSTANCE : null;
}
public String key;
public List_1 values;
public static final long serialVersionUID = 13303790L;
public static final long versionSignature = 1355918497L;

public MessageValue() 
{
super();
key = null;
values = null;
// The list is created empty, with its element type resolved as System.String. After this
// constructor, values is never null, while key stays null until a caller sets it.
this.values = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]",__Attrib._INSTANCE,0));
}
private void writeObject(ObjectOutputStream oos)
{
 try
 {
 oos.defaultWriteObject();
 FormatterServices.EndSerializationEvent(this, oos, cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.MessageValue")));
 }
 catch (Throwable __ex) { throw rethrow(__ex); }
}
/**
 * Unlike the no-argument constructor, this one creates no list, so values stays null here.
 */
public MessageValue(ITypeable __0) { super(__0);}
private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T)x; }
public static class __Attrib extends TypeInfo
 implements Cloneable
{
public static final __Attrib _INSTANCE = new __Attrib();
public static final long versionSignature = 1355918497L;
public void createTypeData()
{
addTypeData("brateBex.MessageValue", "brateBex", 8193, null, null, null);
addBaseType("System.Object");
}
public void createConstructorData()
{
addConstructorData
(
".ctor", 6150, 0, null, null,// attributes and generic arguments
new ParameterInfo[]// parameters metadata
{
null,
}
, null
);
}
public void createFieldData()
{
addFieldData("key", "key", "System.String", 6, null);
// values is registered with its generic type, a list of System.String, matching the type resolved
// in the constructor.
addFieldData("values", "values", "System.Collections.Generic.List`1[System.String]", 6, null);
}
public void createReflectionCache()
{
InitReflectionCache(1, 0);
}
}
}
