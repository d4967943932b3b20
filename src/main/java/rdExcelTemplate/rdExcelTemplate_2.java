package rdExcelTemplate;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbookType;

import brateBex.rdState;
import brateBex.rdUtility;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/** Excel templates (Apache POI): a template row of @Data.Col~ tokens repeated for each data row. */
public class rdExcelTemplate_2 extends system.Object {
    private static final Pattern TOKEN = Pattern.compile("@Data\\.([^~@]+)~");

    /**
     * Fills the workbook of the ExcelTemplate's ExcelTemplateFilename (a file of the web
     * application; an .xltx template gives an .xlsx workbook): on each sheet, the first row whose
     * cells hold @Data.Col~ tokens is repeated for each data row, the rows below it moved down. A cell
     * that is one token of a number gets the number. The workbook goes to ExcelOutputFilename.
     */
    public void subMakeExcel(XmlElement eleExcel, XmlDocument xmlData) {
        String sOutput = eleExcel.get_OwnerDocument().get_DocumentElement().GetAttribute("ExcelOutputFilename");
        List<XmlNode> rows = new java.util.ArrayList<>();
        xmlData.get_DocumentElement().SelectNodes("*").forEach(rows::add);
        try (InputStream in = new FileInputStream(Paths.get(rdState.sGetPhysicalPath()).resolve(eleExcel.GetAttribute("ExcelTemplateFilename")).toFile());
             Workbook workbook = WorkbookFactory.create(in)) {
            if (workbook instanceof XSSFWorkbook && sOutput.endsWith(".xlsx")) {
                ((XSSFWorkbook) workbook).setWorkbookType(XSSFWorkbookType.XLSX);
            }
            for (Sheet sheet : workbook) {
                Row template = templateRow(sheet);
                if (template == null) {
                    continue;
                }
                int nFirst = template.getRowNum();
                if (rows.size() > 1 && nFirst < sheet.getLastRowNum()) {
                    sheet.shiftRows(nFirst + 1, sheet.getLastRowNum(), rows.size() - 1);
                }
                for (int i = rows.size() - 1; i >= 0; i--) {
                    Row row = i == 0 ? template : sheet.createRow(nFirst + i);
                    for (Cell cell : template) {
                        Cell target = i == 0 ? cell : row.createCell(cell.getColumnIndex());
                        target.setCellStyle(cell.getCellStyle());
                        fill(target, cell.getCellType() == CellType.STRING ? cell.getStringCellValue() : null, (XmlElement) rows.get(i));
                    }
                }
                if (rows.isEmpty()) {
                    sheet.removeRow(template);
                }
            }
            try (OutputStream out = new FileOutputStream(sOutput)) {
                workbook.write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("The Excel template could not be filled: " + e.getMessage(), e);
        }
    }

    private static Row templateRow(Sheet sheet) {
        for (Row row : sheet) {
            for (Cell cell : row) {
                if (cell.getCellType() == CellType.STRING && TOKEN.matcher(cell.getStringCellValue()).find()) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The template cell's text with its tokens replaced by the row's values; a cell of one number token gets the number. */
    private static void fill(Cell target, String sText, XmlElement eleRow) {
        if (sText == null) {
            return;
        }
        Matcher m = TOKEN.matcher(sText);
        if (m.matches()) {
            try {
                target.setCellValue(Double.parseDouble(eleRow.GetAttribute(rdUtility.EncodeDataColumnNameByVal(m.group(1), false))));
                return;
            } catch (NumberFormatException e) {
                // not a number: the text below
            }
        }
        StringBuilder sValue = new StringBuilder();
        m.reset();
        while (m.find()) {
            m.appendReplacement(sValue, Matcher.quoteReplacement(eleRow.GetAttribute(rdUtility.EncodeDataColumnNameByVal(m.group(1), false))));
        }
        m.appendTail(sValue);
        target.setCellValue(sValue.toString());
    }
}
