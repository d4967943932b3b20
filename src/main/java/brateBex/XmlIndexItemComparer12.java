/*
 * Orders index entries by a sort-instruction list held by the comparer itself, for callers that
 * need a separate comparer object rather than the entries' own ordering. For each instruction in
 * list order, it compares numeric keys by value or string keys with the culture compare captured
 * at construction, and inverts the result for descending instructions. It ignores group values and
 * empty-string placement modes, and rows equal on all keys order by row number. Its nested
 * __Attrib class describes the type to the runtime type system.
 */
package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.IComparer_1;
import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Globalization.CompareInfo;
import system.Globalization.CultureInfo;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class XmlIndexItemComparer12 extends system.Object implements ITypeableImplementable, Cloneable, IComparer_1
{
  /**
   * Class object shared by _GetType and writeObject, loaded on first use.
   */
  private static Class<?> classCache;
  /**
   * Instruction i selects how slot i of each entry's key arrays is compared. The entries' own
   * instruction lists are not consulted.
   */
  private List_1 _aSortInstructions = null;
  /**
   * Current culture's compare rules, fixed when the comparer is built.
   */
  private CompareInfo _CompareInfo = null;
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497;

    @Override
    public Type _GetType() throws ClassNotFoundException
  {
    // Returns the shared descriptor only for an exact instance of this class, and null for
    // subclasses.
    return (classCache == null ? (classCache = Class.forName("brateBex.XmlIndexItemComparer12")) : classCache) == this.getClass() ? XmlIndexItemComparer12.__Attrib._INSTANCE : null;
  }

  public int Compare$I$IComparer_1$LSystem_Object$$$T$LSystem_Object$$$T$$(Object o, Object o1)
  {
    // Interface bridge: both arguments must be entries, or the cast throws ClassCastException.
    return Compare((XmlIndexEntry12) o, (XmlIndexEntry12) o1);
  }

  public XmlIndexItemComparer12(ObjectRefWrapper aSortKeys)
  {
    this._CompareInfo = (CultureInfo.get_CurrentCulture().get_CompareInfo());
    // The instruction list arrives wrapped in an ObjectRefWrapper, and only its current value is
    // kept; later changes to the wrapper are not seen.
    this._aSortInstructions = (List_1) aSortKeys.getValue();
  }
  public int Compare(XmlIndexEntry12 x, XmlIndexEntry12 y)
  {
        int index = 0;
      // Runs over positions 0 to count - 1. The first position whose keys differ decides the
      // result, and an empty list goes straight to the row-number tie-break.
      for (index = 0; index <= OverflowArithmetics.sub(this._aSortInstructions.get_Count(), 1); index = OverflowArithmetics.add(index, 1))
      {
      if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).bIsAscending)
      {
        if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).get_bIsNumber())
        {
          // Equal numbers, or NaN on either side, fall through to the next instruction.
          if (x.NumericKeys[index] > y.NumericKeys[index])
          {
            return 1;
          }
          if (x.NumericKeys[index] < y.NumericKeys[index])
          {
            return -1;
          }
        }
        else
        if (!StringStaticWrapper.Equals (x.StringKeys[index], y.StringKeys[index]))
            {
                        // Unlike the entry's own CompareTo, empty strings get no special placement
                        // here.
                        return this._CompareInfo.Compare(x.StringKeys[index], y.StringKeys[index], 1 << 29);
                    }
      }
      else
            {
        if (((XmlSortInstruction12) this._aSortInstructions.get_Item$LSystem_Object$$$T$$List_1$I$(index)).get_bIsNumber())
        {
          // Descending numbers invert the sign, so 5 against 3 returns -1 and puts the larger
          // value first.
          if (x.NumericKeys[index] > y.NumericKeys[index])
            return -1;

                    if (x.NumericKeys[index] < y.NumericKeys[index])
            return 1;
                }
        else
                if ( !StringStaticWrapper.Equals (x.StringKeys[index], y.StringKeys[index]))
                {
                    // Only the sign of the culture compare is used and then inverted. For example,
                    // "b" against "a" gives a positive cmp and returns -1.
                    int cmp = this._CompareInfo.Compare(x.StringKeys[index], y.StringKeys[index], 1 << 29);
                    if (cmp > 0)
            return -1;
                    else if (cmp < 0)
            return 1;
                }
            }
        }
        // Keeps entries with identical keys in row-number order, returning 0 only for equal row
        // numbers.
        if (x.RowNumber > y.RowNumber)
          return 1;
        if (x.RowNumber < y.RowNumber)
          return -1;
        return 0;
    }

    private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // Default field serialization runs first, then the end-of-serialization event. Any failure
      // is rethrown unchecked.
      stream.defaultWriteObject();
      FormatterServices.EndSerializationEvent(this, stream, classCache == null ? (classCache = Class.forName("brateBex.XmlIndexItemComparer12")) : classCache);
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  public XmlIndexItemComparer12(ITypeable __p1)
  {
    // Base-class construction only, which leaves the instruction list and compare rules null.
    super(__p1);
  }

  // Rethrows any throwable without declaring checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Erased cast: rethrows the original throwable without wrapping it.
    throw (T) thrown;
  }

  public static class __Attrib extends TypeInfo implements Cloneable
  {
    /**
     * Single descriptor instance returned by _GetType.
     */
    public static final XmlIndexItemComparer12.__Attrib _INSTANCE = new XmlIndexItemComparer12.__Attrib();
    public static final long versionSignature = 1355918497;

    @Override
    public void createTypeData()
    {
      this.addTypeData("brateBex.XmlIndexItemComparer12", "brateBex", 0, null, null, null);
      this.addBaseType("System.Object");
      this.addInterfaces(new String[]
      {
        "System.Collections.Generic.IComparer`1[brateBex.XmlIndexEntry12]"
      });
    }

    @Override
    public void createConstructorData()
    {
      // Describes the lone list-taking constructor, with slot 0 left null and the aSortKeys
      // parameter at position 1.
      this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
      {
        (ParameterInfo) null,
        this.createParameterInfo("aSortKeys", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 1, 32768, (GenericParameterType[]) null)
      }, null);
    }

    @Override
    public void createFieldData()
    {
      this.addFieldData("_aSortInstructions", "_aSortInstructions", "System.Collections.Generic.List`1[brateBex.XmlSortInstruction12]", 1, null);
      this.addFieldData("_CompareInfo", "_CompareInfo", "System.Globalization.CompareInfo", 1, null);
    }

    protected String[] GetNonPrivateMethodsNames()
    {
      return new String[]
      {
        "Compare"
      };
    }

    protected MethodData[] createMethodData(String methodName)
    {
      // Only the lowercase name "compare" is recognised. Slot 0 describes the Int32 result, and
      // the two entries follow it.
      if (methodName.equals("compare"))
        return new MethodData[]
        {
          TypeInfo.CreateMethodData("Compare", "Compare", 870, 0, null, null, "", new ParameterInfo[]
          {
            this.createParameterInfo((String) null, "System.Int32", 0, 0, (GenericParameterType[]) null),
            this.createParameterInfo("x", "brateBex.XmlIndexEntry12", 1, 0, (GenericParameterType[]) null),
            this.createParameterInfo("y", "brateBex.XmlIndexEntry12", 2, 0, (GenericParameterType[]) null)
          }, (GenericParameterType[]) null, 0, 0, 0)
        };
      return (MethodData[]) null;
    }
  }

}
