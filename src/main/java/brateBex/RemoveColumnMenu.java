/*
 * Builds the markup for a remove-column menu entry once, then fills it per column. The constructor
 * writes two placeholder keys into the element's LinkParams node, renders the element through
 * PageBuilder.sProcessPopupOption and wraps the resulting string in a StringReplace keyed on those
 * placeholders. For each use, ready fills the keys with a GUID from the toolkit and the encoded
 * ColumnId of a column header, and addTo then writes the text into a buffer, so ready comes before
 * addTo. __Attrib describes the type, its MenuItemCache interface, constructor, field and both
 * methods to the reflection layer.
 */
package brateBex;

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

public class RemoveColumnMenu extends system.Object
      implements ITypeableImplementable, Cloneable, MenuItemCache
{
    /**
     * Rendered menu markup with two placeholder keys; it is filled by ready and written by addTo.
     */
    private StringReplace removeColumnObject;

    public static final transient long versionSignature=1355918497L;

    public static final transient long serialVersionUID=13303790L;

    public Type _GetType() throws ClassNotFoundException {
        return ((_Attrib == null) ? (_Attrib = Class.forName("brateBex.RemoveColumnMenu"))
         : _Attrib)
          == getClass() ? RemoveColumnMenu.__Attrib._INSTANCE : null;
    }

    /**
     * Modifies the caller's element. The attributes must be set before rendering, or the rendered
     * string would lack the keys that StringReplace substitutes.
     */
    public RemoveColumnMenu(ObjectRefWrapper eleRemoveColumn,PageBuilder pageBuilder) {
        super();
        removeColumnObject=null;
        // Selects the first LinkParams element at any depth under eleRemoveColumn. If there is
        // none, xmlElement is null and the next line fails.
        XmlElement xmlElement=(XmlElement)(((XmlElement)(eleRemoveColumn.getValue())).SelectSingleNode(".//LinkParams"));
        xmlElement.SetAttribute("rdAgCommandID","LogiGuidKey");
        xmlElement.SetAttribute("rdAgRemovingColumn","LogiDataColumnIDKey");
        // The two keys given to StringReplace are the same strings just written as attribute
        // values, in the same order: command id first, then column id.
        removeColumnObject=new StringReplace(pageBuilder.sProcessPopupOption(((XmlElement)(eleRemoveColumn.getValue())),null),"LogiGuidKey","LogiDataColumnIDKey");
    }

    /**
     * Writes the template into buff, using the values passed by the preceding ready call.
     */
    public void addTo(ObjectRefWrapper buff) {
        removeColumnObject.write(buff);
    }

    /**
     * The first formatTo argument fills the command-id key and the second fills the column-id key,
     * matching the key order from the constructor. The column id is the header's ColumnId
     * attribute passed through rdUtility.HtmlEncode4.
     */
    public void ready(XmlElement eLeExtraColumnHeaderInfo,ObjectRefWrapper toolkit) {
        removeColumnObject.formatTo(
                ((Toolkit)(toolkit.getValue())).getNextGuid(),
                rdUtility.HtmlEncode4(
                        eLeExtraColumnHeaderInfo.GetAttribute("ColumnId"),false,null));
    }

    /**
     * Default serialization, then the FormatterServices end-of-serialization notice. Any failure
     * is rethrown unchanged.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    _Attrib == null ? (_Attrib = Class.forName("brateBex.RemoveColumnMenu")) : _Attrib);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Leaves removeColumnObject null, so ready and addTo need an instance built by the other
     * constructor.
     */
    public RemoveColumnMenu(ITypeable thisValue) {
        super(thisValue);
    }

    // rethrows any exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lazily filled Class cache shared by _GetType and writeObject.
     */
    private static Class _Attrib;

    public static class __Attrib

    extends TypeInfo implements Cloneable
    {

        public static final RemoveColumnMenu.__Attrib _INSTANCE=new RemoveColumnMenu.__Attrib();

        public static final transient long versionSignature=1355918497L;

        public void createTypeData() {
            addTypeData("brateBex.RemoveColumnMenu","brateBex",0,null,null,null);
            addBaseType("System.Object");
            // Records MenuItemCache so reflection sees the interface the Java class implements.
            addInterfaces(new String[]{"brateBex.MenuItemCache"});
        }

        public void createConstructorData() {
            GenericParameterType g2[]=null;
            addConstructorData(".ctor",6150,0,null,null,new ParameterInfo[]
            {null,createParameterInfo("eleRemoveColumn","System.Xml.XmlElement",1,32768,g2),
            createParameterInfo("pageBuilder","brateBex.PageBuilder",2,0,g2)},null);
        }

        public void createFieldData() {
            addFieldData("removeColumnObject","removeColumnObject","brateBex.StringReplace",1,null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"addTo","ready"};
        }

        /**
         * Case-sensitive match on the lowercase names "addto" and "ready"; any other name yields
         * null.
         */
        protected MethodData[] createMethodData(String methodName) {
            if (methodName.equals("addto")) {
                GenericParameterType g2[]=null;
                MethodData[] o=new MethodData[1];
                o[0]=TypeInfo.CreateMethodData("addTo","addTo",870,0,null,null,"",
                            new ParameterInfo[]{null,
                createParameterInfo("buff","System.Text.StringBuilder",1,32768,g2)},g2,0,0,0);
                return  o;

            }
            else if (methodName.equals("ready")) {
                GenericParameterType g1[]=null;
                MethodData[] o=new MethodData[1];

                o[0]=TypeInfo.CreateMethodData("ready","ready",870,
                                0,null,null,"",
                            new ParameterInfo[]{ null,
               createParameterInfo("eLeExtraColumnHeaderInfo","System.Xml.XmlElement", 1, 0, g1),
               createParameterInfo("toolkit","brateBex.Toolkit",2,32768,g1)},g1,0,0,1);

                return o;
            }
            return null;
        }

    }

}
