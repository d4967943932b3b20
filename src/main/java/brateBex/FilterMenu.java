/*
 * Prepares a filter popup menu once from an XML filter element, then fills it for each column
 * header. The constructor rewrites the Target's Link so the data-ID marker becomes a placeholder
 * token. It then renders the popup HTML through PageBuilder.sProcessPopupOption and keeps it in a
 * StringReplace with that single token. ready fills the token with the header's HTML-encoded
 * ColumnId, and addTo writes the result, so ready must come first for each header.
 */
package brateBex;

import clr.System.StringStaticWrapper;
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

public class FilterMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {
	private static Class thisClass;

    /**
     * Rendered popup HTML with one column-id placeholder; ready fills it and addTo writes it.
     */
    private StringReplace sortObject;

    /**
     * Returns the metadata instance only when the runtime class is exactly FilterMenu; the Class
     * lookup is cached in thisClass.
     */
    public Type _GetType() throws ClassNotFoundException {
        return (((thisClass == null) ? (thisClass = Class.forName("brateBex.FilterMenu")) : thisClass) != this.getClass() ? 0 : 1) != 0 ? FilterMenu.__Attrib._INSTANCE : null;
    }

    public FilterMenu(ObjectRefWrapper r$eleFilter, PageBuilder r$pageBuilder) { //C#: ――public FilterMenu(XmlElement eleFilter, PageBuilder pageBuilder)
        super();
        XmlElement eleTarget;
        String sID;
        String sPopupHtml;
        this.sortObject = null;
        // The filter element must have a Target descendant with a Link attribute; without a
        // Target, eleTarget is null.
        eleTarget = (XmlElement)((XmlElement)r$eleFilter.getValue()).SelectSingleNode(".//Target");
        sID = eleTarget.GetAttribute("Link");
        // For example, a Link of Col=@Data.ID~ becomes Col= followed by the placeholder token; a
        // Link without the marker stays unchanged and yields a template with nothing to fill.
        sID = StringStaticWrapper.Replace(sID, "@Data.ID~", "LogiDataColumnIDKey");
        // The rewritten Link is stored back into the caller's element, so the change persists
        // after construction.
        eleTarget.SetAttribute("Link",sID);
        sPopupHtml = r$pageBuilder.sProcessPopupOption(((XmlElement)r$eleFilter.getValue()), null);
        // Built with a single token, so formatTo takes exactly one value.
        this.sortObject = new StringReplace(sPopupHtml, "LogiDataColumnIDKey");
    }

    public void addTo(ObjectRefWrapper r$buff) { //C#: ――public void addTo(StringBuilder buff)
        // Writes the values filled in by the most recent ready call.
        this.sortObject.write(r$buff);
    }

    public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper r$toolkit) { //C#: ――public void ready(XmlElement eLeExtraColumnHeaderInfo, Toolkit toolkit)
        String sSortID;
        // The ColumnId is HTML-encoded before it replaces the token, so characters such as < or &
        // in the ID do not alter the generated markup.
        sSortID = eLeExtraColumnHeaderInfo.GetAttribute("ColumnId");
        this.sortObject.formatTo(rdUtility.HtmlEncode4(sSortID, false, null));
    }

    public static final long serialVersionUID = 13303790;

    public static final long versionSignature = 1355918497;

    /**
     * Default field serialization runs first, then the end-of-serialization event; any exception
     * is rethrown unchanged.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, ((thisClass == null) ? (thisClass = Class.forName("brateBex.FilterMenu")) : thisClass));
        }
        catch (final Throwable __CliniL) {
            throw rethrow(__CliniL);
        }
    }

    /**
     * Used by the metadata runtime to create an instance without the XML setup; sortObject stays
     * null.
     */
    public FilterMenu(ITypeable __Dummy) {
        super(__Dummy);
    }

    /**
     * Lets checked exceptions escape writeObject without being declared; it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable file$repl) throws T {
        throw (T)file$repl;
    }

    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final FilterMenu.__Attrib _INSTANCE = new FilterMenu.__Attrib();
        public static final long versionSignature = 1355918497;

        public void createTypeData() {
            this.addTypeData("brateBex.FilterMenu", "brateBex", 0, null, null, null);
            this.addBaseType("System.Object");
            this.addInterfaces(new String[] { "brateBex.MenuItemCache" });
        }

        public void createConstructorData() {
            GenericParameterType[] __TypeParameters = null;
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, __TypeParameters), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, __TypeParameters) }, null);
        }

        public void createFieldData() {
            this.addFieldData("sortObject", "sortObject", "brateBex.StringReplace", 1, null);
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
