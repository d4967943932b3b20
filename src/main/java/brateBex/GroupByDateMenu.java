/*
 * Turns a group-by-date XML element into a reusable popup menu. The constructor renders each
 * PopupOption once through the page builder and stores the rendered text in a table keyed by
 * option ID. It then deletes those options from the XML and renders what remains into the popup
 * container. For each cell, ready() sets the encoded data column, the list of item IDs and the
 * toolkit, and addTo() then writes the container's begin part, each listed item and the end part.
 * ready() must therefore run before addTo() for every cell.
 */
package brateBex;

import LogiDataEngine.Utilities.XmlCommon;

import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Strings;

import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;
import system.Collections.Hashtable;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class GroupByDateMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{
    private static Class thisClass;
    private Hashtable itemTable = null;
    private PopupContainer container = null;
    private String[] itemIds = null;
    private Toolkit toolkit = null;
    private String sEncDataColumn = null;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    // Returns the type descriptor only for exact instances of this class.
    public Type _GetType() throws ClassNotFoundException {
        // Caches the Class on first call; a subclass instance gets null because the runtime class
        // must equal this class exactly.
        return (thisClass == null ? (thisClass = Class.forName("brateBex.GroupByDateMenu")) : thisClass) == this.getClass()
                ? __Attrib._INSTANCE : null;
    }

    public GroupByDateMenu(ObjectRefWrapper xmlRef, PageBuilder pageBuilder) {
        super();
        itemTable = new Hashtable();

        // Copy the popup options to the hash table.
        XmlElement eleGroupByDate = (XmlElement) xmlRef.getValue();
        // Reuses the generic SelectList method from cache slot 0; on first use it is built for
        // XmlElement and stored in that slot.
        MethodInfo selectListMethod = GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0);
        if (selectListMethod == null) {
            selectListMethod = GenericHelper.AddMethodToCache(__Attrib._INSTANCE,
                    GenericHelper.CreateGenericMethod("SelectList", new String[]{"T"},
                    new String[]{"System.Xml.XmlNode", "System.String"},
                    GenericHelper.GetResolvableType("LogiDataEngine.Utilities.XmlCommon", __Attrib._INSTANCE, 1),
                    new Type[]{GenericHelper.GetResolvableType("System.Xml.XmlElement", __Attrib._INSTANCE, 2)}), 0);
        }
        // The ".//" path selects PopupOption elements at any depth below the group-by-date
        // element, not only its direct children.
        List_1 popupOptions = XmlCommon.SelectList_1(eleGroupByDate, ".//PopupOption", selectListMethod);
        // A placeholder enumerator is created before the try so the finally block always has
        // something to dispose, even if GetEnumerator throws.
        List_1$Enumerator enumerator = new List_1$Enumerator(GenericHelper.GetResolvableType(
                "System.Collections.Generic.List`1+Enumerator[System.Xml.XmlElement]", __Attrib._INSTANCE, 0));
        try {
            enumerator = popupOptions.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
            while (enumerator.MoveNext()) {
                XmlElement eleExtraColumnHeaderInfoPopupOption = (XmlElement) enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
                // Each option must contain a LinkParams descendant, otherwise the cast gives null
                // and the next line fails.
                XmlElement eleLinkParams = (XmlElement) eleExtraColumnHeaderInfoPopupOption.SelectSingleNode(".//LinkParams");
                // These attributes are set before the option is rendered, so the rendered body
                // contains the same two strings that StringReplace is given.
                eleLinkParams.SetAttribute("rdAgGroupColumn", "LogiDataColumnEnKey");
                eleLinkParams.SetAttribute("rdAgCommandID", "LogiGuidKey");

                // Process the extra column header info.
                String sID = eleExtraColumnHeaderInfoPopupOption.GetAttribute("ID");

                String sPopupOptionBody = pageBuilder.sProcessPopupOption(eleExtraColumnHeaderInfoPopupOption, null);

                // Hashtable.Add rejects a key that is already present, so two options with the
                // same ID make construction fail.
                itemTable.Add(sID, new StringReplace(sPopupOptionBody, "LogiGuidKey", "LogiDataColumnEnKey"));

                // Delete the options for which the server-side has generated the command text.
                eleExtraColumnHeaderInfoPopupOption.get_ParentNode().RemoveChild(eleExtraColumnHeaderInfoPopupOption);
            }
        } finally {
            ((IDisposable) enumerator).Dispose();
        }

        // Only a direct Action child is used; the group-by-date element must have one.
        XmlElement eleAction = (XmlElement) ((XmlElement) xmlRef.getValue()).SelectSingleNode("Action");
        // The flag is set before the whole element is rendered, so the container text reflects it.
        eleAction.SetAttribute("IsNullPopup", "True");
        String sUniqueID = eleAction.GetAttribute("ID");
        // The Action ID is read twice and passed as both the second and third container arguments.
        container = new PopupContainer(pageBuilder.sProcessPopupOption((XmlElement) xmlRef.getValue(), null), sUniqueID, eleAction.GetAttribute("ID"));
    }

    /**
     * Depends on ready() for itemIds, toolkit and sEncDataColumn; without it the method writes
     * nothing.
     */
    public void addTo(ObjectRefWrapper refsb) {
        String sId = null;
        StringReplace sr = null;

        // Do nothing if this cell does not have a submenu.
        if (Information.IsNothing(itemIds)) {
            return;
        } // If this cell does not have a submenu.

        // The container receives a live reference to this menu's toolkit field, so it can read or
        // replace the toolkit.
        container.writeBeginPart(refsb, __FieldRef__2.Box(this));

        // The index is incremented with checked addition; items are written in the order given in
        // the ID list.
        for (int index = 0, refToArray = itemIds.length; index < refToArray; index = OverflowArithmetics.add(index, 1)) {
            sId = itemIds[index];

            // Every listed ID must match an option ID stored by the constructor, or the lookup
            // yields no entry and formatting fails.
            sr = (StringReplace) itemTable.get_Item(sId);
            // Each item is formatted with a fresh GUID from the toolkit, so items written for
            // different cells do not share one.
            sr.formatTo(toolkit.getNextGuid(), sEncDataColumn);
            sr.write(refsb);
        } // For each submenu item associated with this cell.

        container.writeEndPart(refsb);
    }

    /**
     * Called per cell before addTo() and replaces the state left by the previous cell.
     */
    public void ready(XmlElement eYAxisJobNamePopupReportFormatNameLogiOptions, ObjectRefWrapper refToolkit) {
        String sIdList = null;

        // The column is encoded once here and reused for every item written by addTo().
        this.sEncDataColumn = rdUtility.HtmlEncode4(eYAxisJobNamePopupReportFormatNameLogiOptions.GetAttribute("EncodeDataColumn"), false, null);

        // Initialize additional members.
        sIdList = eYAxisJobNamePopupReportFormatNameLogiOptions.GetAttribute("groupByDateIdList");
        // An empty attribute clears itemIds, meaning no submenu. For example "a,,b" splits, with
        // no limit, into "a", "" and "b", so an empty ID must also exist in the table.
        if (StringStaticWrapper.get_Length(sIdList) != 0) {
            itemIds = Strings.Split(sIdList, ",", -1, 0);
        } else {
            itemIds = null;
        } // If this cell has a submenu.
        // Unwraps the toolkit and keeps it; addTo() draws GUIDs from it.
        this.toolkit = (Toolkit) refToolkit.getValue();
    }

    public final boolean bHasSubMenu() {
        // Passes 1 when no ID list is set and 0 otherwise to Compare.cmp against 0.
        boolean bHasSubMenu = Compare.cmp(Information.IsNothing(itemIds) ? 1 : 0, 0);
        return bHasSubMenu;
    }

    // Raises the end-of-serialization event after the default serialization.
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    thisClass == null ? (thisClass = Class.forName("brateBex.GroupByDateMenu")) : thisClass);
        } catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves the method unchanged as a throwable rather than
            // being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    public GroupByDateMenu(ITypeable typeable) {
        super(typeable);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Reference wrapper exposing the toolkit field.
    public static class __FieldRef__2 extends ObjectRefWrapper implements Cloneable
    {
        /**
         * Holds the menu itself, not a copy of its toolkit, so reads and writes go to the current
         * field.
         */
        private GroupByDateMenu menu;

        public __FieldRef__2(GroupByDateMenu menu) {
            this.menu = menu;
        }

        public static __FieldRef__2 Box(GroupByDateMenu menu) {
            return new __FieldRef__2(menu);
        }

        public Object getValue() {
            return menu.toolkit;
        }

        public void setValue(Object value) {
            // Writing through the wrapper replaces the toolkit later used by addTo().
            menu.toolkit = (Toolkit) value;
        }
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * One shared metadata instance is used by _GetType() and the generic method cache.
         */
        public final static __Attrib _INSTANCE = new __Attrib();
        
        public final static long versionSignature = 1355918497L;

        public void createTypeData() {
            addTypeData("brateBex.GroupByDateMenu", "brateBex", 0, null, null, null);

            addBaseType("System.Object");
            addInterfaces(new String[]{"brateBex.MenuItemCache"});
        }

        public void createConstructorData() {
            // Reports the constructor parameters under the names eleGroupByDate and pageBuilder.
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
                null,
                createParameterInfo("eleGroupByDate", "System.Xml.XmlElement", 1, 32768, null), 
                createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, null) }, null);
        }

        public void createFieldData() {
            addFieldData("itemTable", "itemTable", "System.Collections.Hashtable", 1, null);
            addFieldData("container", "container", "brateBex.PopupContainer", 1, null);
            addFieldData("itemIds", "itemIds", "System.String[]", 1, null);
            addFieldData("toolkit", "toolkit", "brateBex.Toolkit", 1, null);
            addFieldData("sEncDataColumn", "sEncDataColumn", "System.String", 1, null);
        }

        public void createReflectionCache() {
            InitReflectionCache(3, 1);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"addTo", "ready", "bHasSubMenu"};
        }

        protected MethodData[] createMethodData(String name) {
            // Method names are matched in lowercase; any name other than the three listed falls
            // through to null.
            if (name.equals("addto")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, null) }, null, 0, 0, 0) };
            }
            if (name.equals("bhassubmenu")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("bHasSubMenu", "bHasSubMenu", 6, 0, null, null, "", new ParameterInfo[] {
                        createParameterInfo(null, "System.Boolean", 0, 0, null) }, null, 0, 0, 2) };
            }
            if (name.equals("ready")) {
                return new MethodData[] {
                    TypeInfo.CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[] {
                        null,
                        createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, null),
                        createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, null) }, null, 0, 0, 1) };
            }
            return null;
        }
    }
}
