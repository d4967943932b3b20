/*
 * Keeps a fixed-size array of int positions that a caller fills slot by slot and can then shift as
 * a group. updateIndex moves every stored position past a given point by the same amount. update
 * and getIndexValue set and read single slots, and getIndexSize bounds loops over them. The array
 * length is set once in the constructor and never changes.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class MultipReplaceIdx 
    extends system.Object
    implements ITypeableImplementable, Cloneable
{
 static Class cachedClass;

public Type _GetType() throws ClassNotFoundException
{
 return (cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.MultipReplaceIdx"))) == getClass()? __Attrib._INSTANCE : null;
}
	private int[] keyIndex;

	public MultipReplaceIdx(int size) 
	{
		super();
		keyIndex = null;
		// The length works out to size itself: size 5 gives 5 - 1 + 1 = 5 slots, all starting at
		// 0. Size 0 gives an empty array, and a negative size makes the array allocation fail.
		keyIndex = (new int[OverflowArithmetics.add(OverflowArithmetics.sub(size, 1), 1)]);
	}

	/**
	 * Sets one slot. index must lie between 0 and getIndexSize() - 1, or the array access throws.
	 */
	public final void update(int index, int indexValue)
	{
		keyIndex[index] = indexValue;
	}

	/**
	 * Adds expValue only to entries strictly greater than curIdx; an entry equal to curIdx stays
	 * put. For example, [2, 5, 9] with curIdx 5 and expValue 3 becomes [2, 5, 12]. A negative
	 * expValue shifts the same entries down.
	 */
	public final void updateIndex(int curIdx, int expValue)
	{
		for (int i = 0; i <= getIndexSize() - 1; i++)
		{
			if (keyIndex[i] > curIdx)
				keyIndex[i] = OverflowArithmetics.add(keyIndex[i], expValue);
		}
	}

	public final int getIndexSize() 
	{ 
		return keyIndex.length; 
	}

	/**
	 * Reads one slot, with the same index range as update.
	 */
	public final int getIndexValue(int idx) 
	{ 
		return keyIndex[idx]; 
	}
public static final long serialVersionUID = 13303790L;
public static final long versionSignature = 1355918497L;

private void writeObject(ObjectOutputStream oos)
{
 try
 {
 oos.defaultWriteObject();
 FormatterServices.EndSerializationEvent(this, oos, cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.MultipReplaceIdx")));
 }
 catch (Throwable __ex) { throw rethrow(__ex); }
}
public MultipReplaceIdx(ITypeable __0) { super(__0);}
private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T)x; }
public static class __Attrib extends TypeInfo
 implements Cloneable
{
public static final __Attrib _INSTANCE = new __Attrib();
public static final long versionSignature = 1355918497L;
public void createTypeData()
{
addTypeData("brateBex.MultipReplaceIdx", "brateBex", 0, null, null, null);
addBaseType("System.Object");
}
public void createConstructorData()
{
GenericParameterType[] gpts = null;
addConstructorData
(
".ctor", 6150, 0, null, null,// attributes and generic arguments
new ParameterInfo[]// parameters metadata
{
null,
createParameterInfo("count","System.Int32",1,0,gpts),
}
, null
);
}
public void createFieldData()
{
addFieldData("keyIndex", "keyIndex", "System.Int32[]", 1, null);
}
protected String[] GetNonPrivateMethodsNames()
{
return new String[]{
"update", 
"updateIndex", 
"getIndexSize", 
"getIndexValue"
};
}
/**
 * Method metadata is looked up by lower-cased name; any other key yields null.
 */
protected MethodData[] createMethodData(String key)
{
GenericParameterType[] gpts = null;
if (key.equals("getindexsize"))
return new MethodData[]{
CreateMethodData("getIndexSize", "getIndexSize", 6, 0, null, null,
"",
new ParameterInfo[]{
createParameterInfo(null,"System.Int32",0,0,gpts)
},
gpts
, 0, 0, 2)
};
if (key.equals("getindexvalue"))
return new MethodData[]{
CreateMethodData("getIndexValue", "getIndexValue", 6, 0, null, null,
"",
new ParameterInfo[]{
createParameterInfo(null,"System.Int32",0,0,gpts),
createParameterInfo("index","System.Int32",1,0,gpts)
},
gpts
, 0, 0, 3)
};
if (key.equals("update"))
return new MethodData[]{
CreateMethodData("update", "update", 6, 0, null, null,
"",
new ParameterInfo[]{
null,
createParameterInfo("index","System.Int32",1,0,gpts),
createParameterInfo("indexValue","System.Int32",2,0,gpts)
},
gpts
, 0, 0, 0)
};
if (key.equals("updateindex"))
return new MethodData[]{
CreateMethodData("updateIndex", "updateIndex", 3, 0, null, null,
"",
new ParameterInfo[]{
null,
createParameterInfo("curIdx","System.Int32",1,0,gpts),
createParameterInfo("expValue","System.Int32",2,0,gpts)
},
gpts
, 0, 0, 1)
};
return null;
}
}
}
