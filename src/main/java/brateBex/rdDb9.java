package brateBex;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import system.ClrBoolean;
import system.ObjectRefWrapper;
import system.Collections.Generic.Dictionary_2;
import system.IO.FileStream;
import system.IO.Stream;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Threading.ThreadPool;
import system.Threading.WaitCallback;
import system.Web.HttpContext;

/**
 * Gets the data of a definition's data layers as one XML document, <rdData>, whose rows are
 * elements named after the ID of the element that holds the layer (the table's ID). A layer's
 * filter elements then run over its rows in document order.
 */
public class rdDb9 extends system.Object {
    private static final Pattern TOKEN = Pattern.compile("@(Request|Session|Constant)\\.[^~@]+~");
    private final XmlDocument xmlSettings;
    private final rdDebug dbug;
    private final rdState st;

    public rdDb9(XmlDocument xmlSettings, rdDebug dbug, rdState st) {
        this.xmlSettings = xmlSettings;
        this.dbug = dbug;
        this.st = st;
    }

    /** The rows of the data layers the XPath selects, then, when the definition pages a table, the rows of its page. */
    public XmlDocument xmlGetDataDocument(XmlElement eleRoot, String sXPath) {
        XmlDocument xmlData = new XmlDocument();
        xmlData.LoadXml("<rdData/>");
        XmlNodeList layers = eleRoot.SelectNodes(sXPath);
        if (layers.get_Count() > 1) {
            subGetDataOnWorkers(eleRoot, sXPath, xmlData);
        } else {
            for (XmlNode node : layers) {
                for (XmlElement eleRow : rowsOfDataLayer((XmlElement) node, xmlData)) {
                    xmlData.get_DocumentElement().AppendChild(eleRow);
                }
            }
        }
        if (eleRoot.SelectSingleNode("//LabelColumnGroup[@rdGroupIndex]") != null) {
            subFindGroupRows(eleRoot, xmlData.get_DocumentElement());
        }
        if (eleRoot.SelectSingleNode("//*[@ID]/InteractivePaging | //*[@ID]/AppendPaging") != null) {
            subRemoveOffPageRows(eleRoot, xmlData.get_DocumentElement());
        }
        return xmlData;
    }

    /** The rows of xmlGetDataDocument as the <rdData> stream of a data-cache file. */
    public Stream xmlGetData(XmlElement eleRoot, String sXPath, boolean b1) {
        List<XmlElement> rows = new ArrayList<>();
        for (XmlNode node : xmlGetDataDocument(eleRoot, sXPath).get_DocumentElement().SelectNodes("*")) {
            rows.add((XmlElement) node);
        }
        return streamOfRows(rows);
    }

    /**
     * The layers' rows fetched at once, one work item each on the thread pool (Worker.ProcessDataLayer),
     * each over its own copy of the definition; they are added in the layers' order, and the first
     * failed layer's error is the page's.
     */
    private void subGetDataOnWorkers(XmlElement eleRoot, String sXPath, XmlDocument xmlData) {
        List<DataLayerWorkerState> states = new ArrayList<>();
        for (int i = 0; i < eleRoot.SelectNodes(sXPath).get_Count(); i++) {
            XmlDocument xmlCopy = new XmlDocument();
            xmlCopy.LoadXml(eleRoot.get_OwnerDocument().get_OuterXml());
            DataLayerWorkerState state = new DataLayerWorkerState(null, st);
            state.xmlDef = xmlCopy;
            state.eleDef = (XmlElement) xmlCopy.get_DocumentElement().SelectNodes(sXPath).get_ItemOf(i);
            state.SyncContext = HttpContext.get_Current();
            state.servletRequest = HttpContext.get_Current().getServletRequest();
            states.add(state);
        }
        try {
            subRunWorkItems(states, Worker::ProcessDataLayer);
        } catch (RuntimeException e) {
            for (DataLayerWorkerState state : states) {
                if (state.streamXmlData != null) {
                    subDeleteStream(state.streamXmlData);
                }
            }
            throw e;
        }
        for (DataLayerWorkerState state : states) {
            for (XmlElement eleRow : rowsOfStream(state.streamXmlData, xmlData)) {
                xmlData.get_DocumentElement().AppendChild(eleRow);
            }
        }
    }

    /**
     * Runs a work item for each state on the thread pool and waits for all of them; the first failed
     * one's error is thrown.
     */
    public static void subRunWorkItems(List<? extends WorkerStateBase> states, WaitCallback callback) {
        CountDownLatch finished = new CountDownLatch(states.size());
        for (WorkerStateBase state : states) {
            ThreadPool.QueueUserWorkItem(workerState -> {
                try {
                    callback.Invoke(workerState);
                } finally {
                    finished.countDown();
                }
            }, state);
        }
        try {
            finished.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException("The page was stopped while its work items ran.", e);
        }
        for (WorkerStateBase state : states) {
            if (state.isFailed) {
                throw state.exception instanceof RuntimeException ? (RuntimeException) state.exception : new RuntimeException(state.exception);
            }
        }
    }

    /**
     * The rows of one data layer, filtered, as elements of xmlData named after the ID of the element
     * holding the layer (the layer's ID, or that element's name, when it has none).
     */
    public List<XmlElement> rowsOfDataLayer(XmlElement eleDataLayer, XmlDocument xmlData) {
        String sRowName = ((XmlElement) eleDataLayer.get_ParentNode()).GetAttribute("ID");
        if (sRowName.isEmpty()) {
            sRowName = eleDataLayer.GetAttribute("ID").isEmpty() ? eleDataLayer.get_ParentNode().get_Name() : eleDataLayer.GetAttribute("ID");
        }
        List<XmlElement> rows = new ArrayList<>();
        subGetDataLayerRows(eleDataLayer, sRowName, xmlData, rows);
        subRunFilters(eleDataLayer, xmlData.get_DocumentElement(), rows);
        return rows;
    }

    /** Marks the groups of grouped tables and gives them their summary values (rdDb). */
    private void subFindGroupRows(XmlElement eleRoot, XmlElement eleData) {
        subThroughStream(eleData, input -> {
            ObjectRefWrapper data = new ObjectRefWrapper(input);
            ObjectRefWrapper xmlDefinition = new ObjectRefWrapper(eleRoot.get_OwnerDocument());
            rdDb db = new rdDb(new ObjectRefWrapper(xmlSettings), dbug, null);
            db.subDataFindGroupHeaderRows(xmlDefinition, data, new ClrBoolean(), true, false);
            db.subDataFindGroupSummaryRows(xmlDefinition, data, new ClrBoolean(), true, false, false);
            return (Stream) data.getValue();
        });
    }

    /**
     * Keeps the rows of the current page of each paged table (rdDataPaging9, the page in the
     * session). The rows in hand count as cached, so an ActiveSQL table is re-queried for its page.
     * The root gets rdRowCount_ID, the table's row count before paging.
     */
    private void subRemoveOffPageRows(XmlElement eleRoot, XmlElement eleData) {
        for (XmlNode node : eleRoot.SelectNodes("//*[@ID][InteractivePaging or AppendPaging]/@ID")) {
            eleData.SetAttribute("rdRowCount_" + node.get_Value(), Integer.toString(eleData.SelectNodes("*[name()=" + rdUtility.XPathQuote(node.get_Value()) + "]").get_Count()));
        }
        subThroughStream(eleData, input -> new rdDataPaging9(st).RemoveOffPageRows(dbug, this, new ObjectRefWrapper(input), eleRoot.get_OwnerDocument(), "", xmlSettings, true, new ClrBoolean(), null));
    }

    /** The page's rows handed as the stream of a data-cache file to work that gives back the stream of the rows that take their place. */
    private static void subThroughStream(XmlElement eleData, java.util.function.UnaryOperator<Stream> work) {
        List<XmlElement> rows = new ArrayList<>();
        for (XmlNode node : eleData.SelectNodes("*")) {
            rows.add((XmlElement) eleData.RemoveChild(node));
        }
        Stream input = streamOfRows(rows);
        Stream output;
        try {
            output = work.apply(input);
        } finally {
            subDeleteStream(input);
        }
        for (XmlElement eleRow : rowsOfStream(output, eleData.get_OwnerDocument())) {
            eleData.AppendChild(eleRow);
        }
    }

    public static long StreamLength(Stream stream) {
        return stream.get_Length();
    }

    /** The tables of merged crosstab label rows being paged, by ID; the stream is left at its start. */
    public Dictionary_2 groupCTLabelColumn(XmlDocument xmlDefinition, Stream stream, Dictionary_2 idxRows) {
        Dictionary_2 groups = new Dictionary_2(null);
        for (system.Collections.Generic.Dictionary_2$Enumerator e = idxRows.GetEnumerator$TL_LSystem_Collections_Generic_Dictionary_2$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$(); e.MoveNext(); ) {
            groups.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(e.get_Current$TLSystem_Collections_Generic_KeyValuePair_2$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Enumerator$$().get_Key(), new rdTableLabelColumnGroup());
        }
        stream.set_Position(0);
        return groups;
    }

    /** Writes the reader's row of a crosstab table with merged label rows, and moves past it. */
    public void writeGroupData(rdXmlWriter9 writer, rdXmlReader9 reader, rdTableLabelColumnGroup group) {
        writer.get_Writer().WriteNode(reader.get_Reader(), true);
    }

    /** The rows of one data layer: Static (its StaticDataRow elements), SQL and ActiveSQL, or XMLFile. */
    private void subGetDataLayerRows(XmlElement eleDataLayer, String sRowName, XmlDocument xmlData, List<XmlElement> rows) {
        String sType = eleDataLayer.GetAttribute("Type");
        switch (sType) {
            case "Static":
                for (XmlNode node : eleDataLayer.SelectNodes("StaticDataRow")) {
                    rows.add(eleCopyRow(node, sRowName, xmlData));
                }
                break;
            case "XMLFile":
                XmlDocument xmlFile = new XmlDocument();
                xmlFile.Load(Paths.get(rdState.sGetPhysicalPath()).resolve(eleDataLayer.GetAttribute("XMLFile")).toString());
                for (XmlNode node : xmlFile.get_DocumentElement().SelectNodes("*")) {
                    rows.add(eleCopyRow(node, sRowName, xmlData));
                }
                break;
            case "SQL":
            case "ActiveSQL":
                subGetSqlRows(eleDataLayer, sType.equals("ActiveSQL"), sRowName, xmlData, rows);
                break;
            default:
                throw new IllegalArgumentException("The DataLayer type \"" + sType + "\" is not supported.");
        }
    }

    private static XmlElement eleCopyRow(XmlNode source, String sRowName, XmlDocument xmlData) {
        XmlElement eleRow = xmlData.CreateElement(sRowName);
        for (XmlNode attr : source.SelectNodes("@*")) {
            eleRow.SetAttribute(attr.get_Name(), attr.get_Value());
        }
        return eleRow;
    }

    /**
     * Runs the layer's Source SQL on the connection its ConnectionID names in _Settings (an element
     * under Connections with a JDBC ConnectionString, and User and Password if needed). Tokens in the
     * SQL go to the database as parameters. ActiveSQL reads only RowCount rows from FirstRow when set.
     */
    private void subGetSqlRows(XmlElement eleDataLayer, boolean bActive, String sRowName, XmlDocument xmlData, List<XmlElement> rows) {
        String sConnectionID = eleDataLayer.GetAttribute("ConnectionID");
        XmlElement eleConnection = (XmlElement) xmlSettings.SelectSingleNode("/*/Connections/*[@ID='" + sConnectionID.replace("'", "") + "']");
        if (eleConnection == null) {
            throw new IllegalArgumentException("The connection \"" + sConnectionID + "\" is not in _Settings.");
        }
        List<String> parameters = new ArrayList<>();
        Matcher m = TOKEN.matcher(eleDataLayer.GetAttribute("Source"));
        StringBuilder sSql = new StringBuilder();
        while (m.find()) {
            parameters.add(st.sReplaceTokens(m.group(), false, null, "", false, null, false, false, null));
            m.appendReplacement(sSql, "?");
        }
        m.appendTail(sSql);
        subAddSqlConditions(eleDataLayer, sSql, parameters);
        int nFirstRow = bActive && !eleDataLayer.GetAttribute("FirstRow").isEmpty() ? Integer.parseInt(eleDataLayer.GetAttribute("FirstRow")) : 1;
        int nRowCount = bActive && !eleDataLayer.GetAttribute("RowCount").isEmpty() ? Integer.parseInt(eleDataLayer.GetAttribute("RowCount")) : 0;
        try (Connection connection = DriverManager.getConnection(eleConnection.GetAttribute("ConnectionString"),
                eleConnection.GetAttribute("User"), eleConnection.GetAttribute("Password"));
             PreparedStatement statement = connection.prepareStatement(sSql.toString())) {
            for (int i = 0; i < parameters.size(); i++) {
                statement.setString(i + 1, parameters.get(i));
            }
            if (nRowCount > 0) {
                statement.setMaxRows(nFirstRow - 1 + nRowCount);
            }
            try (ResultSet result = statement.executeQuery()) {
                ResultSetMetaData meta = result.getMetaData();
                for (int nRow = 1; result.next(); nRow++) {
                    if (nRow < nFirstRow) {
                        continue;
                    }
                    XmlElement eleRow = xmlData.CreateElement(sRowName);
                    for (int c = 1; c <= meta.getColumnCount(); c++) {
                        Object value = result.getObject(c);
                        if (value != null) {
                            String sValue = value instanceof Timestamp ? system.DateTime.format(((Timestamp) value).toLocalDateTime(), "s")
                                    : value instanceof Boolean ? ((Boolean) value ? "True" : "False") : result.getString(c);
                            eleRow.SetAttribute(XmlConvert.EncodeLocalName(meta.getColumnLabel(c)), sValue);
                        }
                    }
                    rows.add(eleRow);
                }
            }
        } catch (SQLException e) {
            throw new RuntimeException("The data layer \"" + eleDataLayer.GetAttribute("ID") + "\" failed: " + e.getMessage(), e);
        }
    }

    /**
     * The layer's SqlConditionFilters go to the database: its SQL becomes a subquery whose rows must
     * meet each SqlExpression, where @Compare.ID~ is the SqlCompareFilter of that ID (DataColumn,
     * CompareType, CompareValue as a parameter).
     */
    private void subAddSqlConditions(XmlElement eleDataLayer, StringBuilder sSql, List<String> parameters) {
        List<String> conditions = new ArrayList<>();
        for (XmlNode node : eleDataLayer.SelectNodes("SqlConditionFilter")) {
            Matcher m = Pattern.compile("@Compare\\.([^~@]+)~").matcher(((XmlElement) node).GetAttribute("SqlExpression"));
            StringBuilder sCondition = new StringBuilder();
            while (m.find()) {
                XmlElement eleCompare = (XmlElement) node.SelectSingleNode("SqlCompareFilter[@ID=" + rdUtility.XPathQuote(m.group(1)) + "]");
                String sType = eleCompare.GetAttribute("CompareType");
                if (!java.util.Arrays.asList("=", "<>", "<", ">", "<=", ">=").contains(sType)) {
                    throw new IllegalArgumentException("The CompareType \"" + sType + "\" is not known.");
                }
                parameters.add(st.sGetAttribute(eleCompare, "CompareValue", ""));
                m.appendReplacement(sCondition, Matcher.quoteReplacement("\"" + eleCompare.GetAttribute("DataColumn").replace("\"", "\"\"") + "\" " + sType + " ?"));
            }
            m.appendTail(sCondition);
            conditions.add("(" + sCondition + ")");
        }
        if (!conditions.isEmpty()) {
            sSql.insert(0, "select * from (").append(") rdSqlCondition where ").append(String.join(" and ", conditions));
        }
    }

    /**
     * Runs the layer's filter elements over its rows, in document order, each made in its own form;
     * a row a filter rejects is dropped.
     */
    private void subRunFilters(XmlElement eleDataLayer, XmlElement eleData, List<XmlElement> rows) {
        Dictionary_2 exceptionWriters = new Dictionary_2(null);
        for (XmlNode node : eleDataLayer.SelectNodes("*/@ExceptionDataLayerID")) {
            if (!exceptionWriters.ContainsKey(node.get_Value())) {
                exceptionWriters.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(node.get_Value(), eleData);
            }
        }
        ObjectRefWrapper writers = new ObjectRefWrapper(exceptionWriters);
        ObjectRefWrapper dbugRef = new ObjectRefWrapper(dbug);
        for (XmlNode node : eleDataLayer.SelectNodes("*")) {
            ObjectRefWrapper eleFilter = new ObjectRefWrapper(node);
            rdFilterBase filter;
            switch (node.get_Name()) {
                case "ContainsFilter":
                    filter = new rdContainsFilter(eleFilter, writers, dbugRef, st);
                    break;
                case "StartsWithFilter":
                    filter = new rdStartsWithFilter(eleFilter, writers, dbug, st);
                    break;
                case "CompareColumns":
                    filter = new rdCompareColumns(eleFilter, writers, dbug, st);
                    break;
                case "SecurityFilter":
                    filter = new rdSecurityFilter(eleFilter, writers, dbugRef, st);
                    break;
                case "InsertString":
                    filter = new rdInsertString(eleFilter, dbugRef, st);
                    break;
                case "SubString":
                    filter = new rdSubString(eleFilter, dbugRef, st);
                    break;
                case "ColorRangeColumn":
                    filter = new rdColorRangeColumn(eleFilter, false, dbugRef, st);
                    break;
                case "CrosstabFilter":
                    ((XmlElement) node).SetAttribute("rdProcessFilter", "True");
                    filter = new rdCrosstabFilter(eleFilter, dbugRef, eleDataLayer, st);
                    break;
                case "ConditionFilter":
                    filter = new rdConditionFilter(eleFilter, dbug, st);
                    break;
                case "CompareFilter":
                    filter = new rdCompareFilter(eleFilter, dbug, st);
                    break;
                case "TimePeriodColumn":
                    filter = new rdTimePeriodColumn(eleFilter, dbug, st);
                    break;
                case "ReportCenterFilter":
                    filter = new rdReportCenterFilter(eleFilter, new ObjectRefWrapper(xmlSettings), dbugRef, st);
                    break;
                case "CalculatedColumnFilter":
                case "GroupFilter":
                case "SortFilter":
                    subRunTableFilter(node, null, eleDataLayer, eleData.get_OwnerDocument(), rows);
                    continue;
                default:
                    continue;
            }
            if (filter._bIsTableLevelFilter) {
                subRunTableFilter(node, filter, eleDataLayer, eleData.get_OwnerDocument(), rows);
                continue;
            }
            List<XmlElement> kept = new ArrayList<>();
            for (XmlElement eleRow : rows) {
                ObjectRefWrapper row = new ObjectRefWrapper(eleRow);
                filter.ProcessDataElement(row);
                if (row.getValue() != null) {
                    kept.add((XmlElement) row.getValue());
                }
            }
            rows.clear();
            rows.addAll(kept);
        }
    }

    /**
     * A filter of whole tables: the layer's rows go to it as the <rdData> stream of a data-cache file,
     * and the rows of the stream it gives back take their place.
     */
    private void subRunTableFilter(XmlNode eleFilter, rdFilterBase filter, XmlElement eleDataLayer, XmlDocument xmlData, List<XmlElement> rows) {
        Stream input = streamOfRows(rows);
        ObjectRefWrapper stream = new ObjectRefWrapper(input);
        if (filter != null) {
            stream.setValue(filter.ProcessDataStream(stream));
        } else if (eleFilter.get_Name().equals("GroupFilter")) {
            rdDb.DataLayerFilter_Group((XmlElement) eleFilter, stream, eleDataLayer, dbug, st);
        } else if (eleFilter.get_Name().equals("SortFilter")) {
            rdDb.DataLayerFilter_Sort((XmlElement) eleFilter, stream, eleDataLayer, dbug, st);
        } else {
            rdDb.DataLayerFilter_CalculatedColumn((XmlElement) eleFilter, stream, eleDataLayer, dbug, st);
        }
        subDeleteStream(input);
        rows.clear();
        rows.addAll(rowsOfStream((Stream) stream.getValue(), xmlData));
    }

    /** Rows as the <rdData> document of a new data-cache file, opened for reading. */
    public static FileStream streamOfRows(List<XmlElement> rows) {
        String sFile = rdState.GetNewDataCacheFilename("xml", new ObjectRefWrapper());
        try (Writer out = Files.newBufferedWriter(Paths.get(sFile), StandardCharsets.UTF_8)) {
            out.write("<rdData>");
            for (XmlElement eleRow : rows) {
                out.write(eleRow.get_OuterXml());
            }
            out.write("</rdData>");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new FileStream(sFile, 3, 1);
    }

    /** The rows of a stream's <rdData>, as elements of xmlData; the stream is closed, and deleted when it is a file. */
    public static List<XmlElement> rowsOfStream(Stream stream, XmlDocument xmlData) {
        List<XmlElement> rows = new ArrayList<>();
        if (stream.get_CanRead()) {
            stream.set_Position(0);
            XmlDocument xmlResult = new XmlDocument();
            xmlResult.Load(stream);
            for (XmlNode node : xmlResult.get_DocumentElement().SelectNodes("*")) {
                rows.add((XmlElement) xmlData.ImportNode(node, true));
            }
        }
        subDeleteStream(stream);
        return rows;
    }

    /** Closes a stream, and deletes its file when it is a file stream. */
    public static void subDeleteStream(Stream stream) {
        stream.Close();
        if (stream instanceof FileStream) {
            try {
                Files.deleteIfExists(Paths.get(((FileStream) stream).get_Name()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
