package brateBex;

import clr.compiler.ITypeable;
import system.ObjectRefWrapper;
import system.Collections.Generic.Dictionary_2;
import system.IO.Stream;
import system.Xml.XmlElement;
import system.Xml.XmlReader;

/**
 * The base of the data-layer filters. A data layer hands each of its rows, in turn, to
 * ProcessDataElement; a filter that rejects a row sets the reference to null, and the row is
 * dropped. A filter naming an ExceptionDataLayerID sends its rejected rows there instead of losing
 * them: they become rows of that name in the page's data.
 */
public abstract class rdFilterBase extends system.Object {
    protected rdState _State;
    protected rdDebug _Debug;
    protected XmlElement _eleFilter;
    protected String _sID;
    protected String _sFilterName;
    protected boolean _bSchemaOnly;
    protected boolean _bIgnoreCase;
    protected String[] _aColumnNames;
    protected String[] _aNewColumns;
    protected boolean _bNewField;
    protected int _nRowCount;
    protected int _nRowsDeleted;
    protected int _eComparison;
    protected XmlElement _xwExceptionData;
    protected String _sExceptionDataLayerID;
    /** A filter of whole tables: its ProcessDataStream takes the layer's rows, not ProcessDataElement. */
    protected boolean _bIsTableLevelFilter;
    protected boolean _bCalculationsIncludeNulls;

    public rdFilterBase(ObjectRefWrapper eleFilter, ObjectRefWrapper aExceptionDataWriter, boolean bSchemaOnly, rdDebug dbug, rdState st) {
        this(eleFilter, bSchemaOnly, dbug, st);
        _sExceptionDataLayerID = _eleFilter.GetAttribute("ExceptionDataLayerID");
        Dictionary_2 writers = aExceptionDataWriter == null ? null : (Dictionary_2) aExceptionDataWriter.getValue();
        if (!_sExceptionDataLayerID.isEmpty() && writers != null && writers.ContainsKey(_sExceptionDataLayerID)) {
            _xwExceptionData = (XmlElement) writers.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(_sExceptionDataLayerID);
        }
    }

    public rdFilterBase(ObjectRefWrapper eleFilter, ObjectRefWrapper aExceptionDataWriter, rdDebug dbug, rdState st) {
        this(eleFilter, aExceptionDataWriter, false, dbug, st);
    }

    public rdFilterBase(ObjectRefWrapper eleFilter, rdDebug dbug, rdState st) {
        this(eleFilter, false, dbug, st);
    }

    public rdFilterBase(ObjectRefWrapper eleFilter, boolean bSchemaOnly, rdDebug dbug, rdState st) {
        _eleFilter = (XmlElement) eleFilter.getValue();
        _bSchemaOnly = bSchemaOnly;
        _Debug = dbug;
        _State = st;
        _sID = _eleFilter.GetAttribute("ID");
        _sFilterName = _eleFilter.get_Name();
    }

    public rdFilterBase(ITypeable dummy) {
        super(dummy);
    }

    /** The columns a filter works on, and the new columns (paired by position) it writes to, if any. */
    protected void SetupColumnNames(String sColumnNames, String sNewColumnNames) {
        _aColumnNames = aSplitColumns(sColumnNames);
        _bNewField = !sNewColumnNames.trim().isEmpty();
        _aNewColumns = _bNewField ? aSplitColumns(sNewColumnNames) : null;
    }

    private static String[] aSplitColumns(String sColumns) {
        String[] aColumns = sColumns.split(",");
        for (int i = 0; i < aColumns.length; i++) {
            aColumns[i] = rdUtility.EncodeDataColumnName(new ObjectRefWrapper(aColumns[i].trim()), false);
        }
        return aColumns;
    }

    /** Appends a copy of a rejected row to the exception data layer. */
    protected void WriteToExceptionDataLayer(ObjectRefWrapper eleData) {
        XmlElement eleRow = (XmlElement) eleData.getValue();
        XmlElement eleCopy = _xwExceptionData.get_OwnerDocument().CreateElement(_sExceptionDataLayerID);
        for (system.Xml.XmlNode attr : eleRow.SelectNodes("@*")) {
            eleCopy.SetAttribute(attr.get_Name(), attr.get_Value());
        }
        _xwExceptionData.AppendChild(eleCopy);
    }

    public void ProcessDataElement(ObjectRefWrapper eleData) {
    }

    /** A table-level filter's work: the <rdData> stream of the layer's rows in, the stream of its result out. */
    public Stream ProcessDataStream(ObjectRefWrapper streamXmlInput) {
        return (Stream) streamXmlInput.getValue();
    }

    /** An attribute of the reader's current element; "" when it has none. */
    protected String GetAttribute(ObjectRefWrapper xr, ObjectRefWrapper sAttributeName) {
        String sValue = ((XmlReader) xr.getValue()).GetAttribute((String) sAttributeName.getValue());
        return sValue == null ? "" : sValue;
    }

    /** Closes the input stream, and deletes it when it is a data-cache file. */
    protected void DeleteInputFile(ObjectRefWrapper streamXmlInput) {
        rdDb9.subDeleteStream((Stream) streamXmlInput.getValue());
    }

    public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema) {
    }

    public void DebugDescription(ObjectRefWrapper sb) {
    }

    public void DebugDescription() {
    }
}
