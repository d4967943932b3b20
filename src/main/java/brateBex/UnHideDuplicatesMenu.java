/*
 * Builds the HTML for one popup menu option in two phases. The constructor plants two placeholder
 * tokens as attributes on the option's LinkParams element, renders the option once through
 * PageBuilder.sProcessPopupOption, and keeps the result in a StringReplace keyed on those tokens.
 * Later, ready supplies the real values: a new GUID from the Toolkit and the encoded column name
 * from the header info element. addTo writes the text into the caller's buffer. Rendering happens
 * only in the constructor, and ready and addTo reuse that one rendered text.
 */
package brateBex;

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
import system.Xml.XmlElement;

public class UnHideDuplicatesMenu extends system.Object implements ITypeableImplementable,Cloneable,MenuItemCache{
public static class __Attrib extends TypeInfo implements Cloneable {
    public static final UnHideDuplicatesMenu.__Attrib _INSTANCE = new UnHideDuplicatesMenu.__Attrib();
    public static final long versionSignature = 1355918497L;

    public void createTypeData() {
        addTypeData("brateBex.UnHideDuplicatesMenu", "brateBex", 0, null, null, null);
        addBaseType("System.Object");
        addInterfaces(new String[]{"brateBex.MenuItemCache"});
    }

    public void createConstructorData() {
        addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null, createParameterInfo("eleUnHideDuplicatesOption", "System.Xml.XmlElement", 1, 32768, (GenericParameterType[])null), createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, (GenericParameterType[])null)}, null);
    }

    public void createFieldData() {
        addFieldData("value", "value", "brateBex.StringReplace", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames() {
        return new String[]{"addTo", "ready"};
    }

    protected MethodData[] createMethodData(String method) {
        if(method.equals("addto") == true) {
            return new MethodData[]{CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 0)};
        } else if(method.equals("ready") == true) {
            return new MethodData[]{CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[]{null, createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null), createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, (GenericParameterType[])null)}, (GenericParameterType[])null, 0, 0, 1)};
        } else {
            return null;
        }
    }
}

  private static  Class targetClass;

  /**
   * Holds the rendered option text with its two placeholders; it is set in the constructor and
   * used by addTo and ready.
   */
  private StringReplace value;
 
  public Type _GetType() throws ClassNotFoundException  
  {
    if(targetClass==null)
      targetClass = java.lang.Class.forName("brateBex.UnHideDuplicatesMenu");
    boolean b = (targetClass==this.getClass() ? true :false);
    return b ? UnHideDuplicatesMenu.__Attrib._INSTANCE : null;
  }

 
  public UnHideDuplicatesMenu(ObjectRefWrapper eleUnHideDuplicatesOption,PageBuilder pageBuilder)  
  {
    XmlElement eLeParam;
       
    this.value=null;
 
    // Placeholder keys are replaced later in ready()
    eLeParam=(XmlElement)((XmlElement)eleUnHideDuplicatesOption.getValue()).SelectSingleNode(".//LinkParams");
    // The option element must contain a LinkParams descendant, or eLeParam is null and this call
    // throws. The attributes are written into the caller's element before rendering, so the
    // rendered markup carries the tokens that StringReplace substitutes, and the element stays
    // modified afterwards.
    eLeParam.SetAttribute("rdAgHideDuplicatesColumn", "LogiUnhideDataColumnEnKey");
    eLeParam.SetAttribute("rdAgCommandID", "LogiGuidKey");
    
    // Token order matters here: formatTo in ready passes the GUID first and the column name
    // second, matching LogiGuidKey and then LogiUnhideDataColumnEnKey.
    this.value = new StringReplace(pageBuilder.sProcessPopupOption((XmlElement)eleUnHideDuplicatesOption.getValue(),null),"LogiGuidKey","LogiUnhideDataColumnEnKey");
    
  }


  public void addTo(ObjectRefWrapper buff) 
  {
    this.value.write(buff);
  }

  public void ready(XmlElement eLeExtraColumnHeaderInfo,ObjectRefWrapper toolkit) 
  {
    // Each call draws a fresh GUID from the toolkit, so calling ready twice gives a different
    // command id; the column name is HTML-encoded before it enters the markup.
    this.value.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(),rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("UnhideDataColumnEn"),false,null));
  }
  
  public static final long serialVersionUID = 13303790L;
  private void writeObject(ObjectOutputStream s){ try{s.defaultWriteObject();FormatterServices.EndSerializationEvent(this,s,(targetClass==null ? (targetClass = java.lang.Class.forName("brateBex.UnHideDuplicatesMenu")) : targetClass) );} catch(Throwable e){ throw sneakyThrow(e); } } 
  public UnHideDuplicatesMenu(final ITypeable dummy) {super(dummy);}

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T) e; }
  
  public static final long versionSignature = 1355918497L;
}
