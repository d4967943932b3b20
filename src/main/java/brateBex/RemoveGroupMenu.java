/*
 * Builds the two remove-group popup menu entries for a column header, one for Date and DateTime
 * columns and one for all other types, and writes the one that matches. The constructor renders
 * each template once through the page builder, with placeholder tokens in its LinkParams, and
 * keeps the result as a StringReplace. ready chooses a template by the header's DataType and fills
 * it with a fresh id and column values. addTo writes that same template, so ready must run first
 * for each header.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;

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

public class RemoveGroupMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{  // members
  /**
   * Date template, with tokens for id, base column and date grouping operator.
   */
  private StringReplace dateColumn;
  private StringReplace otherColumn;
  /**
   * DataType read by the last ready call; addTo branches on it.
   */
  private String sDataType;
  
  public Type _GetType() throws ClassNotFoundException
  {
    // Returns the shared descriptor only when the runtime class is exactly RemoveGroupMenu, so a
    // subclass gets null; the Class object is looked up once and cached in thisClass.
    return ((thisClass == null ? (thisClass = Class.forName("brateBex.RemoveGroupMenu")) : thisClass) != getClass() ? false : true) ? __Attrib._INSTANCE : null;
  }
  
  public RemoveGroupMenu(ObjectRefWrapper eleRemoveGroupOption, PageBuilder pageBuilder) {
    super();
    String GroupByOption1 = null;
    String GroupByOption2 = null;
    
    XmlElement eleRemoveGroupOptionDate = null;
    
    dateColumn = null;
    otherColumn = null;
    
    sDataType = null;
    
    // The date variant is built from a temporary copy of the option that is removed again afterwards
    eleRemoveGroupOptionDate = ((XmlElement)((XmlElement)((XmlElement)eleRemoveGroupOption.getValue()).get_ParentNode()).AppendChild(((XmlElement)((XmlElement)eleRemoveGroupOption.getValue()).get_ParentNode()).get_OwnerDocument().ImportNode(((XmlElement)eleRemoveGroupOption.getValue()).CloneNode(true), true)));
    
    // Takes the first LinkParams under the copy; with none the lookup gives null and the
    // SetAttribute calls below fail.
    XmlElement linkParams = (XmlElement)eleRemoveGroupOptionDate.SelectSingleNode(".//LinkParams");
    
    // Placeholder tokens stand for values known only in ready; the StringReplace below is built
    // from the same tokens.
    linkParams.SetAttribute("rdAgGroupColumn", "LogiDataColumnBaseKey");
    
    linkParams.SetAttribute("rdAgGroupDateGroupByOperator", "LogiDateGroupByOperatorKey");
    
    linkParams.SetAttribute("rdAgCommandID", "LogiGuidKey");
    
    GroupByOption1 = pageBuilder.sProcessPopupOption(eleRemoveGroupOptionDate, null);
    
    // Tokens are listed in the order of the values ready passes to formatTo: id, encoded base
    // column, operator.
    dateColumn = new StringReplace(GroupByOption1, "LogiGuidKey", "LogiDataColumnBaseKey", "LogiDateGroupByOperatorKey");
    
    
    ((XmlElement)((XmlElement)eleRemoveGroupOption.getValue()).get_ParentNode()).RemoveChild(eleRemoveGroupOptionDate);
    
    // The original option is changed in place, so the caller's element keeps these token
    // attributes afterwards.
    XmlElement localXmlElement1 = (XmlElement)((XmlElement)eleRemoveGroupOption.getValue()).SelectSingleNode(".//LinkParams");
    
    localXmlElement1.SetAttribute("rdAgGroupColumn", "LogiDataColumnEnKey");
    
    localXmlElement1.SetAttribute("rdAgCommandID", "LogiGuidKey");
    
    GroupByOption2 = pageBuilder.sProcessPopupOption((XmlElement)eleRemoveGroupOption.getValue(), null);
    
    otherColumn = new StringReplace(GroupByOption2, "LogiGuidKey", "LogiDataColumnEnKey");
  }
  
  
  public void addTo(ObjectRefWrapper buff)
  {
    // Same test as in ready, so the template written is the one last filled. The comparison is
    // case-sensitive: "DateTime" writes dateColumn, "date" writes otherColumn.
    if ((Operators.CompareString(sDataType, "Date", false) == 0) || (Operators.CompareString(sDataType, "DateTime", false) == 0) ? false : true)
    {
      otherColumn.write(buff);
    }
    else
    {
      dateColumn.write(buff);
    }
  }
  
  public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)
  {
    sDataType = eLeExtraColumnHeaderInfo.GetAttribute("DataType");
    
    if ((Operators.CompareString(sDataType, "Date", false) == 0) || (Operators.CompareString(sDataType, "DateTime", false) == 0) ? false : true)
    {
      // The column name is HTML-encoded before it goes in; each call takes a new id from the
      // toolkit.
      otherColumn.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null));
    }
    else
    {
      // The base column is encoded, but the DateGroupByOperator value goes in as read.
      dateColumn.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("GroupbyDateBaseColumn"), false, null), eLeExtraColumnHeaderInfo.GetAttribute("DateGroupByOperator"));
    }
  }
  
  public static class __Attrib extends TypeInfo implements Cloneable {
    public static final long versionSignature = 1355918497L;
    public static final __Attrib _INSTANCE;
    
    public void createTypeData() {
      addTypeData("brateBex.RemoveGroupMenu", "brateBex", 0, null, null, null);
      
      addBaseType("System.Object");
      
      String[] interfaceNames = { "brateBex.MenuItemCache" };
      addInterfaces(interfaceNames);
    }
    
    public void createConstructorData()
    {
      // Slot 0 of the parameter array is null for a constructor, and the two parameters follow at
      // positions 1 and 2.
      addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, createParameterInfo("eleRemoveGroupOption", "System.Xml.XmlElement", 1, 32768, null), createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, null) }, null);
    }
    
    public void createFieldData()
    {
      addFieldData("dateColumn", "dateColumn", "brateBex.StringReplace", 1, null);
      addFieldData("otherColumn", "otherColumn", "brateBex.StringReplace", 1, null);
      addFieldData("sDataType", "sDataType", "System.String", 1, null);
    }
    
    protected String[] GetNonPrivateMethodsNames() {
      String[] names = { "addTo", "ready" };
      return names;
    }
    
    protected MethodData[] createMethodData(String methodName)
    {
      // Names are matched in lower case: "addto" returns the addTo entry, while "addTo" falls
      // through to null. The last argument is the method's position in GetNonPrivateMethodsNames
      // (addTo 0, ready 1).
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
  
  /**
   * Writes the fields by default serialization, then signals the end of serialization. Any
   * throwable, including the checked ClassNotFoundException, leaves through sneakyThrow
   * undeclared.
   */
  private void writeObject(ObjectOutputStream outputstream) { try {
      outputstream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, outputstream, thisClass == null ? (thisClass = Class.forName("brateBex.RemoveGroupMenu")) : thisClass);
    } catch (Throwable __Exception) {
      throw sneakyThrow(__Exception);
    }
  }
  
  /**
   * Skips the template setup, so all three fields stay null.
   */
  public RemoveGroupMenu(ITypeable t)
  {
    super(t);
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable>  RuntimeException sneakyThrow(Throwable t) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; the declared return
    // only lets callers write throw.
    throw (T) t;
  }
}
