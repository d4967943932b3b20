/*
 * Builds the remove-sort popup menu entry for a column header and writes it. The constructor sets
 * token attributes on the option's LinkParams, renders it once through the page builder and keeps
 * the result as a StringReplace. ready fills the tokens with a new id and the encoded column, and
 * addTo writes the result. One template serves every data type, unlike the group menu.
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

public class RemoveSortMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{  private StringReplace removeSortObject;
  
  public RemoveSortMenu(ObjectRefWrapper eleRemoveSort, PageBuilder pageBuilder) {
    super();
    String strRemoveSort = null;
    
    removeSortObject = null;
    
    // The option element is changed in place, not copied, so the caller's element keeps the token
    // attributes.
    XmlElement eleRemoveSortOption = (XmlElement)((XmlElement)eleRemoveSort.getValue()).SelectSingleNode(".//LinkParams");
    
    eleRemoveSortOption.SetAttribute("rdAgCommandID", "LogiGuidKey");
    
    eleRemoveSortOption.SetAttribute("rdAgOrderRemoveColumn", "LogiDataColumnEnKey");
    
    
    strRemoveSort = pageBuilder.sProcessPopupOption((XmlElement)eleRemoveSort.getValue(), null);
    
    // Token order matches the formatTo arguments in ready: id first, then encoded column.
    removeSortObject = new StringReplace(strRemoveSort, "LogiGuidKey", "LogiDataColumnEnKey");
  }
  
  public void addTo(ObjectRefWrapper buff)
  {
    // The template holds real values only after ready has filled it.
    removeSortObject.write(buff);
  }
  
  public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit) {
    // DataType is not consulted; every header gets a fresh toolkit id and its HTML-encoded
    // EncodeDataColumn.
    removeSortObject.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null));
  }
  
  public Type _GetType() throws ClassNotFoundException
  {
    // Descriptor only for the exact class; a subclass gets null.
    return ((thisClass == null ? (thisClass = Class.forName("brateBex.RemoveSortMenu")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null;
  }
  


  public static class __Attrib extends TypeInfo implements Cloneable {
    public static final long versionSignature = 1355918497L;
    public static final __Attrib _INSTANCE;
    
    public void createTypeData() {
      addTypeData("brateBex.RemoveSortMenu", "brateBex", 0, null, null, null);
      
      addBaseType("System.Object");
      
      String[] interfaceNames = { "brateBex.MenuItemCache" };
      addInterfaces(interfaceNames);
    }
    
    public void createConstructorData()
    {
      addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, createParameterInfo("eleRemoveSort", "System.Xml.XmlElement", 1, 32768, null), createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, null) }, null);
    }
    
    public void createFieldData()
    {
      addFieldData("removeSortObject", "removeSortObject", "brateBex.StringReplace", 1, null);
    }
    
    protected String[] GetNonPrivateMethodsNames() {
      String[] names = { "addTo", "ready" };
      return names;
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // Lookup is in lower case, so "addto" and "ready" match but "addTo" returns null. The last
      // argument follows the order in GetNonPrivateMethodsNames.
      if (methodName.equals("addto")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, null) }, null, 0, 0, 0);
        
        return md;
      }
      if (methodName.equals("ready")) {
        MethodData[] md = new MethodData[1];
        md[0] = CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, null), createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, null) }, null, 0, 0, 1);
        
        return md;
      }
      return null;
    }
    
    static {
      _INSTANCE = new __Attrib();
    }
  }
  
  private static Class thisClass;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
  
  private void writeObject(ObjectOutputStream arg0) { try {
      arg0.defaultWriteObject();
      // The class lookup can throw a checked exception, which sneakyThrow rethrows undeclared.
      FormatterServices.EndSerializationEvent(this, arg0, thisClass == null ? (thisClass = Class.forName("brateBex.RemoveSortMenu")) : thisClass);
    } catch (Throwable __Exception) {
      throw sneakyThrow(__Exception);
    }
  }
  
  public RemoveSortMenu(ITypeable t)
  {
    // Skips the template setup, so removeSortObject stays null.
    super(t);
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable>  RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
