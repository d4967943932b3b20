/*
 * Declares the contract for menu item caches: ready receives the column header settings and a
 * toolkit, and addTo writes the cache's items into a buffer. The addTo buffer and ready's toolkit
 * both arrive wrapped in ObjectRefWrapper. The nested metadata records them as a StringBuilder and
 * a brateBex.Toolkit.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Xml.XmlElement;

// base interface for menu item caches
public interface MenuItemCache 
    extends ITypeable
{
	/** Appends all relevant menu items to the given buffer.
	 */
	void addTo(ObjectRefWrapper buff);

	/** Called when all settings required for proper use are 
	 * available.
	 */
	void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit);
public static class __Attrib extends TypeInfo
 implements Cloneable
{
public static final __Attrib _INSTANCE = new __Attrib();
public static final long versionSignature = 1355918497L;
public void createTypeData()
{
addTypeData("brateBex.MenuItemCache", "brateBex", 160, null, null, null);
}
protected String[] GetNonPrivateMethodsNames()
{
return new String[]{
"addTo", 
"ready"
};
}
/**
 * Returns metadata for addTo or ready by lower-cased name, and null for any other key.
 */
protected MethodData[] createMethodData(String key)
{
GenericParameterType[] gpts = null;
if (key.equals("addto"))
return new MethodData[]{
CreateMethodData("addTo", "addTo", 1862, 0, null, null,
"",
new ParameterInfo[]{
null,
createParameterInfo("buff","System.Text.StringBuilder",1,32768,gpts)
},
gpts
, 0, 0, 0)
};
if (key.equals("ready"))
return new MethodData[]{
CreateMethodData("ready", "ready", 1862, 0, null, null,
"",
new ParameterInfo[]{
null,
createParameterInfo("eLeExtraColumnHeaderInfo","System.Xml.XmlElement",1,0,gpts),
createParameterInfo("toolkit","brateBex.Toolkit",2,32768,gpts)
},
gpts
, 0, 0, 1)
};
return null;
}
}
}
