/*
 * Marks data elements with a security right when a per-row condition holds. The constructor reads
 * the filter's Condition and SecurityFilterRightID attributes and the session's rdSecurity object,
 * and records whether the condition contains tokens. ProcessDataElement is then called for each
 * data element: it fills the element's tokens into the condition, evaluates it, and on a true
 * result writes the right ID into rdHasRight. Because an element that already has rdHasRight is
 * skipped, when several such filters run over the same data, the first one that grants a right
 * keeps it.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;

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
import system.Web.HttpContext;
import system.Xml.XmlElement;

/// 
/// Evaluates the Condition attribute for each data element and, when it
/// evaluates to true, sets the element's "rdHasRight" attribute to the
/// filter's SecurityFilterRightID.
/// 
/// Elements that already have "rdHasRight" set are left unchanged.
/// 
public class rdSecurityFilter extends rdFilterBase implements ITypeableImplementable, Cloneable {
    private static java.lang.Class classRef;
    /**
     * Security state taken from the session object stored under "rdSecurity".
     */
    protected rdSecurity _sec;
    protected boolean _bSecurityOn;
    protected String _sCondition;
    /**
     * One evaluator is created per filter and reused for every row.
     */
    protected rdScriptEvaluator _evl;
    protected boolean _bHaveTokens;
    protected boolean _bKeepRow;
    protected String _sRightID;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    public Type _GetType() throws java.lang.ClassNotFoundException{
        if (rdSecurityFilter.class != this.getClass()) {
            return null;
        }
        return __Attrib._INSTANCE;
    }
    
    /**
     * The fields are first reset, then set to their working defaults before the element's
     * attributes are read.
     */
    public rdSecurityFilter(ObjectRefWrapper eleFilter, ObjectRefWrapper aExceptionDataWriter, ObjectRefWrapper dbug, rdState st){
        super(eleFilter, aExceptionDataWriter, false, ((rdDebug)dbug.getValue()), st);
        this._sec = null;
        this._bSecurityOn = false;
        this._sCondition = null;
        this._evl = null;
        this._bHaveTokens = false;
        this._bKeepRow = false;
        this._sRightID = null;
        this._sec = null;
        this._bSecurityOn = true;
        this._sCondition = "";
        this._evl = new rdScriptEvaluator();
        this._bHaveTokens = false;
        this._bKeepRow = false;
        // The license is checked before any session or attribute data is read.
        lgxLicense10.LicenseCheck(((XmlElement)eleFilter.getValue()), "Ent", 140102, true);
        this._sec = ((rdSecurity)HttpContext.get_Current().get_Session().get_Item("rdSecurity"));
        // With security disabled in the session, _bSecurityOn is cleared; a missing session item
        // would make _sec null at this point.
        if (!this._sec.SecurityIsEnabled) {
            this._bSecurityOn = false;
        }
        this._sCondition = ((XmlElement)eleFilter.getValue()).GetAttribute("Condition");
        // Only a condition containing both "@" and "~" counts as tokenized; one with just one of
        // them is treated as constant.
        if (StringStaticWrapper.Contains(this._sCondition, "@") && StringStaticWrapper.Contains(this._sCondition, "~")) {
            this._bHaveTokens = true;
        }
        else {
            String res;
            this._bHaveTokens = false;
            // A constant condition is evaluated once here; a null result leaves _bKeepRow false,
            // while a string such as "True" or "1" turns it true.
            res = this._evl.Eval(this._sCondition, null, -1);
            if (res != null) {
                this._bKeepRow = Conversions.ToBoolean(res);
            }
        }
        // This is the value stamped on matching rows, and it is read once rather than per row.
        this._sRightID = ((XmlElement)eleFilter.getValue()).GetAttribute("SecurityFilterRightID");
    }
    
    
    /**
     * Runs once per row; a null element or one that already carries a right is left untouched.
     */
    public void ProcessDataElement(ObjectRefWrapper eleData){
        String sConditionResult;
        sConditionResult = null;
        if (((XmlElement)eleData.getValue())== null) {
            return;
        }
        if (!StringStaticWrapper.IsNullOrEmpty(((XmlElement)eleData.getValue()).GetAttribute("rdHasRight"))) {
            return;
        }
        String sline = this._sCondition;
        // Tokens are replaced afresh from each element, so the stored _sCondition remains
        // unchanged across rows.
        sline = this._State.sReplaceTokens(sline, false, ((XmlElement)eleData.getValue()), "", false, null, false, false, null);
        // Elements named rdDataLayers are never evaluated, so the result stays null and no right
        // is set on them.
        if (Operators.CompareString(((XmlElement)eleData.getValue()).get_Name(), "rdDataLayers", false) != 0) {
            sConditionResult = this._evl.Eval(sline, null, -1);
        }
        // ToBoolean accepts "True"/"False" and numeric strings (for example "0" is false, "2" is
        // true); other text makes it throw.
        if ((sConditionResult != null) && Conversions.ToBoolean(sConditionResult)) {
            ((XmlElement)eleData.getValue()).SetAttribute("rdHasRight", this._sRightID);
        }
    }
    
    /**
     * Default fields are written before the end-of-serialization event fires for this class.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (classRef == null) ? (classRef = java.lang.Class.forName("brateBex.rdSecurityFilter")) : classRef);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    public rdSecurityFilter(ITypeable wrapperTypeable) {
        super(wrapperTypeable);
    }
    
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Describes the class, its constructor parameters, protected fields and ProcessDataElement to
     * the runtime type system.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final rdSecurityFilter.__Attrib _INSTANCE = new rdSecurityFilter.__Attrib();
        public static final long versionSignature = 1355918497L;
        
        public __Attrib(){
        }
        
        public void createTypeData(){
            super.addTypeData("brateBex.rdSecurityFilter", "brateBex", 0, null, null, null);
            super.addBaseType("brateBex.rdFilterBase");
        }
        
        public void createConstructorData(){
            GenericParameterType[] paramGT = null;
            ParameterInfo[] nonGenericParameterInfo = new ParameterInfo[]{null, 
                super.createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, paramGT), 
                super.createParameterInfo("aExceptionDataWriter", "System.Collections.Generic.Dictionary`2[System.String,System.Xml.XmlWriter]", 2, 32768, paramGT), 
                super.createParameterInfo("dbug", "brateBex.rdDebug", 3, 32768, paramGT), 
                super.createParameterInfo("st", "brateBex.rdState", 4, 0, paramGT)};
            super.addConstructorData(".ctor", 6150, 0, null, null, nonGenericParameterInfo, null);
        }
        
        /**
         * The entries match the seven instance fields one to one; changing a field requires
         * changing its entry here.
         */
        public void createFieldData(){
            super.addFieldData("_sec", "_sec", "brateBex.rdSecurity", 4, null);
            super.addFieldData("_bSecurityOn", "_bSecurityOn", "System.Boolean", 4, null);
            super.addFieldData("_sCondition", "_sCondition", "System.String", 4, null);
            super.addFieldData("_evl", "_evl", "brateBex.rdScriptEvaluator", 4, null);
            super.addFieldData("_bHaveTokens", "_bHaveTokens", "System.Boolean", 4, null);
            super.addFieldData("_bKeepRow", "_bKeepRow", "System.Boolean", 4, null);
            super.addFieldData("_sRightID", "_sRightID", "System.String", 4, null);
        }
        
        protected String[] GetNonPrivateMethodsNames(){
            return new String[]{"ProcessDataElement"};
        }
        
        protected MethodData[] createMethodData(String name){
            // The lookup key is the lower-cased method name, and any other name returns null.
            if (name.equals("processdataelement")) {
                return new MethodData[]{TypeInfo.CreateMethodData("ProcessDataElement", "ProcessDataElement", 582, 0, null, null, "", new ParameterInfo[]{null, 
                                super.createParameterInfo("eleData", "System.Xml.XmlElement", 1, 32768, ((GenericParameterType[])(null)))}, ((GenericParameterType[])(null)), 0, 0, 0)};
            }
            return null;
        }
    }
}
