/*
 * Produces a document export from a template definition named in the request, then either writes a
 * small XML listing of the output file or redirects the browser to it. sBuildTemplateReport loads
 * the definition through the shared state object, copies selected root attributes into per-request
 * items, applies modifier files, stores default request parameters in session, fetches data, and
 * dispatches on the kind of template element found to a PDF, Excel, Word or XSL-FO generator. Two
 * lighter methods read a template form name from the request and return that template's form
 * fields. A nested metadata class describes the type, its fields, its constructor and its public
 * methods to the runtime's reflection layer.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import rdExcelTemplate.rdExcelTemplate_2;

import rdPdfTemplate.rdPdfTemplate_2;

import rdWordTemplate.rdWordTemplate_2;

import rdXslFoTemplate.rdXslFoTemplate_2;

import system.ClrBoolean;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IClrByte;
import system.IDisposable;
import system.IO.Stream;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNamedNodeMap;
import system.Xml.XmlNode;

public class rdTemplate extends system.Object implements ITypeableImplementable, java.lang.Cloneable {
    /**
     * Request variables and definition loading both go through this object, and the no-argument
     * constructor creates it. The ITypeable constructor leaves it null.
     */
    private rdState state;
    /**
     * Captured from the current context at construction and used for the application, session and
     * response. Some steps call HttpContext.get_Current() directly instead.
     */
    private HttpContext http;
    private static java.lang.Class thisClass;


    /**
     * Type metadata consumed by the runtime's reflection layer. Its names must match the public
     * members below for lookups to resolve.
     */
    public static class __Attrib extends TypeInfo implements java.lang.Cloneable {

        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData() {

            this.addTypeData("brateBex.rdTemplate", "brateBex", 1 , null, null, null);
            this.addBaseType("System.Object");
        }


        public void createConstructorData() {

            java.lang.String serializedWith = null;

            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, serializedWith);
        }

        public void createFieldData() {

            this.addFieldData("st", "st", "brateBex.rdState", 1, null);
            this.addFieldData("http", "http", "System.Web.HttpContext", 1, null);
        }

        protected java.lang.String[] GetNonPrivateMethodsNames() {
            return new String[] {"sBuildTemplateReport", "subGetPdfFormFields", "subGetWordFormFields"};
        }

        /**
         * Matches only lower-case names, so callers must pass the method name lower-cased. Any
         * other name yields null. The final CreateMethodData arguments 0, 1 and 2 follow the order
         * of the names in GetNonPrivateMethodsNames.
         */
        protected MethodData[] createMethodData(java.lang.String methodName) {

            MethodData[] methods;

            if(methodName.equals("sbuildtemplatereport")) { 
                methods = new MethodData[1];
                java.lang.String serializedWith = "";
                GenericParameterType[] genericParameters = null;
                methods[0] = TypeInfo.CreateMethodData("sBuildTemplateReport", "sBuildTemplateReport", 6, 0, null, null, serializedWith, new ParameterInfo[] {null, this.createParameterInfo("xmlSettings", "System.Xml.XmlDocument", 1, 0, genericParameters), this.createParameterInfo("dbug", "brateBex.rdDebug", 2, 0, genericParameters)}, genericParameters, 0, 0, 0);
                
            } else if(methodName.equals("subgetpdfformfields")) { 
                methods = new MethodData[1];
                java.lang.String serializedWith = "";
                GenericParameterType[] genericParameters = null;
                methods[0] = TypeInfo.CreateMethodData("subGetPdfFormFields", "subGetPdfFormFields", 6, 0, null, null, serializedWith, new ParameterInfo[] {this.createParameterInfo(null, "System.Xml.XmlDocument", 0, 0, genericParameters)}, genericParameters, 0, 0, 1);
                
            } else if(methodName.equals("subgetwordformfields")) { 
                methods = new MethodData[1];
                java.lang.String serializedWith = "";
                GenericParameterType[] genericParameters = null;
                methods[0] = TypeInfo.CreateMethodData("subGetWordFormFields", "subGetWordFormFields", 6, 0, null, null, serializedWith, new ParameterInfo[] {this.createParameterInfo(null, "System.Xml.XmlDocument", 0, 0, genericParameters)}, genericParameters, 0, 0, 2);
                
            } else {
                methods = null;
            }

            return methods;
        }
    }

    public Type _GetType() throws java.lang.ClassNotFoundException {
        // Returns the metadata only when the runtime class is exactly rdTemplate, so a subclass
        // gets null. The Class object is resolved once and cached in thisClass.
        if(((thisClass == null ? (thisClass = java.lang.Class.forName("brateBex.rdTemplate")) : thisClass) == this.getClass() ? 1 : 0) != 0) {
            return __Attrib._INSTANCE;
        }

        return null;
    }

    public rdTemplate() {

        state = null;
        http = null;

        state = new rdState();
        http = HttpContext.get_Current();
    }


    /**
     * Runs the whole export. The sequence is: load the definition, apply security and modifiers,
     * record defaults, fetch data, optionally dump that data, generate the file, then respond. Any
     * throwable is rethrown unchanged through rethrow.
     */
    public final void sBuildTemplateReport(XmlDocument xDoc, rdDebug debug) {


        try
        {
            XmlDocument xmlRoot;
            rdDb9 _db;
            java.lang.String templateForm;
            IEnumerator paramsEnumerator = null;
            // Boxed holders passed by reference to the helpers that may replace their values
            ClrBoolean cb = Boxer.Box(false);
            ObjectRefWrapper xmlRootRef = Boxer.Box((java.lang.Object) null);
            ObjectRefWrapper documentElementRef = Boxer.Box((java.lang.Object) null);
            ObjectRefWrapper targetUrl = Boxer.Box((java.lang.Object) null);
            ObjectRefWrapper filename = Boxer.Box((java.lang.Object) null);
            ObjectRefWrapper tempDownloadFileName = Boxer.Box((java.lang.Object) null);


            xmlRoot = new XmlDocument();
            xmlRootRef.setValue(xmlRoot);
            ((IClrByte) cb).setValue((byte) 0);
            templateForm = this.state.sGetRequestVar("rdTemplate", 0, cb);
            // The template name read from the rdTemplate request variable selects which definition
            // is parsed into xmlRoot.
            xmlRoot.LoadXml(this.state.sGetDefinition(templateForm, "Templates", true, false, false, true, null, false, false));
            java.lang.String scriptValueCacheCount;
            // Each root attribute is copied into request items only when it is non-empty, so an
            // absent attribute leaves any existing item untouched.
            scriptValueCacheCount = xmlRoot.get_DocumentElement().GetAttribute("ScriptValueCacheCount");
            if(!StringStaticWrapper.IsNullOrEmpty(scriptValueCacheCount)) {
                HttpContext.get_Current().get_Items().set_Item("rdReportScriptValueCacheCount", (java.lang.Object) scriptValueCacheCount);
            }
            java.lang.String sUnsafeScriptAllowed;
            sUnsafeScriptAllowed = xmlRoot.get_DocumentElement().GetAttribute("UnsafeScriptAllowed");
            if(!StringStaticWrapper.IsNullOrEmpty(sUnsafeScriptAllowed)) {
                HttpContext.get_Current().get_Items().set_Item("rdReportUnsafeScriptAllowed", (java.lang.Object) sUnsafeScriptAllowed);
            }
            // The security check runs on the definition as loaded, before modifier files can alter
            // it.
            rdSecurityUtil.subCheckDefinitionSecurityRights(xmlRoot, this.state);
            if(debug == null) {
                debug = new rdDebug();
            }

            documentElementRef.setValue(xmlRoot.get_DocumentElement());
            // Modifier files may swap in a new document through the reference holder, which is why
            // xmlRoot is re-read from xmlRootRef right after.
            rdUtility.ApplyDefinitionModifierFiles(this.state, debug, xmlRootRef, documentElementRef, false, false, false);

            xmlRoot = (XmlDocument) xmlRootRef.getValue();
            XmlElement xNodeTopLevel;
            // The union returns the first matching element in document order among the four
            // template kinds. When none is present, the method throws at once.
            xNodeTopLevel = (XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).SelectSingleNode("//PdfForm[1] | //ExcelTemplate[1] | //WordForm[1] | //XslFoTemplate[1]");
            if(Information.IsNothing(xNodeTopLevel)) {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("The Template definition does not have a child element."));
            }
            XmlElement xel;
            XmlAttribute xatt;
            try
            {
                // For each DefaultRequestParams element, every attribute is stored in session as
                // rdDefaultRequest_<form>_<attribute>. For example, form Sales with Region="West"
                // sets rdDefaultRequest_Sales_Region to West. The application flag and
                // requested-page item are set once per element found.
                paramsEnumerator = xmlRoot.SelectNodes("//DefaultRequestParams").GetEnumerator();
                while (paramsEnumerator.MoveNext()) {
                    xel = (XmlElement) paramsEnumerator.get_Current();


                    this.http.get_Application().set_Item("rdCheckDefaultRequest", (java.lang.Object) "True");
                    HttpContext.get_Current().get_Items().set_Item("rdRequestedPage", (java.lang.Object) templateForm);
                    IEnumerator attributesEnumerator = null;
                    try
                    {
                        attributesEnumerator = ((XmlNamedNodeMap) xel.get_Attributes()).GetEnumerator();
                        while (attributesEnumerator.MoveNext()) {
                            xatt = (XmlAttribute) attributesEnumerator.get_Current();
                            this.http.get_Session().set_Item(StringStaticWrapper.Concat("rdDefaultRequest_", templateForm, "_", xatt.get_Name()), (java.lang.Object) xatt.get_Value());
                        }

                    }
                    finally
                    {
                        {
                            IDisposable attributesDisposable;
                            // Disposes the enumerator only if it implements IDisposable, matching
                            // foreach semantics; the outer finally does the same for the element
                            // enumerator.
                            attributesDisposable = !(attributesEnumerator instanceof IDisposable) ? null : (IDisposable) attributesEnumerator;
                            if(attributesDisposable != null) {
                                attributesDisposable.Dispose();
                            }

                        }
                    }
                }

            }
            finally
            {
                {
                    IDisposable paramsDisposable;
                    paramsDisposable = !(paramsEnumerator instanceof IDisposable) ? null : (IDisposable) paramsEnumerator;
                    if(paramsDisposable != null) {
                        paramsDisposable.Dispose();
                    }

                }
            }
            // The data object is built from the caller's xDoc and the possibly defaulted debug
            // object. Startup parameters are then read from the modified definition.
            _db = new rdDb9(xDoc, debug, this.state);
            rdBookmark.subGetBookmarkParams(this.state, null);
            this.state.subGetReportStartupParams(xmlRoot.get_DocumentElement(), _db, xDoc, "");
            Stream sDataDefinitionsXml;
            sDataDefinitionsXml = null;
            XmlDocument xDocDefintion;
            xDocDefintion = null;
            // The XPath picks DataLayer elements whose parent is neither LocalData nor another
            // DataLayer. XSL-FO templates receive the data as a raw stream, while every other kind
            // receives a parsed XmlDocument.
            if(Operators.CompareString(xNodeTopLevel.get_Name(), "XslFoTemplate", false) != 0) {
                xDocDefintion = _db.xmlGetDataDocument(xmlRoot.get_DocumentElement(), "//*[not(self::LocalData or self::DataLayer)]/DataLayer");
            }
            else
            {
                sDataDefinitionsXml = _db.xmlGetData(xmlRoot.get_DocumentElement(), "//*[not(self::LocalData or self::DataLayer)]/DataLayer", false);
            }
            ((IClrByte) cb).setValue((byte) 0);
            // CompareString with false does a binary, case-sensitive comparison, so only the exact
            // value DataLayerXml triggers the raw data dump. In the XSL-FO case the stream is
            // parsed here first, because xDocDefintion is still null.
            if(Operators.CompareString(this.state.sGetRequestVar("rdReportFormat", 0, cb), "DataLayerXml", false) == 0) {
                this.http.get_Response().set_ContentType("text/xml");
                if (xDocDefintion == null) {
                    xDocDefintion = new XmlDocument();
                    xDocDefintion.Load(sDataDefinitionsXml);
                }
                this.http.get_Response().Write(xDocDefintion.get_OuterXml());
                this.http.get_Response().End();
            }
            targetUrl.setValue(null);
            filename.setValue(null);
            ((IClrByte) cb).setValue((byte) 0);
            // The requested export filename seeds the holder. The MakeTemp helpers below receive
            // both holders and may replace their values.
            filename.setValue(this.state.sGetRequestVar("rdExportFilename", 0, cb));
            // Maps PdfForm to case 1 and every other kind to case 2, which then tests for Excel,
            // then Word, with XSL-FO as the remaining branch.
            switch(Operators.CompareString(xNodeTopLevel.get_Name(), "PdfForm", false) == 0 ? 1 : 2)
            {
                case 1:
                {


                    // The chosen output name is written back onto the definition root as an
                    // attribute before the generator runs on the definition.
                    rdState.MakeTempExportDownloadFilename("pdf", targetUrl, filename);
                    xmlRoot.get_DocumentElement().SetAttribute("PdfFormOutputFilename", (java.lang.String) filename.getValue());


                    debug.AddDebugMessage("Exporting From Template", "Template File", ((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).SelectSingleNode("//PdfForm")).GetAttribute("PdfFormTemplateFilename"), null, null, false);
                    // The generator receives the root's first child together with the parsed data
                    // document.
                    new rdPdfTemplate_2().subMakePdf((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).get_FirstChild(), xDocDefintion);
                    debug.AddDebugMessage("", "PDF Generated", (java.lang.String) filename.getValue(), null, null, false);
                    break;
                }
                case 2:
                {
                    if(Operators.CompareString(xNodeTopLevel.get_Name(), "ExcelTemplate", false) == 0) {
                        java.lang.String excelTemplateFilename;
                        boolean bXltx;

                        excelTemplateFilename = ((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).SelectSingleNode("//ExcelTemplate")).GetAttribute("ExcelTemplateFilename");
                        bXltx = false;
                        // The output extension follows the template's extension. For example,
                        // Book.xltx yields an xlsx download, while Book.xlt or any other name
                        // yields xls.
                        if(StringStaticWrapper.EndsWith(excelTemplateFilename, "xltx")) {
                            bXltx = true;
                        }
                        if(bXltx) {
                            rdState.MakeTempExportDownloadFilename("xlsx", targetUrl, filename);
                        }
                        else
                        {
                            rdState.MakeTempExportDownloadFilename("xls", targetUrl, filename);
                        }
                        xmlRoot.get_DocumentElement().SetAttribute("ExcelOutputFilename", (java.lang.String) filename.getValue());
                        debug.AddDebugMessage("Exporting From Template", "Template File", excelTemplateFilename, null, null, false);
                        new rdExcelTemplate_2().subMakeExcel((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).get_FirstChild(), xDocDefintion);
                        debug.AddDebugMessage("", "Excel Generated", (java.lang.String) filename.getValue(), null, null, false);
                        // The Excel branch is the only one that marks the file download as
                        // complete on the response.
                        rdUtility.SetFileDownloadComplete(HttpContext.get_Current().get_Response(), this.state);
                    }
                    else
                    {
                        if(Operators.CompareString(xNodeTopLevel.get_Name(), "WordForm", false) == 0) {
                            rdState.MakeTempExportDownloadFilename("doc", targetUrl, filename);
                            xmlRoot.get_DocumentElement().SetAttribute("WordFormOutputFilename", (java.lang.String) filename.getValue());


                            debug.AddDebugMessage("Exporting From Template", "Template File", ((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).SelectSingleNode("//WordForm")).GetAttribute("WordFormTemplateFilename"), null, null, false);
                            new rdWordTemplate_2().subMakeWord((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).get_FirstChild(), xDocDefintion);
                            debug.AddDebugMessage("", "File Generated", (java.lang.String) filename.getValue(), null, null, false);
                        }
                        else
                        {
                            boolean bUseTempFileWithCopy;
                            tempDownloadFileName.setValue(null);
                            bUseTempFileWithCopy = false;

                            // The XSL-FO path uses a different filename helper, which also takes a
                            // temporary download name holder and a copy flag set to false.
                            rdState.MakeTempDownloadFilename("pdf", targetUrl, filename, tempDownloadFileName, bUseTempFileWithCopy);
                            xmlRoot.get_DocumentElement().SetAttribute("PdfFormOutputFilename", (java.lang.String) filename.getValue());
                            // This relative path selects an XslFoTemplate child of the root, and
                            // the raw data stream is passed instead of a document.
                            new rdXslFoTemplate_2().MakePDF((XmlElement) ((XmlNode) xmlRoot.get_DocumentElement()).SelectSingleNode("XslFoTemplate"), sDataDefinitionsXml);
                        }
                    }
                }
            }
            java.lang.String exportFilesXml;
            ((IClrByte) cb).setValue((byte) 0);
            // When the request comes from a process, the response body is the listing rather than
            // a redirect. For example, filename out.pdf produces <ExportFiles><ExportFile
            // Home="True" Filename="out.pdf"/></ExportFiles>.
            if(Operators.CompareString(this.state.sGetRequestVar("rdRequestFromProcess", 0, cb), "True", false) == 0) {
                exportFilesXml = StringStaticWrapper.Concat(StringStaticWrapper.Concat("<ExportFiles>", "<ExportFile Home=\"True\" Filename=\"", (java.lang.String) filename.getValue(), "\"/>"), "</ExportFiles>");



                this.http.get_Response().Write(exportFilesXml);
            }
            else
            {


                // Redirects to the URL set by the filename helper. Passing false asks the redirect
                // not to end the response.
                this.http.get_Response().Redirect((java.lang.String) targetUrl.getValue(), false);
            }
        }
        catch (java.lang.Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Static helper that builds the same data object sBuildTemplateReport creates, from a
     * document, a debug object and a state object.
     */
    public static rdDb9 _access$000(XmlDocument document, rdDebug debug, rdState state) {
        return new rdDb9(document, debug, state);
    }

    /**
     * Returns the form fields of the PDF template named by the rdTemplateForm request variable.
     */
    public final XmlDocument subGetPdfFormFields() {


        java.lang.String sTemplateForm;
        boolean bPreserveCopies;
        ClrBoolean cb = Boxer.Box(false);

        ((IClrByte) cb).setValue((byte) 0);
        sTemplateForm = this.state.sGetRequestVar("rdTemplateForm", 0, cb);
        ((IClrByte) cb).setValue((byte) 0);
        // Copies are preserved only when rdPreserveCopies exactly equals True under a
        // case-sensitive comparison.
        bPreserveCopies = Compare.cmp(Operators.CompareString(this.state.sGetRequestVar("rdPreserveCopies", 0, cb), "True", false), 0);
        return new rdPdfTemplate_2().xmlGetPdfFormFields(sTemplateForm, bPreserveCopies);
    }

    /**
     * Returns the form fields of the Word template named by the rdTemplateForm request variable.
     * The flag reset before the call keeps it independent of earlier lookups.
     */
    public final XmlDocument subGetWordFormFields() {


        java.lang.String sTemplateForm;
        ClrBoolean cb = Boxer.Box(false);

        ((IClrByte) cb).setValue((byte) 0);
        sTemplateForm = this.state.sGetRequestVar("rdTemplateForm", 0, cb);
        return new rdWordTemplate_2().xmlGetWordFormFields(sTemplateForm);
    }


    /**
     * Writes the default fields, then signals the end of serialization with this class, resolving
     * and caching the Class object if needed. Failures are rethrown unchanged.
     */
    private final void writeObject(ObjectOutputStream os) {

        try {

            os.defaultWriteObject();
            
            FormatterServices.EndSerializationEvent(this, os, thisClass == null ? (thisClass = java.lang.Class.forName("brateBex.rdTemplate")) : thisClass);

        } catch(java.lang.Throwable t) {

            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as-is. The declared return
        // type lets callers write throw rethrow(...) without declaring checked exceptions.
        throw (T) thrown;
    }

    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Passes the typeable to the base constructor without creating state or http, so the export
     * and form-field methods rely on the no-argument constructor having set them.
     */
    public rdTemplate(ITypeable on) {
        super(on);
    }
}
