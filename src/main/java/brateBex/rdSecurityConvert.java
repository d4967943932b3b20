/*
 * Rewrites legacy security XML so that data-source settings held as attributes on a node move into
 * a nested DataLayer element. The caller passes the Security element in a reference wrapper to
 * subConvertOldDataLayers, which finds UserRoles, Rights/Right and AuthenticationRule nodes that
 * still carry a Type attribute. It hands each one to subConvertToDataLayers, which builds the
 * replacement beside it, and then deletes the original node. The nested __Attrib class supplies
 * the runtime type description (name, base type, constructor and public methods) that _GetType
 * returns.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.IDisposable;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

public class rdSecurityConvert extends system.Object implements ITypeableImplementable, Cloneable {
    /**
     * Lazily filled by writeObject so Class.forName runs at most once per class load.
     */
    private static java.lang.Class classRef;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    /**
     * Hands out the shared metadata only when the runtime class is exactly rdSecurityConvert; a
     * subclass instance gets null here.
     */
    public Type _GetType() throws java.lang.ClassNotFoundException{
        if (rdSecurityConvert.class != this.getClass()) {
            return null;
        }
        return __Attrib._INSTANCE;
    }
    
    public rdSecurityConvert(){
    }
    
    /// 
    /// Converts old UserRoles, role Rights/Right and AuthenticationRule nodes
    /// that carry a Type attribute into nodes with a DataLayer child
    /// 
    public static void subConvertOldDataLayers(ObjectRefWrapper eleSecurity){
        IEnumerator nde_enum = null;
        IEnumerator nde_enum0 = null;
        // One wrapper is reused for all three passes, because subConvertToDataLayers reads its
        // source node through a wrapper rather than a plain element.
        ObjectRefWrapper eleUR = Boxer.Box((Object) null);
        XmlNodeList nl = ((XmlElement)eleSecurity.getValue()).SelectNodes("UserRoles");
        try {
            nde_enum = nl.GetEnumerator();
            while (nde_enum.MoveNext()) {
                eleUR.setValue(((XmlElement)nde_enum.get_Current()));
                // A node is converted only when its Type is non-empty and, through the two nested
                // Compare.cmp tests, is neither "NT" nor "SecureKey"; those two types keep their
                // old attribute form.
                if (Operators.CompareString(((XmlElement)eleUR.getValue()).GetAttribute("Type"), "", false) != 0 && Compare.cmp(Compare.cmp(Operators.CompareString(((XmlElement)eleUR.getValue()).GetAttribute("Type"), "NT", false), 0) ? 1 : 0, 0) & 
                        Compare.cmp(Compare.cmp(Operators.CompareString(((XmlElement)eleUR.getValue()).GetAttribute("Type"), "SecureKey", false), 0) ? 1 : 0, 0)) {
                    // The replacement must be built before the removal, since
                    // subConvertToDataLayers needs the source's parent, attributes and children.
                    subConvertToDataLayers(eleUR, eleSecurity, "UserRoles");
                    ((XmlElement)eleUR.getValue()).get_ParentNode().RemoveChild(((XmlElement)eleUR.getValue()));
                }
            }
        } finally {
            // Runs even if a conversion throws, so the enumerator is always released.
            if (nde_enum instanceof IDisposable) {
                ((IDisposable)nde_enum).Dispose();
            }
        }
        // Unlike UserRoles, every Right with any non-empty Type is converted, and its replacement
        // element is named RightFromRole.
        nl = ((XmlElement)eleSecurity.getValue()).SelectNodes("Rights/Right");
        try {
            nde_enum0 = nl.GetEnumerator();
            while (nde_enum0.MoveNext()) {
                eleUR.setValue(((XmlElement)nde_enum0.get_Current()));
                if (Operators.CompareString(((XmlElement)eleUR.getValue()).GetAttribute("Type"), "", false) != 0) {
                    subConvertToDataLayers(eleUR, eleSecurity, "RightFromRole");
                    ((XmlElement)eleUR.getValue()).get_ParentNode().RemoveChild(((XmlElement)eleUR.getValue()));
                }
            }
        } finally {
            if (nde_enum0 instanceof IDisposable) {
                ((IDisposable)nde_enum0).Dispose();
            }
        }
        // SelectSingleNode yields at most the first AuthenticationRule; IsNothing guards the case
        // where the Security element has none.
        eleUR.setValue(((XmlElement)((XmlElement)eleSecurity.getValue()).SelectSingleNode("AuthenticationRule")));
        if (!Information.IsNothing(((XmlElement)eleUR.getValue())) && Operators.CompareString(((XmlElement)eleUR.getValue()).GetAttribute("Type"), "", false) != 0) {
            subConvertToDataLayers(eleUR, eleSecurity, "AuthenticationRule");
            ((XmlElement)eleUR.getValue()).get_ParentNode().RemoveChild(((XmlElement)eleUR.getValue()));
        }
    }
    
    /**
     * Builds an element named sNodeType under eleSource's parent, copying the source's ID onto it,
     * and gives it one DataLayer child that takes the old data-source attributes and deep copies
     * of all child nodes. For example, UserRoles ID="r1" Type="X" Source="s" becomes UserRoles
     * ID="r1" containing DataLayer Type="X" ID="dlr1" Source="s". The source node itself is left
     * in place for the caller to remove.
     */
    public static void subConvertToDataLayers(ObjectRefWrapper eleSource, ObjectRefWrapper eleSecurity, String sNodeType){
        XmlElement elem;
        XmlElement e_dl;
        XmlNode nd;
        int x;
        String[] attribs;
        IEnumerator nde_enum = null;
        // Creating the node from the Security element's owner document keeps it in the same
        // document, which AppendChild requires. The node lands at the end of the parent, not at
        // the source's position.
        elem = ((XmlElement)((XmlElement)eleSource.getValue()).get_ParentNode().AppendChild(((XmlElement)eleSecurity.getValue()).get_OwnerDocument().CreateElement(sNodeType)));
        elem.SetAttribute("ID", ((XmlElement)eleSource.getValue()).GetAttribute("ID"));
        e_dl = ((XmlElement)elem.AppendChild(((XmlElement)eleSecurity.getValue()).get_OwnerDocument().CreateElement("DataLayer")));
        e_dl.SetAttribute("Type", ((XmlElement)eleSource.getValue()).GetAttribute("Type"));
        // The prefix keeps the DataLayer ID distinct from the ID on its parent element; an empty
        // source ID gives just "dl".
        e_dl.SetAttribute("ID", StringStaticWrapper.Concat("dl", ((XmlElement)eleSource.getValue()).GetAttribute("ID")));
        attribs = new String[]{"Source", "ConnectionID", "Command", "XMLFile"};
        for (x = 0; x <= (attribs.length - 1); x = (x + 1)) {
            // GetAttribute returns "" for a missing attribute, so absent or empty values are not
            // copied rather than written as empty attributes.
            if (Operators.CompareString(((XmlElement)eleSource.getValue()).GetAttribute(attribs[x]), "", false) != 0) {
                e_dl.SetAttribute(attribs[x], ((XmlElement)eleSource.getValue()).GetAttribute(attribs[x]));
            }
        }
        XmlNodeList nl = ((XmlElement)eleSource.getValue()).get_ChildNodes();
        try {
            nde_enum = nl.GetEnumerator();
            while (nde_enum.MoveNext()) {
                nd = ((XmlNode)nde_enum.get_Current());
                // Deep clones are appended, so the source's own children stay intact until the
                // caller removes the source.
                e_dl.AppendChild(nd.CloneNode(true));
            }
        } finally {
            if (nde_enum instanceof IDisposable) {
                ((IDisposable)nde_enum).Dispose();
            }
        }
    }
    
    /**
     * Writes the default fields first, then raises the end-of-serialization event for this class.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (classRef == null) ? (classRef = java.lang.Class.forName("brateBex.rdSecurityConvert")) : classRef);
        } catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves this method unwrapped through rethrow$.
            throw rethrow$(undeclared$);
        }
    }
    
    public rdSecurityConvert(ITypeable wrapperTypeable) {
        super(wrapperTypeable);
    }
    
    /**
     * The unchecked cast to T is erased at run time, so checked exceptions escape without being
     * declared or wrapped; the return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * A single static instance describes the class to the runtime type system.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final rdSecurityConvert.__Attrib _INSTANCE = new rdSecurityConvert.__Attrib();
        public static final long versionSignature = 1355918497L;
        
        public __Attrib(){
        }
        
        public void createTypeData(){
            super.addTypeData("brateBex.rdSecurityConvert", "brateBex", 1, null, null, null);
            super.addBaseType("System.Object");
        }
        
        public void createConstructorData(){
            ParameterInfo[] nonGenericParameterInfo = new ParameterInfo[]{null};
            super.addConstructorData(".ctor", 6150, 0, null, null, nonGenericParameterInfo, null);
        }
        
        protected String[] GetNonPrivateMethodsNames(){
            return new String[]{"subConvertOldDataLayers", "subConvertToDataLayers"};
        }
        
        protected MethodData[] createMethodData(String name){
            // Lookups use the lower-cased method name; an unknown name yields null. Each parameter
            // array keeps slot 0 empty and numbers real parameters from 1.
            if (name.equals("subconvertolddatalayers")) {
                return new MethodData[]{TypeInfo.CreateMethodData("subConvertOldDataLayers", "subConvertOldDataLayers", 22, 0, null, null, "", new ParameterInfo[]{null, 
                                super.createParameterInfo("eleSecurity", "System.Xml.XmlElement", 1, 32768, ((GenericParameterType[])(null)))}, ((GenericParameterType[])(null)), 0, 0, 0)};
            }
            if (name.equals("subconverttodatalayers")) {
                return new MethodData[]{TypeInfo.CreateMethodData("subConvertToDataLayers", "subConvertToDataLayers", 22, 0, null, null, "", new ParameterInfo[]{null, 
                                super.createParameterInfo("eleSource", "System.Xml.XmlElement", 1, 32768, ((GenericParameterType[])(null))), 
                                super.createParameterInfo("eleSecurity", "System.Xml.XmlElement", 2, 32768, ((GenericParameterType[])(null))), 
                                super.createParameterInfo("sNodeType", "System.String", 3, 0, ((GenericParameterType[])(null)))}, ((GenericParameterType[])(null)), 0, 0, 1)};
            }
            return null;
        }
    }
}
