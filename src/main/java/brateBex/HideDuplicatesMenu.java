/*
 * Renders a hide-duplicates popup option to HTML once and keeps it for reuse across columns. The
 * constructor writes two placeholder tokens into the popup's LinkParams element and renders the
 * popup through PageBuilder.sProcessPopupOption. It then wraps the HTML in a StringReplace keyed
 * by those tokens. ready supplies the per-column values, a fresh guid from Toolkit and the
 * HTML-encoded EncodeDataColumn attribute, and addTo hands the target to the StringReplace's
 * write. The single replacement field is the only state shared between these calls.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
* Cached popup menu entry for hiding duplicate column values
*/
public class HideDuplicatesMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{
	/**
	 * Holds the rendered popup HTML with the tokens "LogiGuidKey" and "LogiDataColumnEnKey". It
	 * stays null when the ITypeable constructor is used, and then ready and addTo throw
	 * NullPointerException.
	 */
	private StringReplace replacement = null;

	public HideDuplicatesMenu(ObjectRefWrapper ref_Popup, PageBuilder pageBuilder)
	{
		super();
		XmlElement eleParams = null;
		String sPopupHtml = null;
		replacement = null;

		// ref_Popup must wrap an XmlElement that has a LinkParams descendant. If it has none,
		// eleParams is null and the next line fails.
		eleParams = (XmlElement)((XmlElement)ref_Popup.getValue()).SelectSingleNode(".//LinkParams");
		// These attribute values are placeholder tokens rather than data. They are rendered into
		// the HTML so the StringReplace below can locate them. The caller's popup element is
		// modified in place.
		eleParams.SetAttribute("rdAgHideDuplicatesColumn", "LogiDataColumnEnKey");
		eleParams.SetAttribute("rdAgCommandID", "LogiGuidKey");
		sPopupHtml = pageBuilder.sProcessPopupOption((XmlElement)ref_Popup.getValue(), null);
		// The guid token comes first and the column token second, matching the argument order of
		// the formatTo call in ready.
		replacement = new StringReplace(sPopupHtml, "LogiGuidKey", "LogiDataColumnEnKey");
	}

	public void addTo(ObjectRefWrapper ref_Target)
	{
		replacement.write(ref_Target);
	}

	public void ready(XmlElement eleExtraColumnHeaderInfo, ObjectRefWrapper ref_Toolkit)
	{
		// Each call asks the toolkit for a new guid, so every column gets its own command ID. The
		// column name is HTML-encoded before it goes into the markup.
		replacement.formatTo(((Toolkit)ref_Toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eleExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null));
	}

	public HideDuplicatesMenu(ITypeable t)
	{
		super(t);
	}

	//<editor-fold defaultstate="collapsed" desc="Type definition">
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass = null;

	public Type _GetType() throws ClassNotFoundException
	{
		return ((thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.HideDuplicatesMenu"))) == this.getClass()) ? HideDuplicatesMenu.__Attrib._INSTANCE : null;
	}

	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.HideDuplicatesMenu")));
		}
		catch (Throwable ex_)
		{
			throw sneakyThrow(ex_);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public static final long versionSignature = 1355918497L;

		public static final HideDuplicatesMenu.__Attrib _INSTANCE = new HideDuplicatesMenu.__Attrib();

		public void createTypeData()
		{
			addTypeData("brateBex.HideDuplicatesMenu", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
			addInterfaces(new String[]{ "brateBex.MenuItemCache"});
		}


		public void createFieldData()
		{
			// The metadata registers the StringReplace field under the name "value".
			addFieldData("value", "value", "brateBex.StringReplace", 1, null);
		}


		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]{ "addTo", "ready" };
		}

		protected MethodData[] createMethodData(String methodname)
		{
			// Incoming names are compared in lowercase, so lookups must pass lowercased names. Any
			// unrecognised name yields null.
			if(methodname.equals("addto"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, null) }, null, 0, 0, 0) };
			}
			else if(methodname.equals("ready"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, null), createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, null) }, null, 0, 0, 1) };
			}
			return null;
		}


		public void createConstructorData()
		{
			
			// The constructor metadata describes the first parameter as an XmlElement named
			// eleHideDuplicatesOption.
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, createParameterInfo("eleHideDuplicatesOption", "System.Xml.XmlElement", 1, 32768, null), createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, null)
			 }, null);
		}

}
//</editor-fold>
}
