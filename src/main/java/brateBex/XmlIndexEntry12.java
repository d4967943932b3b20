/*
 * Holds one row's sort keys and position data and orders rows by them. Each entry carries
 * per-position string and numeric keys, a start offset, a length, a segment and a row number, plus
 * the sort-instruction list that says, per position, whether the key is numeric and whether it
 * sorts ascending. CompareTo walks the instructions in list order. At each position it compares
 * any group values first, then the numeric or culture-aware string key, with an optional placement
 * mode for empty strings. Rows equal on every key fall back to row-number order. The nested
 * __Attrib class publishes type, constructor, property, field and method descriptions to the
 * runtime type system.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32$__ArrayAccessor;
import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Globalization.CompareInfo;
import system.Globalization.CultureInfo;
import system.IComparable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class XmlIndexEntry12 extends system.Object implements ITypeableImplementable, Cloneable, IComparable_1
{
  /**
   * Class object for this type, shared by _GetType and writeObject and loaded by Class.forName on
   * first use.
   */
  private static Class<?> classCache;
  /**
   * Position i of StringKeys, NumericKeys and _iGroupValues belongs to instruction i. CompareTo
   * reads only the receiver's list, so entries compared with each other are expected to share one
   * instruction list.
   */
  protected List_1 _aSortInstructions = (List_1) null;
  /**
   * Captured once from the current culture at construction, so later culture changes don't alter
   * how this entry compares.
   */
  protected CompareInfo _CompareInfo = (CompareInfo) null;
  /**
   * Only slots of string instructions are read, so the array must reach the highest such index.
   */
  public String[] StringKeys = (String[]) null;
  /**
   * Only slots of numeric instructions are read, so the array must reach the highest such index.
   */
  public double[] NumericKeys = (double[]) null;
  public long Start = 0;
  public int Length = 0;
  public int IndexSegment = 0;
  /**
   * Last tie-breaker in CompareTo: entries equal on every key order by ascending row number.
   */
  public int RowNumber = 0;
  /**
   * One value per instruction, compared ascending before that instruction's key. The main
   * constructor allocates it as zeros, so it only matters when values differ between entries.
   */
  private int[] _iGroupValues = (int[]) null;
  /**
   * Only the sSortNulls constructor sets this; otherwise it stays null, matches none of "Max",
   * "Last" or "First", and strings get the plain culture compare.
   */
  private String _sSortNulls = (String) null;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497;


  @Override
  public Type _GetType() throws ClassNotFoundException
  {
    // Returns the shared __Attrib descriptor only when the runtime class is exactly this class; a
    // subclass instance gets null.
    return (classCache == null ? (classCache = Class.forName("brateBex.XmlIndexEntry12")) : classCache) == this.getClass() ? XmlIndexEntry12.__Attrib._INSTANCE : null;
  }

  public int CompareTo$I$IComparable_1$LSystem_Object$$$T$$(Object o)
  {
    // Generic interface bridge: casts the argument and delegates, so a non-entry argument fails
    // with ClassCastException.
    return CompareTo((XmlIndexEntry12) o);
  }

  public XmlIndexEntry12(int nRowNumber, String[] aStringKeys, double[] aNumericKeys, long nStart, int nLength, int nSegment, List_1 aSortInstructions)
  {
        XmlIndexEntry12.this._CompareInfo = CultureInfo.get_CurrentCulture().get_CompareInfo();
      StringKeys = (aStringKeys);
      NumericKeys = (aNumericKeys);
      Start = (nStart);
      Length = (nLength);
      IndexSegment = (nSegment);
      RowNumber = (nRowNumber);
    this._aSortInstructions = (aSortInstructions);
        // The size works out to the instruction count: with 3 instructions, 3 - 1 + 1 gives 3, and
        // an empty list gives a zero-length array. This reads _aSortInstructions, so it must
        // follow the assignment above.
        _iGroupValues = new int[OverflowArithmetics.add(OverflowArithmetics.sub(_aSortInstructions.get_Count(), 1), 1)];
  }
  public XmlIndexEntry12(int nRowNumber, String[] aStringKeys, double[] aNumericKeys, long nStart, int nLength, List_1 aSortInstructions)
  {
    // Passes -1 as the segment when the caller has none.
    this(nRowNumber, aStringKeys, aNumericKeys, nStart, nLength, -1, aSortInstructions);
  }
  public XmlIndexEntry12(int nRowNumber, String[] aStringKeys, double[] aNumericKeys, long nStart, int nLength, List_1 aSortInstructions, XmlGroupSortContext groupSortCtx, String sSortNulls)
  {
    // Delegates with segment -1 and the group context, then stores the null mode, which the
    // delegated constructors leave null.
    this(nRowNumber, aStringKeys, aNumericKeys, nStart, nLength, -1, aSortInstructions, groupSortCtx);
        this._sSortNulls = sSortNulls;
  }
  public XmlIndexEntry12(int nRowNumber, String[] aStringKeys, double[] aNumericKeys, long nStart, int nLength, int nSegment, List_1 aSortInstructions, XmlGroupSortContext groupSortCtx)
  {
    this(nRowNumber, aStringKeys, aNumericKeys, nStart, nLength, nSegment, aSortInstructions);
    // Without a context the group values keep the all-zero array from the main constructor, so
    // group comparison never separates entries.
    if (Information.IsNothing(groupSortCtx))
      return;
    for (int index = 0; index <= OverflowArithmetics.sub(this._aSortInstructions.get_Count(), 1); index = OverflowArithmetics.add(index, 1))
    {
      int iGroupIndex = ((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).get_iGroupIndex();
            // A negative group index means the instruction has no group, and it stores 0 so the
            // group step ties at that position.
            if (iGroupIndex < 0)
                this._iGroupValues[index] = 0;
            else
                this._iGroupValues[index] = groupSortCtx.getComparableGroupValue(iGroupIndex);
    }
  }
  public XmlIndexEntry12(int nRowNumber, String[] aStringKeys, double[] aNumericKeys, long nStart, int nLength, int nSegment, List_1 aSortInstructions, int[] iGroupValues)
  {
    this(nRowNumber, aStringKeys, aNumericKeys, nStart, nLength, nSegment, aSortInstructions);
        // Replaces the zero array from the main constructor. A null argument makes CompareTo skip
        // group comparison altogether.
        this._iGroupValues = iGroupValues;
  }
  public final int[] get_iGroupValues()
  {
        // Returns the field itself, so changes made by the caller affect later comparisons.
        return this._iGroupValues;
  }
  public int CompareTo(XmlIndexEntry12 other)
  {
        int iLoopCompare = 0;
        int index = 0;
        String sortNulls = null;
        // Visits positions 0 to count - 1. An empty list skips straight to the row-number
        // tie-break. Each position returns as soon as it finds a difference; equal keys fall
        // through to the next position.
        for (index = 0; index <= OverflowArithmetics.sub(this._aSortInstructions.get_Count(), 1); index = OverflowArithmetics.add(index, 1))
        {
            // Group values take precedence over the key at the same position. For example, group
            // values 1 and 2 return a negative result whatever the keys hold.
            if (!Information.IsNothing(this._iGroupValues))
            {
                iLoopCompare = ClrInt32$__ArrayAccessor.Box(this._iGroupValues, index).CompareTo(other._iGroupValues[index]);
                if (iLoopCompare != 0)
                    return iLoopCompare;
            }
            if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).bIsAscending)
        {
            if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).get_bIsNumber())
          {
            // Equal numbers fall through to the next instruction. So does NaN, since both
            // comparisons are false for it.
            if (this.NumericKeys[index] > other.NumericKeys[index])
              return 1;
            if (this.NumericKeys[index] < other.NumericKeys[index])
              return -1;
          }
          else if (!StringStaticWrapper.Equals ( this.StringKeys[index], other.StringKeys[index]))
          {
                        // Both string branches use the receiver's mode, never the other entry's.
                        sortNulls = _sSortNulls;
                        // In the default case the culture compare decides. For example, "b"
                        // against "a" returns a positive value.
                        if (Operators.CompareString(sortNulls, "Max", false) != 0 && Operators.CompareString(sortNulls, "Last", false) != 0)
            {
                            return this._CompareInfo.Compare(this.StringKeys[index], other.StringKeys[index], 1 << 29);
            }

                        // With "Max" or "Last", empty keys sort after non-empty ones
                        if ((StringStaticWrapper.IsNullOrEmpty (this.StringKeys[index])) && (!(StringStaticWrapper.IsNullOrEmpty(other.StringKeys[index]))))
                            return 1;

                        // Mirror of the case above: a non-empty receiver against an empty other
                        // returns -1, putting the receiver first.
                        if ((!((StringStaticWrapper.IsNullOrEmpty( this.StringKeys[index]))) && (StringStaticWrapper.IsNullOrEmpty( other.StringKeys[index])))) {
              return -1;
            }
                        // Both keys are empty or both non-empty, so the culture compare decides as
                        // in the default case.
                        return this._CompareInfo.Compare(this.StringKeys[index], other.StringKeys[index], 1 << 29);
                    }
        }
        else if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).get_bIsNumber())
        {
            // The signs are inverted relative to the ascending branch, so larger numbers sort
            // first. For example, 5 against 3 returns -1.
            if (this.NumericKeys[index] > other.NumericKeys[index])
            return -1;
          if (this.NumericKeys[index] < other.NumericKeys[index])
            return 1;
        }
        else if (!StringStaticWrapper.Equals (this.StringKeys[index], other.StringKeys[index]))
        {
            // Descending strings use the same mode field. Here "Max" and "First" both place empty
            // keys first.
            sortNulls = _sSortNulls;
            // Any other mode, including null and "Last", gets plain reversed culture order.
            if (Operators.CompareString(sortNulls, "Max", false) != 0 && Operators.CompareString(sortNulls, "First", false) != 0)
          {
                            // Swaps the operands of the culture compare to give descending order.
                            return this._CompareInfo.Compare (other.StringKeys[index], this.StringKeys[index], 1 << 29);
                    }

                    // With "Max" or "First", empty keys sort before non-empty ones
                    if (this._CompareInfo.Compare (this.StringKeys[index], other.StringKeys[index], 1 << 29) == 1)
          {
                        // A compare result of exactly 1 means the receiver sorts later culturally.
                        // If the other key is empty it returns 1, keeping the empty key first.
                        // Otherwise it returns -1, giving descending order.
                        if (StringStaticWrapper.IsNullOrEmpty (other.StringKeys[index]))
              return 1;
            else
              return -1;
          }
                    else if (StringStaticWrapper.IsNullOrEmpty( this.StringKeys[index]) && !StringStaticWrapper.IsNullOrEmpty(other.StringKeys[index]))
            return -1;
                    else if (StringStaticWrapper.IsNullOrEmpty(other.StringKeys[index]) && !StringStaticWrapper.IsNullOrEmpty(this.StringKeys[index]))
            return 1;
                    else
            return this._CompareInfo.Compare (other.StringKeys[index], this.StringKeys[index], 1 << 29);
                }
      }

            // Reached only when every instruction tied. Row order makes the result 0 only for the
            // same row number.
            if (this.RowNumber > other.RowNumber)
      return 1;
            if (this.RowNumber < other.RowNumber)
      return -1;
            return 0;
        }
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // Writes the default field state first, then signals the end of serialization with this
      // class. Any failure, including a missing class, is rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, classCache == null ? (classCache = Class.forName("brateBex.XmlIndexEntry12")) : classCache);
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  public XmlIndexEntry12(ITypeable __p1)
  {
    // Builds through the base class only. Every field keeps its declared default, including null
    // instructions and null group values.
    super(__p1);
  }

  // Rethrows any throwable without declaring checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the original throwable propagates unchanged. The
    // RuntimeException return type exists only so callers can write throw rethrow(...).
    throw (T) thrown;
  }

  public static class __Attrib extends TypeInfo implements Cloneable
  {
    /**
     * Single shared descriptor returned by _GetType.
     */
    public static final XmlIndexEntry12.__Attrib _INSTANCE = new XmlIndexEntry12.__Attrib();
    public static final long versionSignature = 1355918497;

    @Override
    public void createTypeData()
    {
      // Names the type and its namespace, declares System.Object as base and IComparable over this
      // type as its interface.
      this.addTypeData("brateBex.XmlIndexEntry12", "brateBex", 0, null, null, null);
      this.addBaseType("System.Object");
      this.addInterfaces(new String[]
      {
        "System.IComparable`1[brateBex.XmlIndexEntry12]"
      });
    }

    @Override
    public void createConstructorData()
    {
      // Describes the five key-taking constructors in declaration order. Slot 0 of each parameter
      // array is null, and the real parameters are numbered from 1.
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("nRowNumber", "System.Int32", 1, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aStringKeys", "System.String[]", 2, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aNumericKeys", "System.Double[]", 3, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nStart", "System.Int64", 4, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nLength", "System.Int32", 5, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nSegment", "System.Int32", 6, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 7, 0, (GenericParameterType[]) null)
      }, null);
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("nRowNumber", "System.Int32", 1, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aStringKeys", "System.String[]", 2, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aNumericKeys", "System.Double[]", 3, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nStart", "System.Int64", 4, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nLength", "System.Int32", 5, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 6, 0, (GenericParameterType[]) null)
      }, null);
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("nRowNumber", "System.Int32", 1, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aStringKeys", "System.String[]", 2, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aNumericKeys", "System.Double[]", 3, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nStart", "System.Int64", 4, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nLength", "System.Int32", 5, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 6, 0, (GenericParameterType[]) null),
        this.createParameterInfo("groupSortCtx", "brateBex.XmlGroupSortContext", 7, 0, (GenericParameterType[]) null),
        this.createParameterInfo("sSortNulls", "System.String", 8, 0, (GenericParameterType[]) null)
      }, null);
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("nRowNumber", "System.Int32", 1, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aStringKeys", "System.String[]", 2, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aNumericKeys", "System.Double[]", 3, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nStart", "System.Int64", 4, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nLength", "System.Int32", 5, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nSegment", "System.Int32", 6, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 7, 0, (GenericParameterType[]) null),
        this.createParameterInfo("groupSortCtx", "brateBex.XmlGroupSortContext", 8, 0, (GenericParameterType[]) null)
      }, null);
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("nRowNumber", "System.Int32", 1, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aStringKeys", "System.String[]", 2, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aNumericKeys", "System.Double[]", 3, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nStart", "System.Int64", 4, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nLength", "System.Int32", 5, 0, (GenericParameterType[]) null),
        this.createParameterInfo("nSegment", "System.Int32", 6, 0, (GenericParameterType[]) null),
        this.createParameterInfo("aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 7, 0, (GenericParameterType[]) null),
        this.createParameterInfo("iGroupValues", "System.Int32[]", 8, 0, (GenericParameterType[]) null)
      }, null);
    }

    @Override
    public void createPropertyData()
    {
      // Exposes get_iGroupValues as the read-only property iGroupValues.
      this.addPropertyData("iGroupValues", "System.Int32[]", 0, "get_iGroupValues", null, null, null);
    }

    @Override
    public void createFieldData()
    {
      // Lists every instance field with its runtime type name. The numeric arguments differ
      // between the protected, public and private fields.
      this.addFieldData("_aSortInstructions", "_aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 4, null);
      this.addFieldData("_CompareInfo", "_CompareInfo", "System.Globalization.CompareInfo", 4, null);
      this.addFieldData("StringKeys", "StringKeys", "System.String[]", 6, null);
      this.addFieldData("NumericKeys", "NumericKeys", "System.Double[]", 6, null);
      this.addFieldData("Start", "Start", "System.Int64", 6, null);
      this.addFieldData("Length", "Length", "System.Int32", 6, null);
      this.addFieldData("IndexSegment", "IndexSegment", "System.Int32", 6, null);
      this.addFieldData("RowNumber", "RowNumber", "System.Int32", 6, null);
      this.addFieldData("_iGroupValues", "_iGroupValues", "System.Int32[]", 1, null);
      this.addFieldData("_sSortNulls", "_sSortNulls", "System.String", 1, null);
    }

    /**
     * These names keep their declared case, while createMethodData matches lowercase names, so
     * adding a method means updating both.
     */
    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[]
      {
        "get_iGroupValues",
        "CompareTo"
      };
    }

    protected MethodData[] createMethodData(String methodName)
    {
      // Matches only the exact lowercase names "compareto" and "get_igroupvalues". Parameter slot
      // 0 describes the Int32 or Int32[] return value.
      if (methodName.equals("compareto"))
        return new MethodData[]
        {
          TypeInfo.CreateMethodData("CompareTo", "CompareTo", 870, 0, null, null, "", new ParameterInfo[]
          {
            this.createParameterInfo((String) null, "System.Int32", 0, 0, (GenericParameterType[]) null),
            this.createParameterInfo("other", "brateBex.XmlIndexEntry12", 1, 0, (GenericParameterType[]) null)
          }, (GenericParameterType[]) null, 0, 0, 1)
        };
      if (methodName.equals("get_igroupvalues"))
        return new MethodData[]
        {
          TypeInfo.CreateMethodData("get_iGroupValues", "get_iGroupValues", 2051, 0, null, null, "", new ParameterInfo[]
          {
            this.createParameterInfo((String) null, "System.Int32[]", 0, 0, (GenericParameterType[]) null)
          }, (GenericParameterType[]) null, 0, 0, 0)
        };
      // Any other name yields null, meaning no methods are described for it.
      return (MethodData[]) null;
    }
  }

}
