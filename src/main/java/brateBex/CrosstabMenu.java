/*
 * Builds two variants of a crosstab popup menu once from an XML option element, then fills and
 * emits one of them for each column header. The constructor renders each variant's HTML through
 * PageBuilder.sProcessPopupOption and wraps it in a StringReplace that holds two placeholder
 * tokens. For each header, ready must be called before addTo. ready stores the header's DataType
 * and fills the chosen template with a fresh GUID and the encoded DataColumn, and addTo then
 * writes that same template. sDataType is the state these two calls share.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

public class CrosstabMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {
	private static Class thisClass;

    /**
     * Template used when the header's DataType is exactly Number; its LinkParams carry
     * rdAxAggrColumn and no rdAxHeaderColumn.
     */
    private StringReplace numberColumnCrosstab;

    /**
     * Template for every other DataType; its LinkParams carry rdAxHeaderColumn instead of
     * rdAxAggrColumn.
     */
    private StringReplace otherColumnCrosstab;

    /**
     * DataType of the header last passed to ready; addTo branches on it, so both calls pick the
     * same template.
     */
    private String sDataType;

    /**
     * Returns the shared metadata instance only when the runtime class is exactly CrosstabMenu,
     * and null for a subclass; the Class object is looked up once and cached in thisClass.
     */
    public Type _GetType() throws ClassNotFoundException {
        return (((thisClass == null) ? (thisClass = Class.forName("brateBex.CrosstabMenu")) : thisClass) != this.getClass() ? 0 : 1) != 0 ? CrosstabMenu.__Attrib._INSTANCE : null;
    }

    public CrosstabMenu(ObjectRefWrapper r$eleCrosstabOption, PageBuilder r$pageBuilder) { //C#: ――public CrosstabMenu(XmlElement eleCrosstabOption, PageBuilder pageBuilder)
        super();
        String sPopupHtml;
        XmlElement eleParent;
        XmlNode eleAdded;
        XmlNode eleLinkP;
        this.numberColumnCrosstab = null;
        this.otherColumnCrosstab = null;
        this.sDataType = null;
        // The option element must have a parent, because a deep copy is attached beside it so the
        // number variant can be rendered without touching the original.
        eleParent = (XmlElement) ((XmlElement) r$eleCrosstabOption.getValue()).get_ParentNode();
        eleAdded = eleParent.AppendChild(eleParent.get_OwnerDocument().ImportNode(((XmlElement) r$eleCrosstabOption.getValue()).CloneNode(true), true));
        // Both variants require a LinkParams descendant; without one, eleLinkP is null and the
        // attribute calls cannot proceed.
        eleLinkP = ((XmlElement) eleAdded).SelectSingleNode(".//LinkParams");
        ((XmlElement) eleLinkP).SetAttribute("rdAgCommandID", "LogiGuidKey");
        ((XmlElement) eleLinkP).SetAttribute("rdAxAggrColumn", "LogiDataColumnKey");
        ((XmlElement) eleLinkP).RemoveAttribute("rdAxHeaderColumn");
        // The copy's HTML is captured while the copy is still attached; its two placeholders are
        // later filled by formatTo in the order GUID, then column.
        sPopupHtml = r$pageBuilder.sProcessPopupOption(((XmlElement) eleAdded), null);
        this.numberColumnCrosstab = new StringReplace(sPopupHtml, "LogiGuidKey", "LogiDataColumnKey");
        // Detaching the copy restores the parent's children to what they were before construction.
        eleParent.RemoveChild(eleAdded);

        // The other variant is built by editing the caller's element itself, so after construction
        // its LinkParams keep the header-column settings.
        eleLinkP = ((XmlElement) r$eleCrosstabOption.getValue()).SelectSingleNode(".//LinkParams");
        ((XmlElement) eleLinkP).SetAttribute("rdAxHeaderColumn", "LogiDataColumnKey");
        ((XmlElement) eleLinkP).SetAttribute("rdAgCommandID", "LogiGuidKey");
        ((XmlElement) eleLinkP).RemoveAttribute("rdAxAggrColumn");
        String sPopupHtml1 = r$pageBuilder.sProcessPopupOption(((XmlElement) r$eleCrosstabOption.getValue()) ,null);
        this.otherColumnCrosstab = new StringReplace(sPopupHtml1, "LogiGuidKey", "LogiDataColumnKey");
    }

    public void addTo(ObjectRefWrapper r$buff) { //C#: ――public void addTo(StringBuilder buff)
        // CompareString with false compares case-sensitively, so only the exact text Number
        // selects the number template; number or NUMBER use the other one.
        if (Operators.CompareString(this.sDataType, "Number", false) == 0) {
            this.numberColumnCrosstab.write(r$buff);
        }
        else {
            this.otherColumnCrosstab.write(r$buff);
        }
    }

    public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper r$toolkit) { //C#: ――public void ready(XmlElement eLeExtraColumnHeaderInfo, Toolkit toolkit)
        // For example, DataType Number with DataColumn Amount fills the number template with the
        // next GUID and the HTML-encoded Amount; any other DataType fills the other template,
        // matching the branch addTo will take.
        this.sDataType = eLeExtraColumnHeaderInfo.GetAttribute("DataType");
        if (Operators.CompareString(this.sDataType, "Number", false) == 0) {
            this.numberColumnCrosstab.formatTo(((Toolkit) r$toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("DataColumn"), false, null));
        }
        else {
            this.otherColumnCrosstab.formatTo(((Toolkit) r$toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("DataColumn"), false, null));
        }
    }

    public static final long serialVersionUID = 13303790;

    public static final long versionSignature = 1355918497;

    /**
     * Default field serialization runs first, then the end-of-serialization event; any exception,
     * checked or not, is rethrown unchanged through rethrow.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, ((thisClass == null) ? (thisClass = Class.forName("brateBex.CrosstabMenu")) : thisClass));
        }
        catch (final Throwable __CliniL) {
            throw rethrow(__CliniL);
        }
    }

    /**
     * Used by the metadata runtime to create an instance without the XML setup; all three fields
     * stay null.
     */
    public CrosstabMenu(ITypeable __Dummy) {
        super(__Dummy);
    }

    /**
     * Throws the given Throwable under an inferred unchecked type, so checked exceptions pass
     * through callers that do not declare them; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable file$repl) throws T {
        throw (T)file$repl;
    }

    /**
     * Reflection metadata for CrosstabMenu, covering its type name, base type, interface,
     * constructor, fields and the two public methods.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final CrosstabMenu.__Attrib _INSTANCE = new CrosstabMenu.__Attrib();
        public static final long versionSignature = 1355918497;

        public void createTypeData() {
            this.addTypeData("brateBex.CrosstabMenu", "brateBex", 0, null, null, null);
            this.addBaseType("System.Object");
            this.addInterfaces(new String[] { "brateBex.MenuItemCache" });
        }

        public void createConstructorData() {
            GenericParameterType[] __TypeParameters = null;
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("eleCrosstabOption", "System.Xml.XmlElement", 1, 32768, __TypeParameters), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, __TypeParameters) }, null);
        }

        public void createFieldData() {
            this.addFieldData("numberColumnCrosstab", "numberColumnCrosstab", "brateBex.StringReplace", 1, null);
            this.addFieldData("otherColumnCrosstab", "otherColumnCrosstab", "brateBex.StringReplace", 1, null);
            this.addFieldData("sDataType", "sDataType", "System.String", 1, null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[] { "addTo", "ready" };
        }

        /**
         * Lookup is by lowercase name: addto gives addTo and ready gives ready; any other name
         * yields null.
         */
        protected MethodData[] createMethodData(final String str) {
            if (str.equals("addto")) {
                MethodData[] mdata = new MethodData[1];
                GenericParameterType[] __TypeParameters = null;
                mdata[0] = TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, __TypeParameters) }, __TypeParameters, 0, 0, 0);
                return mdata;
            }
            if (str.equals("ready")) {
                MethodData[] mdata = new MethodData[1];
                GenericParameterType[] __TypeParameters = null;
                mdata[0] = TypeInfo.CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, __TypeParameters), this.createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, __TypeParameters) }, __TypeParameters, 0, 0, 1);
                return mdata;
            }
            return null;
        }

    }

}
