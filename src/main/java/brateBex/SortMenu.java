/*
 * Renders a sort menu item's markup once from an XML element with two placeholder tokens, then
 * fills the tokens per column. The constructor writes the tokens into the element's LinkParams
 * attributes, renders the option through PageBuilder, and wraps the result in a StringReplace
 * keyed on those tokens. ready supplies the values: a fresh guid from the toolkit and the encoded
 * column name. addTo writes the StringReplace's output into a buffer.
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

public class SortMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{
	private StringReplace sortObject;
	
	public SortMenu(ObjectRefWrapper eleSort, PageBuilder pageBuilder)
	{
		super();
		sortObject = null;
		// The ".//" path takes the first LinkParams descendant; without one, SetAttribute fails on
		// null. The element is changed in place, so the caller's XML keeps the tokens.
		XmlElement eleSortOption = (XmlElement) ((XmlElement) eleSort.getValue()).SelectSingleNode(".//LinkParams");
		eleSortOption.SetAttribute("rdAgCommandID", "LogiGuidKey");
		eleSortOption.SetAttribute("rdAgOrderColumn", "LogiDataColumnEnKey");
	
		// the two keys are placeholders filled in by ready()
		sortObject = new StringReplace(pageBuilder.sProcessPopupOption((XmlElement) eleSort.getValue(), null), "LogiGuidKey", "LogiDataColumnEnKey");
	}
	
	
	public void addTo(ObjectRefWrapper buff)
	{
		sortObject.write(buff);
	}
	
	public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)
	{
		// Each ready call takes one new guid from the toolkit held in the box.
		Toolkit box_theToolkit_0 = (Toolkit) toolkit.getValue();
		String encodeDataColumn = eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn");
		// The column value passes through HtmlEncode4 before it replaces the second token.
		encodeDataColumn = rdUtility.HtmlEncode4(encodeDataColumn, false, null);
		// The argument order matches the token order given to StringReplace: the guid replaces
		// LogiGuidKey and the column replaces LogiDataColumnEnKey.
		this.sortObject.formatTo(box_theToolkit_0.getNextGuid(), encodeDataColumn);
	}
	private static Class ownClass;
	public Type _GetType()
	    throws ClassNotFoundException
	{
	    // Returns the shared metadata instance only when the runtime class is exactly SortMenu;
	    // subclasses get null.
	    return ((ownClass == null ? (ownClass = Class.forName("brateBex.SortMenu")) : ownClass) != this.getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;

	}
	private void writeObject(ObjectOutputStream oos)
	{
		try
		{
			oos.defaultWriteObject();
			// Signals the end-of-serialization event after the default field write, with the
			// lazily cached class.
			FormatterServices.EndSerializationEvent(this, oos, ownClass == null ? (ownClass = Class.forName("brateBex.SortMenu")) : ownClass);
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}
	
	public static class __Attrib extends TypeInfo implements Cloneable
	{
			
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;
		
		public void createTypeData()
		{
			this.addTypeData("brateBex.SortMenu", "brateBex", 0, null, null, null);
			this.addBaseType("System.Object");
			// Records the MenuItemCache interface so reflective lookups see SortMenu as
			// implementing it.
			this.addInterfaces(new String[] { "brateBex.MenuItemCache" });
		}
		
		public void createConstructorData()
		{
			this.addConstructorData(".ctor", 0x1806, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("eleSort", "System.Xml.XmlElement", 1, 32768, null), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, null) }, null);
			
		}
		
		public void createFieldData()
		{
			this.addFieldData("sortObject", "sortObject", "brateBex.StringReplace", 1, null);
		}
		
		protected String[] GetNonPrivateMethodsNames()
		{
		     return new String[] {"addTo", "ready"};
		}
		/**
		 * Returns one descriptor for "addTo" or "ready" and null for any other name.
		 */
		protected MethodData[] createMethodData(String methodName)
		{
			if(methodName.equals("addTo"))
			{
				return new MethodData[] { TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null,null,"",		new ParameterInfo[] { null, this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, null) }, null, 0, 0, 0) };
			}
			else if(methodName.equals("ready"))
			{
				return new MethodData[] { TypeInfo.CreateMethodData("ready", "ready", 870, 0, null,null,"",		new ParameterInfo[] { null, this.createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, null), this.createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, null) }, null, 0, 0, 1) };
			}
			return null;
		}
	}
	
	/**
	 * Leaves sortObject null, so addTo or ready on such an instance fails until it is set.
	 */
	public SortMenu(ITypeable dummy)
	{
		super(dummy);
	}
	
	/**
	 * The unchecked cast lets a caught throwable leave writeObject unchanged without being
	 * declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T
	{
	  throw (T)ex;
	}
	
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	
}
