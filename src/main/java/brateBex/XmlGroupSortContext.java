/*
 * Holds the grouping context for sorting a crosstab described by one XML element. The constructor
 * reads the DataColumn of every label column group into sGroupColumns and sizes two per-column
 * arrays to match, and the getters expose those arrays by reference. setGroupSortInfo maps a sort
 * key to the label column or value column it sorts, and records in dicOwnedGroups the group
 * columns placed before that column. getOwnedGroupColumns reads that map back, so setGroupSortInfo
 * must run first for a key. toXPathLiteral quotes values before they enter XPath queries, and the
 * nested __Attrib class supplies runtime metadata.
 */
package brateBex;

import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IDisposable;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Capture;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNodeList;

public class XmlGroupSortContext extends system.Object implements ITypeableImplementable, Cloneable 
{
    private XmlElement eleElement = null;
    public String[] sGroupColumns = null;
    private String[] sCurGroupValues = null; //current group values for the current group columns.
    /**
     * Same length as sGroupColumns; getComparableGroupValue reads one slot at a time.
     */
    private int[] iComparableGroupValues = null;

    /**
     * Maps a sort key to the DataColumn names of the group columns that precede its column; a key
     * with no such columns is never added.
     */
    private Dictionary_2 dicOwnedGroups = 
            new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.String[]]", __Attrib._INSTANCE, 0));

    private rdDebug debug = null;

    public XmlGroupSortContext(XmlElement _eleElement, rdDebug _debug)
    {
        super();
    
        eleElement = _eleElement;
        debug = _debug;

        List_1 groupColumns = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 1));
        // Every LabelColumnGroup under any CrosstabTableLabelColumn at any depth contributes, in
        // document order; a group without a DataColumn attribute adds an empty string, and an
        // element with no groups gives an empty array.
        XmlNodeList colGroupNodes = _eleElement.SelectNodes(".//CrosstabTableLabelColumn/LabelColumnGroup");
        IEnumerator enumerator = null;
        try
        {
            enumerator=colGroupNodes.GetEnumerator();
            while (enumerator.MoveNext() ) 
            { 
                XmlElement myNode = (XmlElement)enumerator.get_Current(); 
                groupColumns.Add$V$List_1$LSystem_Object$$$T$$(myNode.GetAttribute("DataColumn")); 
            }
        
        }
        finally
        {
            // The enumerator is disposed even when reading an attribute throws, provided it
            // supports IDisposable.
            if (enumerator instanceof IDisposable) 
            { 
                ((IDisposable) enumerator).Dispose(); 
            }
        }
        sGroupColumns = (String[])groupColumns.ToArray();

        // Length minus one plus one, with overflow checks, equals sGroupColumns.length: three
        // group columns give slots 0 to 2, and none gives empty arrays.
        sCurGroupValues = new String[OverflowArithmetics.add(OverflowArithmetics.sub(sGroupColumns.length, 1), 1)];
        iComparableGroupValues = new int[OverflowArithmetics.add(OverflowArithmetics.sub(sGroupColumns.length, 1), 1)];

    }

    public final String[] get_sCurGroupValues()
    {
        {
            return sCurGroupValues;
        }
    }

    public final int[] get_iComparableGroupValues()
    {
        {
            return iComparableGroupValues;
        }
    }

    public final void setGroupSortInfo(String sKey)
    {// finds the column the sort key belongs to and records the group columns preceding it

        XmlElement eleCrosstabTableLabelColumn = null;
    
        // The first query looks for a label column whose DataColumnSort names the key exactly.
        // Only if that fails and the key is a bare value key, such as rdCrosstabValue-0 or
        // rdCrosstabDifferencePercent-12 (no leading zero, nothing after the number), does the
        // next query pick the first value-column set sorted without an ExtraCrosstabValueColumnID.
        if ((eleCrosstabTableLabelColumn = (XmlElement)eleElement.SelectSingleNode(StringStaticWrapper.Concat(".//CrosstabTableLabelColumn[DataColumnSort/@DataColumn=", toXPathLiteral(sKey), "]"))) == null 
			&& Regex.IsMatch(sKey, "^(rdCrosstabValue|rdCrosstabDifferencePercent)\\-([1-9]\\d*|0)$"))
        {
            eleCrosstabTableLabelColumn = (XmlElement)eleElement.SelectSingleNode(".//CrosstabTableValueColumns[CrosstabValueColumnSort and not(CrosstabValueColumnSort/@ExtraCrosstabValueColumnID)]");
        }

        if (eleCrosstabTableLabelColumn == null)
        {
            Match sortKeyMatch = null;
			String strExtraCrosstabValueColumnID = null;
            // The lookbehind requires the prefix, a number and two dashes, and the match is
            // everything after them: rdCrosstabValue-1-48 yields 48, while rdCrosstabValue-1 does
            // not match.
            String sOnePossibleCrossTabValueKey = "(?<=^(rdCrosstabValue|rdCrosstabDifferencePercent)\\-([1-9]\\d*|0)\\-).*";
            if (Regex.IsMatch(sKey, sOnePossibleCrossTabValueKey))
            {
                // Group 0 is the whole match, which excludes the prefix because the prefix sits
                // inside the lookbehind.
                sortKeyMatch = (Match)((Match)Regex.Matches(sKey, sOnePossibleCrossTabValueKey).get_Item(0));
                strExtraCrosstabValueColumnID = ((Capture)sortKeyMatch.get_Groups().get_Item(0)).get_Value();
                eleCrosstabTableLabelColumn = (XmlElement)eleElement.SelectSingleNode(StringStaticWrapper.Concat(".//CrosstabTableValueColumns[CrosstabValueColumnSort/@ExtraCrosstabValueColumnID=", toXPathLiteral(strExtraCrosstabValueColumnID), "]"));
            }
            
        }

        if (Information.IsNothing(eleCrosstabTableLabelColumn) == false)
        {
            // Only preceding siblings that contain a LabelColumnGroup count, so label columns
            // after the matched column, or without grouping, are ignored.
            XmlNodeList groupColumnsInCrosstabtableValueColumn = eleCrosstabTableLabelColumn.SelectNodes("preceding-sibling::CrosstabTableLabelColumn[LabelColumnGroup]");
            if (groupColumnsInCrosstabtableValueColumn.get_Count() > 0)
            {
                List_1 groupColumns = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 1));
                IEnumerator enumerator = null;
                try
                {
                    enumerator=groupColumnsInCrosstabtableValueColumn.GetEnumerator();
                    while (enumerator.MoveNext() ) 
                    { 
                        XmlElement myNode = (XmlElement)enumerator.get_Current(); 
                        // The XPath predicate guarantees each sibling has a LabelColumnGroup, and
                        // the first such child supplies the column name.
                        groupColumns.Add$V$List_1$LSystem_Object$$$T$$(((XmlElement)myNode.SelectSingleNode("LabelColumnGroup")).GetAttribute("DataColumn")); 
                    }
                
                }
                finally
                {
                    if (enumerator instanceof IDisposable) 
                    { 
                        ((IDisposable) enumerator).Dispose(); 
                    }
                }
                
                // Add rejects a key already present, so a key that yields group columns can be set
                // only once per context.
                dicOwnedGroups.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(sKey, (String[])groupColumns.ToArray());
            }
        }
        else
        {
            // Nothing is stored for an unmatched key, and getOwnedGroupColumns returns null for
            // it.
            this.debug.AddDebugMessage("Warning", "Unkonwn which CrosstabTableLabelColumn or CrosstabTableValueColumns the sort key comes from.", 
									   StringStaticWrapper.Concat("sKey: ", sKey), null, null, false);
        }
    }

    // builds an XPath string literal for the given value, using concat() when it holds both quote kinds
    private static String toXPathLiteral(String value)
    {
        // A null value becomes the empty literal ''.
        String s = (value == null) ? "" : value;
        // XPath 1.0 literals have no escapes, so the value is wrapped in whichever quote it lacks:
        // abc gives 'abc', and it's gives "it's".
        if (s.indexOf('\'') < 0)
        {
            return "'" + s + "'";
        }
        if (s.indexOf('"') < 0)
        {
            return "\"" + s + "\"";
        }
        // With both quote kinds present, the value is split on single quotes and rejoined through
        // concat: a'b"c gives concat('a', "'", 'b"c'). The -1 limit keeps trailing empty pieces,
        // so a trailing quote still ends with ''.
        String[] parts = s.split("'", -1);
        StringBuilder sb = new StringBuilder("concat(");
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                sb.append(", \"'\", ");
            }
            sb.append('\'').append(parts[i]).append('\'');
        }
        sb.append(')');
        return sb.toString();
    }

    public final String[] getOwnedGroupColumns(String sKey)
    {//key: rdCrosstabValue-1-48, or key: rdCrosstabDifferencePercent-1-48
        String[] owendGroupColumnsInCrosstabtableValueColumn = null;
        // Null results both for keys never passed to setGroupSortInfo and for keys whose column
        // had no preceding group columns.
        if (dicOwnedGroups.ContainsKey(sKey))
        {
            owendGroupColumnsInCrosstabtableValueColumn = (String[])dicOwnedGroups.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(sKey);
        }
        return owendGroupColumnsInCrosstabtableValueColumn;
    }

    /**
     * Has no bounds check of its own, so an index outside 0 to sGroupColumns.length - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int getComparableGroupValue(int iGroupIndex)
    {//return the iComparableGroupValues(index) value
        //first column index is 0.
    
        return get_iComparableGroupValues()[iGroupIndex];
    }

    /**
     * It writes the fields the default way, then signals the end of serialization; any failure,
     * including from Class.forName, is rethrown unchecked.
     */
    private void writeObject(ObjectOutputStream stream) 
    { 
		try { 
			stream.defaultWriteObject(); 
			FormatterServices.EndSerializationEvent(this, stream, (classRef == null ? (classRef = Class.forName("brateBex.XmlGroupSortContext")) : classRef)); 
		}  catch(Throwable thrown) {
			throw rethrow$(thrown); 
		} 
	}
    ;

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    private static Class classRef;

    /**
     * The shared metadata is returned only for an exact XmlGroupSortContext instance; a subclass
     * gets null.
     */
    public Type _GetType() throws ClassNotFoundException 
    {
        if ((classRef == null ? (classRef = Class.forName("brateBex.XmlGroupSortContext")) : classRef) == this.getClass())
            return __Attrib._INSTANCE; 
        return null;
    };

    /**
     * Runtime construction path: eleElement and debug stay null and the arrays are not allocated,
     * but the field initializer still creates dicOwnedGroups.
     */
    public XmlGroupSortContext(ITypeable typeable)
    {
        super(typeable);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {

        public final static __Attrib _INSTANCE = new __Attrib();
        public final static long versionSignature = 1355918497L;

        public void createTypeData() 
        {
            super.addTypeData("brateBex.XmlGroupSortContext", "brateBex", 0, null, null, null);
            super.addBaseType("System.Object");
        };

        public void createConstructorData() 
        {
            GenericParameterType [] gparams = (GenericParameterType[]) null;

            super.addConstructorData(".ctor", 6147, 0, null, null,
								new ParameterInfo[] {null,
												     super.createParameterInfo("eleElement", "System.Xml.XmlElement", 1, 0,gparams),
                                                     super.createParameterInfo("debug", "brateBex.rdDebug", 2, 0,gparams)}, null); 
        };

        /**
         * Registers the two arrays as properties, each tied by name to its get_ method above.
         */
        public void createPropertyData() 
        {
            super.addPropertyData("sCurGroupValues", "System.String[]", 0, "get_sCurGroupValues", null, null, null); 
            super.addPropertyData("iComparableGroupValues", "System.Int32[]", 0, "get_iComparableGroupValues", null, null, null); 
        };

        public void createFieldData() 
        {
            super.addFieldData("_eleElement", "_eleElement", "System.Xml.XmlElement", 1, null); 
            super.addFieldData("sGroupColumns", "sGroupColumns", "System.String[]", 3, null); 
            super.addFieldData("_sCurGroupValues", "_sCurGroupValues", "System.String[]", 1, null); 
            super.addFieldData("_iComparableGroupValues", "_iComparableGroupValues", "System.Int32[]", 1, null); 
            super.addFieldData("_dicOwnedGroups", "_dicOwnedGroups", "System.Collections.Generic.Dictionary`2[System.String,System.String[]]", 1, null); 
            super.addFieldData("_Debug", "_Debug", "brateBex.rdDebug", 1, null); 
        };

        public void createReflectionCache() 
        {
			super.InitReflectionCache(2,0);
		};

        protected String[] GetNonPrivateMethodsNames()
        {
			String [] nonprivatenames = new String[5];
			nonprivatenames[0] = "get_sCurGroupValues";
			nonprivatenames[1] = "get_iComparableGroupValues";
			nonprivatenames[2] = "setGroupSortInfo";
			nonprivatenames[3] = "getOwnedGroupColumns";
			nonprivatenames[4] = "getComparableGroupValue";
            return nonprivatenames; 
        }

        protected MethodData[] createMethodData(String name)
        {

            // Names arrive lowercased. Slot 0 of each parameter array describes the return type
            // and is null for void methods such as setGroupSortInfo; real parameters start at slot
            // 1.
            if (name.equals("get_icomparablegroupvalues"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("get_iComparableGroupValues", "get_iComparableGroupValues", 2051, 0, null, null, "", 
								new ParameterInfo[] {this.createParameterInfo(null, "System.Int32[]", 0, 0, gparams)}, gparams,
                                0, 0, 1);
                return result;

            }

            if (name.equals("get_scurgroupvalues"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("get_sCurGroupValues", "get_sCurGroupValues", 2051, 0, null, null, "", 
								new ParameterInfo[] {this.createParameterInfo(null, "System.String[]", 0, 0, gparams)}, gparams,
                                0, 0, 0);
                return result;

            }

            if (name.equals("getcomparablegroupvalue"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("getComparableGroupValue", "getComparableGroupValue", 3, 0, null, null, "", 
								new ParameterInfo[] {this.createParameterInfo(null, "System.Int32", 0, 0, gparams),
													 this.createParameterInfo("iGroupIndex", "System.Int32", 1, 0, gparams)}, gparams,
                                0, 0, 4);
                return result;

            }

            if (name.equals("getownedgroupcolumns"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("getOwnedGroupColumns", "getOwnedGroupColumns", 3, 0, null, null, "", 
								new ParameterInfo[] {this.createParameterInfo(null, "System.String[]", 0, 0, gparams),
													 this.createParameterInfo("sKey", "System.String", 1, 0, gparams)}, gparams,
                                0, 0, 3);
                return result;

            }

            if (name.equals("setgroupsortinfo"))
            {
                MethodData[] result = new MethodData[1];

				GenericParameterType [] gparams = (GenericParameterType[]) null;
        
                result[0] = TypeInfo.CreateMethodData("setGroupSortInfo", "setGroupSortInfo", 3, 0, null, null, "", 
								new ParameterInfo[] {null,
												     this.createParameterInfo("sKey", "System.String", 1, 0,gparams)}, gparams,
                                0, 0, 2);
                return result;

            }

            // Any name not listed yields null.
            return null; 
        }

    }
}
