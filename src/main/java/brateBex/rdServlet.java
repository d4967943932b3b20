/*
 * service binds the servlet request to HttpContext and sends rdProcess.aspx calls to
 * ActionProcessor and every other call to subServeReport. It maps failures to a 404 or 500 HTML
 * page and always unbinds at the end. subServeReport loads _Settings, applies its constants and
 * stores a session rdSecurity the first time only. It then ends early for template exports or
 * form-field lists, and otherwise picks the drillthrough or named report definition. That
 * definition is built into HTML by PageBuilder, and the HTML is written out or turned into a CSV
 * download by subSendCsv through temporary data-cache files.
 */
package brateBex;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import system.Threading.ThreadAbortException;
import system.Web.HttpContext;
import system.ObjectRefWrapper;
import system.IO.FileStream;
import system.Web.HttpResponse;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * The start: binds the request to HttpContext, serves report pages (rdPage.aspx?rdReport=NAME,
 * the definition _Definitions/_Reports/NAME.lgx, Default when none is named; a group's detail page
 * for rdGroupDrillthroughId; template exports for rdTemplate and form-field lists for
 * rdTemplateForm) and runs process
 * tasks (rdProcess.aspx, through ActionProcessor).
 */
public class rdServlet extends HttpServlet {
    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The servlet API applies this encoding only if it is set before any parameter is read, so
        // it comes before binding and dispatch.
        request.setCharacterEncoding("UTF-8");
        HttpContext.bind(request, response, getServletContext());
        try {
            // Any servlet path ending in rdProcess.aspx counts as a process call.
            if (request.getServletPath().endsWith("rdProcess.aspx")) {
                new ActionProcessor().ProcessAction(null, false);
            } else {
                subServeReport();
            }
        } catch (ThreadAbortException e) {
            // Response.End: the response is complete.
        } catch (rdState.DefinitionNotFoundException e) {
            // This catch comes ahead of the RuntimeException catch, so a missing definition or
            // export table answers with 404 rather than 500.
            subWriteError(response, HttpServletResponse.SC_NOT_FOUND, e);
        } catch (RuntimeException e) {
            subWriteError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e);
        } finally {
            // Unbinding in finally releases the bound context on every path, errors included.
            HttpContext.unbind();
        }
    }

    private static void subServeReport() {
        rdDebug dbug = new rdDebug();
        rdState st = new rdState(dbug);
        // _Settings is loaded first, because the constants, the security object and the template
        // export all take it.
        XmlDocument xmlSettings = xmlLoad(st.sGetDefinition("_Settings", "Reports", true, false, false, true, null, false, false));
        st.subSetConstants(xmlSettings);
        // The security object is built only once per session; later requests reuse it, so they see
        // the Security settings as they were on the first request.
        if (HttpContext.get_Current().get_Session().get_Item("rdSecurity") == null) {
            HttpContext.get_Current().get_Session().set_Item("rdSecurity", new rdSecurity(xmlSettings, dbug));
        }
        // A template export is the whole response, and no report page is built.
        if (!st.sGetRequestVar("rdTemplate", 0, null).isEmpty()) {
            new rdTemplate().sBuildTemplateReport(xmlSettings, dbug);
            return;
        }
        String sTemplateForm = st.sGetRequestVar("rdTemplateForm", 0, null);
        if (!sTemplateForm.isEmpty()) {
            // The extension check ignores case, so "Form.PDF" lists PDF fields; any other name is
            // treated as a Word form.
            XmlDocument xmlFields = sTemplateForm.toLowerCase().endsWith(".pdf") ? new rdTemplate().subGetPdfFormFields() : new rdTemplate().subGetWordFormFields();
            HttpContext.get_Current().get_Response().set_ContentType("text/xml; charset=UTF-8");
            HttpContext.get_Current().get_Response().Write(xmlFields.get_OuterXml());
            return;
        }
        String sReport = st.sGetRequestVar("rdReport", 0, null);
        // A drillthrough ID takes precedence, and rdReport is ignored when one is given.
        XmlDocument xmlDef = !st.sGetRequestVar("rdGroupDrillthroughId", 0, null).isEmpty()
                ? new rdGroupDrillthrough().Process_DrillthroughReport(new ObjectRefWrapper(rdUtility.GetSuperElementTemplate("rdGroupDrillthrough/rdGroupDrillthrough.lgx", false)), dbug)
                : xmlLoad(st.sGetDefinition(sReport.isEmpty() ? "Default" : sReport, "Reports", true, false, false, true, null, false, false));
        PageBuilder pageBuilder = new PageBuilder(dbug, st);
        pageBuilder.set_xmlDef(xmlDef);
        String sHtml = pageBuilder.sBuildPage(xmlSettings);
        // The page is built even for CSV, because the CSV is extracted from the rendered page.
        if (st.sGetRequestVar("rdReportFormat", 0, null).equals("CSV")) {
            subSendCsv(st, xmlDef, sHtml);
            return;
        }
        HttpContext.get_Current().get_Response().set_ContentType("text/html; charset=UTF-8");
        HttpContext.get_Current().get_Response().Write(sHtml);
    }

    /**
     * The table rdExportTableID of the page as a CSV download, through rdCsv.HtmlToFile9 (with the
     * definition's ID_Export_SpecialInfo rows first). The table's FieldDelimiter, RowDelimiter and
     * StringColumns attributes set the rdCsv fields of those names.
     */
    private static void subSendCsv(rdState st, XmlDocument xmlDef, String sPage) {
        String sTableID = st.sGetRequestVar("rdExportTableID", 0, null);
        // Single quotes are dropped so the ID cannot close the XPath literal; "a'b" is searched
        // for as "ab".
        XmlNode eleTable = xmlDef.SelectSingleNode("//*[@ID='" + sTableID.replace("'", "") + "']");
        if (eleTable == null) {
            throw new rdState.DefinitionNotFoundException("The table \"" + sTableID + "\" is not in the definition.");
        }
        // HtmlToFile9 reads the page from a stream, so the page is first written to its own cache
        // file beside the CSV target.
        String sPageFile = rdState.GetNewDataCacheFilename("xml", new ObjectRefWrapper());
        String sCsvFile = rdState.GetNewDataCacheFilename("csv", new ObjectRefWrapper());
        rdUtility.WriteFile(sPageFile, sPage, "UTF-8");
        rdCsv csv = new rdCsv();
        csv.FieldDelimiter = ((XmlElement) eleTable).GetAttribute("FieldDelimiter");
        csv.RowDelimiter = ((XmlElement) eleTable).GetAttribute("RowDelimiter");
        csv.set_StringColumns(((XmlElement) eleTable).GetAttribute("StringColumns"));
        try {
            csv.HtmlToFile9(new ObjectRefWrapper(new FileStream(sPageFile, 3, 1)), sCsvFile, sTableID, "UTF-8", xmlDef, true);
            HttpResponse response = HttpContext.get_Current().get_Response();
            response.set_ContentType("text/csv; charset=UTF-8");
            // Characters other than letters, digits, underscore, dot and hyphen become
            // underscores, so "Sales Table" downloads as Sales_Table.csv.
            response.AddHeader("Content-Disposition", "attachment; filename=\"" + sTableID.replaceAll("[^\\w.-]", "_") + ".csv\"");
            response.TransmitFile(sCsvFile);
        } finally {
            // Both cache files are removed even when the conversion throws.
            new java.io.File(sPageFile).delete();
            new java.io.File(sCsvFile).delete();
        }
    }

    private static XmlDocument xmlLoad(String sXml) {
        XmlDocument xmlDoc = new XmlDocument();
        xmlDoc.LoadXml(sXml);
        return xmlDoc;
    }

    private static void subWriteError(HttpServletResponse response, int nStatus, RuntimeException e) throws IOException {
        // Reset discards any headers and buffered output so the error page stands alone; the
        // servlet API throws IllegalStateException instead if the response is already committed.
        response.reset();
        response.setStatus(nStatus);
        response.setContentType("text/html; charset=UTF-8");
        // & is escaped first so the entities added after it are not escaped again; a null message
        // shows as "null".
        String sMessage = String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        response.getWriter().write("<html><head><title>Error</title></head><body><h1>Error</h1><p>" + sMessage + "</p></body></html>");
    }
}
