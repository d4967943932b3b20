/*
 * Trims an XML data stream down to the rows of one page per table, writes the kept rows to a new
 * XML cache file and returns a stream over that file ready for reading. Both public methods follow
 * one shape: empty input is returned as is, the root element is copied, each depth-1 element is
 * counted and either copied or skipped against a row window, then the writer closes, the input
 * closes and the output is reopened or rewound. RemoveOffPageRowsWithoutSession takes one window
 * from its caller. RemoveOffPageRows works out a window for each element name from session paging
 * values through subGetPageRowNumbers, can pull that element's rows from an ActiveSQL data layer
 * instead, and can route crosstab label rows through rdDb9. The nested __Attrib class supplies the
 * runtime type metadata that _GetType returns.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.ClrInt32;
import system.Collections.Generic.Dictionary_2;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IClrByte;
import system.IClrInt;
import system.IDisposable;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Reflection.ConstructorInfo;
import system.Reflection.MemberInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.J2EE.RemotingHelper;
import system.Runtime.Serialization.FormatterServices;
import system.Text.UTF8Encoding;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlReader;
import system.Xml.XmlReaderSettings;
import system.Xml.XmlWriterSettings;

public class rdDataPaging9 extends system.Object implements ITypeableImplementable, Cloneable
{

    /********************************************************************/

    /*
     * Java Representation
     */

    /********************************************************************/

    public Type _GetType() throws ClassNotFoundException
    {
        // The Class object is looked up once and cached in thisClass; the metadata singleton is
        // returned only when the runtime class is exactly rdDataPaging9, so a subclass instance
        // gets null.
        return (thisClass == null ? (thisClass = Class.forName("brateBex.rdDataPaging9")) : thisClass) == this.getClass()
            ? __Attrib._INSTANCE
            : null;
    }

    /********************************************************************/

    /*
     * Instance Variables
     */

    /********************************************************************/

    private static Class thisClass;

    /**
     * Resolved on first use and shared by all instances; it is needed only to ask whether proxy
     * activation applies when the output file is reopened for reading.
     */
    private static Type fileStreamType;

    /**
     * Source of the session values read by subGetPageRowNumbers; only the rdState constructor sets
     * it.
     */
    private rdState st;

    /**
     * Fixed Java serialization id, so streams written by writeObject stay readable while this
     * value is unchanged.
     */
    public static final long serialVersionUID = 13303790L;

    /**
     * Same value as __Attrib.versionSignature.
     */
    public static final long versionSignature = 1355918497L;

    /********************************************************************/

    /*
     * Methods
     */

    /********************************************************************/

    //*******************************************************************************************
    /// <summary>Initialize object</summary>
    //*******************************************************************************************
    public rdDataPaging9(rdState st)
    {
        super();
        // Keeps the state object so that later paging lookups read the "<name>-PageRowCnt" and
        // "<name>-PageNr" session keys through it.
        this.st = st;
    }

    /**
     * Copies only rows nFirstRow to nLastRow (1-based, both inclusive) of the root's child
     * elements into a new cache file and returns a stream on it. Every depth-1 element counts
     * toward the row number, whatever its name. For example, nFirstRow 11 and nLastRow 20 keep the
     * 11th to 20th children; with nFirstRow greater than nLastRow only the empty root is written.
     */
    public final Stream RemoveOffPageRowsWithoutSession(rdDebug dbug, ObjectRefWrapper streamIn, int nFirstRow, int nLastRow, XmlDocument xmlSettings)
    {

        // Holds the result so every exit path returns through the same variable.
        Stream RemoveOffPageRows = null;

        String cacheFileName = "";
        // By-reference box that receives the out parameter of GetNewDataCacheFilename.
        ObjectRefWrapper cacheFileNameRef = Boxer.Box(null);

        dbug.AddDebugMessage("Interactive Paging", "Start", "", null, null, false);

        // Empty input is handed back untouched: it is not closed and no cache file is created.
        if (rdDb9.StreamLength((Stream) streamIn.getValue()) == 0)
        {
            RemoveOffPageRows = (Stream) streamIn.getValue();
            return RemoveOffPageRows;
        }

        //*** Derive the info filename from the input file name
        String infoFileName = "";
        // The type name is compared exactly, so only a FileStream has a path to read. The last
        // four characters are replaced, so "abc.xml" gives "abc_info.xml". cacheFileName set here
        // is overwritten once the new cache file is named.
        if (StringStaticWrapper.Equals(((MemberInfo) ObjectStaticWrapper.GetType(streamIn.getValue())).get_Name(), "FileStream"))
        {
            cacheFileName = ((FileStream) streamIn.getValue()).get_Name();
            infoFileName = StringStaticWrapper.Concat(StringStaticWrapper.Substring(cacheFileName, 0, OverflowArithmetics.sub(StringStaticWrapper.get_Length(cacheFileName), 4)), "_info.xml");
        }

        //*** Set xml reader and xml writer settings
        XmlReaderSettings readerSettings = new XmlReaderSettings();
        // With character checking and validation turned off, the copy passes the input through
        // without rejecting characters or content.
        readerSettings.set_CheckCharacters(false);
        readerSettings.set_ValidationFlags(0);

        XmlWriterSettings writerSettings = new XmlWriterSettings();
        writerSettings.set_CheckCharacters(false);
        // CloseOutput false keeps the underlying stream open after the writer closes, so
        // get_XmlStream can still hand it back afterward.
        writerSettings.set_CloseOutput(false);
        writerSettings.set_Indent(true);
        // Indented output without a byte order mark.
        writerSettings.set_Encoding(new UTF8Encoding(false)); //*** Prevents creating BOM

        // The application setting is converted to an int and used as the buffer size for both the
        // reader and the writer.
        int nReadBufferSize = Conversions.ToInteger(rdState.get_Application("rdMemoryStreamLimitBytes"));
        rdXmlReader9 xmlReader = new rdXmlReader9((Stream) streamIn.getValue(), readerSettings, nReadBufferSize);
        // With this set, the reader stops on element nodes, which is what the depth-1 element test
        // in the loop relies on.
        xmlReader.set_ReadToElementsOnly(true);

        cacheFileNameRef.setValue("");
        // The new cache file name replaces the input file name; the output is written there and
        // reopened from this same name at the end.
        cacheFileName = rdState.GetNewDataCacheFilename("xml", cacheFileNameRef);
        rdXmlWriter9 xmlWriter = new rdXmlWriter9(cacheFileName, writerSettings, xmlReader, nReadBufferSize);

        try
        {
            //*** Copy xml data
            int nRowNr = 1;
            // Stays 0 in this method, so only the row window decides what is copied.
            int bRemoveRow = 0;

            // Opens the root element in the output before any rows; WriteEndElement after the loop
            // closes it.
            xmlWriter.WriteRoot(xmlReader);

            // Each pass moves the reader forward: WriteNode consumes a whole element, and every
            // other branch calls Read. The loop therefore always reaches EOF.
            while (!xmlReader.get_Reader().get_EOF())
            {
                // 1 = element node
                if (xmlReader.get_NodeType() == 1 && xmlReader.get_Reader().get_Depth() == 1)
                {
                    // Inclusive on both ends; rows outside the window are never written.
                    if (nRowNr >= nFirstRow && nRowNr <= nLastRow && bRemoveRow == 0)
                    {
                        //Copy the node to the cache file
                        xmlWriter.get_Writer().WriteNode(xmlReader.get_Reader(), true);
                    }
                    else
                    {
                        //Skip node
                        xmlReader.get_Reader().Read();
                    }
                    // Skipped rows are counted too, so row numbers match positions in the input.
                    // The addition is overflow-checked.
                    nRowNr = OverflowArithmetics.add(nRowNr, 1);
                }
                else
                {
                    // Nodes other than depth-1 elements are passed over one at a time. This
                    // includes the children of a row skipped above, because Read only steps into
                    // that row and its children then arrive here at depth 2 or more.
                    xmlReader.get_Reader().Read();

                }

            }

            // Closes the root opened by WriteRoot.
            xmlWriter.WriteEndElement();

        }
        finally
        {
            //***Close xml reader and xml writer
            xmlReader.Close();
            // Both are closed even when copying throws. The input stream itself is closed only
            // later, on the normal path.
            xmlWriter.Close();
        }

        // MoreInfo is taken after Close, so the debug entry describes the finished file.
        if (dbug.DebuggingEnabled())
        {
            dbug.AddDebugMessage("", "Finish", "View Data", RuntimeHelpers.GetObjectValue(xmlWriter.MoreInfo()), null, true);
        }



        ((Stream) streamIn.getValue()).Close();

        //Get Output stream, and for FileStream, reopen it for reading
        Stream oOutStream = xmlWriter.get_XmlStream();
        // The writer's stream stays open because of CloseOutput false. A FileStream that cannot
        // read is replaced by a new read-only stream on cacheFileName; any other non-null stream
        // is only rewound to position 0 so the caller reads from the start.
        if (Operators.CompareString(((MemberInfo) ObjectStaticWrapper.GetType(oOutStream)).get_Name(), "FileStream", false) == 0 && !oOutStream.get_CanRead())
        {
            // FileMode 3 = Open, FileAccess 1 = Read
            if (RemotingHelper.IsProxyActivationEnabled(fileStreamType == null ? (fileStreamType = Type.GetType("System.IO.FileStream", true)) : fileStreamType))
            {
                // When proxy activation is enabled for FileStream, the stream is built through a
                // remoting proxy using the same path, mode and access as the direct constructor in
                // the else branch.
                oOutStream = (FileStream) RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.IO.FileMode;System.IO.FileAccess;)", fileStreamType), new Object[]
                    {
                            cacheFileName, FileMode.Box(3), FileAccess.Box(1)
                    });
            }
            else
            {
                oOutStream = new FileStream(cacheFileName, 3, 1);
            }
        }
        else
        {
            // Guards the rewind if the writer exposes no stream.
            if (oOutStream != null)
            {
                oOutStream.set_Position(0);
            }
        }

        // The returned stream is open, and the caller owns it.
        RemoveOffPageRows = oOutStream;

        return RemoveOffPageRows;

    }

    //********************************************************************************************
    /// <summary>
    /// Remove rows that are currently not visible in the data set
    /// </summary>
    /// <param name="xmlDefinition">XML definition document</param>
    /// <param name="streamIn">Stream object to read from</param>
    //********************************************************************************************
    public final Stream RemoveOffPageRows(rdDebug _Debug, rdDb9 db9, ObjectRefWrapper streamIn, XmlDocument xmlDefinition, String sRequestedPage, XmlDocument xmlSettings, boolean bUseCachedDataLayers, ClrBoolean bGotActiveSqlData, XmlDocument xmlDataLayersInfo)
    {
        // Unlike RemoveOffPageRowsWithoutSession, the window here is per element name. Whenever
        // the depth-1 element name changes, the row counter restarts at 1 and the window is
        // recomputed from the session. For example, with a page size of 10 on page 2, rows 11 to
        // 20 of each paged table are kept, while tables without paging keep all rows.
        Stream RemoveOffPageRows = null;

        // The definition document is boxed because the helper methods take it by reference.
        ObjectRefWrapper xmlDocumentRef = Boxer.Box(xmlDefinition);
        // Holds the table ID during the crosstab pass, kept apart from sElementName, which follows
        // the element names met during the copy.
        ObjectRefWrapper sElementNameRef = Boxer.Box(null);
        // Page window per crosstab table, used to build its rdDataRowRange.
        ClrInt32 nFirstRowRef = Boxer.Box(0);
        ClrInt32 nLastRowRef = Boxer.Box(0);
        ObjectRefWrapper cacheFileNameRef = Boxer.Box(null);
        ObjectRefWrapper sElementName = Boxer.Box(null);
        // Window of the element currently being copied, refreshed on every name change.
        ClrInt32 nPageFirstRowRef = Boxer.Box(0);
        ClrInt32 nPageLastRowRef = Boxer.Box(0);
        // Passed by reference to rdDb together with xmlDbRef, which is set to null just before
        // each construction.
        ObjectRefWrapper xmlSettingsRef = Boxer.Box(xmlSettings);
        ObjectRefWrapper xmlDbRef = Boxer.Box(null);
        ClrInt32 nRowCount = Boxer.Box(0);
        ObjectRefWrapper elPagingRef = Boxer.Box(null);
        ObjectRefWrapper xmlGetDataOutRef = Boxer.Box(null);
        ObjectRefWrapper writerObjRef = Boxer.Box(null);
        // Set to true before the duplicate, group-header and summary passes run on ActiveSQL
        // output.
        ClrBoolean bActiveSqlDataRef = Boxer.Box(false);

        _Debug.AddDebugMessage("Interactive Paging", "Start", "", null, null, false);

        // Empty input is returned unchanged, before any crosstab or cache work.
        if (rdDb9.StreamLength((Stream) streamIn.getValue()) == 0)
        {
            RemoveOffPageRows = (Stream) streamIn.getValue();
            return RemoveOffPageRows;
        }

        //*** Derive the info filename from the input file name
        String cacheFileName = "";
        String infoFileName = "";
        // In this method infoFileName is used only as the InfoFilename attribute on an ActiveSQL
        // data layer.
        if (StringStaticWrapper.Equals(((MemberInfo) ObjectStaticWrapper.GetType(streamIn.getValue())).get_Name(), "FileStream"))
        {
            cacheFileName = ((FileStream) streamIn.getValue()).get_Name();
            infoFileName = StringStaticWrapper.Concat(StringStaticWrapper.Substring(cacheFileName, 0, OverflowArithmetics.sub(StringStaticWrapper.get_Length(cacheFileName), 4)), "_info.xml");
        }

        //*** Set xml reader and xml writer settings
        XmlReaderSettings readerSettings = new XmlReaderSettings();
        readerSettings.set_CheckCharacters(false);
        readerSettings.set_ValidationFlags(0);

        XmlWriterSettings writerSettings = new XmlWriterSettings();
        writerSettings.set_CheckCharacters(false);
        writerSettings.set_CloseOutput(false);
        writerSettings.set_Indent(true);
        writerSettings.set_Encoding(new UTF8Encoding(false)); //*** Prevents creating BOM

        // Stays null unless crosstab tables are found; while it is null, every kept row is copied
        // verbatim.
        Dictionary_2 aGroupTabLabelsCol = null;
        XmlNodeList rdLabelcolumnNodeList;
        IEnumerator tagLabelGroupEnum = null;
        Dictionary_2 idxRows;

        //Check if xml has "MergeRows=True" nodes for labelcolumns with rdCrosstabs
        rdLabelcolumnNodeList = ((XmlDocument) xmlDocumentRef.getValue()).SelectNodes("//DataTable[@rdCrosstab='True' and DataTableColumn/LabelColumnGroup[@MergeRows='True'] and InteractivePaging[not(@CaptionType='Scrollbar') or @LazyLoading='True']]");
        // The XPath matches crosstab DataTables that have a label column group with MergeRows True
        // and interactive paging that is not a scrollbar, unless lazy loading is on. Only then is
        // a grouping dictionary built.
        if (rdLabelcolumnNodeList.get_Count() > 0)
        {

            // Keys are table IDs and values are their page row ranges. Dictionary Add throws on a
            // duplicate key, so two matching tables with the same ID would end the pass with an
            // exception.
            idxRows = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,brateBex.rdDataRowRange]", __Attrib._INSTANCE, 0));
            try
            {
                tagLabelGroupEnum = rdLabelcolumnNodeList.GetEnumerator();
                while (tagLabelGroupEnum.MoveNext())
                {
                    // The ID attribute doubles as the element name that the paging lookup searches
                    // for.
                    sElementNameRef.setValue(((XmlElement) tagLabelGroupEnum.get_Current()).GetAttribute("ID"));
                    subGetPageRowNumbers(xmlDocumentRef, sElementNameRef, nFirstRowRef, nLastRowRef);

                    // Captures the window computed for this table right after the helper fills the
                    // boxed values.
                    rdDataRowRange range = new rdDataRowRange(((IClrInt) nFirstRowRef).getValue(), ((IClrInt) nLastRowRef).getValue());

                    idxRows.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$((String) sElementNameRef.getValue(), range);
                }
            }
            finally
            {
                // The finally block disposes the enumerator when it supports IDisposable, whether
                // or not the loop finishes.
                if ((tagLabelGroupEnum instanceof IDisposable ? (IDisposable) tagLabelGroupEnum : null) != null)
                {
                    (tagLabelGroupEnum instanceof IDisposable ? (IDisposable) tagLabelGroupEnum : null).Dispose();
                }
            }

            // rdDb9 reads the same input stream with these ranges and returns groups keyed by
            // table ID, which the copy loop looks up by element name.
            aGroupTabLabelsCol = db9.groupCTLabelColumn((XmlDocument) xmlDocumentRef.getValue(), (Stream) streamIn.getValue(), idxRows);

        }

        int nReadBufferSize = Conversions.ToInteger(rdState.get_Application("rdMemoryStreamLimitBytes"));
        rdXmlReader9 xmlReader = new rdXmlReader9((Stream) streamIn.getValue(), readerSettings, nReadBufferSize);
        xmlReader.set_ReadToElementsOnly(true);

        cacheFileNameRef.setValue("");
        cacheFileName = rdState.GetNewDataCacheFilename("xml", cacheFileNameRef);
        rdXmlWriter9 xmlWriter = new rdXmlWriter9(cacheFileName, writerSettings, xmlReader, nReadBufferSize);

        try
        {
            //*** Copy xml data
            sElementName.setValue("");
            // Row numbering is per element name and is reset on every name change below.
            int nRowNr = 1;
            int bRemoveRow = 0;
            // Crosstab group for the current element, or null when the row is copied as is.
            rdTableLabelColumnGroup dCTGroup;

            // The root is written once, before rows from any element name.
            xmlWriter.WriteRoot(xmlReader);

            // Each pass either consumes a whole row or calls Read, so the loop reaches EOF.
            while (!xmlReader.get_Reader().get_EOF())
            {
                // 1 = element node
                if (xmlReader.get_NodeType() == 1 && xmlReader.get_Reader().get_Depth() == 1)
                {
                    // Names are compared case-sensitively. A name that comes back after another
                    // name restarts numbering: for A, A, B, A, the last A is row 1 again.
                    if (Operators.CompareString(xmlReader.get_Name(), (String) sElementName.getValue(), false) != 0)
                    {
                        sElementName.setValue(xmlReader.get_Name());
                        //*** Get start and end of the current page
                        subGetPageRowNumbers(xmlDocumentRef, sElementName, nPageFirstRowRef, nPageLastRowRef);

                        // Restarting at 1 makes the page window apply to each element name on its
                        // own.
                        nRowNr = 1;
                        bRemoveRow = 0;

                        // The ActiveSQL path runs when cached data layers are in use or the
                        // current request carries an rdActiveSqlExport item; it reads
                        // HttpContext.Current, so it needs a current request.
                        if (bUseCachedDataLayers || !Information.IsNothing(RuntimeHelpers.GetObjectValue(HttpContext.get_Current().get_Items().get_Item("rdActiveSqlExport"))))
                        {
                            // Looks for an ActiveSQL DataLayer directly under the definition
                            // element whose ID equals the current element name.
                            elPagingRef.setValue((XmlElement) ((XmlDocument) xmlDocumentRef.getValue()).SelectSingleNode(StringStaticWrapper.Concat(StringStaticWrapper.Concat(StringStaticWrapper.Concat("//*[@ID='", (String) sElementName.getValue()), "']"), "/DataLayer[@Type='ActiveSQL']")));
                            // When such a layer exists, the caller's bGotActiveSqlData flag is
                            // set, and every input row of this element is skipped through
                            // bRemoveRow, because the rows come from a fresh query instead.
                            if (!Information.IsNothing((XmlElement) elPagingRef.getValue()))
                            {
                                ((IClrByte) bGotActiveSqlData).setValue((byte) 1);
                                // Stays 1 until the element name changes, so no input row of this
                                // element reaches the output.
                                bRemoveRow = 1;
                                // Stays true for an export; it becomes false once a page window is
                                // written onto the layer.
                                boolean bFullResultset = true;
                                ((IClrByte) bActiveSqlDataRef).setValue((byte) 1);

                                xmlDbRef.setValue(null);
                                // A new rdDb is built for each ActiveSQL element, with xmlDbRef
                                // cleared first.
                                rdDb pageDb = new rdDb(xmlSettingsRef, _Debug, xmlDbRef);

                                // A MaxRows value on a nested EmptyDataLayer is copied up only
                                // when the ActiveSQL layer has no MaxRows of its own.
                                XmlElement pDlYesPart = (XmlElement) ((XmlElement) elPagingRef.getValue()).SelectSingleNode("DataLayer[@Type='EmptyDataLayer']");
                                if (!Information.IsNothing(pDlYesPart) && pDlYesPart.HasAttribute("MaxRows") && !((XmlElement) elPagingRef.getValue()).HasAttribute("MaxRows"))
                                {
                                    ((XmlElement) elPagingRef.getValue()).SetAttribute("MaxRows", pDlYesPart.GetAttribute("MaxRows"));
                                }

                                //If ActiveSqlExport then full rows should be returned
                                if (Information.IsNothing(RuntimeHelpers.GetObjectValue(HttpContext.get_Current().get_Items().get_Item("rdActiveSqlExport"))))
                                {
                                    ((XmlElement) elPagingRef.getValue()).SetAttribute("FirstRow", nPageFirstRowRef.toString());
                                    // RowCount is last minus first plus one. For page 3 with 25
                                    // rows per page, FirstRow is 51 and RowCount is 25. With the
                                    // default window of 1 to Integer.MAX_VALUE, the count is
                                    // Integer.MAX_VALUE and does not overflow.
                                    XmlElement elRowCount = (XmlElement) elPagingRef.getValue();
                                    ((IClrInt) nRowCount).setValue(OverflowArithmetics.add(OverflowArithmetics.sub(((IClrInt) nPageLastRowRef).getValue(), ((IClrInt) nPageFirstRowRef).getValue()), 1));
                                    elRowCount.SetAttribute("RowCount", nRowCount.toString());
                                    ((XmlElement) elPagingRef.getValue()).SetAttribute("InfoFilename", infoFileName);
                                    // Tells the later duplicate, group-header and summary passes
                                    // that the data is only one page.
                                    bFullResultset = false;
                                }
                                // Snapshot taken before the query, used to detect whether this
                                // fetch is what made the row count known.
                                String sRowCountKnownBefore = ((XmlElement) elPagingRef.getValue()).GetAttribute("rdRowCountKnown");

                                //*** get the data
                                cacheFileNameRef.setValue(".");
                                xmlGetDataOutRef.setValue(null);
                                // The returned writer object holds the data-layer output; the
                                // three passes below and the copy loop all read it through
                                // writerObjRef.
                                writerObjRef.setValue(pageDb.xmlGetData(elPagingRef, cacheFileNameRef, false, xmlGetDataOutRef));

                                // Read again after the query, which can update the attribute on
                                // the layer element.
                                String sRowCountKnown = ((XmlElement) elPagingRef.getValue()).GetAttribute("rdRowCountKnown");

                                // Row counts are recorded only when the caller supplied a document
                                // and the count changed to True during this fetch, so a count
                                // already known before is not written again.
                                if (!Information.IsNothing(xmlDataLayersInfo) && StringStaticWrapper.Equals(sRowCountKnown, "True") && !StringStaticWrapper.Equals(sRowCountKnown, sRowCountKnownBefore))
                                {
                                    // An empty document is first filled with the data-layer info
                                    // XML of this rdDb, so the first child of the document element
                                    // exists for the writes below.
                                    if (((XmlNode) xmlDataLayersInfo).get_FirstChild() == null)
                                    {
                                        // Loads the info document from the outer XML of this
                                        // rdDb's data-layer info.
                                        xmlDataLayersInfo.LoadXml(((XmlNode) pageDb.rdDataLayersInfoXml).get_OuterXml());
                                    }

                                    ((XmlElement) ((XmlNode) xmlDataLayersInfo.get_DocumentElement()).get_FirstChild()).SetAttribute(StringStaticWrapper.Format("rdRowCount_{0}", (String) sElementName.getValue()), ((XmlElement) elPagingRef.getValue()).GetAttribute("FullResultsetRowCount"));
                                    ((XmlElement) ((XmlNode) xmlDataLayersInfo.get_DocumentElement()).get_FirstChild()).SetAttribute(StringStaticWrapper.Format("rdRowCountKnown_{0}", (String) sElementName.getValue()), "True");
                                }


                                //*** Tabellen fuer Duplicates pruefen
                                pageDb.subDataFindDuplicates(xmlDocumentRef, writerObjRef, bActiveSqlDataRef, bFullResultset, true);

                                //*** Find GroupHeader-Rows
                                pageDb.subDataFindGroupHeaderRows(xmlDocumentRef, writerObjRef, bActiveSqlDataRef, bFullResultset, true);

                                //*** Get SubTotal-Rows
                                pageDb.subDataFindGroupSummaryRows(xmlDocumentRef, writerObjRef, bActiveSqlDataRef, bFullResultset, true, bUseCachedDataLayers);

                                //Copy all rows of the data layer output to the output writer, except peek rows
                                XmlReader r_readerDataObject = EngineUtilities.OpenInputXmlStream(writerObjRef, true);
                                // Copies the processed data-layer rows straight into the output.
                                // Depth-1 rows flagged lgxPeekNextRow or lgxPeekPrevRow as "True"
                                // are dropped, and every other row is written with its children.
                                try
                                {
                                    // Each branch either consumes a row or reads forward, so the
                                    // loop ends at EOF.
                                    while (!r_readerDataObject.get_EOF())
                                    {
                                        // Only depth-1 elements are rows; other nodes fall through
                                        // to Read.
                                        if (r_readerDataObject.get_NodeType() == 1 && r_readerDataObject.get_Depth() == 1)
                                        {
                                            // GetAttribute returns null when the attribute is
                                            // absent, hence the null check before comparing.
                                            String sPeekNextRow = r_readerDataObject.GetAttribute("lgxPeekNextRow");
                                            if (sPeekNextRow != null && StringStaticWrapper.Equals(sPeekNextRow, "True"))
                                            {
                                                //*** Skip the row
                                                r_readerDataObject.Read();
                                            }
                                            else
                                            {
                                                // Checked only when the row is not flagged as a
                                                // next-page peek.
                                                String sPeekPrevRow = r_readerDataObject.GetAttribute("lgxPeekPrevRow");
                                                if (sPeekPrevRow != null && StringStaticWrapper.Equals(sPeekPrevRow, "True"))
                                                {
                                                    //*** Skip the row
                                                    r_readerDataObject.Read();
                                                }
                                                else
                                                {
                                                    //*** Write current position node and all its children
                                                    xmlWriter.get_Writer().WriteNode(r_readerDataObject, false);
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Steps over every node that is not a row, including
                                            // the children of a dropped peek row.
                                            r_readerDataObject.Read();
                                        }
                                    }
                                }
                                finally
                                {
                                    // The reader is disposed even when copying fails.
                                    if (r_readerDataObject != null)
                                    {
                                        ((IDisposable) r_readerDataObject).Dispose();
                                    }
                                }

                            }
                        }

                    }
                    // Inclusive window for the current element name. After the ActiveSQL path,
                    // bRemoveRow is 1, so this test fails for every remaining row of that element.
                    if (nRowNr >= ((IClrInt) nPageFirstRowRef).getValue() && nRowNr <= ((IClrInt) nPageLastRowRef).getValue() && bRemoveRow == 0)
                    {

                        // Reset for each row so a group from an earlier element is never reused.
                        dCTGroup = null;

                        // Rows go through crosstab grouping only when the pre-pass produced a
                        // group for this element name.
                        if (!Information.IsNothing(aGroupTabLabelsCol) && aGroupTabLabelsCol.ContainsKey((String) sElementName.getValue()))
                        {
                            dCTGroup = (rdTableLabelColumnGroup) aGroupTabLabelsCol.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$((String) sElementName.getValue());
                            // The group gets the current row number before writeGroupData writes
                            // the row.
                            dCTGroup.set_currentRowNo(nRowNr);
                        }

                        if (!Information.IsNothing(dCTGroup))
                        {
                            // rdDb9 writes the row from the reader using the group.
                            db9.writeGroupData(xmlWriter, xmlReader, dCTGroup);
                        }
                        else
                        {
                            //Copy the node to the cache file
                            xmlWriter.get_Writer().WriteNode(xmlReader.get_Reader(), true);
                        }
                    }
                    else
                    {

                        //Skip node
                        xmlReader.get_Reader().Read();
                    }
                    // Counted for both kept and skipped rows; the addition is overflow-checked.
                    nRowNr = OverflowArithmetics.add(nRowNr, 1);
                }
                else
                {
                    // Non-row nodes, and children of a skipped row, are passed over one at a time.
                    xmlReader.get_Reader().Read();

                }

            }

            // Closes the root opened by WriteRoot.
            xmlWriter.WriteEndElement();

        }
        finally
        {
            //***Close xml reader and xml writer
            xmlReader.Close();
            // Both are closed even on failure; the input is closed only on the normal path.
            xmlWriter.Close();
        }

        // MoreInfo is taken after Close, so the debug entry describes the finished file.
        if (_Debug.DebuggingEnabled())
        {
            _Debug.AddDebugMessage("", "Finish", "View Data", RuntimeHelpers.GetObjectValue(xmlWriter.MoreInfo()), null, true);
        }



        ((Stream) streamIn.getValue()).Close();

        //Get Output stream, and for FileStream, reopen it for reading
        Stream oOutStream = xmlWriter.get_XmlStream();
        // A write-only FileStream is reopened read-only on cacheFileName; any other non-null
        // stream is rewound to position 0.
        if (Operators.CompareString(((MemberInfo) ObjectStaticWrapper.GetType(oOutStream)).get_Name(), "FileStream", false) == 0 && !oOutStream.get_CanRead())
        {
            // FileMode 3 = Open, FileAccess 1 = Read
            if (RemotingHelper.IsProxyActivationEnabled(fileStreamType == null ? (fileStreamType = Type.GetType("System.IO.FileStream", true)) : fileStreamType))
            {
                // When proxy activation is enabled for FileStream, the same path, mode and access
                // are passed through a remoting proxy.
                oOutStream = (FileStream) RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.IO.FileMode;System.IO.FileAccess;)", fileStreamType), new Object[]
                    {
                            cacheFileName, FileMode.Box(3), FileAccess.Box(1)
                    });
            }
            else
            {
                oOutStream = new FileStream(cacheFileName, 3, 1);
            }
        }
        else
        {
            // Guards the rewind if the writer exposes no stream.
            if (oOutStream != null)
            {
                oOutStream.set_Position(0);
            }
        }

        // The returned stream is open, and the caller owns it.
        RemoveOffPageRows = oOutStream;

        return RemoveOffPageRows;
    }


    //********************************************************************************************
    /// <summary>Liest die Start und Endzeile des rdDataTables-Nodes</summary>
    //********************************************************************************************
    private final void subGetPageRowNumbers(ObjectRefWrapper xmlDocument, ObjectRefWrapper sElementName, ClrInt32 nFirstRow, ClrInt32 nLastRow)
    {
        // Fills a 1-based inclusive row window for one element, defaulting to 1 to
        // Integer.MAX_VALUE, which keeps every row. InteractivePaging gives one page: a size of 20
        // on page 3 gives rows 41 to 60. AppendPaging gives everything up to the page end: a size
        // of 20 on page 3 gives rows 1 to 60.
        XmlElement elPaging;
        int nPageRowCount;
        int nPageNr;

        //*** Always initialize parameters
        ((IClrInt) nFirstRow).setValue(1);
        ((IClrInt) nLastRow).setValue(Integer.MAX_VALUE);

        // Defaults stay in place when the session has no page size for this element or holds
        // "999999", and the definition is not searched at all.
        if (Information.IsNothing(RuntimeHelpers.GetObjectValue(st.get_Session(StringStaticWrapper.Concat((String) sElementName.getValue(), "-PageRowCnt")))) || Operators.ConditionalCompareObjectEqual(st.get_Session(StringStaticWrapper.Concat((String) sElementName.getValue(), "-PageRowCnt")), "999999", false))
        {
            return;
        }

        // The union matches either an active InteractivePaging under the element with this ID (not
        // removed, and not a scrollbar unless lazy loading) or an AppendPaging; the first match in
        // document order is used.
        elPaging = (XmlElement) ((XmlNode) xmlDocument.getValue()).SelectSingleNode(StringStaticWrapper.Concat(StringStaticWrapper.Concat(StringStaticWrapper.Concat(StringStaticWrapper.Concat("//*[@ID='", (String) sElementName.getValue()), "']/InteractivePaging[not(@Remove='True') and (not(@CaptionType='Scrollbar') or @LazyLoading='True')] | //*[@ID='"), (String) sElementName.getValue()), "']/AppendPaging"));
        // No paging node found, so the defaults stay.
        if (Information.IsNothing(elPaging))
        {
            //Element does not have paging
            return;
        }

        // Both session values are converted to int; the page number comes from the "<name>-PageNr"
        // key.
        nPageRowCount = Conversions.ToInteger(st.get_Session(StringStaticWrapper.Concat((String) sElementName.getValue(), "-PageRowCnt")));
        nPageNr = Conversions.ToInteger(st.get_Session(StringStaticWrapper.Concat((String) sElementName.getValue(), "-PageNr")));

        // The matched node's name selects the formula, and the XPath can match only these two
        // names.
        String currentPagingTyp = elPaging.get_Name();
        if (Operators.CompareString(currentPagingTyp, "InteractivePaging", false) == 0)
        {
            //*** Set starting and ending row index
            try
            {
                ((IClrInt) nFirstRow).setValue(OverflowArithmetics.add(OverflowArithmetics.mul(nPageRowCount, OverflowArithmetics.sub(nPageNr, 1)), 1));
            }
            catch (Throwable ex)
            {

                // SetProjectError and ClearProjectError bracket the catch, so the fallback first
                // row replaces a product that overflowed the checked arithmetic.
                ProjectData.SetProjectError(ex);
                //Numeric overflow - set to a value near the maximum
                ((IClrInt) nFirstRow).setValue(2147473647);

                ProjectData.ClearProjectError();
            }
            ((IClrInt) nLastRow).setValue(OverflowArithmetics.sub(OverflowArithmetics.add(((IClrInt) nFirstRow).getValue(), nPageRowCount), 1));
        }
        else if (Operators.CompareString(currentPagingTyp, "AppendPaging", false) == 0)
        {
            ((IClrInt) nFirstRow).setValue(1);
            ((IClrInt) nLastRow).setValue(OverflowArithmetics.mul(nPageRowCount, nPageNr));
        }

    }

    //********************************************************************************************
    /// <summary>Serialization hook</summary>
    //********************************************************************************************
    private void writeObject(ObjectOutputStream param0)
    {
        try
        {
            param0.defaultWriteObject();
            // After default serialization, the end-of-serialization event is raised for this type.
            FormatterServices.EndSerializationEvent(this, param0, thisClass == null ? (thisClass = Class.forName("brateBex.rdDataPaging9")) : thisClass);
        }
        catch (Throwable throwable)
        {
            // rethrow passes the original throwable on unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    public rdDataPaging9(ITypeable instance)
    {
        // The base object is built from the given instance; st is not set here.
        super(instance);
    }

    /**
     * T is erased at runtime, so the cast never fails and any throwable propagates unwrapped. The
     * RuntimeException return type only lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable e) throws T
    {
        // The cast to T is unchecked, so the throwable passes through as is.
        throw (T) e;
    }

    /********************************************************************/

    /*
     * Attributes
     */

    /********************************************************************/

    /**
     * Metadata for the type.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * Single shared metadata instance returned by _GetType.
         */
        public static final __Attrib _INSTANCE = new __Attrib();

        /**
         * Matches the outer class's versionSignature.
         */
        public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            // Registers the type name and namespace; the next line names System.Object as the base
            // type.
            addTypeData("brateBex.rdDataPaging9", "brateBex", 0, null, null, null);
            addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            // Describes the constructor whose one parameter is st of type rdState.
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]
                {
                    null, createParameterInfo("st", "brateBex.rdState", 1, 0, null)
                }, null);
        }

        public void createFieldData()
        {
            // Describes the st field with its declared type.
            addFieldData("st", "st", "brateBex.rdState", 1, null);
        }

        public void createReflectionCache()
        {
            InitReflectionCache(1, 0);
        }

        /**
         * Lists the private methods by name; subGetPageRowNumbers is the only one.
         */
        protected String[] GetPrivateMethodsNames()
        {
            return new String[]
                {
                    "subGetPageRowNumbers"
                };
        }

        /**
         * Lists the non-private methods by name: the two public ones.
         */
        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[]
                {
                    "RemoveOffPageRowsWithoutSession", "RemoveOffPageRows"
                };
        }

        /**
         * Builds parameter metadata for one method, looked up by its name in lower case; any other
         * name gives null. For the two public methods, slot 0 holds the System.IO.Stream return
         * type.
         */
        protected MethodData[] createMethodData(String cachedName)
        {
            MethodData[] methodDatas = null;
            GenericParameterType[] types = null;

            // Ten entries: the return slot followed by the nine parameters of RemoveOffPageRows in
            // declaration order.
            if (cachedName.equals("removeoffpagerows"))
            {
                methodDatas = new MethodData[]
                    {
                        TypeInfo.CreateMethodData("RemoveOffPageRows", "RemoveOffPageRows", 3, 0, null, null, "", new ParameterInfo[]
                            {
                                createParameterInfo(null, "System.IO.Stream", 0, 0, types), createParameterInfo("_Debug", "brateBex.rdDebug", 1, 0, types), createParameterInfo("db9", "brateBex.rdDb9", 2, 0, types), createParameterInfo("streamIn", "System.IO.Stream", 3, 32768, types), createParameterInfo("xmlDefinition", "System.Xml.XmlDocument", 4, 0, types), createParameterInfo("sRequestedPage", "System.String", 5, 0, types), createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 6, 0, types), createParameterInfo("bUseCachedDataLayers", "System.Boolean", 7, 0, types), createParameterInfo("bGotActiveSqlData", "System.Boolean", 8, 36880, types, Boxer.Box(false)), createParameterInfo("xmlDataLayersInfo", "System.Xml.XmlDocument", 9, 4112, types, null)
                            }, types, 0, 0, 1)
                    };
            }
            else if (cachedName.equals("removeoffpagerowswithoutsession"))
            {
                // Six entries: the return slot followed by the five parameters in declaration
                // order.
                methodDatas = new MethodData[]
                    {
                        TypeInfo.CreateMethodData("RemoveOffPageRowsWithoutSession", "RemoveOffPageRowsWithoutSession", 3, 0, null, null, "", new ParameterInfo[]
                            {
                                createParameterInfo(null, "System.IO.Stream", 0, 0, types), createParameterInfo("dbug", "brateBex.rdDebug", 1, 0, types), createParameterInfo("streamIn", "System.IO.Stream", 2, 32768, types), createParameterInfo("nFirstRow", "System.Int32", 3, 0, types), createParameterInfo("nLastRow", "System.Int32", 4, 0, types), createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 5, 0, types)
                            }, types, 0, 0, 0)
                    };
            }
            else if (cachedName.equals("subgetpagerownumbers"))
            {
                // Slot 0 is null for this void method; the four parameters follow in order.
                methodDatas = new MethodData[]
                    {
                        TypeInfo.CreateMethodData("subGetPageRowNumbers", "subGetPageRowNumbers", 1, 0, null, null, "", new ParameterInfo[]
                            {
                                null, createParameterInfo("xmlDefinition", "System.Xml.XmlDocument", 1, 32768, types), createParameterInfo("sElementName", "System.String", 2, 32768, types), createParameterInfo("nFirstRow", "System.Int32", 3, 32768, types), createParameterInfo("nLastRow", "System.Int32", 4, 32768, types)
                            }, types, 0, 0, 2)
                    };
            }

            // Null when no branch matched the name.
            return methodDatas;
        }
    }

}
