/*
 * Reads a map tile-server configuration for one connection ID from the settings document, converts
 * each value through PageBuilder.sTokenToXsl, and keeps the results in public string fields. The
 * constructor does all the reading. IsValid then reports whether enough is set to draw a layer,
 * and SetConnectionAttributes copies the non-empty values onto a map definition element. The
 * nested __Attrib class registers type, constructor, field and method metadata for the runtime's
 * reflection, and _GetType hands out that metadata.
 */
package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class LeafletMapLayer 
    extends system.Object
    implements ITypeableImplementable, Cloneable
{
 static Class cachedClass;

public Type _GetType() throws ClassNotFoundException
{
 // Loads the Class object on first use and caches it. Only an instance whose runtime class is
 // exactly LeafletMapLayer gets the shared metadata; a subclass instance gets null.
 return (cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.LeafletMapLayer"))) == getClass()? __Attrib._INSTANCE : null;
}

	public String Key;
	public String Attribution;
	public String Include;
	public String Javascript;
	public String Server;

	private String _sConnID;
	private XmlDocument _xmlSettings;
	private rdState _st;

	public LeafletMapLayer(rdState st, XmlDocument xmlSettings, String sConnID)
	{
		_sConnID      = sConnID;
		_xmlSettings  = xmlSettings;
		_st           = st;

		// One by-reference holder is shared by all five lookups. It is reset to an empty string
		// before each one, so every call starts from the same value whatever the previous call
		// left in it.
		ObjectRefWrapper objRef = Boxer.Box(null);
		objRef.setValue("");
		Server      = ToXsl(st.sGetConnectionInfo(xmlSettings, "TileServer",           sConnID, objRef));
		objRef.setValue("");
		Javascript  = ToXsl(st.sGetConnectionInfo(xmlSettings, "TileServerJavascript", sConnID, objRef));
		objRef.setValue("");
		Include     = ToXsl(st.sGetConnectionInfo(xmlSettings, "TileServerInclude",    sConnID, objRef));
		objRef.setValue("");
		Key         = ToXsl(st.sGetConnectionInfo(xmlSettings, "TileServerApiKey",     sConnID, objRef));
		objRef.setValue("");
		Attribution = ToXsl(st.sGetConnectionInfo(xmlSettings, "TileServerAttribution",sConnID, objRef));
	}

	/**
	 * Converts a raw setting to its XSL form with fixed options. The converted result, not the raw
	 * value, is what the fields and element attributes hold.
	 */
	private static String ToXsl(String value)
	{
		return PageBuilder.sTokenToXsl(value, 1, false, false);
	}

	/**
	 * True unless both Server and Javascript are null or empty. For example, an empty Server with
	 * a non-empty Javascript still counts as valid. Key, Attribution and Include play no part.
	 */
	public final boolean IsValid()
	{
		return !((StringStaticWrapper.IsNullOrEmpty(Server)) && (StringStaticWrapper.IsNullOrEmpty(Javascript)));
	}

	/**
	 * Each non-empty field overwrites the same-named attribute on eleDef. An empty field leaves
	 * any existing attribute as it is. The caption gets the connection ID only when the element
	 * has none or an empty one, so a caption already set is kept.
	 */
	public final void SetConnectionAttributes(XmlElement eleDef)
	{

		// Should we let the extracted values override the current report connection attributes?

		if (!StringStaticWrapper.IsNullOrEmpty(Server))
			eleDef.SetAttribute("TileServer",           Server);
		if (!StringStaticWrapper.IsNullOrEmpty(Attribution))
			eleDef.SetAttribute("TileServerAttribution",Attribution);
		if (!StringStaticWrapper.IsNullOrEmpty(Include))
			eleDef.SetAttribute("TileServerInclude",    Include);
		if (!StringStaticWrapper.IsNullOrEmpty(Javascript))
			eleDef.SetAttribute("TileServerJavascript", Javascript);
		if (!StringStaticWrapper.IsNullOrEmpty(Key))
			eleDef.SetAttribute("TileServerApiKey",     Key);

		// set layer caption
		if (StringStaticWrapper.IsNullOrEmpty(eleDef.GetAttribute("MapLayerControlCaption")))
			eleDef.SetAttribute("MapLayerControlCaption", _sConnID);
	}
public static final long serialVersionUID = 13303790L;
public static final long versionSignature = 1355918497L;

private void writeObject(ObjectOutputStream oos)
{
 try
 {
 oos.defaultWriteObject();
 // Writes the default fields, then raises the end-of-serialization event. Any Throwable, checked
 // or not, is rethrown unchanged through rethrow.
 FormatterServices.EndSerializationEvent(this, oos, cachedClass != null? cachedClass : (cachedClass = Class.forName("brateBex.LeafletMapLayer")));
 }
 catch (Throwable __ex) { throw rethrow(__ex); }
}
public LeafletMapLayer(ITypeable __0) { super(__0);}
/**
 * Throws x as it is, while letting callers write throw rethrow(...) without declaring checked
 * exceptions.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T)x; }
public static class __Attrib extends TypeInfo
 implements Cloneable
{
public static final __Attrib _INSTANCE = new __Attrib();
public static final long versionSignature = 1355918497L;
public void createTypeData()
{
addTypeData("brateBex.LeafletMapLayer", "brateBex", 1, null, null, null);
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
createParameterInfo("st","brateBex.rdState",1,0,gpts),
createParameterInfo("xmlSettings","System.Xml.XmlDocument",2,0,gpts),
createParameterInfo("sConnID","System.String",3,0,gpts),
}
, null
);
}
public void createFieldData()
{
addFieldData("Key", "Key", "System.String", 3, null);
addFieldData("Attribution", "Attribution", "System.String", 3, null);
addFieldData("Include", "Include", "System.String", 3, null);
addFieldData("Javascript", "Javascript", "System.String", 3, null);
addFieldData("Server", "Server", "System.String", 3, null);
addFieldData("_sConnID", "_sConnID", "System.String", 1, null);
addFieldData("_xmlSettings", "_xmlSettings", "System.Xml.XmlDocument", 1, null);
addFieldData("_st", "_st", "brateBex.rdState", 1, null);
}
protected String[] GetNonPrivateMethodsNames()
{
return new String[]{
"IsValid", 
"SetConnectionAttributes"
};
}
/**
 * Looks methods up by their lower-cased name and returns null for any other key. In each parameter
 * array the first entry describes the return value (null for void), and the real parameters follow
 * by position.
 */
protected MethodData[] createMethodData(String key)
{
GenericParameterType[] gpts = null;
if (key.equals("isvalid"))
return new MethodData[]{
CreateMethodData("IsValid", "IsValid", 6, 0, null, null,
"",
new ParameterInfo[]{
createParameterInfo(null,"System.Boolean",0,0,gpts)
},
gpts
, 0, 0, 1)
};
if (key.equals("setconnectionattributes"))
return new MethodData[]{
CreateMethodData("SetConnectionAttributes", "SetConnectionAttributes", 6, 0, null, null,
"",
new ParameterInfo[]{
null,
createParameterInfo("eleDef","System.Xml.XmlElement",1,0,gpts)
},
gpts
, 0, 0, 2)
};
if (key.equals("toxsl"))
return new MethodData[]{
CreateMethodData("ToXsl", "ToXsl", 17, 0, null, null,
"",
new ParameterInfo[]{
createParameterInfo(null,"System.String",0,0,gpts),
createParameterInfo("value","System.String",1,0,gpts)
},
gpts
, 0, 0, 0)
};
return null;
}
protected String[] GetPrivateMethodsNames()
{
return new String[]{
"ToXsl"
};
}
}
}
