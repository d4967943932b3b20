/*
 * Builds an aggregate popup menu whose options are rendered once and then filled for each column
 * header. The constructor takes each PopupOption under the wrapped element and swaps its
 * LinkParams and Label attributes for placeholder tokens. It renders each option into an
 * AggregateSubMenu stored in itemTable under the option's ID, then removes the option from the
 * document. The remaining element, with its Action marked IsNullPopup, becomes the PopupContainer.
 * ready stores comma-separated ID lists, the encoded column and the Toolkit. addTo writes the
 * container's opening part, each listed sub-menu, and the closing part.
 */
package brateBex;

import LogiDataEngine.Utilities.XmlCommon;

import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Strings;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.Collections.Hashtable;
import system.GenericParameterType;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

public class AggregateMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {

   /**
    * Maps each PopupOption ID to its sub-menu template. The constructor fills it and addTo looks
    * entries up.
    */
   private Hashtable itemTable;

   private PopupContainer container;

   /**
    * Entry i here pairs with entry i of columnIds and hiddenIds. When the header lists no
    * aggregates, ready sets this to null and addTo writes nothing.
    */
   private String[] itemIds;

   private String[] columnIds;

   private String[] hiddenIds;

   /**
    * Set by ready. Sub-menus read it through __FieldRef__2 when they fetch GUIDs.
    */
   private Toolkit toolkit;

   private String sEncDataColumn;

  public static final long serialVersionUID = 13303790L;

  public static final long versionSignature = 1355918497L;

  public Type _GetType() throws ClassNotFoundException {
	 
		return (AggregateMenu.class != this.getClass())
		? null
		: AggregateMenu.__Attrib._INSTANCE;


  }

  public AggregateMenu(ObjectRefWrapper toolkit, PageBuilder pagebuilder)  {
    this.itemTable = null;
    this.container = null;
    this.itemIds = null;
    this.columnIds = null;
    this.hiddenIds = null;
    this.toolkit = null;
    this.sEncDataColumn = null;
    String sAgId = null;
    this.itemTable = new Hashtable();
    XmlElement nAgg = (XmlElement)(XmlElement)toolkit.getValue();
    // Resolve the generic XmlCommon.SelectList<XmlElement> method, caching it on first use.
    MethodInfo selectListMethod = GenericHelper.GetCachedGenericMethod(AggregateMenu.__Attrib._INSTANCE, 0);
    if (selectListMethod == null)
    {
      selectListMethod = GenericHelper.AddMethodToCache(AggregateMenu.__Attrib._INSTANCE,
          GenericHelper.CreateGenericMethod("SelectList", new String[] {"T"},
              new String[] {"System.Xml.XmlNode", "System.String"},
              GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", AggregateMenu.__Attrib._INSTANCE, 1),
              new Type[] {GenericHelper.GetResolvableType("System.Xml.XmlElement", AggregateMenu.__Attrib._INSTANCE, 2)}), 0);
    }
    // SelectList returns a separate list, so removing options from the document inside the loop
    // does not disturb this enumeration.
    List_1 ele = XmlCommon.SelectList_1((XmlNode)nAgg, ".//PopupOption", selectListMethod);

      // The enumerator is created before the try, so the finally block has an object to dispose
      // even if GetEnumerator throws.
      List_1$Enumerator iterator = new List_1$Enumerator(GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[System.Xml.XmlElement]", AggregateMenu.__Attrib._INSTANCE, 0));


      try  {
        iterator = ele.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
        for (  ; iterator.MoveNext(); )  {
          XmlElement eleItem = (XmlElement)iterator.get_Current$LSystem_Object$$$T$$Enumerator$$();
          // Each option must contain LinkParams; otherwise SetAttribute is called on null.
          XmlElement linkParams = (XmlElement)((XmlNode)eleItem).SelectSingleNode(".//LinkParams");
          linkParams.SetAttribute("rdAgCommandID", "LogiGuidKey");
          XmlElement eleLabel = (XmlElement)((XmlNode)eleItem).SelectSingleNode("Label");
          // A missing Label is created so that every rendered option carries the hidden-label
          // token.
          if ((eleLabel==null))
          {
            eleLabel = (XmlElement)((XmlNode)eleItem).AppendChild(eleItem.get_OwnerDocument().CreateElement("Label"));
            
          }
          eleLabel.SetAttribute("ID", "LogiHiddenLabelIDKey");
          String sAggrRemoveColumn = null;
          // The remove-column and aggregate-column tokens are set only when the attribute already
          // exists. Otherwise the key stays null, and AggregateSubMenu builds a template with
          // fewer placeholders.
          if (linkParams.HasAttribute("rdAgAggrRemoveColumn"))
          {
            sAggrRemoveColumn = "LogiAgAggrRemoveColumnKey";
            linkParams.SetAttribute("rdAgAggrRemoveColumn", sAggrRemoveColumn);
          }
          String sAggrColumn = null;
          if (linkParams.HasAttribute("rdAgAggrColumn"))
          {
            sAggrColumn = "LogiDataColumnEnKey";
            linkParams.SetAttribute("rdAgAggrColumn", sAggrColumn);
          }
          String sId = eleItem.GetAttribute("ID");
          String sXml = pagebuilder.sProcessPopupOption(eleItem, null);
          // Hashtable.Add throws on a duplicate key, so two PopupOptions with the same ID end
          // construction with an exception.
          this.itemTable.Add(sId, new AggregateSubMenu(sXml, "LogiGuidKey", "LogiHiddenLabelIDKey", sAggrRemoveColumn, sAggrColumn));
          // Removing the option keeps it out of the container markup rendered after the loop.
          eleItem.get_ParentNode().RemoveChild(eleItem);
          
        }

          
      }

      finally  {
        ((IDisposable)iterator).Dispose();
        
      }

    // An Action child must exist directly under the element. IsNullPopup is set before rendering
    // so that it appears in the container text.
    XmlElement eleAction = (XmlElement)((XmlElement)toolkit.getValue()).SelectSingleNode("Action");
    eleAction.SetAttribute("IsNullPopup", "True");
    sAgId = eleAction.GetAttribute("ID");
    // The Action ID is passed as both the actionId and the actionIdKey argument.
    this.container = new PopupContainer(pagebuilder.sProcessPopupOption((XmlElement)toolkit.getValue(), null), sAgId, eleAction.GetAttribute("ID"));
  }

  public static AggregateSubMenu _access$000(String xsl, String guidKey, String hiddenLabelIDKey, String removeColumnKey, String aggrColumnKey) {
    return new AggregateSubMenu(xsl, guidKey, hiddenLabelIDKey, removeColumnKey, aggrColumnKey);
  }

  public static PopupContainer _access$100(String xsl, String actionId, String actionIdKey) {
    return new PopupContainer(xsl, actionId, actionIdKey);
  }

  public void addTo(ObjectRefWrapper buff)  {
    int itemCnt = 0;
    String id = null;
    AggregateSubMenu item = null;
    int i = 0;
    // Nothing is written until ready has found a non-empty AggregateIdList.
    if (Information.IsNothing((Object)this.itemIds))
    {
      return;
      
    }
    // The box reads the toolkit field when asked, so the container and the sub-menus see the
    // Toolkit stored by ready.
    this.container.writeBeginPart(buff, AggregateMenu.__FieldRef__2.Box(this));
    // Checked arithmetic walks i from 0 to itemCnt - 1. With AggregateIdList "a,b", itemCnt is 2
    // and i takes 0 and 1. columnIds and hiddenIds need at least itemCnt entries. Each ID must be
    // a key the constructor added, since get_Item returns null for an unknown key.
    for (itemCnt = this.itemIds.length; i <= OverflowArithmetics.sub(itemCnt, 1); i = OverflowArithmetics.add(i, 1))
    {
      id = this.itemIds[i];
      item = (AggregateSubMenu)this.itemTable.get_Item((Object)id);
      // Hidden and column IDs are HTML-encoded here. sEncDataColumn was already encoded in ready.
      item.ready(AggregateMenu.__FieldRef__2.Box(this), rdUtility.HtmlEncode4(this.hiddenIds[i], false, null), rdUtility.HtmlEncode4(this.columnIds[i], false, null), this.sEncDataColumn);
      item.addTo(buff);
      
    }
    this.container.writeEndPart(buff);
  }

  /**
   * This accessor and _access$402 let __FieldRef__2 read and write the private toolkit field.
   */
  public static Toolkit _access$300(AggregateMenu menu) {
    return menu.toolkit;
  }

  public static void _access$402(AggregateMenu menu, Toolkit toolkit) {
    menu.toolkit = toolkit;
  }

  public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)  {
    String aid = null;
    String sEncOriDataColumn = null;
    aid = eLeExtraColumnHeaderInfo.GetAttribute("AggregateIdList");
    sEncOriDataColumn = eLeExtraColumnHeaderInfo.GetAttribute("EncodeOriginalDataColumn");
    // The original column takes precedence. EncodeDataColumn is used only when
    // EncodeOriginalDataColumn is missing or empty.
    if (!StringStaticWrapper.IsNullOrEmpty(sEncOriDataColumn))
    {
      this.sEncDataColumn = rdUtility.HtmlEncode4(sEncOriDataColumn, false, null);
      
    }
    else
    {
      this.sEncDataColumn = rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null);
      
    }
    // GetAttribute gives an empty string for a missing AggregateIdList. That case takes the else
    // branch, which turns addTo into a no-op while toolkit keeps any earlier value.
    if (StringStaticWrapper.get_Length(aid) != 0)
    {
      // A limit of -1 keeps every piece, so "a,,b" gives three IDs, one of them empty.
      this.itemIds = Strings.Split(aid, ",", -1, 0);
      this.columnIds = Strings.Split(eLeExtraColumnHeaderInfo.GetAttribute("AggregateColumnIdList"), ",", -1, 0);
      this.hiddenIds = Strings.Split(eLeExtraColumnHeaderInfo.GetAttribute("AggregateHiddenIdList"), ",", -1, 0);
      this.toolkit = (Toolkit)toolkit.getValue();
      
    }
    else
    {
      this.itemIds = null;
      
    }
  }

  // Wraps the toolkit field of a menu so it can be passed by reference.
  public static class __FieldRef__2 extends ObjectRefWrapper implements Cloneable
  {
    private AggregateMenu menu;

    public Object getValue() {
      return AggregateMenu._access$300(this.menu);
    }

    public void setValue(Object value) {
      AggregateMenu._access$402(this.menu, (Toolkit)value);
    }

    public __FieldRef__2(AggregateMenu menu) {
      this.menu = menu;
    }

    /**
     * Each call makes a new wrapper around the same menu. getValue reads the field live instead of
     * holding a snapshot.
     */
    public static AggregateMenu.__FieldRef__2 Box(AggregateMenu t) {
      return new AggregateMenu.__FieldRef__2(t);
    }
  }

  public AggregateMenu(ITypeable t) {
  	super(t);
  }
  
  
  public static class __Attrib extends TypeInfo implements Cloneable {
  	
  	public static final AggregateMenu.__Attrib _INSTANCE = new AggregateMenu.__Attrib();

    public static final long versionSignature = 1355918497L;

  	public void createTypeData() {
  		addTypeData("brateBex.AggregateMenu", "brateBex", 0, null, null, null);
  		addBaseType("System.Object");
  		addInterfaces(new String[] {"brateBex.MenuItemCache"});
  	}
  	

  	
  	public void createConstructorData() {
  		GenericParameterType[] types = null;
  		addConstructorData(
  								".ctor", 6150 , 0 , null, null, 
  				 				new ParameterInfo[] { null ,createParameterInfo( "eleAggregate", "System.Xml.XmlElement", 1 , 32768, types ),
  				 					createParameterInfo( "pageBuilder", "brateBex.PageBuilder", 2 , 0, types ) },
  				 				 null
  						   );
  	}
  	
  	public void createFieldData() {
  		addFieldData("itemTable", "itemTable", "System.Collections.Hashtable", 1, null);
  		addFieldData("container", "container", "brateBex.PopupContainer", 1, null);
  		addFieldData("itemIds", "itemIds", "System.String[]", 1, null);
  		addFieldData("columnIds", "columnIds", "System.String[]", 1, null);
  		addFieldData("hiddenIds", "hiddenIds", "System.String[]", 1, null);
  		addFieldData("toolkit", "toolkit", "brateBex.Toolkit", 1, null);
  		addFieldData("sEncDataColumn", "sEncDataColumn", "System.String", 1, null);
  	}
  	
  		
  	protected String[] GetNonPrivateMethodsNames() {
  		return new String[] { "addTo","ready" };	 	
  	} 
  	
	protected MethodData[] createMethodData(String methodName) {
		GenericParameterType[] types = null;
		
	  	// The lookup matches lowercase "addto" and "ready". Any other name returns null.
	  	if (methodName.equals("addto")) {
	  		return new MethodData[] {
	  				TypeInfo.CreateMethodData(
	  						"addTo", "addTo", 870, 
	  						0, null, null, "" , 
	  						new ParameterInfo[] {
	  						null , 
	  						createParameterInfo( "buff", "System.Text.StringBuilder", 1 , 32768, types ) }, 
	  						types , 0, 0, 0
	  					),
	 		
	  		};
	  	}	 	
	  	
	  	if (methodName.equals("ready")) {
	  		return new MethodData[] {
	  				TypeInfo.CreateMethodData(
	  						"ready", "ready", 870, 
	  						0, null, null, "" , 
	  						new ParameterInfo[] { null , 
	  						createParameterInfo( "eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1 , 0, types ), 
	  						createParameterInfo( "toolkit", "brateBex.Toolkit", 2 ,  32768, types
	  				  	) 
	  					}, 
	  					types , 0, 0, 1
	  					),
	  					 		
	  		};
	  			
	  	}
	  
		return null;
	}
  	
  	
  	public void createReflectionCache() {
  		  InitReflectionCache(3, 1);
  		  
  	}

  }

@SuppressWarnings("serial")
private void writeObject(ObjectOutputStream out)  {
	try {
		// Default field serialization runs before EndSerializationEvent. Any failure, checked or
		// not, leaves through rethrow unchanged.
		out.defaultWriteObject();
	    FormatterServices.EndSerializationEvent(this, out, AggregateMenu.class);

	}
	catch(java.lang.Throwable throwable) {
	  throw rethrow(throwable);
	}
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The erased cast lets a checked throwable escape without a throws clause. The return type
    // exists only for the throw rethrow(...) form.
    throw (T) throwable;
  }
  
}
