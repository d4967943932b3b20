/*
 * Builds and caches the column-header popup menu for a table, then renders it as markup for each
 * column. The second constructor reads the header's Action element once, turns each recognised
 * PopupOption into a menu-item object, and records its slot by ID. getPopupMenu is then called per
 * column: it clears the per-call flags, readies only the items the column's attributes allow, and
 * writes the flagged ones between the label container's begin and end parts. The menuItems,
 * bPopupItemFlag and popupIdTable fields share one index space, and the toolkit is shared with
 * every readied item through __FieldRef__15.
 */
package brateBex;

import LogiDataEngine.Utilities.XmlCommon;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.compiler.Boxer;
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
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

public class rdAGTablePopupMenuCacheTable extends system.Object implements ITypeableImplementable, java.lang.Cloneable
{
  /**
   * Lazily loaded Class for this type, shared by _GetType and writeObject.
   */
  private static java.lang.Class thisClass;
  private brateBex.Toolkit toolkit;
  private brateBex.PageBuilder pageBuilder;
  /**
   * Recognised items packed from slot 0 in the order their PopupOption elements appear; when some
   * IDs are not recognised, the trailing slots stay null.
   */
  private brateBex.MenuItemCache[] menuItems;
  /**
   * Parallel to menuItems: true at an index when that item was readied in the current getPopupMenu
   * call and must be written.
   */
  private boolean[] bPopupItemFlag;
  /**
   * Maps a PopupOption ID string to its boxed slot in menuItems, so getPopupMenu can find an item
   * by ID rather than by position.
   */
  private Hashtable popupIdTable;
  /**
   * Wraps the processed label markup and writes the opening and closing parts around the item
   * list.
   */
  private brateBex.PopupContainer labelXSL;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
  
  public Type _GetType() throws ClassNotFoundException
  {
    // Returns the shared __Attrib metadata only when the runtime class is exactly this class; a
    // subclass instance gets null.
    return (thisClass == null
      ? (thisClass = java.lang.Class.forName("brateBex.rdAGTablePopupMenuCacheTable"))
      : thisClass) == this.getClass() ? __Attrib._INSTANCE : null;
  }
  
  /**
   * Leaves toolkit, menuItems, bPopupItemFlag and labelXSL null. With this constructor,
   * getPopupMenu avoids them only when HideAgMenu is not "False".
   */
  public rdAGTablePopupMenuCacheTable(
    final ObjectRefWrapper pageBuilder)
  {
    this.popupIdTable = new Hashtable();
    
    this.pageBuilder =
      (brateBex.PageBuilder) pageBuilder.getValue();
  }
  
  public rdAGTablePopupMenuCacheTable(
    final ObjectRefWrapper pageBuilder, 
    final XmlElement eLeExtraColumnHeader)
  {
    this.popupIdTable = new Hashtable();
    
    // The toolkit is built from the same page-builder wrapper before readyCacheContent runs,
    // because the menu items later receive it through __FieldRef__15.
    this.toolkit = new brateBex.Toolkit(pageBuilder);
    
    this.pageBuilder =
      (brateBex.PageBuilder) pageBuilder.getValue();
    
    // Must run last, since it needs pageBuilder already set to build each item and to process the
    // label.
    this.readyCacheContent(eLeExtraColumnHeader);
  }
  
  private final void readyCacheContent(
        final XmlElement eLeExtraColumnHeader)
  {
    // Boxed so that item constructors and sProcess_Label receive the current element by reference.
    ObjectRefWrapper option = Boxer.Box((Object) null);
    ObjectRefWrapper element = Boxer.Box((Object) null);
    
    // The header's first child is taken to be an XmlElement, and its Action child holds the
    // PopupOption list.
    element.setValue(
      (XmlElement) ((XmlNode) eLeExtraColumnHeader).get_FirstChild());
    
    XmlElement eLeExtraColumnHeaderInfo =
      (XmlElement) ((XmlElement) element.getValue()).SelectSingleNode("Action");
    
    // Slot 0 of the per-type generic-method cache holds SelectList specialised for XmlElement. On
    // a miss it is built once, with parameters XmlNode and String on XmlCommon, and stored, so
    // later calls reuse it.
    MethodInfo selectListMethod = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
    if (selectListMethod == null)
    {
      selectListMethod = GenericHelper.AddMethodToCache(
        __Attrib._INSTANCE,
        GenericHelper.CreateGenericMethod(
          "SelectList",
          new String[] { "T" },
          new String[] { "System.Xml.XmlNode", "System.String" },
          GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", __Attrib._INSTANCE, 1),
          new Type[] { GenericHelper.GetResolvableType("System.Xml.XmlElement", __Attrib._INSTANCE, 2) }),
        0);
    }
    
    List_1 actions =
      XmlCommon.SelectList_1(eLeExtraColumnHeaderInfo, "PopupOption", selectListMethod);
    
    int index = 0;
    // sub then add with overflow checks gives exactly the option count; for example, 5 options
    // give 4 + 1 = 5 slots, and 0 options give an empty array.
    this.menuItems =
      new brateBex.MenuItemCache[
        OverflowArithmetics.add(OverflowArithmetics.sub(actions.get_Count(), 1), 1)];
    
    this.bPopupItemFlag =
      new boolean[
        OverflowArithmetics.add(OverflowArithmetics.sub(actions.get_Count(), 1), 1)];
    
    List_1$Enumerator enumerator =
      new List_1$Enumerator(GenericHelper.GetResolvableType(
        "System.Collections.Generic.List`1+Enumerator[System.Xml.XmlElement]",
        __Attrib._INSTANCE,
        0));
    try
    {
      // The options were gathered into a list first, so removing each one from the Action element
      // inside the loop does not change what is being enumerated.
      enumerator =
        actions.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
      while (enumerator.MoveNext())
      {
        option.setValue(
          (XmlElement) enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$());
        
        java.lang.String st =
          ((XmlElement) option.getValue()).GetAttribute("ID");
        MenuItemCache menuItem = null;
        
        // IDs are compared case-sensitively (binary compare). Both sort directions share the
        // SortMenu type but get separate slots.
        if ((Operators.CompareString(st, "ppo_AscendingSort", false) == 0)
            || (Operators.CompareString(st, "ppo_DescendingSort", false) == 0))
        {
          menuItem = new brateBex.SortMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_RemoveSort", false) == 0)
        {
          menuItem = new brateBex.RemoveSortMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_Filter", false) == 0)
        {
          menuItem = new brateBex.FilterMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_GroupByDate", false) == 0)
        {
          menuItem = new brateBex.GroupByDateMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_AddGroup", false) == 0)
        {
          menuItem = new brateBex.AddGroupMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_RemoveGroup", false) == 0)
        {
          menuItem = new brateBex.RemoveGroupMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_Aggregate", false) == 0)
        {
          menuItem = new brateBex.AggregateMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_Format", false) == 0)
        {
          menuItem = new brateBex.FormatMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_AddChart", false) == 0)
        {
          menuItem = new brateBex.ChartMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_AddCrosstab", false) == 0)
        {
          menuItem = new brateBex.CrosstabMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_RemoveColumn", false) == 0)
        {
          menuItem = new brateBex.RemoveColumnMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_HideDuplicates", false) == 0)
        {
          menuItem = new brateBex.HideDuplicatesMenu(option, this.pageBuilder);
        }
        else if (Operators.CompareString(st, "ppo_UnHideDuplicates", false) == 0)
        {
          menuItem = new brateBex.UnHideDuplicatesMenu(option, this.pageBuilder);
        }
        
        // Every option, recognised or not, is detached from the Action element, so the DOM no
        // longer carries the option list once the cache is built.
        eLeExtraColumnHeaderInfo.RemoveChild(
          (XmlElement) option.getValue());
        
        // Unknown IDs leave menuItem null and use no slot. For example, if the options are Filter,
        // Unknown and Format, Filter goes to slot 0, Format to slot 1, and slot 2 stays null.
        if (!Information.IsNothing(menuItem))
        {
          this.menuItems[index] = menuItem;
          // Hashtable.Add throws on a duplicate key, so a repeated ID aborts construction; the
          // finally block still disposes the enumerator.
          this.popupIdTable.Add(st, Boxer.Box(index));
          index = OverflowArithmetics.add(index, 1);
        }
      }
    }
    finally
    {
      ((IDisposable) enumerator).Dispose();
    }
    // Marks the Action element once its options have been removed, before the label is processed.
    eLeExtraColumnHeaderInfo.SetAttribute("IsNullPopup", "True");
    
    java.lang.String sContent =
      eLeExtraColumnHeaderInfo.GetAttribute("ID");
    ((XmlElement) element.getValue()).
      SetAttribute("Caption", "LogiCaptionKey");
    
    // The Action's ID is passed twice, once read earlier into sContent and once read again here,
    // together with the caption key set just above.
    this.labelXSL =
      new brateBex.PopupContainer(
      this.pageBuilder.sProcess_Label(element), 
      sContent, 
      eLeExtraColumnHeaderInfo.GetAttribute("ID"), 
      "LogiCaptionKey");
  }
  
  /**
   * Appends the definition element's processed children to the output in every case. The popup
   * markup comes before them only when HideAgMenu is exactly "False".
   */
  public final java.lang.String getPopupMenu(
           final XmlElement eLeExtraColumnHeaderInfo)
  {
    ObjectRefWrapper sb = Boxer.Box((Object) null);
    sb.setValue(new system.Text.StringBuilder());
    
    if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("HideAgMenu"), "False", false) == 0)
    {
      // Flags left from the previous column are cleared, because this one cache object serves many
      // columns.
      int last = OverflowArithmetics.sub(this.bPopupItemFlag.length, 1);
      for (int i = 0; i <= last; i = OverflowArithmetics.add(i, 1))
      {
        this.bPopupItemFlag[i] = false;
      }
      
      // Grouping choices: for a column that is not Date or DateTime, offer Remove Group if it is
      // already grouped, otherwise Add Group.
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoGroup"), "True", false) != 0)
      {
        java.lang.String sAttribute = eLeExtraColumnHeaderInfo.GetAttribute("DataType");
        
        if (Operators.CompareString(sAttribute, "Date", false) != 0
            && Operators.CompareString(sAttribute, "DateTime", false) != 0)
        {
          if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("isGrouped"), "True", false) == 0)
          {
            int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_RemoveGroup"));
            this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
            this.bPopupItemFlag[index] = true;
          }
          else
          {
            int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_AddGroup"));
            this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
            this.bPopupItemFlag[index] = true;
          }
        }
        else
        {
          // For Date and DateTime columns the group-by-date item is always readied, but it is
          // shown only when it reports a submenu.
          int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_GroupByDate"));
          GroupByDateMenu groupByDateMenu = (GroupByDateMenu) this.menuItems[index];
          groupByDateMenu.ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          
          if (groupByDateMenu.bHasSubMenu())
          {
            this.bPopupItemFlag[index] = true;
          }
          
          // Remove Group is added next to group-by-date only when the column is already grouped by
          // date.
          if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("isGroupbyDate"), "True", false) == 0)
          {
            int removeIndex = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_RemoveGroup"));
            this.menuItems[removeIndex].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
            this.bPopupItemFlag[removeIndex] = true;
          }
        }
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoSort"), "True", false) != 0)
      {
        // SortValue selects the sort items. 1 offers Descending and Remove Sort, 2 offers
        // Ascending and Remove Sort, and any other number offers both directions with no Remove.
        int sortValue = Conversions.ToInteger(eLeExtraColumnHeaderInfo.GetAttribute("SortValue"));
        if (sortValue == 1)
        {
          int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_DescendingSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
          
          index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_RemoveSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
        }
        else if (sortValue == 2)
        {
          int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_AscendingSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
          
          index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_RemoveSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
        }
        else
        {
          int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_DescendingSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
          
          index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_AscendingSort"));
          this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
          this.bPopupItemFlag[index] = true;
        }
      }
      
      // Exactly one of Hide and Unhide Duplicates is readied, depending on the column's current
      // state.
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("ColumnDuplicatesAreHidden"), "True", false) == 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_UnHideDuplicates"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      else
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_HideDuplicates"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      // Each remaining feature is offered unless its "No…" attribute is exactly "True"; an absent
      // attribute therefore leaves the item enabled.
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoAgAggregates"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_Aggregate"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoChart"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_AddChart"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoCrosstab"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_AddCrosstab"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoFilter"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_Filter"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoRemoveColumn"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_RemoveColumn"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      if (Operators.CompareString(eLeExtraColumnHeaderInfo.GetAttribute("NoFormat"), "True", false) != 0)
      {
        int index = Conversions.ToInteger(this.popupIdTable.get_Item("ppo_Format"));
        this.menuItems[index].ready(eLeExtraColumnHeaderInfo, __FieldRef__15.Box(this));
        this.bPopupItemFlag[index] = true;
      }
      
      // The caption is HTML-encoded before it goes into the container's opening markup.
      this.labelXSL.writeBeginPart(
        sb, 
        __FieldRef__15.Box(this), 
        brateBex.rdUtility.HtmlEncode4(
        eLeExtraColumnHeaderInfo.GetAttribute("Caption"), false, null));
      
      // Only the items readied above are written into the popup
      for (int i = 0; i <= last; i = OverflowArithmetics.add(i, 1))
      {
        // Items are written in array order, which is the XML option order, not the order in which
        // they were readied above. Null slots are never flagged, so they are never written.
        if (this.bPopupItemFlag[i])
        {
          this.menuItems[i].addTo(sb);
        }
      }
      
      this.labelXSL.writeEndPart(sb);
    }
    
    ((system.Text.StringBuilder) sb.getValue()).Append(
      this.pageBuilder.sProcessDefinitionElementChildren(eLeExtraColumnHeaderInfo));
    
    return ((system.Text.StringBuilder) sb.getValue()).
      toString();
  }
  
  /**
   * Drops every reference and empties the ID table. After this the object cannot produce a popup
   * menu again.
   */
  public final void clear()
  {
    this.labelXSL = (brateBex.PopupContainer) null;
    this.toolkit = (brateBex.Toolkit) null;
    this.pageBuilder = (brateBex.PageBuilder) null;
    this.menuItems = (brateBex.MenuItemCache[]) null;
    this.bPopupItemFlag = (boolean[]) null;
    // The table is emptied before its reference is dropped, so any other holder of the same
    // Hashtable also sees it cleared.
    this.popupIdTable.Clear();
    this.popupIdTable = (Hashtable) null;
  }
  
  private void writeObject(final ObjectOutputStream stream)
  {
    try
    {
      // Default field serialization runs first, and the end-of-serialization event fires only
      // after it succeeds.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(
        this, 
        stream, 
        thisClass == null
        ? (thisClass = java.lang.Class.forName("brateBex.rdAGTablePopupMenuCacheTable"))
        : thisClass);
    }
    catch (Throwable thrown)
    {
      // Written as a throw so the method visibly ends here; rethrow itself throws the original
      // throwable, checked or not, unchanged.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Passes the typing argument straight to the base class and initialises no fields, so
   * popupIdTable also stays null.
   */
  public rdAGTablePopupMenuCacheTable(ITypeable __genInst___) 
  {
    super(__genInst___);
  }
  
  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast to T is erased at run time, so the original throwable propagates as it
    // is.
    throw (T) thrown;
  }
  
  /**
   * Reflection metadata for this type: its name and namespace, its base type, two constructors,
   * six instance fields and three methods.
   */
  public static class __Attrib extends TypeInfo
    implements java.lang.Cloneable 
  {
    /**
     * Single shared instance, used by _GetType and as the owner key for the generic-method cache
     * and type resolution.
     */
    public static final __Attrib _INSTANCE =
      new __Attrib();
    
    public static final long versionSignature = 1355918497L;
    
    public void createTypeData() 
    {
      this.addTypeData(
        "brateBex.rdAGTablePopupMenuCacheTable", 
        "brateBex", 
        0, 
        null, 
        null, 
        null);
      this.addBaseType("System.Object");
    }
    
    public void createConstructorData() 
    {
      // Describes the page-builder constructor; the leading null entry stands in the parameter
      // array ahead of the real parameters.
      this.addConstructorData(
        ".ctor", 
        6150, 
        0, 
        null, 
        null, 
        new ParameterInfo[]
          {
            null,  
            this.createParameterInfo(
            "brateBexPageBuilder", 
            "brateBex.PageBuilder", 
            1, 
            32768,  
              null)
          }, 
        null);
      // Describes the two-argument constructor that also builds the cache from a header element.
      this.addConstructorData(
        ".ctor", 
        6150, 
        0, 
        null, 
        null, 
        new ParameterInfo[]
          {
            null,  
            this.createParameterInfo(
            "pageBuilder", 
            "brateBex.PageBuilder", 
            1, 
            32768,  
              null),  
            this.createParameterInfo(
            "eLeExtraColumnHeader", 
            "System.Xml.XmlElement", 
            2, 
            0,  
              null)
          }, 
        null);
    }
    
    public void createFieldData() 
    {
      // Only the six instance fields are registered; the static thisClass and the constants are
      // not.
      this.addFieldData(
        "toolkit", 
        "toolkit", 
        "brateBex.Toolkit", 
        1,  
          null);
      this.addFieldData(
        "pageBuilder", 
        "pageBuilder", 
        "brateBex.PageBuilder", 
        1,  
          null);
      this.addFieldData(
        "menuItems", 
        "menuItems", 
        "brateBex.MenuItemCache[]", 
        1,  
          null);
      this.addFieldData(
        "bPopupItemFlag", 
        "bPopupItemFlag", 
        "System.Boolean[]", 
        1,  
          null);
      this.addFieldData(
        "popupIdTable", 
        "popupIdTable", 
        "System.Collections.Hashtable", 
        1,  
          null);
      this.addFieldData(
        "labelXSL", 
        "labelXSL", 
        "brateBex.PopupContainer", 
        1,  
          null);
    }
    
    public void createReflectionCache() 
    {
      this.InitReflectionCache(3, 1);
    }
    
    protected java.lang.String[] GetPrivateMethodsNames() 
    {
      // Private method names, listed apart from the non-private ones below.
      return new String[] { "readyCacheContent" };
    }
    
    protected java.lang.String[] GetNonPrivateMethodsNames() 
    {
      return new String[] { "getPopupMenu", "clear" };
    }
    
    protected MethodData[] createMethodData(
                                          final java.lang.String methodName) 
    {
      // Returns a one-element descriptor array for each name it checks and null for any other
      // name. For getPopupMenu, the first parameter entry describes the String return value.
      return methodName.equals("clear") ? new MethodData[]
        { 
          TypeInfo.CreateMethodData(
          "clear", 
          "clear", 
          6, 
          0, 
          null, 
          null, 
          "", 
          new ParameterInfo[]
            {
              null
            }, 
          null, 
          0, 
          0, 
          2)
        } : methodName.equals("getpopupmenu") ? 
        new MethodData[]
        { 
          TypeInfo.CreateMethodData(
          "getPopupMenu", 
          "getPopupMenu", 
          6, 
          0, 
          null, 
          null, 
          "", 
          new ParameterInfo[]
            {
              this.createParameterInfo(
              null, 
              "System.String", 
              0, 
              0,  
                  null), 
              this.createParameterInfo(
              "eLeExtraColumnHeaderInfo", 
              "System.Xml.XmlElement", 
              1, 
              0,  
                  null)
            }, 
          null, 
          0, 
          0, 
          1)
        } : methodName.equals("readycachecontent") ? 
        new MethodData[]
        { 
          TypeInfo.CreateMethodData(
          "readyCacheContent", 
          "readyCacheContent", 
          1, 
          0, 
          null, 
          null, 
          "", 
          new ParameterInfo[]
            {
              null,  
              this.createParameterInfo(
              "eLeExtraColumnHeader", 
              "System.Xml.XmlElement", 
              1, 
              0,  
                  null)
            }, 
          null, 
          0, 
          0, 
          0)
        } : (MethodData[]) null;
    }
    
  }
  
  // Exposes the toolkit field as a by-reference argument
  public static class __FieldRef__15 extends ObjectRefWrapper implements java.lang.Cloneable {
    /**
     * The table whose toolkit field is read and written; each Box call wraps the same live object
     * rather than a copy of the field.
     */
    private brateBex.rdAGTablePopupMenuCacheTable table;
    
    public __FieldRef__15(brateBex.rdAGTablePopupMenuCacheTable table) {
      this.table = table;
    }
    
    public static __FieldRef__15 Box(brateBex.rdAGTablePopupMenuCacheTable table) {
      return new __FieldRef__15(table);
    }
    
    public Object getValue() {
      // Reads the field at call time, so a toolkit replaced through setValue is seen by every
      // later reader.
      return table.toolkit;
    }
    
    public void setValue(Object obj) {
      // The cast means only a Toolkit or null can be stored; any other type fails with
      // ClassCastException.
      table.toolkit = (brateBex.Toolkit) obj;
    }
  }
  
}
