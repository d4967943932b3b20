/*
 * Turns one group definition XML element into a grouping column name, a group index, a merge-rows
 * flag and optional header and summary row sets, then serves them through getters. The constructor
 * reads the DataColumn, rdGroupIndex and MergeRows attributes. It builds a row set from the
 * HeaderRow children, using a generic SelectList method it resolves once and then caches, and
 * another from the first SummaryRow child. hasHeaderSummaryRow asks those row sets whether they
 * hold any rows. The nested __Attrib supplies the type, constructor, field, property and method
 * metadata that _GetType hands out. writeObject signals an end-of-serialization event after
 * default field writing.
 */
package brateBex;

import LogiDataEngine.Utilities.XmlCommon;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.Collections.Generic.List_1;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdGroupDef extends system.Object implements ITypeableImplementable, Cloneable 
{
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
  /**
   * Class object for rdGroupDef, loaded by name on first use in _GetType or writeObject and reused
   * after that.
   */
  private static Class rdGroupDefClass;

  // for implementing interfaces of ITypeableImplementable 
  public Type _GetType() throws ClassNotFoundException { 
    // The metadata is returned only when the runtime class is exactly rdGroupDef, so an instance
    // of a subclass gets null here.
    if((rdGroupDefClass == null ? (rdGroupDefClass=Class.forName("brateBex.rdGroupDef")) : rdGroupDefClass)!=getClass()) return null; 
    return rdGroupDef.__Attrib._INSTANCE; 
  } 

  private String groupColumnName;
  private int groupIndex;
  private boolean isMergeRows;
  /**
   * Stays null when the group element has no HeaderRow child, so callers of get_headerRows must
   * handle null.
   */
  private rdSummaryRowDefs headerRows;
  /**
   * Stays null when there is no SummaryRow child. Only the first such child is used.
   */
  private rdSummaryRowDefs summaryRows;

    /**
     * eleGroup must not be null. rdGroupIndex is parsed with ClrInt32.Parse, not TryParse, so a
     * missing or non-numeric value makes construction fail.
     */
    public rdGroupDef(XmlElement eleGroup)
    {
        super();

        groupColumnName = null;
        groupIndex = 0;
        isMergeRows = false;
        headerRows = null;
        summaryRows = null;
        
        isMergeRows = false;
        
        // The column name is trimmed before encoding, so surrounding spaces in DataColumn never
        // reach the encoded name.
        this.groupColumnName = StringStaticWrapper.Trim(eleGroup.GetAttribute("DataColumn"));

        this.groupColumnName=rdUtility.EncodeDataColumnNameByVal(groupColumnName,true);

        this.groupIndex = ClrInt32.Parse(eleGroup.GetAttribute("rdGroupIndex"));
        // VB CompareString with TextCompare false compares MergeRows to "True" case-sensitively.
        // Compare.cmp then turns that result, measured against 0, into the flag.
        this.set_isMergeRows(Compare.cmp(Operators.CompareString(eleGroup.GetAttribute("MergeRows"),"True",false),0));

        // resolve (and cache) the generic XmlCommon.SelectList<XmlElement> method
        MethodInfo selectListInfo = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
        // On a cache miss, SelectList<T>(XmlNode, String) on XmlCommon is described, closed over
        // XmlElement and stored in slot 0. Later constructions take the cached MethodInfo and skip
        // this build.
        if (selectListInfo == null)
        {
            selectListInfo = GenericHelper.AddMethodToCache(__Attrib._INSTANCE,
                    GenericHelper.CreateGenericMethod("SelectList", new String[]{"T"},
                    new String[]{"System.Xml.XmlNode", "System.String"},
                    GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", __Attrib._INSTANCE, 0),
                    new Type[]{GenericHelper.GetResolvableType("System.Xml.XmlElement", __Attrib._INSTANCE, 1)}), 0);
        }

        List_1 hRows=XmlCommon.SelectList_1(eleGroup,"HeaderRow",selectListInfo);
        // An empty HeaderRow list leaves headerRows null, not an empty row set.
        if (hRows.get_Count()>0)
        {
            this.headerRows = new rdSummaryRowDefs(hRows);
        }

        XmlElement ele=(XmlElement) eleGroup.SelectSingleNode("SummaryRow");
        // SelectSingleNode gives null when no SummaryRow exists. IsNothing keeps summaryRows null
        // in that case.
        if (!Information.IsNothing(ele))
        {
            this.summaryRows = new rdSummaryRowDefs(ele);
        }

    }

    public final  String get_groupColumnName() { return this.groupColumnName; }
    
    public final  boolean get_isMergeRows() { return this.isMergeRows; }
    public final  void set_isMergeRows(boolean value) { this.isMergeRows=value; }

    public final  int get_groupIndex() { return this.groupIndex; }

    public final  rdSummaryRowDefs get_headerRows() { return this.headerRows; }
    public final  rdSummaryRowDefs get_summaryRows() { return this.summaryRows; }

    /**
     * Returns true if either row set exists and reports a positive row count for the given
     * bSingleDataRow mode. The summary set is consulted only when the header set gives no rows.
     * With both null the result is false.
     */
    public final  boolean hasHeaderSummaryRow(boolean bSingleDataRow)
    {
        if (
            (!Information.IsNothing(this.headerRows) && this.headerRows.getSummaryRowNumber(bSingleDataRow)>0)  || (!Information.IsNothing(this.summaryRows) && this.summaryRows.getSummaryRowNumber(bSingleDataRow)>0) )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Default field serialization comes first, then the end-of-serialization event. Any failure in
     * either step is rethrown unchecked through rethrow.
     */
    private void writeObject(ObjectOutputStream stream) {
      try { 
        stream.defaultWriteObject(); 
        FormatterServices.EndSerializationEvent(this, stream, (rdGroupDefClass == null ? (rdGroupDefClass=Class.forName("brateBex.rdGroupDef")) : rdGroupDefClass)); 
      }
      catch (Throwable exception) { 
        throw rethrow(exception); 
      } 
    }

    /**
     * Skips all XML parsing, so every field keeps its Java default: null references, 0 and false.
     */
    public rdGroupDef(ITypeable typeable) {
        super(typeable);
    }

    /**
     * The cast to the erased T lets a checked exception escape without a throws clause. Callers
     * write "throw rethrow(e)" so the compiler sees the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable 
    { 
      public static final long versionSignature = 1355918497L; 

      /**
       * Single shared metadata instance. It is also the cache owner key passed to GenericHelper in
       * the constructor.
       */
      public static final rdGroupDef.__Attrib _INSTANCE = new rdGroupDef.__Attrib(); 


      public void createTypeData() { 
        addTypeData("brateBex.rdGroupDef", "brateBex", 0, null, null, null); 
        addBaseType("System.Object"); 
      } 

      public void createConstructorData() { 
        addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] {null, createParameterInfo("eleGroup", "System.Xml.XmlElement", 1, 0, null) }, null); 
      } 

      public void createFieldData() { 
        // These metadata names, such as _bMergeRows, are what reflection reports, not the Java
        // identifiers of the fields.
        addFieldData("_groupColumnName", "_groupColumnName", "System.String", 1, null); 
        addFieldData("_groupIndex", "_groupIndex", "System.Int32", 1, null); 
        addFieldData("_bMergeRows", "_bMergeRows", "System.Boolean", 1, null); 
        addFieldData("_headerRows", "_headerRows", "brateBex.rdSummaryRowDefs", 1, null); 
        addFieldData("_summaryRows", "_summaryRows", "brateBex.rdSummaryRowDefs", 1, null); 
      } 

      public void createPropertyData() { 
        addPropertyData("groupColumnName", "System.String", 0, "get_groupColumnName", null, null, null); 
        addPropertyData("isMergeRows", "System.Boolean", 0, "get_isMergeRows", "set_isMergeRows", null, null); 
        addPropertyData("groupIndex", "System.Int32", 0, "get_groupIndex", null, null, null); 
        addPropertyData("headerRows", "brateBex.rdSummaryRowDefs", 0, "get_headerRows", null, null, null); 
        addPropertyData("summaryRows", "brateBex.rdSummaryRowDefs", 0, "get_summaryRows", null, null, null); 
      } 

      public void createReflectionCache() { 
        InitReflectionCache(2, 1); 
      } 

      protected String[] GetNonPrivateMethodsNames() { 
        // The order here fixes each method's index. The last CreateMethodData argument below
        // matches it, for example get_groupIndex at 3 and hasHeaderSummaryRow at 6.
        return new String[] {"get_groupColumnName", "get_isMergeRows", "set_isMergeRows", "get_groupIndex", "get_headerRows", "get_summaryRows", "hasHeaderSummaryRow"}; 
      } 

      /**
       * Lookup keys are all lower case, so callers must lowercase the name first. An unknown name
       * yields null. The first ParameterInfo in each array carries the return type, and it is null
       * for the void setter.
       */
      protected MethodData[] createMethodData(String mthName) { 
          if(mthName.equals("get_groupcolumnname")) { 
            return new MethodData[] { CreateMethodData("get_groupColumnName", "get_groupColumnName", 2051, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, null)}, null, 0, 0, 0)}; 
          }
          if(mthName.equals("get_groupindex")) { 
            return new MethodData[] { CreateMethodData("get_groupIndex", "get_groupIndex", 2051, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Int32", 0, 0, null)}, null, 0, 0, 3)}; 
          }
          if(mthName.equals("get_headerrows")) { 
            return new MethodData[] { CreateMethodData("get_headerRows", "get_headerRows", 2051, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "brateBex.rdSummaryRowDefs", 0, 0, null)}, null, 0, 0, 4)}; 
          }
          if(mthName.equals("get_ismergerows")) { 
            return new MethodData[] { CreateMethodData("get_isMergeRows", "get_isMergeRows", 2051, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Boolean", 0, 0, null)}, null, 0, 0, 1)}; 
          }
          if(mthName.equals("get_summaryrows")) { 
            return new MethodData[] { CreateMethodData("get_summaryRows", "get_summaryRows", 2051, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "brateBex.rdSummaryRowDefs", 0, 0, null)}, null, 0, 0, 5)}; 
          }
          if(mthName.equals("hasheadersummaryrow")) { 
            return new MethodData[] { CreateMethodData("hasHeaderSummaryRow", "hasHeaderSummaryRow", 3, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Boolean", 0, 0, null), createParameterInfo("bSingleDataRow", "System.Boolean", 1, 0, null)}, null, 0, 0, 6)}; 
          }
          if(mthName.equals("set_ismergerows")) { 
            return new MethodData[] { CreateMethodData("set_isMergeRows", "set_isMergeRows", 2051, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("value", "System.Boolean", 1, 0, null)}, null, 0, 0, 2)}; 
          }
        return null; 
      } 
    }
}
