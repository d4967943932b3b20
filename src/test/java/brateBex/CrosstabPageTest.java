/*
 * Renders crosstab reports through a shared TestServer and checks the pivoted values in the page's
 * labels, plus one direct check of the schema. The crosstab database is created once before all
 * tests and closed after them. Each test registers a report whose Label caption prints chosen
 * crosstab fields, then looks for the expected span in the HTML.
 */
package brateBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.AfterAll;
import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrosstabPageTest {
    private static TestServer server;

    @BeforeAll
    static void start() throws Exception {
        // East sells Ink 5, 7, 9 and 5 (sum 26) and Pen 3; West sells only Pen 10.
        server = new TestServer().withDatabase("crosstab",
                "create table sales(region varchar(20), product varchar(20), amount int)",
                "insert into sales values ('East', 'Ink', 5), ('East', 'Ink', 7), ('East', 'Ink', 9), ('East', 'Ink', 5), ('East', 'Pen', 3), ('West', 'Pen', 10)");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @Test
    void rowsArePivotedOnePerLabelWithTheSumOfEachColumn() throws Exception {
        // Ink is crosstab column 0 and Pen is column 1; dbl doubles each column's value, and total
        // sums a row's columns.
        server.report("Pivot", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" Source=\"select region, product, amount from sales\">"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"REGION\" CrosstabColumn=\"PRODUCT\" CrosstabValueColumn=\"AMOUNT\" CrosstabValueFunction=\"Sum\">"
                + "<ExtraCrosstabCalculatedColumn ID=\"dbl\" Formula=\"@Data.rdCrosstabValue~ * 2\"/><CrosstabRowSummaryColumn ID=\"total\" Function=\"Sum\"/></CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.REGION~: @Data.rdCrosstabColumn-0~=@Data.rdCrosstabValue-0~, @Data.rdCrosstabColumn-1~=@Data.rdCrosstabValue-1~ (@Data.rdCrosstabValue-0-dbl~ @Data.total~)\"/></DataTableColumn>"
                + "</DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Pivot").body();
        // East: Ink 26, Pen 3, dbl 26 × 2 = 52, total 26 + 3 = 29. West has no Ink, so that cell
        // and its doubled value are 0.
        assertTrue(html.contains("<span>East: Ink=26, Pen=3 (52 29)</span>"), html);
        assertTrue(html.contains("<span>West: Ink=0, Pen=10 (0 10)</span>"), html);
    }

    @Test
    void eachAggregateFunctionFillsItsCells() throws Exception {
        StringBuilder extra = new StringBuilder();
        StringBuilder caption = new StringBuilder();
        // Each function becomes an extra value column, and the caption prints its column-0 value,
        // which is East's Ink.
        for (String function : new String[] {"Count", "Average", "Min", "Max", "Stdev", "Median", "Mode", "DistinctCount", "Any"}) {
            extra.append("<ExtraCrosstabValueColumn ID=\"").append(function).append("\" CrosstabValueColumn=\"AMOUNT\" CrosstabValueFunction=\"").append(function).append("\"/>");
            caption.append(function).append("=@Data.rdCrosstabValue-0-").append(function).append("~;");
        }
        server.report("Functions", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" Source=\"select region, product, amount from sales where region = 'East'\">"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"REGION\" CrosstabColumn=\"PRODUCT\" CrosstabValueColumn=\"AMOUNT\" CrosstabValueFunction=\"Sum\">" + extra + "</CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"" + caption + "\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Functions").body();
        // Over 5, 7, 9 and 5: count 4, average 26 / 4 = 6.5, median (5 + 7) / 2 = 6, mode 5, three
        // distinct values. The squared deviations 2.25 + 0.25 + 6.25 + 2.25 = 11 give a sample
        // stdev of √(11 / 3) ≈ 1.91485.
        assertTrue(html.contains("<span>Count=4;Average=6.5;Min=5;Max=9;Stdev=1.91485421551268;Median=6;Mode=5;DistinctCount=3;Any=5;</span>"), html);
    }

    @Test
    void aModeRowSummaryWritesWhatItsFirstStepComputed() throws Exception {
        // Row A's cells are x = 1, y = 1, and z from 4 and 6.
        server.report("ModeSummary", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"Static\"><StaticDataRow R=\"A\" P=\"x\" V=\"1\"/><StaticDataRow R=\"A\" P=\"y\" V=\"1\"/>"
                + "<StaticDataRow R=\"A\" P=\"z\" V=\"4\"/><StaticDataRow R=\"A\" P=\"z\" V=\"6\"/><CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"R\" CrosstabColumn=\"P\" CrosstabValueColumn=\"V\" CrosstabValueFunction=\"Mode\">"
                + "<CrosstabRowSummaryColumn ID=\"md\" Function=\"Mode\"/></CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.R~ md=@Data.md~\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=ModeSummary").body();
        // The expected summary, 2, is not any amount in row A's data.
        assertTrue(html.contains("<span>A md=2</span>"), html);
    }

    @Test
    void twoStdevValueColumnsKeepTheirOwnRunningState() throws Exception {
        // For A, column x holds V 1 and 3 and W 2 and 4; B has a single x row.
        server.report("TwoStdev", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"Static\"><StaticDataRow R=\"A\" P=\"x\" V=\"1\" W=\"2\"/>"
                + "<StaticDataRow R=\"A\" P=\"x\" V=\"3\" W=\"4\"/><StaticDataRow R=\"A\" P=\"y\" V=\"5\" W=\"10\"/><StaticDataRow R=\"B\" P=\"x\" V=\"7\" W=\"7\"/>"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"R\" CrosstabColumn=\"P\" CrosstabValueColumn=\"V\" CrosstabValueFunction=\"Stdev\">"
                + "<ExtraCrosstabValueColumn ID=\"sw\" CrosstabValueColumn=\"W\" CrosstabValueFunction=\"Stdev\"/></CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.R~ @Data.rdCrosstabValue-0~ @Data.rdCrosstabValue-0-sw~\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=TwoStdev").body();
        // Both sample deviations are √2 ≈ 1.41421, since each pair is 2 apart around its mean;
        // each column reaches this only if its running sums stay its own.
        assertTrue(html.contains("<span>A 1.4142135623731 1.4142135623731</span>"), html);
    }

    @Test
    void anAllRowsSummaryOfAnExtraValueColumnWeighsByThatColumnsCounts() throws Exception {
        // W is blank on the second x row, so aw sums to 2 for x and 4 for y.
        server.report("AllRowsExtra", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"Static\"><StaticDataRow R=\"A\" P=\"x\" V=\"1\" W=\"2\"/>"
                + "<StaticDataRow R=\"A\" P=\"x\" V=\"3\" W=\"\"/><StaticDataRow R=\"A\" P=\"y\" V=\"5\" W=\"4\"/>"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"R\" CrosstabColumn=\"P\" CrosstabValueColumn=\"V\" CrosstabValueFunction=\"Average\">"
                + "<ExtraCrosstabValueColumn ID=\"aw\" CrosstabValueColumn=\"W\" CrosstabValueFunction=\"Sum\"/>"
                + "<CrosstabRowSummaryColumn ID=\"avg\" Function=\"AverageOfAllRows\" ExtraCrosstabValueColumnID=\"aw\"/></CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.R~ avg=@Data.avg~\"/></DataTableColumn></DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=AllRowsExtra").body();
        // Averaging by W's counts, one value per column, gives (2 + 4) / 2 = 3; counting the V
        // rows instead would give 6 / 3 = 2.
        assertTrue(html.contains("<span>A avg=3</span>"), html);
    }

    @Test
    void everyGroupAggregateColumnIsExpandedPerCrosstabColumn() throws Exception {
        // With K as an extra label column, rows A and B of g1 and row C of g2 are grouped by K.
        server.report("GroupAggregates", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"Static\"><StaticDataRow K=\"g1\" R=\"A\" P=\"x\" V=\"1\"/>"
                + "<StaticDataRow K=\"g1\" R=\"B\" P=\"x\" V=\"3\"/><StaticDataRow K=\"g1\" R=\"A\" P=\"y\" V=\"5\"/><StaticDataRow K=\"g2\" R=\"C\" P=\"x\" V=\"7\"/>"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"R\" CrosstabColumn=\"P\" CrosstabValueColumn=\"V\" CrosstabValueFunction=\"Sum\">"
                + "<ExtraCrosstabLabelColumn ID=\"K\" CrosstabLabelColumn=\"K\"/><GroupFilter GroupColumn=\"K\"><GroupAggregateColumn ID=\"tot\" AggregateFunction=\"Sum\"/>"
                + "<GroupAggregateColumn ID=\"mx\" AggregateFunction=\"Max\"/></GroupFilter></CrosstabFilter></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.K~ @Data.rdCrosstabValue-0-tot~/@Data.rdCrosstabValue-0-mx~ @Data.rdCrosstabValue-1-tot~/@Data.rdCrosstabValue-1-mx~\"/></DataTableColumn>"
                + "</DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=GroupAggregates").body();
        // g1 x: 1 + 3 = 4, with max 3; g1 y holds only A's 5; g2 has no y cell, so it shows 0 / 0.
        assertTrue(html.contains("<span>g1 4/3 5/5</span>") && html.contains("<span>g2 7/7 0/0</span>"), html);
    }

    @Test
    void maxCrosstabColumnsKeepsTheFirstValues() throws Exception {
        // Only the first crosstab column, Ink, is kept, so column 1 is empty.
        server.report("Capped", "<Report><DataTable ID=\"ct\"><DataLayer Type=\"SQL\" ConnectionID=\"db\" Source=\"select region, product, amount from sales\">"
                + "<CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"REGION\" CrosstabColumn=\"PRODUCT\" CrosstabValueColumn=\"AMOUNT\" CrosstabValueFunction=\"Sum\" MaxCrosstabColumns=\"1\"/></DataLayer>"
                + "<DataTableColumn><Label Caption=\"@Data.REGION~ @Data.rdCrosstabValueColumnCount~ [@Data.rdCrosstabColumn-1~] @Data.rdCrosstabValueItemCount~\"/></DataTableColumn>"
                + "</DataTable></Report>");
        String html = server.get("rdPage.aspx?rdReport=Capped").body();
        // East has four Ink rows; West's only row is Pen, which was dropped, so its item count is
        // 0.
        assertTrue(html.contains("<span>East 1 [] 4</span>") && html.contains("<span>West 1 [] 0</span>"), html);
    }

    @Test
    void theSchemaKeepsTheLabelColumnAndGainsTheCrosstabFields() {
        XmlDocument definition = new XmlDocument();
        definition.LoadXml("<DataLayer><CrosstabFilter ID=\"cf\" CrosstabLabelColumn=\"Year\" CrosstabColumn=\"Region\" CrosstabValueColumn=\"Sales\" CrosstabValueFunction=\"Sum\">"
                + "<CrosstabRowSummaryColumn ID=\"total\" Function=\"Sum\"/></CrosstabFilter></DataLayer>");
        // The filter is built straight from its definition node, without a page request, so that
        // UpdateSchema is tested alone.
        rdCrosstabFilter filter = new rdCrosstabFilter(new ObjectRefWrapper(definition.SelectSingleNode("//CrosstabFilter")), new ObjectRefWrapper(new rdDebug()), null, new rdState());
        rdSchema schema = new rdSchema();
        // The input schema of table dt holds the three source columns as strings.
        for (String column : new String[] {"Year", "Region", "Sales"}) {
            schema.AddFieldString("dt", column, 50);
        }
        filter.UpdateSchema("dt", new ObjectRefWrapper(schema));
        StringBuilder columns = new StringBuilder();
        for (XmlNode column : ((XmlDocument) schema.get_Schema()).SelectNodes("//Column")) {
            columns.append(((XmlElement) column).GetAttribute("ID")).append(':').append(((XmlElement) column).GetAttribute("Type")).append(' ');
        }
        // Year, the label column, stays; Region and Sales give way to the total summary and to the
        // crosstab fields with their types.
        assertEquals("Year:String total:String rdCrosstabColumn:Integer rdCrosstabValue:Numeric rdCrosstabValCount:Integer "
                + "rdCrosstabValueColumnCount:Integer rdCrosstabValueItemCount:Integer ", columns.toString());
    }
}
