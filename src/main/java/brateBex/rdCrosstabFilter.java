/*
 * Turns a stream of row elements into a crosstab: each distinct value of one input column becomes
 * a numbered group of cell attributes, and output rows are grouped by a label column plus any
 * secondary label columns. ProcessDataStream runs three passes in a fixed order.
 * SetupCrosstabValues scans the input for the ordered list of distinct crosstab values.
 * BuildCrosstabElements rereads the input, builds one output row per label group and folds each
 * input value into the matching cell. ProcessSummaryColumns adds per-row summaries, calculated and
 * grouped columns and returns the result as a stream. The passes share state through fields,
 * chiefly _aCrosstabValues, _sElementID and the _xmlCrosstab document, while UpdateSchema reshapes
 * a table schema to match the output.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Interaction;

import clr.System.ArrayStaticWrapper;
import clr.System.Collections.Generic.ICollection_1StaticWrapper;
import clr.System.Collections.Generic.IEnumerable_1StaticWrapper;
import clr.System.Collections.Generic.IList_1StaticWrapper;
import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.ObjectStaticWrapper$__ArrayAccessor;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.IEnumerator_1;
import system.Collections.Generic.List_1;
import system.Collections.IEnumerator;
import system.Convert;
import system.Decimal;
import system.GenericParameterType;
import system.Guid;
import system.IClrInt;
import system.IDisposable;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlReader;

import vmw.corlib_impl.PrivateTag_I$;

/**
 * Settings come from attributes of the filter element and its ExtraCrosstabLabelColumn and
 * SecondaryCrosstabLabelColumn children, read once in the constructor. The value list is rebuilt
 * on each SetupCrosstabValues call, but _xmlCrosstab and _nInputRowCount are only ever added to by
 * the passes.
 */
public class rdCrosstabFilter extends rdFilterBase implements ITypeableImplementable, Cloneable
{
	/**
	 * Reads and checks the configuration, so a missing label column, crosstab column, value column
	 * or value function throws before any data is read. The try/catch only passes any throwable on
	 * unchanged through rethrow.
	 */
	public rdCrosstabFilter(ObjectRefWrapper eleFilterRef, ObjectRefWrapper dbugRef, XmlElement eleParent, rdState st)
	{
		super(eleFilterRef, false, (rdDebug) dbugRef.getValue(), st);
		// Scratch box reused for each EncodeDataColumnName call, which takes its argument by
		// reference; eleFilterRef itself is not reassigned here.
		ObjectRefWrapper eleFilterRef_ = Boxer.Box(null);
		_sLabelColumn = null;
		_sCrosstabColumn = null;
		_sValueColumn = null;
		_sValueFunction = null;
		_sMaxCrosstabCols = null;
		_nMaxCrosstabCols = 0;
		_sMaxCrosstabRows = null;
		_nMaxCrosstabRows = 0;
		_aExtraLabels = null;
		_aExtraLabelIDs = null;
		_aExtraLabelDataTypes = null;
		_aSecondaryLabels = null;
		_aSecondaryLabelIDs = null;
		_nCrosstabValueCount = 0;
		_sCrosstabValue = null;
		_aCrosstabValues = null;
		_sElementID = null;
		_xmlCrosstab = null;
		_nInputRowCount = 0;
		_bIsActiveSQL = false;
		_eleParent = null;
		bCrosstabTable = false;
		try
		{
			// Defaults for when MaxCrosstabColumns or MaxCrosstabRows is missing or not an
			// integer; the parse steps below put them back when parsing fails.
			_nMaxCrosstabCols = 99;
			_nMaxCrosstabRows = 10000;
			_nCrosstabValueCount = 0;
			_aCrosstabValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", rdCrosstabFilter.__Attrib._INSTANCE, 0));
			_sElementID = null;
			_xmlCrosstab = null;
			_nInputRowCount = 0;
			_bIsActiveSQL = false;
			_eleParent = null;
			bCrosstabTable = false;
			super._bIsTableLevelFilter = true;
			super._eleFilter = (XmlElement) eleFilterRef.getValue();
			_eleParent = eleParent;
			eleFilterRef_.setValue(super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "CrosstabLabelColumn", ""));
			_sLabelColumn = rdUtility.EncodeDataColumnName(eleFilterRef_, false);
			eleFilterRef_.setValue(super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "CrosstabColumn", ""));
			_sCrosstabColumn = rdUtility.EncodeDataColumnName(eleFilterRef_, false);
			eleFilterRef_.setValue(super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "CrosstabValueColumn", ""));
			_sValueColumn = rdUtility.EncodeDataColumnName(eleFilterRef_, false);
			// The function is upper-cased here, and again for each value column in
			// BuildCrosstabElements, so the comparisons there match regardless of how the
			// attribute is cased.
			_sValueFunction = StringStaticWrapper.ToUpper(super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "CrosstabValueFunction", ""));
			_sMaxCrosstabCols = super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "MaxCrosstabColumns", "");
			_sMaxCrosstabRows = super._State.sGetAttribute((XmlElement) eleFilterRef.getValue(), "MaxCrosstabRows", "");
			if( StringStaticWrapper.get_Length(_sLabelColumn) == 0 )
			{
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("CrosstabFilters must have a CrosstabLabelColumn."));
			}
			if( StringStaticWrapper.get_Length(_sCrosstabColumn) == 0 )
			{
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("CrosstabFilters must have a CrosstabColumn."));
			}
			if( StringStaticWrapper.get_Length(_sValueColumn) == 0 )
			{
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("CrosstabFilters must have a CrosstabValueColumn."));
			}
			if( StringStaticWrapper.get_Length(_sValueFunction) == 0 )
			{
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("CrosstabFilters must have a CrosstabValueFunction."));
			}
			// rdIsActiveSQL must be exactly True; it turns on sorting of the crosstab values and
			// the 0/1 to False/True rewrite of Boolean extra labels.
			if( StringStaticWrapper.Equals(((XmlElement) eleFilterRef.getValue()).GetAttribute("rdIsActiveSQL"), "True") )
			{
				_bIsActiveSQL = true;
			}
			if( StringStaticWrapper.Equals(((XmlElement) eleFilterRef.getValue()).GetAttribute("rdIsActiveSQL"), "True") )
			{
				_bIsActiveSQL = true;
			}
			// TryParse writes straight into _nMaxCrosstabCols through the by-reference box. A
			// parsed limit is stored minus one because SetupCrosstabValues compares it with the
			// list size before adding: MaxCrosstabColumns=5 is stored as 4 and still yields 5
			// columns.
			if( !ClrInt32.TryParse(_sMaxCrosstabCols, MaxCrosstabColsRef.Box(this)) )
			{
				_nMaxCrosstabCols = 99;
			}
			else
			{
				_nMaxCrosstabCols = _nMaxCrosstabCols - 1;
			}
			// The row limit is used as parsed, with no adjustment; it caps how many label groups
			// BuildCrosstabElements creates.
			if( !ClrInt32.TryParse(_sMaxCrosstabRows, MaxCrosstabRowsRef.Box(this)) )
			{
				_nMaxCrosstabRows = 10000;
			}
			// Each ExtraCrosstabLabelColumn child gives a source column, the output attribute ID
			// and a DataType. The three arrays are parallel and sized to the child count, so they
			// are empty rather than null when there are none.
			XmlNodeList nodes = ((XmlElement) eleFilterRef.getValue()).SelectNodes("ExtraCrosstabLabelColumn");
			_aExtraLabels = new String[nodes.get_Count() - 1 + 1];
			_aExtraLabelIDs = new String[nodes.get_Count() - 1 + 1];
			_aExtraLabelDataTypes = new String[nodes.get_Count() - 1 + 1];
			int ubound = nodes.get_Count() - 1;
			for( int i = 0; i <= ubound; i++ )
			{
				XmlElement eleFilter = (XmlElement) nodes.get_ItemOf(i);
				eleFilterRef_.setValue(super._State.sGetAttribute(eleFilter, "CrosstabLabelColumn", ""));
				_aExtraLabels[i] = rdUtility.EncodeDataColumnName(eleFilterRef_, false);
				_aExtraLabelIDs[i] = super._State.sGetAttribute(eleFilter, "ID", "");
				_aExtraLabelDataTypes[i] = super._State.sGetAttribute(eleFilter, "DataType", "");
			}
			// SecondaryCrosstabLabelColumn children add grouping levels below the main label; each
			// is read from its source column and written to output rows under its ID attribute.
			nodes = ((XmlElement) eleFilterRef.getValue()).SelectNodes("SecondaryCrosstabLabelColumn");
			_aSecondaryLabels = new String[nodes.get_Count() - 1 + 1];
			_aSecondaryLabelIDs = new String[nodes.get_Count() - 1 + 1];
			int ubound2 = nodes.get_Count() - 1;
			for( int i = 0; i <= ubound2; i++ )
			{
				eleFilterRef_.setValue(super._State.sGetAttribute((XmlElement) nodes.get_ItemOf(i), "CrosstabLabelColumn", ""));
				_aSecondaryLabels[i] = rdUtility.EncodeDataColumnName(eleFilterRef_, false);
				_aSecondaryLabelIDs[i] = nodes.get_ItemOf(i).get_Attributes().get_ItemOf("ID").get_Value();
			}
			// Output document. BuildCrosstabElements appends rows under its rdData root, and
			// ProcessSummaryColumns summarises it and saves it to the result stream.
			_xmlCrosstab = new XmlDocument();
			_xmlCrosstab.LoadXml("<rdData />");
			// True when any ancestor of the filter is a CrosstabTable element; only then can the
			// rdSortNulls constant make empty cells start blank instead of 0.
			bCrosstabTable = ((XmlElement) eleFilterRef.getValue()).SelectSingleNode("ancestor::CrosstabTable") != null;
		}
		catch(Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * The order is required. SetupCrosstabValues fills the value list and _sElementID that
	 * BuildCrosstabElements relies on. BuildCrosstabElements deletes the input after reading it
	 * and fills _xmlCrosstab, which ProcessSummaryColumns then works on.
	 */
	public Stream ProcessDataStream(ObjectRefWrapper streamXmlInput)
	{
		SetupCrosstabValues(streamXmlInput);
		BuildCrosstabElements(streamXmlInput);
		return ProcessSummaryColumns();
	}

	/**
	 * Reshapes the schema entry for table sElementName to the crosstab output. It drops every
	 * input column except the label column, then adds a 50-character string field for each
	 * summary, extra, secondary and extra value column that has an ID, plus the fixed rdCrosstab
	 * fields. Nothing happens when the schema box holds null.
	 */
	public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema)
	{
		IEnumerator rdTempEnumerator_1_foreachInit = null;
		IEnumerator rdTempEnumerator_2_foreachInit = null;
		if( ((rdSchema) oSchema.getValue()) != null )
		{
			XmlNodeList xnl = ((XmlNode)((rdSchema) oSchema.getValue()).get_Schema()).SelectNodes(StringStaticWrapper.Format("/rdDataLayerSchema/Table[@ID='{0}']/Column", sElementName));
			if( (xnl != null) && (xnl.get_Count() > 0) )
			{
				// Column IDs are collected first and removed in a second pass, so the node list
				// being walked is not edited while it is enumerated.
				List_1 elementNames = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", rdCrosstabFilter.__Attrib._INSTANCE, 0));
				try
				{
					for(rdTempEnumerator_1_foreachInit = xnl.GetEnumerator(); rdTempEnumerator_1_foreachInit.MoveNext(); )
					{
						XmlElement eleColumn = (XmlElement) rdTempEnumerator_1_foreachInit.get_Current();
						// The ID is compared case-sensitively with the encoded label column name,
						// so only an exact match is kept.
						if( Operators.CompareString(eleColumn.GetAttribute("ID"), _sLabelColumn, false) != 0 )
						{
							elementNames.Add$V$List_1$LSystem_Object$$$T$$(eleColumn.GetAttribute("ID"));
						}
					}
				}
				finally
				{
					if( rdTempEnumerator_1_foreachInit instanceof IDisposable )
					{
						((IDisposable)rdTempEnumerator_1_foreachInit).Dispose();
					}
				}
				if( elementNames.get_Count() > 0 )
				{
					int ubound = elementNames.get_Count() - 1;
					for( int i = 0; i <= ubound; i++ )
					{
						XmlNode xnElement = ((XmlNode)((rdSchema) oSchema.getValue()).get_Schema()).SelectSingleNode(StringStaticWrapper.Format("/rdDataLayerSchema/Table[@ID='{0}']/Column[@ID='{1}']", sElementName, (String) elementNames.get_Item$LSystem_Object$$$T$$List_1$I$(i)));
						if( xnElement != null )
						{
							xnElement.get_ParentNode().RemoveChild(xnElement);
						}
					}
				}
			}
			// Elements without an ID add no field, and an ExtraCrosstabValueColumn's field name is
			// its ID prefixed with rdCrosstabValue-. The fixed integer and numeric rdCrosstab
			// fields that follow are added whenever a schema is present, even when no Column
			// matched sElementName.
			xnl = super._eleFilter.SelectNodes("CrosstabRowSummaryColumn|ExtraCrosstabCalculatedColumn|ExtraCrosstabLabelColumn|SecondaryCrosstabLabelColumn|ExtraCrosstabValueColumn|SqlCrosstabRowSummaryColumn");
			if( (xnl != null) && (xnl.get_Count() > 0) )
			{
				try
				{
					for(rdTempEnumerator_2_foreachInit = xnl.GetEnumerator(); rdTempEnumerator_2_foreachInit.MoveNext(); )
					{
						XmlElement eleCol = (XmlElement) rdTempEnumerator_2_foreachInit.get_Current();
						if( !StringStaticWrapper.IsNullOrEmpty(eleCol.GetAttribute("ID")) )
						{
							if( StringStaticWrapper.Equals(eleCol.get_Name(), "ExtraCrosstabValueColumn") )
							{
								((rdSchema) oSchema.getValue()).AddFieldString(sElementName, StringStaticWrapper.Concat("rdCrosstabValue-", eleCol.GetAttribute("ID")), "50");
							}
							else
							{
								((rdSchema) oSchema.getValue()).AddFieldString(sElementName, eleCol.GetAttribute("ID"), "50");
							}
						}
					}
				}
				finally
				{
					if( rdTempEnumerator_2_foreachInit instanceof IDisposable )
					{
						((IDisposable)rdTempEnumerator_2_foreachInit).Dispose();
					}
				}
			}
			((rdSchema) oSchema.getValue()).AddFieldInteger(sElementName, "rdCrosstabColumn", "9");
			((rdSchema) oSchema.getValue()).AddFieldNumeric(sElementName, "rdCrosstabValue", "18,4");
			((rdSchema) oSchema.getValue()).AddFieldInteger(sElementName, "rdCrosstabValCount", "9");
			((rdSchema) oSchema.getValue()).AddFieldInteger(sElementName, "rdCrosstabValueColumnCount", "9");
			((rdSchema) oSchema.getValue()).AddFieldInteger(sElementName, "rdCrosstabValueItemCount", "9");
		}
	}

	/**
	 * Scans the whole input once and records each distinct, non-empty crosstab column value in
	 * order of first appearance, stopping at the column limit. Rows are elements at depth 1 that
	 * carry attributes. The value list is reset, but _nInputRowCount keeps growing, and
	 * _sElementID ends as the name of the last row element read.
	 */
	protected final void SetupCrosstabValues(ObjectRefWrapper streamXmlInput)
	{
		ObjectRefWrapper sCurrentName = Boxer.Box(null);
		_nCrosstabValueCount = 0;
		_aCrosstabValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", rdCrosstabFilter.__Attrib._INSTANCE, 0));
		XmlReader xr = brateBex.EngineUtilities.OpenInputXmlStream(streamXmlInput, false);
		try
		{
			while( !xr.get_EOF() )
			{
				// node type 1 is an element
				if( (xr.get_NodeType() == 1) && (xr.get_Depth() == 1) && xr.get_HasAttributes() )
				{
					// Only rows reached before any break below are counted; ProcessSummaryColumns
					// reports this total in its debug message.
					_nInputRowCount = _nInputRowCount + 1;
					_sElementID = xr.get_Name();
					sCurrentName.setValue(xr);
					// CrosstabColumnRef hands GetAttribute a live reference to the
					// _sCrosstabColumn field rather than a copy of the string.
					_sCrosstabValue = GetAttribute(sCurrentName, CrosstabColumnRef.Box(this));
					if( !StringStaticWrapper.IsNullOrEmpty(_sCrosstabValue) && (_aCrosstabValues.IndexOf$I$List_1$LSystem_Object$$$T$$(_sCrosstabValue) == -1) )
					{
						// The test runs before adding. With the stored limit 4, values are added
						// while the count is 0 to 4, reaching 5, and a sixth new value logs a
						// warning that names 5. The break leaves the whole read loop, so later
						// rows are neither scanned nor counted.
						if( _aCrosstabValues.get_Count() > _nMaxCrosstabCols )
						{
							super._Debug.AddDebugMessage("", "** WARNING **", StringStaticWrapper.Concat("Reached the maximum number of crosstab columns of ", Conversions.ToString$LSystem_String$$$Conversions$I$(_nMaxCrosstabCols + 1), " set by the MaxCrosstabColumns attribute."), null, null, false);
							break;
						}
						else
						{
							_aCrosstabValues.Add$V$List_1$LSystem_Object$$$T$$(_sCrosstabValue);
							_nCrosstabValueCount++;
						}
					}
				}
				xr.Read();
			}
			xr.Close();
		}
		finally
		{
			if( xr != null )
			{
				((IDisposable) xr).Dispose();
			}
		}
		// Only ActiveSQL input gets its values sorted. Otherwise index n follows first-appearance
		// order, and that index is the suffix of every rdCrosstab attribute built later.
		if( _bIsActiveSQL )
		{
			_aCrosstabValues.Sort();
		}
	}

	/**
	 * Builds the grouping key for the row the reader is on: the label column value first, then one
	 * value per secondary label column in configuration order. It is returned as Object and read
	 * through IList and ICollection wrappers by the tree methods below.
	 */
	private final Object GetGroupColumnValues(XmlReader xr)
	{
		ObjectRefWrapper xr_ = Boxer.Box(xr);
		List_1 groupValues = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", rdCrosstabFilter.__Attrib._INSTANCE, 0));
		groupValues.Add$V$List_1$LSystem_Object$$$T$$(GetAttribute(xr_, LabelColumnRef.Box(this)));
		if( !Information.IsNothing((Object)(_aSecondaryLabels)) )
		{
			int ubound = _aSecondaryLabels.length - 1;
			for( int i = 0; i <= ubound; i++ )
			{
				groupValues.Add$V$List_1$LSystem_Object$$$T$$(GetAttribute(xr_, ObjectStaticWrapper$__ArrayAccessor.Box(_aSecondaryLabels, i)));
			}
		}
		return groupValues;
	}

	/**
	 * Walks the group tree one level per key value, starting below root, and returns the row held
	 * by the leaf at the last level. It returns null as soon as a level has no matching child. For
	 * key [A, X] it goes root, child A, child X and returns X's row.
	 */
	private final XmlElement GetCrosstabRow(ICrosstabDataGroup root, Object groupValues)
	{
		XmlElement GetCrosstabRow = null;
		ICrosstabDataGroup currentGroup = root;
		int ubound = ICollection_1StaticWrapper.get_Count$I$ICollection_1$$(groupValues) - 1;
		for( int i = 0; i <= ubound; i++ )
		{
			currentGroup = currentGroup.getChild(StringStaticWrapper.StringCastClass(IList_1StaticWrapper.get_Item$LSystem_Object$$$T$$IList_1$I$(groupValues, i)));
			if( Information.IsNothing(currentGroup) )
			{
				return null;
			}
			if( i == (ICollection_1StaticWrapper.get_Count$I$ICollection_1$$(groupValues) - 1) )
			{
				// The cast relies on the last level being a leaf. AddCrosstabRow creates leaves
				// only at that depth, and every key has the same length, one plus the number of
				// secondary labels.
				GetCrosstabRow = ((CrosstabDataLeafGroup) currentGroup).getCrosstabRow();
			}
		}
		return GetCrosstabRow;
	}

	/**
	 * Adds the missing parts of a key's path and reuses groups that already exist. Levels before
	 * the last become CrosstabDataMidGroup nodes, and the last becomes a CrosstabDataLeafGroup
	 * holding eleRow. For example, adding [A, Y] when [A, X] exists reuses group A and adds leaf Y
	 * under it.
	 */
	private final void AddCrosstabRow(ICrosstabDataGroup root, Object groupValues, XmlElement eleRow)
	{
		ICrosstabDataGroup newGroup = null;
		ICrosstabDataGroup currentGroup = root;
		int ubound = ICollection_1StaticWrapper.get_Count$I$ICollection_1$$(groupValues) - 1;
		for( int i = 0; i <= ubound; i++ )
		{
			newGroup = currentGroup.getChild(StringStaticWrapper.StringCastClass(IList_1StaticWrapper.get_Item$LSystem_Object$$$T$$IList_1$I$(groupValues, i)));
			if( Information.IsNothing(newGroup) )
			{
				if( i < (ICollection_1StaticWrapper.get_Count$I$ICollection_1$$(groupValues) - 1) )
				{
					newGroup = new CrosstabDataMidGroup(StringStaticWrapper.StringCastClass(IList_1StaticWrapper.get_Item$LSystem_Object$$$T$$IList_1$I$(groupValues, i)));
				}
				else
				{
					newGroup = new CrosstabDataLeafGroup(StringStaticWrapper.StringCastClass(IList_1StaticWrapper.get_Item$LSystem_Object$$$T$$IList_1$I$(groupValues, i)), eleRow);
				}
				currentGroup.addChild(newGroup);
			}
			currentGroup = newGroup;
		}
	}

	/**
	 * Second pass over the input. For each row with a non-empty label it finds or creates the
	 * output row for the grouping key, then folds the row's value into the cell for its crosstab
	 * value, once per value-column element. Cells are attributes suffixed with the index n, plus
	 * -ID for extra value columns, and running state such as counts, means and sums is kept as
	 * attributes on the same row. It ends by applying an optional color range, moving the rows
	 * into _xmlCrosstab and freeing the group tree.
	 */
	protected final void BuildCrosstabElements(ObjectRefWrapper streamXmlInput)
	{
		try
		{
			ObjectRefWrapper sCurrentName = Boxer.Box(null);
			ClrInt32 nCrosstabValueIndex = Boxer.Box(0);
			ObjectRefWrapper sColumnRef = Boxer.Box(null);
			ClrDouble dTemp = Boxer.Box(0.0);
			ClrInt32 nInputIndex = Boxer.Box(0);
			ClrInt32 nTemp = Boxer.Box(0);
			ObjectRefWrapper colHt = Boxer.Box(null);
			ObjectRefWrapper eleColorRangeColumnRef = Boxer.Box(null);
			ClrInt32 nColorIndex = Boxer.Box(0);
			boolean bNullCrosstabValue = false;
			Decimal decTemp = new Decimal();
			Decimal fValue = new Decimal();
			IEnumerator rdTempEnumerator_2_foreachInit = null;
			IEnumerator rdTempEnumerator_3_foreachInit = null;
			IEnumerator_1 rdTempEnumerator_4_foreachInit = null;
			// Value-column elements: anything under the filter's parent that has
			// CrosstabValueColumn and rdProcessFilter='True', or a child with CrosstabValueColumn
			// of an element marked rdProcessFilter='True'. The filter element is told apart from
			// the others later by its name, CrosstabFilter.
			XmlNodeList xnlVCs = super._eleFilter.SelectNodes("..//*[@CrosstabValueColumn and @rdProcessFilter='True'] | ..//*[@rdProcessFilter='True']/*[@CrosstabValueColumn]");
			// A filter with no parent cannot use the .. paths, so the search starts at the filter
			// itself, which the . term always includes.
			if( super._eleFilter.get_ParentNode() == null )
			{
				xnlVCs = super._eleFilter.SelectNodes(". | *[@CrosstabValueColumn and @rdProcessFilter='True'] | ./*[@rdProcessFilter='True']/*[@CrosstabValueColumn]");
			}
			// Rows whose zero start values have already been blanked after a non-numeric input;
			// keeping them here limits that step to once per row.
			List_1 mtHtUpdated = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Xml.XmlElement]", rdCrosstabFilter.__Attrib._INSTANCE, 1));
			XmlReader xr = brateBex.EngineUtilities.OpenInputXmlStream(streamXmlInput, false);
			try
			{
				int nCrosstabRows = 0;
				// Root of the group tree keyed by label and secondary label values; rows stay here
				// until they are appended to _xmlCrosstab at the end.
				ICrosstabDataGroup currentGroup = new CrosstabDataMidGroup("root");
				while( xr.Read() )
				{
					// node type 1 is an element
					if( (xr.get_NodeType() == 1) && (xr.get_Depth() == 1) && xr.get_HasAttributes() )
					{
						sCurrentName.setValue(xr);
						String sLabelColumn = GetAttribute(sCurrentName, LabelColumnRef.Box(this));
						// A row with an empty label creates no output row and adds to no cell.
						if( !StringStaticWrapper.IsNullOrEmpty(sLabelColumn) )
						{
							Object groupValues = GetGroupColumnValues(xr);
							XmlElement r = GetCrosstabRow(currentGroup, groupValues);
							if( Information.IsNothing(r) )
							{
								// The row limit stops only new groups, while input for an existing
								// group still aggregates. With MaxCrosstabRows=2, a third distinct
								// key is dropped, but later rows for the first two keys still
								// count.
								if( nCrosstabRows >= _nMaxCrosstabRows )
								{
									continue;
								}
								nCrosstabRows = nCrosstabRows + 1;
								// Output rows take the element name left by SetupCrosstabValues,
								// which is the name of the last row element it read.
								r = _xmlCrosstab.CreateElement(_sElementID);
								AddCrosstabRow(currentGroup, groupValues, r);
								r.SetAttribute(_sLabelColumn, sLabelColumn);
								r.SetAttribute("rdCrosstabRow", "True");
								// UBound gives length minus one, so these loops run zero times
								// when no secondary or extra labels are configured.
								int ubound = Information.UBound(_aSecondaryLabels, 1);
								for( int i = 0; i <= ubound; i++ )
								{
									String sElement = _aSecondaryLabelIDs[i];
									sCurrentName.setValue(xr);
									r.SetAttribute(sElement, GetAttribute(sCurrentName, ObjectStaticWrapper$__ArrayAccessor.Box(_aSecondaryLabels, i)));
								}
								int ubound2 = Information.UBound(_aExtraLabels, 1);
								for( int i = 0; i <= ubound2; i++ )
								{
									sCurrentName.setValue(xr);
									String sValue = GetAttribute(sCurrentName, ObjectStaticWrapper$__ArrayAccessor.Box(_aExtraLabels, i));
									// For ActiveSQL data, Boolean extra labels of 0 and 1 are
									// rewritten as False and True; any other value passes through
									// unchanged.
									if( _bIsActiveSQL && (Operators.CompareString(_aExtraLabelDataTypes[i], "Boolean", false) == 0) )
									{
										if( Operators.CompareString(sValue, "0", false) == 0 )
										{
											sValue = "False";
										}
										else if( Operators.CompareString(sValue, "1", false) == 0 )
										{
											sValue = "True";
										}
									}
									r.SetAttribute(_aExtraLabelIDs[i], sValue);
								}
								// Empty cells start as 0. They start blank instead when the filter
								// is inside a CrosstabTable and rdSortNulls is max, min, last or
								// first in any case.
								String sEmptyCrosstabValue = "0";
								if( bCrosstabTable && (ArrayStaticWrapper.IndexOf(new String[]{"max", "min", "last", "first"}, StringStaticWrapper.ToLower(rdState.GetApplicationConstant("rdSortNulls"))) != -1) )
								{
									sEmptyCrosstabValue = "";
								}
								int ubound3 = _aCrosstabValues.get_Count() - 1;
								// Every new row gets a header and a start value for every crosstab
								// index, so all rows carry the same attribute set whether or not
								// they have data at an index. Each value-column element also gets
								// a count starting at 0; the filter element uses the unsuffixed
								// names and the others add -ID.
								for(nCrosstabValueIndex.setValue(0); nCrosstabValueIndex.getValue() <= ubound3; nCrosstabValueIndex.setValue(nCrosstabValueIndex.getValue() + 1))
								{
									r.SetAttribute(StringStaticWrapper.Concat("rdCrosstabColumn-", nCrosstabValueIndex.toString()), StringStaticWrapper.StringCastClass(_aCrosstabValues.get_Item$LSystem_Object$$$T$$List_1$I$(nCrosstabValueIndex.getValue())));
									r.SetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", nCrosstabValueIndex.toString()), sEmptyCrosstabValue);
									try
									{
										for(rdTempEnumerator_2_foreachInit = xnlVCs.GetEnumerator(); rdTempEnumerator_2_foreachInit.MoveNext(); )
										{
											XmlElement col = (XmlElement) rdTempEnumerator_2_foreachInit.get_Current();
											String sDefaultValue = sEmptyCrosstabValue;
											// ANY cells start blank whatever the empty default is,
											// because ANY stores text instead of a total.
											if( Operators.CompareString(StringStaticWrapper.ToUpper(col.GetAttribute("CrosstabValueFunction")), "ANY", false) == 0 )
											{
												sDefaultValue = "";
											}
											String sValCountAttrName = "";
											if( Operators.CompareString(col.get_Name(), "CrosstabFilter", false) == 0 )
											{
												sValCountAttrName = StringStaticWrapper.Concat("rdCrosstabValCount-", nCrosstabValueIndex.toString());
												// Replacing ValCount with Value in the count name
												// gives rdCrosstabValue-n, so the filter's own cell
												// is set again with the per-column default.
												r.SetAttribute(StringStaticWrapper.Replace(sValCountAttrName, "rdCrosstabValCount", "rdCrosstabValue"), sDefaultValue);
											}
											else
											{
												String id = col.GetAttribute("ID");
												sValCountAttrName = StringStaticWrapper.Concat("rdCrosstabValCount-", nCrosstabValueIndex.toString(), "-", id);
												r.SetAttribute(StringStaticWrapper.Concat("rdCrosstabColumn-", nCrosstabValueIndex.toString(), "-", id), StringStaticWrapper.StringCastClass(_aCrosstabValues.get_Item$LSystem_Object$$$T$$List_1$I$(nCrosstabValueIndex.getValue())));
												r.SetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", nCrosstabValueIndex.toString(), "-", id), sDefaultValue);
											}
											r.SetAttribute(sValCountAttrName, "0");
										}
									}
									finally
									{
										if( rdTempEnumerator_2_foreachInit instanceof IDisposable )
										{
											((IDisposable)rdTempEnumerator_2_foreachInit).Dispose();
										}
									}
								}
								nTemp.setValue(_aCrosstabValues.get_Count());
								r.SetAttribute("rdCrosstabValueColumnCount", nTemp.toString());
								r.SetAttribute("rdCrosstabValueItemCount", "0");
							}
							sCurrentName.setValue(xr);
							// Finds the cell for this input row. A value left out by the column
							// limit gives -1, so the row adds to no cell even though its group row
							// was already created above.
							_sCrosstabValue = GetAttribute(sCurrentName, CrosstabColumnRef.Box(this));
							int nCurrentValueIndex = _aCrosstabValues.IndexOf$I$List_1$LSystem_Object$$$T$$(_sCrosstabValue);
							if( nCurrentValueIndex != -1 )
							{
								try
								{
									for(rdTempEnumerator_3_foreachInit = xnlVCs.GetEnumerator(); rdTempEnumerator_3_foreachInit.MoveNext(); )
									{
										XmlElement col = (XmlElement) rdTempEnumerator_3_foreachInit.get_Current();
										// _sValueColumn and _sValueFunction are overwritten for
										// each value-column element, so after the loop they hold
										// the settings of the last element processed. The
										// ColorRangeColumn lookup after the loop uses that
										// _sValueColumn.
										sColumnRef.setValue(super._State.sGetAttribute(col, "CrosstabValueColumn", ""));
										_sValueColumn = rdUtility.EncodeDataColumnName(sColumnRef, false);
										if( StringStaticWrapper.get_Length(_sValueColumn) == 0 )
										{
											throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat(col.get_Name(), "s must have a CrosstabValueColumn attribute.")));
										}
										_sValueFunction = StringStaticWrapper.ToUpper(super._State.sGetAttribute(col, "CrosstabValueFunction", ""));
										if( StringStaticWrapper.get_Length(_sValueFunction) == 0 )
										{
											throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat(col.get_Name(), "s must have a CrosstabValueFunction attribute.")));
										}
										String sCrosstabColumnName = StringStaticWrapper.Concat("rdCrosstabColumn-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
										String sCrosstabValueName = StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
										String sValCountAttrName = StringStaticWrapper.Concat("rdCrosstabValCount-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
										String sMeanName = "";
										String sSumName = "";
										String sDHtName = "";
										String sMedArrayName = "";
										// Extra state names depend on the function: STDEV keeps a
										// running mean and sum, MODE and DISTINCTCOUNT keep the
										// key of a dictionary, and MEDIAN keeps the key of a value
										// list.
										switch( Operators.CompareString(_sValueFunction, "STDEV", false) )
										{
											case 0:
												sMeanName = StringStaticWrapper.Concat("rdCrosstabStdevMean-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
												sSumName = StringStaticWrapper.Concat("rdCrosstabStdevSum-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
												break;
											default:
												if( (Operators.CompareString(_sValueFunction, "MODE", false) == 0) || (Operators.CompareString(_sValueFunction, "DISTINCTCOUNT", false) == 0) )
												{
													sDHtName = StringStaticWrapper.Concat("rdCrosstabDistinctHt-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
												}
												else if( Operators.CompareString(_sValueFunction, "MEDIAN", false) == 0 )
												{
													sMedArrayName = StringStaticWrapper.Concat("rdCrosstabValuesArray-", Conversions.ToString$LSystem_String$$$Conversions$I$(nCurrentValueIndex));
												}
												break;
										}
										// Extra value columns add -ID to every name, so each
										// column keeps its own cells and state, and an ID is
										// required. At index 2 with ID Qty, the value lands in
										// rdCrosstabValue-2-Qty.
										if( Operators.CompareString(col.get_Name(), "ExtraCrosstabValueColumn", false) == 0 )
										{
											String sTemp = col.GetAttribute("ID");
											if( StringStaticWrapper.get_Length(sTemp) == 0 )
											{
												throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat(col.get_Name(), "s must have an ID.")));
											}
											sCrosstabColumnName = StringStaticWrapper.Concat(sCrosstabColumnName, "-", sTemp);
											sCrosstabValueName = StringStaticWrapper.Concat(sCrosstabValueName, "-", sTemp);
											sValCountAttrName = StringStaticWrapper.Concat(sValCountAttrName, "-", sTemp);
											sMeanName = StringStaticWrapper.Concat(sMeanName, "-", sTemp);
											sSumName = StringStaticWrapper.Concat(sSumName, "-", sTemp);
											sDHtName = StringStaticWrapper.Concat(sDHtName, "-", sTemp);
											sMedArrayName = StringStaticWrapper.Concat(sMedArrayName, "-", sTemp);
										}
										r.SetAttribute(sCrosstabColumnName, StringStaticWrapper.StringCastClass(_aCrosstabValues.get_Item$LSystem_Object$$$T$$List_1$I$(nCurrentValueIndex)));
										boolean bNonNumericValue = false;
										// Functions that need no number skip parsing. For the
										// rest, an empty value or ? counts as 0, but only an empty
										// value sets the null flag that MIN, MAX and the count
										// step check.
										if( (Operators.CompareString(_sValueFunction, "COUNT", false) != 0) && (Operators.CompareString(_sValueFunction, "CNT", false) != 0) && (Operators.CompareString(_sValueFunction, "ANY", false) != 0) && (Operators.CompareString(_sValueFunction, "DISTINCTCOUNT", false) != 0) )
										{
											sCurrentName.setValue(xr);
											String sValue = GetAttribute(sCurrentName, ValueColumnRef.Box(this));
											bNullCrosstabValue = StringStaticWrapper.IsNullOrEmpty(sValue);
											if( StringStaticWrapper.IsNullOrEmpty(sValue) || (Operators.CompareString(sValue, "?", false) == 0) )
											{
												sValue = "0";
											}
											if( ClrDouble.TryParse(sValue, dTemp) )
											{
												fValue = toDecimal(brateBex.EngineUtilities.ConvertToDouble(sValue, false));
											}
											else
											{
												// a non-numeric value switches this column to ANY
												bNonNumericValue = true;
												// The switch lasts only for this input value,
												// because the next element's function is read again
												// from its attribute.
												_sValueFunction = "ANY";
												// For columns other than the filter element, this
												// column's cells on the row that still hold 0 become
												// blank, so untouched cells do not show a number
												// next to text.
												if( (Operators.CompareString(col.get_Name(), "CrosstabFilter", false) != 0) && !mtHtUpdated.Contains$Z$List_1$LSystem_Object$$$T$$(r) )
												{
													mtHtUpdated.Add$V$List_1$LSystem_Object$$$T$$(r);
													String sAttrNameSuffix = col.GetAttribute("ID");
													int ubound4 = _aCrosstabValues.get_Count() - 1;
													for(nCrosstabValueIndex.setValue(0); nCrosstabValueIndex.getValue() <= ubound4; nCrosstabValueIndex.setValue(nCrosstabValueIndex.getValue() + 1))
													{
														String sAttrName = StringStaticWrapper.Concat("rdCrosstabValue-", nCrosstabValueIndex.toString(), "-", sAttrNameSuffix);
														if( Operators.CompareString(r.GetAttribute(sAttrName), "0", false) == 0 )
														{
															r.SetAttribute(sAttrName, "");
														}
													}
												}
											}
										}
										decTemp = new Decimal();
										// A non-numeric value skips reading the stored total, so
										// decTemp stays at zero; under ANY it is not written back.
										if( !bNonNumericValue )
										{
											decTemp = brateBex.EngineUtilities.ConvertToDecimal(r.GetAttribute(sCrosstabValueName));
										}
										// nInputIndex is how many inputs this cell has counted so
										// far; 0 marks the first one for MIN and MAX.
										nInputIndex.setValue(brateBex.EngineUtilities.ConvertToInteger(r.GetAttribute(sValCountAttrName)));
										switch( Operators.CompareString(_sValueFunction, "SUM", false) )
										{
											case 0:
												decTemp = Decimal.Add(decTemp, fValue);
												break;
											default:
												if( Operators.CompareString(_sValueFunction, "MIN", false) == 0 )
												{
													// With inputs 5 then 3, the cell becomes 5 on the
													// first input (count 0) and min(5, 3) = 3 on the
													// next. An empty input is skipped unless nulls are
													// included, in which case it enters as 0.
													if( _bCalculationsIncludeNulls || !bNullCrosstabValue )
													{
														if( nInputIndex.getValue() == 0 )
														{
															decTemp = fValue;
														}
														else
														{
															decTemp = system.Math.Min(decTemp, fValue);
														}
													}
												}
												else if( Operators.CompareString(_sValueFunction, "MAX", false) == 0 )
												{
													if( _bCalculationsIncludeNulls || !bNullCrosstabValue )
													{
														if( nInputIndex.getValue() == 0 )
														{
															decTemp = fValue;
														}
														else
														{
															decTemp = system.Math.Max(decTemp, fValue);
														}
													}
												}
												else
												{
													switch( Operators.CompareString(_sValueFunction, "COUNT", false) )
													{
														case 0:
															decTemp = Decimal.Add(decTemp, Decimal.One);
															break;
														default:
															if( (Operators.CompareString(_sValueFunction, "CNT", false) == 0) )
															{
																decTemp = Decimal.Add(decTemp, Decimal.One);
															}
															else if( (Operators.CompareString(_sValueFunction, "AVERAGE", false) == 0) || (Operators.CompareString(_sValueFunction, "AVG", false) == 0) )
															{
																// Running mean from the stored mean and count: a
																// mean of 4 over 2 inputs plus a new 10 gives (4 × 2
																// + 10) / 3 = 6.
																decTemp = Decimal.Divide(Decimal.Add(Decimal.Multiply(decTemp, toDecimal(nInputIndex.getValue())), fValue), toDecimal(nInputIndex.getValue() + 1));
															}
															else if( Operators.CompareString(_sValueFunction, "STDEV", false) == 0 )
															{
																// running mean and sum of squared deviations
																int count = nInputIndex.getValue() + 1;
																// Mean and sum come from this cell's state
																// attributes. Taking them as 0 at the start, inputs
																// 2 then 4 work out as follows. The first gives
																// delta 2, mean 2, sum 0 and result 0. The second
																// gives delta 2, mean 3, sum 2 × (4 − 3) = 2 and
																// result sqrt(2 / 1) ≈ 1.414, the sample form
																// dividing by count − 1.
																Decimal mean = brateBex.EngineUtilities.ConvertToDecimal(r.GetAttribute(sMeanName));
																Decimal sum = brateBex.EngineUtilities.ConvertToDecimal(r.GetAttribute(sSumName));
																Decimal delta = Decimal.Subtract(fValue, mean);
																mean = Decimal.Add(mean, Decimal.Divide(delta, toDecimal(count)));
																sum = Decimal.Add(sum, Decimal.Multiply(delta, Decimal.Subtract(fValue, mean)));
																if( count == 1 )
																{
																	decTemp = toDecimal(system.Math.Sqrt(Convert.ToDouble(Decimal.Divide(sum, toDecimal(count)))));
																}
																else
																{
																	decTemp = toDecimal(system.Math.Sqrt(Convert.ToDouble(Decimal.Divide(sum, toDecimal(count - 1)))));
																}
																r.SetAttribute(sMeanName, mean.toString());
																r.SetAttribute(sSumName, sum.toString());
															}
															else if( (Operators.CompareString(_sValueFunction, "MODE", false) == 0) || (Operators.CompareString(_sValueFunction, "DISTINCTCOUNT", false) == 0) )
															{
																// The value-count dictionary lives in the state's
																// CurrentItems under a fresh GUID string, and only
																// that key is stored on the row. Values are counted
																// as raw text, so 5 and 5.0 are separate entries.
																String sAttrName = r.GetAttribute(sDHtName);
																if( StringStaticWrapper.IsNullOrEmpty(sAttrName) )
																{
																	colHt.setValue(new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", rdCrosstabFilter.__Attrib._INSTANCE, 2)));
																	sAttrName = ObjectStaticWrapper.toString(Guid.NewGuid());
																	r.SetAttribute(sDHtName, sAttrName);
																	super._State.set_CurrentItems(sAttrName, (Dictionary_2) colHt.getValue());
																}
																else
																{
																	colHt.setValue((Dictionary_2) GenericHelper.CastClass(super._State.get_CurrentItems(sAttrName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", rdCrosstabFilter.__Attrib._INSTANCE, 2)));
																}
																Dictionary_2 colHtLocal = (Dictionary_2) colHt.getValue();
																sCurrentName.setValue(xr);
																if( !colHtLocal.ContainsKey(GetAttribute(sCurrentName, ValueColumnRef.Box(this))) )
																{
																	sCurrentName.setValue(xr);
																	colHtLocal.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(GetAttribute(sCurrentName, ValueColumnRef.Box(this)), Boxer.Box(1));
																}
																else
																{
																	sCurrentName.setValue(xr);
																	sColumnRef.setValue(GetAttribute(sCurrentName, ValueColumnRef.Box(this)));
																	// dictionaryCount reads the current count so that
																	// the entry goes up by one.
																	colHtLocal.set_Item$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((String) sColumnRef.getValue(), Boxer.Box(dictionaryCount(colHtLocal, (String) sColumnRef.getValue()) + 1));
																}
																// DISTINCTCOUNT stores how many distinct texts have
																// been seen; MODE stores what rdDb.Mode returns for
																// the dictionary.
																if( StringStaticWrapper.Equals(_sValueFunction, "DISTINCTCOUNT") )
																{
																	r.SetAttribute(sCrosstabValueName, Conversions.ToString$LSystem_String$$$Conversions$I$(((Dictionary_2) colHt.getValue()).get_Count()));
																}
																else
																{
																	r.SetAttribute(sCrosstabValueName, rdDb.Mode(colHt));
																}
															}
															else if( Operators.CompareString(_sValueFunction, "MEDIAN", false) == 0 )
															{
																// Every input for the cell is kept in a decimal list
																// in CurrentItems under a GUID stored on the row,
																// and the median is recomputed from the whole list
																// on each input.
																String medStates = r.GetAttribute(sMedArrayName);
																List_1 medList = null;
																if( StringStaticWrapper.IsNullOrEmpty(medStates) )
																{
																	medList = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Decimal]", rdCrosstabFilter.__Attrib._INSTANCE, 3));
																	medStates = ObjectStaticWrapper.toString(Guid.NewGuid());
																	r.SetAttribute(sMedArrayName, medStates);
																	super._State.set_CurrentItems(medStates, medList);
																}
																else
																{
																	medList = (List_1) GenericHelper.CastClass(super._State.get_CurrentItems(medStates), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Decimal]", rdCrosstabFilter.__Attrib._INSTANCE, 3));
																}
																sCurrentName.setValue(xr);
																medList.Add$V$List_1$LSystem_Object$$$T$$(brateBex.EngineUtilities.ConvertToDecimal(GetAttribute(sCurrentName, ValueColumnRef.Box(this))));
																r.SetAttribute(sCrosstabValueName, Conversions.ToString(rdDb.Median(medList)));
															}
															else if( Operators.CompareString(_sValueFunction, "ANY", false) == 0 )
															{
															}
															else
															{
																// Any other function name, after upper-casing, stops
																// processing with an exception.
																throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Invalid or missing aggregate Function."));
															}
													}
												}
												break;
										}
										// ANY copies the input text, so the last input row wins.
										// MODE, MEDIAN and DISTINCTCOUNT have already written
										// their cell, and every other function stores decTemp.
										switch( Operators.CompareString(_sValueFunction, "ANY", false) )
										{
											case 0:
												sCurrentName.setValue(xr);
												r.SetAttribute(sCrosstabValueName, GetAttribute(sCurrentName, ValueColumnRef.Box(this)));
												break;
											default:
												if( Operators.CompareString(_sValueFunction, "MODE", false) != 0 )
												{
													if( Operators.CompareString(_sValueFunction, "MEDIAN", false) != 0 )
													{
														if( Operators.CompareString(_sValueFunction, "DISTINCTCOUNT", false) != 0 )
														{
															r.SetAttribute(sCrosstabValueName, decTemp.toString());
														}
													}
												}
												break;
										}
										// The count goes up only when nulls are included or the
										// null flag is clear; the flag is updated only in the
										// parsing branch above.
										if( _bCalculationsIncludeNulls || !bNullCrosstabValue )
										{
											nInputIndex.setValue(nInputIndex.getValue() + 1);
											r.SetAttribute(sValCountAttrName, nInputIndex.toString());
										}
										// rdCrosstabValueItemCount counts every input applied to
										// the row, across all cells and value columns, null or
										// not.
										nTemp.setValue(brateBex.EngineUtilities.ConvertToInteger(r.GetAttribute("rdCrosstabValueItemCount")));
										nTemp.setValue(nTemp.getValue() + 1);
										r.SetAttribute("rdCrosstabValueItemCount", nTemp.toString());
									}
								}
								finally
								{
									if( rdTempEnumerator_3_foreachInit instanceof IDisposable )
									{
										((IDisposable)rdTempEnumerator_3_foreachInit).Dispose();
									}
								}
							}
						}
					}
				}
				xr.Close();
				// The input is deleted once it has been read, so SetupCrosstabValues has to run
				// before this method.
				DeleteInputFile(streamXmlInput);
				// A ColorRangeColumn child applies when its DataColumn names the value, crosstab
				// or label column. For each row and index n it writes <ID>-n with the color of the
				// value cell, the crosstab header or the row label, depending on which column
				// matched.
				eleColorRangeColumnRef.setValue((XmlElement) super._eleFilter.SelectSingleNode(StringStaticWrapper.Format("ColorRangeColumn[@DataColumn='{0}' or @DataColumn='{1}' or @DataColumn='{2}']", _sValueColumn, _sCrosstabColumn, _sLabelColumn)));
				if( (XmlElement) eleColorRangeColumnRef.getValue() != null )
				{
					String sColumnID = ((XmlElement) eleColorRangeColumnRef.getValue()).GetAttribute("ID");
					String sDataColumn = ((XmlElement) eleColorRangeColumnRef.getValue()).GetAttribute("DataColumn");
					rdColorRangeColumn objRangeColumn = new rdColorRangeColumn(eleColorRangeColumnRef, super._bSchemaOnly, DebugRef.Box(this), super._State);
					try
					{
						for(rdTempEnumerator_4_foreachInit = IEnumerable_1StaticWrapper.GetEnumerator$TLSystem_Collections_Generic_IEnumerator_1$$$LSystem_Object$$$T$$T$IEnumerable_1$$(currentGroup.getAllCrosstabRows()); ((IEnumerator) rdTempEnumerator_4_foreachInit).MoveNext(); )
						{
							XmlElement xeRow = (XmlElement) rdTempEnumerator_4_foreachInit.get_Current$LSystem_Object$$$T$$IEnumerator_1$$();
							int ubound = _aCrosstabValues.get_Count() - 1;
							for(nColorIndex.setValue(0); nColorIndex.getValue() <= ubound; nColorIndex.setValue(nColorIndex.getValue() + 1))
							{
								String sDataColumnValue = null;
								if( Operators.CompareString(sDataColumn, _sValueColumn, false) == 0 )
								{
									sDataColumnValue = xeRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", nColorIndex.toString()));
								}
								else if( Operators.CompareString(sDataColumn, _sCrosstabColumn, false) == 0 )
								{
									sDataColumnValue = StringStaticWrapper.StringCastClass(_aCrosstabValues.get_Item$LSystem_Object$$$T$$List_1$I$(nColorIndex.getValue()));
								}
								else
								{
									sDataColumnValue = xeRow.GetAttribute(_sLabelColumn);
								}
								xeRow.SetAttribute(StringStaticWrapper.Concat(sColumnID, "-", nColorIndex.toString()), objRangeColumn.CalculateNormalColor(sDataColumnValue));
							}
						}
					}
					finally
					{
						if( rdTempEnumerator_4_foreachInit != null )
						{
							((IDisposable) rdTempEnumerator_4_foreachInit).Dispose();
						}
					}
				}
				// Rows are appended in the order getAllCrosstabRows returns them, and the tree is
				// then freed; from here on the rows are reached through _xmlCrosstab.
				List_1 crosstabRows = (List_1) GenericHelper.CastClass(currentGroup.getAllCrosstabRows(), GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Xml.XmlElement]", rdCrosstabFilter.__Attrib._INSTANCE, 1));
				int ubound3 = crosstabRows.get_Count() - 1;
				for( int i = 0; i <= ubound3; i++ )
				{
					_xmlCrosstab.get_DocumentElement().AppendChild((XmlElement) crosstabRows.get_Item$LSystem_Object$$$T$$List_1$I$(i));
				}
				currentGroup.free();
			}
			finally
			{
				if( xr != null )
				{
					((IDisposable) xr).Dispose();
				}
			}
		}
		catch(Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * Builds a Decimal from a double; used for square-root results and for the converted input
	 * values.
	 */
	private static Decimal toDecimal(double value)
	{
		Decimal result = new Decimal();
		result.__Ctor__(value);
		return result;
	}

	/**
	 * Builds a Decimal from an int; used for counts and divisors such as n + 1 in the running
	 * average.
	 */
	private static Decimal toDecimal(int value)
	{
		Decimal result = new Decimal();
		result.__Ctor__(value, (PrivateTag_I$) null);
		return result;
	}

	/**
	 * Builds a Decimal from its three 32-bit parts, a sign and a scale. With every part -1, so all
	 * bits set, and scale 0, it gives the largest magnitude, which ProcessSummaryColumns uses as
	 * the start for max and min.
	 */
	private static Decimal decimalFromParts(int lo, int mid, int hi, boolean isNegative, byte scale)
	{
		Decimal result = new Decimal();
		result.__Ctor__(lo, mid, hi, isNegative, scale);
		return result;
	}

	/**
	 * Returns the stored count for key, or 0 when the lookup yields null; BuildCrosstabElements
	 * calls it only after checking that the key is present.
	 */
	private static int dictionaryCount(Dictionary_2 dictionary, String key)
	{
		Object unbox = (Object)dictionary.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(key);
		return (unbox == null) ? 0 : ((IClrInt) unbox).getValue();
	}

	/**
	 * Final pass over _xmlCrosstab. It computes each row summary column across the row's crosstab
	 * cells, sets the row count and saves the document to a memory stream. It then runs calculated
	 * columns for each crosstab index and an optional GroupFilter on that stream. The stream box
	 * is passed by reference to those calls, and whatever it holds at the end is returned.
	 */
	protected final Stream ProcessSummaryColumns()
	{
		try
		{
			ObjectRefWrapper memoryStream = Boxer.Box(null);
			Decimal fSum = new Decimal();
			Decimal fMax = new Decimal();
			Decimal fMin = new Decimal();
			Decimal fDecodedValue = new Decimal();
			Decimal fResult = new Decimal();
			Decimal fStdDevVal_Avg = new Decimal();
			Decimal fStdDevVal_Sum_Sqrs = new Decimal();
			Decimal fStdDevVal_Delta = new Decimal();
			int nLen = -1;
			int nInputIndex = 0;
			IEnumerator rdTempEnumerator_1_foreachInit = null;
			IEnumerator rdTempEnumerator_2_foreachInit = null;
			IEnumerator rdTempEnumerator_3_foreachInit = null;
			// A detached filter has no parent, so the parent given to the constructor hosts the
			// generated CalculatedColumnFilter elements instead.
			XmlElement eleFilterParent = (XmlElement) Interaction.IIf(Information.IsNothing(super._eleFilter.get_ParentNode()), _eleParent, super._eleFilter.get_ParentNode());
			XmlNodeList xnl = super._eleFilter.SelectNodes("CrosstabRowSummaryColumn|SqlCrosstabRowSummaryColumn");
			String sCrTbVal;
			try
			{
				for(rdTempEnumerator_1_foreachInit = xnl.GetEnumerator(); rdTempEnumerator_1_foreachInit.MoveNext(); )
				{
					XmlElement eleFilter = (XmlElement) rdTempEnumerator_1_foreachInit.get_Current();
					String s = eleFilter.GetAttribute("Function");
					boolean bAllRows = false;
					boolean bAllRowsCount = false;
					// AverageOfAllRows and CountOfAllRows weight each cell by its input count
					// instead of counting each cell once. For cells 2 (3 inputs) and 5 (1 input),
					// AverageOfAllRows gives (6 + 5) / 4 = 2.75, where Average gives (2 + 5) / 2 =
					// 3.5. These two names match case-sensitively; other names are upper-cased
					// before comparison.
					if( Operators.CompareString(s, "AverageOfAllRows", false) == 0 )
					{
						bAllRows = true;
						s = "Average";
					}
					else if( Operators.CompareString(s, "CountOfAllRows", false) == 0 )
					{
						bAllRowsCount = true;
						s = "Count";
					}
					// An ExtraCrosstabValueColumnID aims the summary at that extra column's cells
					// by adding -ID to each name, and it must match an ExtraCrosstabValueColumn
					// child. Without it the suffix is empty and the main cells are used.
					sCrTbVal = eleFilter.GetAttribute("ExtraCrosstabValueColumnID");
					if( StringStaticWrapper.get_Length(sCrTbVal) != 0 )
					{
						if( Information.IsNothing(super._eleFilter.SelectSingleNode(StringStaticWrapper.Concat("ExtraCrosstabValueColumn[@ID='", sCrTbVal, "']"))) )
						{
							throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("CrosstabRowSummaryColumn has an invalid ExtraCrosstabValueColumnID: ", sCrTbVal)));
						}
						sCrTbVal = StringStaticWrapper.Concat("-", sCrTbVal);
					}
					rdTempEnumerator_2_foreachInit = null;
					try
					{
						for(rdTempEnumerator_2_foreachInit = ((XmlNode) _xmlCrosstab.get_DocumentElement()).GetEnumerator$LSystem_Collections_IEnumerator$$$XmlNode$$(); rdTempEnumerator_2_foreachInit.MoveNext(); )
						{
							XmlElement eleRow = (XmlElement) rdTempEnumerator_2_foreachInit.get_Current();
							// The accumulators are reset for each row, because a summary covers
							// one row's cells across all crosstab indexes.
							fDecodedValue = new Decimal();
							fResult = new Decimal();
							fSum = new Decimal();
							nInputIndex = 0;
							fStdDevVal_Delta = new Decimal();
							fStdDevVal_Avg = new Decimal();
							fStdDevVal_Sum_Sqrs = new Decimal();
							// start from the smallest and largest decimal values
							fMax = decimalFromParts(-1, -1, -1, true, (byte) 0);
							fMin = decimalFromParts(-1, -1, -1, false, (byte) 0);
							int ubound = _aCrosstabValues.get_Count() - 1;
							for( int i = 0; i <= ubound; i++ )
							{
								fDecodedValue = brateBex.EngineUtilities.ConvertToDecimal(eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(i), sCrTbVal)));
								int nCurrentInputIndex;
								// Plain functions count each cell as one input, while the all-rows
								// forms read the cell's rdCrosstabValCount.
								if( !bAllRows && !bAllRowsCount )
								{
									nCurrentInputIndex = 1;
								}
								else
								{
									nCurrentInputIndex = brateBex.EngineUtilities.ConvertToInteger(eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValCount-", Conversions.ToString$LSystem_String$$$Conversions$I$(i), sCrTbVal)));
								}
								nInputIndex = nInputIndex + nCurrentInputIndex;
								if( bAllRows )
								{
									fSum = Decimal.Add(fSum, Decimal.Multiply(fDecodedValue, toDecimal(nCurrentInputIndex)));
								}
								else
								{
									fSum = Decimal.Add(fSum, fDecodedValue);
								}
								if( Decimal.Compare(fDecodedValue, fMax) > 0 )
								{
									fMax = fDecodedValue;
								}
								if( Decimal.Compare(fDecodedValue, fMin) < 0 )
								{
									fMin = fDecodedValue;
								}
								switch( Operators.CompareString(StringStaticWrapper.ToUpper(s), "STDEV", false) )
								{
									case 0:
										fStdDevVal_Delta = Decimal.Subtract(fDecodedValue, fStdDevVal_Avg);
										// Uses the same running mean and squared-deviation sum as
										// BuildCrosstabElements, but over the row's cell values,
										// with nInputIndex as the count; with only one cell the
										// divisor is 1.
										fStdDevVal_Avg = Decimal.Add(fStdDevVal_Avg, Decimal.Divide(fStdDevVal_Delta, toDecimal(nInputIndex)));
										fStdDevVal_Sum_Sqrs = Decimal.Add(fStdDevVal_Sum_Sqrs, Decimal.Multiply(fStdDevVal_Delta, Decimal.Subtract(fDecodedValue, fStdDevVal_Avg)));
										if( nInputIndex == 1 )
										{
											fResult = toDecimal(system.Math.Sqrt(Convert.ToDouble(Decimal.Divide(fStdDevVal_Sum_Sqrs, toDecimal(nInputIndex)))));
										}
										else
										{
											fResult = toDecimal(system.Math.Sqrt(Convert.ToDouble(Decimal.Divide(fStdDevVal_Sum_Sqrs, toDecimal(nInputIndex - 1)))));
										}
										break;
									default:
										if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "MODE", false) == 0 )
										{
											// For MODE the result is the number of entries in the
											// cell's dictionary. Each cell that has a dictionary
											// overwrites fResult, so the last such cell decides.
											String sDHtName = eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabDistinctHt-", Conversions.ToString$LSystem_String$$$Conversions$I$(i), sCrTbVal));
											if( StringStaticWrapper.get_Length(sDHtName) != 0 )
											{
												Dictionary_2 colHtLocal = (Dictionary_2) GenericHelper.CastClass(super._State.get_CurrentItems(sDHtName), GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", rdCrosstabFilter.__Attrib._INSTANCE, 2));
												fResult = toDecimal(colHtLocal.get_Count());
											}
										}
										break;
								}
							}
							// With no crosstab values the loop above does not run: Count gives 0,
							// Sum and Average give 0, and Max and Min keep their extreme start
							// values.
							switch( Operators.CompareString(StringStaticWrapper.ToUpper(s), "COUNT", false) )
							{
								case 0:
									fResult = toDecimal(nInputIndex);
									break;
								default:
									if( (Operators.CompareString(StringStaticWrapper.ToUpper(s), "CNT", false) == 0) )
									{
										fResult = toDecimal(nInputIndex);
									}
									else if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "SUM", false) == 0 )
									{
										fResult = fSum;
									}
									else if( (Operators.CompareString(StringStaticWrapper.ToUpper(s), "AVERAGE", false) == 0) || (Operators.CompareString(StringStaticWrapper.ToUpper(s), "AVG", false) == 0) )
									{
										if( nInputIndex != 0 )
										{
											fResult = Decimal.Divide(fSum, toDecimal(nInputIndex));
										}
									}
									else if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "MAX", false) == 0 )
									{
										fResult = fMax;
									}
									else if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "MIN", false) == 0 )
									{
										fResult = fMin;
									}
									else if( (Operators.CompareString(StringStaticWrapper.ToUpper(s), "STDEV", false) == 0) || (Operators.CompareString(StringStaticWrapper.ToUpper(s), "MODE", false) == 0) )
									{
									}
									else if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "ANY", false) == 0 )
									{
									}
									else
									{
										throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Invalid or missing aggregate Function."));
									}
									break;
							}
							if( Operators.CompareString(StringStaticWrapper.ToUpper(s), "ANY", false) == 0 )
							{
								int nValCount2 = _aCrosstabValues.get_Count() - 1;
								// ANY copies the row's last crosstab cell of the main value column
								// into the summary attribute; every other function stores fResult
								// as text below.
								eleRow.SetAttribute(eleFilter.GetAttribute("ID"), eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(nValCount2))));
								String sAnyVal = eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(1)));
								if( nLen < StringStaticWrapper.get_Length(sAnyVal) )
								{
									nLen = StringStaticWrapper.get_Length(eleRow.GetAttribute(StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(nValCount2))));
								}
							}
							else
							{
								eleRow.SetAttribute(eleFilter.GetAttribute("ID"), fResult.toString());
								String sCT = fResult.toString();
								if( nLen < StringStaticWrapper.get_Length(sCT) )
								{
									nLen = StringStaticWrapper.get_Length(fResult.toString());
								}
							}
						}
					}
					finally
					{
						if( rdTempEnumerator_2_foreachInit instanceof IDisposable )
						{
							((IDisposable)rdTempEnumerator_2_foreachInit).Dispose();
						}
					}
				}
			}
			finally
			{
				if( rdTempEnumerator_1_foreachInit instanceof IDisposable )
				{
					((IDisposable)rdTempEnumerator_1_foreachInit).Dispose();
				}
			}
			// The row count is taken here, before calculated columns or grouping run on the
			// stream, and it is what the ActiveSQL data layers and the debug message receive.
			XmlNodeList rows = (XmlNodeList)((XmlNode) _xmlCrosstab.get_DocumentElement()).SelectNodes("*");
			if( rows != null )
			{
				super._nRowCount = rows.get_Count();
			}
			else
			{
				super._nRowCount = 0;
			}
			// An ActiveSQL DataLayer that is a child of any ancestor of the filter receives the
			// full-resultset row count.
			XmlNode eleDataLayer = super._eleFilter.SelectSingleNode("ancestor::*/DataLayer[@Type='ActiveSQL']");
			if( eleDataLayer != null )
			{
				rdSqlReader.SetFullResultsetRowCount((XmlElement) eleDataLayer, super._nRowCount, false);
			}
			memoryStream.setValue(new MemoryStream());
			// Saving and then rewinding to position 0 lets the calculated-column and group filters
			// read the stream from the start.
			_xmlCrosstab.Save((Stream) memoryStream.getValue());
			((Stream) memoryStream.getValue()).set_Position(0);
			xnl = super._eleFilter.SelectNodes("ExtraCrosstabCalculatedColumn");
			try
			{
				for(rdTempEnumerator_3_foreachInit = xnl.GetEnumerator(); rdTempEnumerator_3_foreachInit.MoveNext(); )
				{
					XmlElement eleCol = (XmlElement) rdTempEnumerator_3_foreachInit.get_Current();
					String sTemp = eleCol.GetAttribute("ID");
					if( StringStaticWrapper.get_Length(sTemp) == 0 )
					{
						throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("ExtraCrosstabCalculatedColumns must have an ID attribute."));
					}
					// Each ExtraCrosstabCalculatedColumn becomes one CalculatedColumnFilter per
					// crosstab index, appended to the parent element and run at once on the
					// stream. The formula's @Data.rdCrosstabValCount, @Data.rdCrosstabValue and
					// @Data.rdCrosstabColumn tokens get the index suffix. At index 1 with ID
					// Margin, @Data.rdCrosstabValue * 2 becomes @Data.rdCrosstabValue-1 * 2 and
					// the result column is rdCrosstabValue-1-Margin.
					int ubound2 = _aCrosstabValues.get_Count() - 1;
					for( int i = 0; i <= ubound2; i++ )
					{
						String sCalcIndex = Conversions.ToString$LSystem_String$$$Conversions$I$(i);
						String sCalcFormula = eleCol.GetAttribute("Formula");
						sCalcFormula = StringStaticWrapper.Replace(sCalcFormula, "@Data.rdCrosstabValCount", StringStaticWrapper.Concat("@Data.rdCrosstabValCount-", sCalcIndex));
						sCalcFormula = StringStaticWrapper.Replace(sCalcFormula, "@Data.rdCrosstabValue", StringStaticWrapper.Concat("@Data.rdCrosstabValue-", sCalcIndex));
						sCalcFormula = StringStaticWrapper.Replace(sCalcFormula, "@Data.rdCrosstabColumn", StringStaticWrapper.Concat("@Data.rdCrosstabColumn-", sCalcIndex));
						XmlElement eleCalculatedColumn = (XmlElement)((XmlNode) eleFilterParent).AppendChild(eleFilterParent.get_OwnerDocument().CreateElement("CalculatedColumnFilter"));
						eleCalculatedColumn.SetAttribute("Formula", sCalcFormula);
						eleCalculatedColumn.SetAttribute("ID", StringStaticWrapper.Concat("rdCrosstabValue-", sCalcIndex, "-", sTemp));
						eleCalculatedColumn.SetAttribute("ErrorResult", eleCol.GetAttribute("ErrorResult"));
						eleCalculatedColumn.SetAttribute("ErrorLimit", eleCol.GetAttribute("ErrorLimit"));
						rdDb.DataLayerFilter_CalculatedColumn(eleCalculatedColumn, memoryStream, eleFilterParent, super._Debug, super._State);
					}
				}
			}
			finally
			{
				if( rdTempEnumerator_3_foreachInit instanceof IDisposable )
				{
					((IDisposable)rdTempEnumerator_3_foreachInit).Dispose();
				}
			}
			// Uses the first GroupFilter found anywhere below the filter element. Its aggregate
			// columns are rewritten in the configuration element itself, then drive
			// rdDb.DataLayerFilter_Group on the stream.
			XmlNode xeGroup = super._eleFilter.SelectSingleNode(".//GroupFilter");
			if( !Information.IsNothing(xeGroup) )
			{
				xnl = xeGroup.SelectNodes("GroupAggregateColumn");
				int x;
				// each aggregate column is replaced by one clone per crosstab value
				for( int i = 0; i < xnl.get_Count(); i = x - 1, xnl = xeGroup.SelectNodes("GroupAggregateColumn") )
				{
					XmlElement aggCol = (XmlElement) xnl.get_ItemOf(i);
					// x tracks where the next unprocessed column will sit. With columns [A, B] and
					// two crosstab values, clones A0 and A1 go in before A (x = 3), and removing A
					// leaves [A0, A1, B]. The step i = x − 1 = 2 then lands on B, and the list is
					// selected again because the document has changed.
					x = i + 1;
					int ubound3 = _aCrosstabValues.get_Count() - 1;
					for( int j = 0; j <= ubound3; j++ )
					{
						XmlElement newAggCol = (XmlElement) aggCol.CloneNode(true);
						aggCol.get_ParentNode().InsertBefore(newAggCol, aggCol);
						x += 1;
						newAggCol.SetAttribute("ID", StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(j), "-", aggCol.GetAttribute("ID")));
						// Each clone aggregates one crosstab cell, rdCrosstabValue-j, under the ID
						// rdCrosstabValue-j-<original ID>.
						newAggCol.SetAttribute("AggregateColumn", StringStaticWrapper.Concat("rdCrosstabValue-", Conversions.ToString$LSystem_String$$$Conversions$I$(j)));
					}
					aggCol.get_ParentNode().RemoveChild(aggCol);
				}
				rdDb.DataLayerFilter_Group((XmlElement) xeGroup, memoryStream, eleFilterParent, super._Debug, super._State);
			}
			if( super._eleFilter.get_OwnerDocument() != null )
			{
				// Searches the whole document for an ActiveSQL DataLayer under any element whose
				// ID equals the output row name, and records the buffered and full row counts
				// there.
				XmlElement xeDataLayer = (XmlElement)((XmlNode) super._eleFilter.get_OwnerDocument()).SelectSingleNode(StringStaticWrapper.Concat("//*[@ID='", _sElementID, "']/DataLayer[@Type='ActiveSQL']"));
				if( xeDataLayer != null )
				{
					xeDataLayer.SetAttribute("BufferedRowCount", Conversions.ToString$LSystem_String$$$Conversions$I$(super._nRowCount));
					rdSqlReader.SetFullResultsetRowCount(xeDataLayer, super._nRowCount, false);
				}
			}
			// Reports the rows counted by SetupCrosstabValues against the output rows counted
			// above.
			super._Debug.AddDebugMessage("", "Processed Row Count", StringStaticWrapper.Format("{0:#,##0} Input; {1:#,##0} Remaining", Boxer.Box(_nInputRowCount), Boxer.Box(super._nRowCount)), null, null, false);
			return (Stream) memoryStream.getValue();
		}
		catch(Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * Class object for this type, loaded on first use by _GetType and writeObject and then reused.
	 */
	static private Class thisClass;
	/**
	 * Runtime type description for rdCrosstabFilter, covering its base type, constructor
	 * parameters, fields and methods, served from the single _INSTANCE.
	 */
	static public class __Attrib extends TypeInfo implements Cloneable
	{
		static public final __Attrib _INSTANCE = new __Attrib();
		public void createTypeData()
		{
			super.addTypeData("brateBex.rdCrosstabFilter", "brateBex", 0, null, null, null);
			super.addBaseType("brateBex.rdFilterBase");
		}

		public void createConstructorData()
		{
			GenericParameterType[] gpTypes = null;
			super.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, super.createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, gpTypes), super.createParameterInfo("dbug", "brateBex.rdDebug", 2, 32768, gpTypes), super.createParameterInfo("eleParent", "System.Xml.XmlElement", 3, 0, gpTypes), super.createParameterInfo("st", "brateBex.rdState", 4, 0, gpTypes) }, null);
		}

		public void createFieldData()
		{
			super.addFieldData("_sLabelColumn", "_sLabelColumn", "System.String", 4, null);
			super.addFieldData("_sCrosstabColumn", "_sCrosstabColumn", "System.String", 4, null);
			super.addFieldData("_sValueColumn", "_sValueColumn", "System.String", 4, null);
			super.addFieldData("_sValueFunction", "_sValueFunction", "System.String", 4, null);
			super.addFieldData("_sMaxCrosstabCols", "_sMaxCrosstabCols", "System.String", 4, null);
			super.addFieldData("_nMaxCrosstabCols", "_nMaxCrosstabCols", "System.Int32", 4, null);
			super.addFieldData("_sMaxCrosstabRows", "_sMaxCrosstabRows", "System.String", 4, null);
			super.addFieldData("_nMaxCrosstabRows", "_nMaxCrosstabRows", "System.Int32", 4, null);
			super.addFieldData("_aExtraLabels", "_aExtraLabels", "System.String[]", 4, null);
			super.addFieldData("_aExtraLabelIDs", "_aExtraLabelIDs", "System.String[]", 4, null);
			super.addFieldData("_aExtraLabelDataTypes", "_aExtraLabelDataTypes", "System.String[]", 4, null);
			super.addFieldData("_aSecondaryLabels", "_aSecondaryLabels", "System.String[]", 4, null);
			super.addFieldData("_aSecondaryLabelIDs", "_aSecondaryLabelIDs", "System.String[]", 4, null);
			super.addFieldData("_nCrosstabValueCount", "_nCrosstabValueCount", "System.Int32", 4, null);
			super.addFieldData("_sCrosstabValue", "_sCrosstabValue", "System.String", 4, null);
			super.addFieldData("_aCrosstabValues", "_aCrosstabValues", "System.Collections.Generic.List`1[System.String]", 4, null);
			super.addFieldData("_sElementID", "_sElementID", "System.String", 4, null);
			super.addFieldData("_xmlCrosstab", "_xmlCrosstab", "System.Xml.XmlDocument", 4, null);
			super.addFieldData("_nInputRowCount", "_nInputRowCount", "System.Int32", 4, null);
			super.addFieldData("_bIsActiveSQL", "_bIsActiveSQL", "System.Boolean", 4, null);
			super.addFieldData("_eleParent", "_eleParent", "System.Xml.XmlElement", 4, null);
			super.addFieldData("bCrosstabTable", "bCrosstabTable", "System.Boolean", 1, null);
		}

		public void createReflectionCache()
		{
			super.InitReflectionCache(4, 0);
		}

		protected String[] GetPrivateMethodsNames()
		{
			return new String[] { "GetGroupColumnValues", "GetCrosstabRow", "AddCrosstabRow" };
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] { "ProcessDataStream", "UpdateSchema", "SetupCrosstabValues", "BuildCrosstabElements", "ProcessSummaryColumns" };
		}

		/**
		 * Matches only the lower-case method names below; any other string, including the same
		 * name in different case, yields null.
		 */
		protected MethodData[] createMethodData(String objMethodName)
		{
			if( objMethodName.equals("addcrosstabrow") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("AddCrosstabRow", "AddCrosstabRow", 1, 0, null, null, "", new ParameterInfo[] { null, super.createParameterInfo("root", "brateBex.ICrosstabDataGroup", 1, 0, gpTypes), super.createParameterInfo("groupValues", "System.Collections.Generic.IList`1[System.String]", 2, 0, gpTypes), super.createParameterInfo("eleRow", "System.Xml.XmlElement", 3, 0, gpTypes) }, gpTypes, 0, 0, 5);
				return objMd;
			}
			if( objMethodName.equals("buildcrosstabelements") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("BuildCrosstabElements", "BuildCrosstabElements", 4, 0, null, null, "", new ParameterInfo[] { null, super.createParameterInfo("streamXmlInput", "System.IO.Stream", 1, 32768, gpTypes) }, gpTypes, 0, 0, 6);
				return objMd;
			}
			if( objMethodName.equals("getcrosstabrow") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("GetCrosstabRow", "GetCrosstabRow", 1, 0, null, null, "", new ParameterInfo[] { super.createParameterInfo(null, "System.Xml.XmlElement", 0, 0, gpTypes), super.createParameterInfo("root", "brateBex.ICrosstabDataGroup", 1, 0, gpTypes), super.createParameterInfo("groupValues", "System.Collections.Generic.IList`1[System.String]", 2, 0, gpTypes) }, gpTypes, 0, 0, 4);
				return objMd;
			}
			if( objMethodName.equals("getgroupcolumnvalues") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("GetGroupColumnValues", "GetGroupColumnValues", 1, 0, null, null, "", new ParameterInfo[] { super.createParameterInfo(null, "System.Collections.Generic.IList`1[System.String]", 0, 0, gpTypes), super.createParameterInfo("xr", "System.Xml.XmlReader", 1, 0, gpTypes) }, gpTypes, 0, 0, 3);
				return objMd;
			}
			if( objMethodName.equals("processdatastream") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("ProcessDataStream", "ProcessDataStream", 582, 0, null, null, "", new ParameterInfo[] { super.createParameterInfo(null, "System.IO.Stream", 0, 0, gpTypes), super.createParameterInfo("streamXmlInput", "System.IO.Stream", 1, 32768, gpTypes) }, gpTypes, 0, 0, 0);
				return objMd;
			}
			if( objMethodName.equals("processsummarycolumns") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("ProcessSummaryColumns", "ProcessSummaryColumns", 4, 0, null, null, "", new ParameterInfo[] { super.createParameterInfo(null, "System.IO.Stream", 0, 0, gpTypes) }, gpTypes, 0, 0, 7);
				return objMd;
			}
			if( objMethodName.equals("setupcrosstabvalues") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("SetupCrosstabValues", "SetupCrosstabValues", 4, 0, null, null, "", new ParameterInfo[] { null, super.createParameterInfo("streamXmlInput", "System.IO.Stream", 1, 32768, gpTypes) }, gpTypes, 0, 0, 2);
				return objMd;
			}
			if( objMethodName.equals("updateschema") )
			{
				MethodData[] objMd = new MethodData[1];
				GenericParameterType[] gpTypes = null;
				objMd[0] = TypeInfo.CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "", new ParameterInfo[] { null, super.createParameterInfo("sElementName", "System.String", 1, 0, gpTypes), super.createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, gpTypes) }, gpTypes, 0, 0, 1);
				return objMd;
			}
			return null;
		}

		static public final long versionSignature = 1355918497L;
	}

	/**
	 * Returns the type description only when the runtime class is exactly rdCrosstabFilter; an
	 * instance of a subclass gets null.
	 */
	public Type _GetType() throws ClassNotFoundException
	{
		return ((thisClass == null) ? (thisClass = Class.forName("brateBex.rdCrosstabFilter")) : thisClass) != getClass() ? null : __Attrib._INSTANCE;
	}

	protected String _sLabelColumn;
	protected String _sCrosstabColumn;
	protected String _sValueColumn;
	protected String _sValueFunction;
	protected String _sMaxCrosstabCols;
	/**
	 * After a successful parse this holds MaxCrosstabColumns minus one. The default 99 is stored
	 * unchanged and so allows 100 columns.
	 */
	protected int _nMaxCrosstabCols;
	protected String _sMaxCrosstabRows;
	/**
	 * Caps the number of output rows, one per label group, that BuildCrosstabElements creates; the
	 * default is 10000.
	 */
	protected int _nMaxCrosstabRows;
	protected String _aExtraLabels[];
	protected String _aExtraLabelIDs[];
	protected String _aExtraLabelDataTypes[];
	protected String _aSecondaryLabels[];
	protected String _aSecondaryLabelIDs[];
	/**
	 * Set alongside _aCrosstabValues in SetupCrosstabValues and equal to its size; the other
	 * methods use the list's own count.
	 */
	protected int _nCrosstabValueCount;
	/**
	 * Crosstab value of the input row being processed, shared as scratch by both reading passes.
	 */
	protected String _sCrosstabValue;
	/**
	 * Distinct crosstab values, where position n is the n in every rdCrosstabColumn-n,
	 * rdCrosstabValue-n and rdCrosstabValCount-n attribute.
	 */
	protected List_1 _aCrosstabValues;
	/**
	 * Name of the last row element read by SetupCrosstabValues; used as the output row element
	 * name and to find the ActiveSQL DataLayer.
	 */
	protected String _sElementID;
	protected XmlDocument _xmlCrosstab;
	/**
	 * Input rows counted by SetupCrosstabValues; only the constructor resets it.
	 */
	protected int _nInputRowCount;
	protected boolean _bIsActiveSQL;
	/**
	 * Fallback parent for generated filters when the filter element has no parent node.
	 */
	protected XmlElement _eleParent;
	private boolean bCrosstabTable;
	// by-reference access to _nMaxCrosstabCols
	static class MaxCrosstabColsRef extends ClrInt32
	{
		public MaxCrosstabColsRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static MaxCrosstabColsRef Box(rdCrosstabFilter a) { return new MaxCrosstabColsRef(a); }
		public int getValue(){ return a._nMaxCrosstabCols; }
		/**
		 * Writes go straight to the field, which is how TryParse in the constructor stores the
		 * parsed number.
		 */
		public void setValue(int value){ a._nMaxCrosstabCols = value; }
		private rdCrosstabFilter a;
	}
	// by-reference access to _nMaxCrosstabRows
	static class MaxCrosstabRowsRef extends ClrInt32
	{
		public MaxCrosstabRowsRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static MaxCrosstabRowsRef Box(rdCrosstabFilter a) { return new MaxCrosstabRowsRef(a); }
		public int getValue(){ return a._nMaxCrosstabRows; }
		public void setValue(int value){ a._nMaxCrosstabRows = value; }
		private rdCrosstabFilter a;
	}
	/**
	 * Reads and writes go straight to _sCrosstabColumn of the given filter, so GetAttribute always
	 * sees the field's current value.
	 */
	static class CrosstabColumnRef extends ObjectRefWrapper
	{
		public CrosstabColumnRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static CrosstabColumnRef Box(rdCrosstabFilter a) { return new CrosstabColumnRef(a); }
		public Object getValue(){ return a._sCrosstabColumn; }
		public void setValue(Object value){ a._sCrosstabColumn = (String) value; }
		private rdCrosstabFilter a;
	}
	/**
	 * Live by-reference view over _sLabelColumn, used when reading each row's label.
	 */
	static class LabelColumnRef extends ObjectRefWrapper
	{
		public LabelColumnRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static LabelColumnRef Box(rdCrosstabFilter a) { return new LabelColumnRef(a); }
		public Object getValue(){ return a._sLabelColumn; }
		public void setValue(Object value){ a._sLabelColumn = (String) value; }
		private rdCrosstabFilter a;
	}
	/**
	 * Live by-reference view over _sValueColumn, which BuildCrosstabElements reassigns for each
	 * value column.
	 */
	static class ValueColumnRef extends ObjectRefWrapper
	{
		public ValueColumnRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static ValueColumnRef Box(rdCrosstabFilter a) { return new ValueColumnRef(a); }
		public Object getValue(){ return a._sValueColumn; }
		public void setValue(Object value){ a._sValueColumn = (String) value; }
		private rdCrosstabFilter a;
	}
	/**
	 * Live by-reference view over the base class's _Debug, passed to rdColorRangeColumn.
	 */
	static class DebugRef extends ObjectRefWrapper
	{
		public DebugRef(rdCrosstabFilter a) { super(); this.a = a; }
		public static DebugRef Box(rdCrosstabFilter a) { return new DebugRef(a); }
		public Object getValue(){ return a._Debug; }
		public void setValue(Object value){ a._Debug = (rdDebug) value; }
		private rdCrosstabFilter a;
	}
	/**
	 * Constructor for the runtime type system; it passes typeable to the base class and sets none
	 * of the crosstab settings.
	 */
	public rdCrosstabFilter(ITypeable typeable)
	{
		super(typeable);
	}

	/**
	 * Writes the fields by default serialization, then signals the end of serialization for this
	 * object through FormatterServices.
	 */
	private void writeObject(ObjectOutputStream out)
	{
		try
		{
			out.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, out, (thisClass == null) ? (thisClass = Class.forName("brateBex.rdCrosstabFilter")) : thisClass);
		}
		catch(Throwable e)
		{
			throw rethrow(e);
		}
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
}
