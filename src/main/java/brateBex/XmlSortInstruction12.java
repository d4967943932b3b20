/*
 * Holds one sort key made of an attribute name, a search mask built from it, a direction, a
 * normalized data type and a group index. The constructor sets the defaults first, builds the
 * mask, switches to descending when asked, and then sends the data type through set_sDataType so
 * that isNumber and dataType are always set together. The nested __Attrib singleton describes the
 * constructor, properties, fields and accessor methods to TypeInfo as name strings. _GetType hands
 * out that singleton only when the runtime class is exactly this class.
 */
package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class XmlSortInstruction12
extends system.Object
implements ITypeableImplementable, Cloneable
{
    /**
     * Caches the Class lookup lazily; _GetType and writeObject share this cache.
     */
    private static Class typeRef;
    public String sName;
    public String sNameMask;
    public boolean bIsAscending;
    private boolean isNumber;
    private int groupIndex;
    private String dataType;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    public Type _GetType() throws ClassNotFoundException {
        // The comparison is against getClass() exactly, so an instance of a subclass gets null
        // here, not the singleton.
        return (typeRef == null?(typeRef = Class.forName("brateBex.XmlSortInstruction12")):typeRef) == getClass()?XmlSortInstruction12.__Attrib._INSTANCE:null;
    }
    
    public XmlSortInstruction12(String sName, String sDataType, String sDirection) {
        super();
        this.sName = null;
        this.sNameMask = null;
        this.bIsAscending = false;
        this.isNumber = false;
        this.groupIndex = 0;
        this.dataType = null;
        // New instances default to ascending, and the group index stays at -1 until
        // set_iGroupIndex is called.
        this.bIsAscending = true;
        this.groupIndex = -1;
        this.sName = sName;
        // The mask is the attribute name with a leading space and an opening quote; for sName
        // "price" it is ` price="`.
        this.sNameMask = StringStaticWrapper.Format(" {0}=\"", sName);
        // Only a direction that starts with "DESC" makes the key descending; any other value
        // leaves it ascending.
        if(StringStaticWrapper.StartsWith(sDirection, "DESC", 1))
            this.bIsAscending = false;
        // This runs last so that the constructor uses the same type normalization as later setter
        // calls.
        this.set_sDataType(sDataType);
    }
    
    public final boolean get_bIsNumber() {
        return this.isNumber;
    }
    
    public final String get_sDataType() {
        return this.dataType;
    }
    
    public final void set_sDataType(String sDataType) {
        // isNumber is cleared first so that it ends up true only through the "Number" branch.
        this.isNumber = false;
        // Null or empty input falls back to "Text".
        if(StringStaticWrapper.IsNullOrEmpty(sDataType))
            this.dataType = "Text";
        else
            if(StringStaticWrapper.Equals(sDataType, "Number", 3))
            {
                this.dataType = "Number";
                this.isNumber = true;
            }
            else
                if(StringStaticWrapper.Contains(StringStaticWrapper.ToLowerInvariant(sDataType), "date"))
                    this.dataType = "DateTime";
                else
                    this.dataType = "Text";
    }
    
    public final int get_iGroupIndex() {
        return this.groupIndex;
    }
    
    /**
     * No range check is made here; the constructor uses -1 to mean "not yet set".
     */
    public final void set_iGroupIndex(int iGroupIndex) {
        this.groupIndex = iGroupIndex;
    }
    
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            // Default field serialization runs first, then the end-of-serialization event gets
            // this object, the stream and the cached class. Any throwable is rethrown unchecked.
            FormatterServices.EndSerializationEvent(this, stream, typeRef == null?(typeRef = Class.forName("brateBex.XmlSortInstruction12")):typeRef);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * This constructor skips the defaults above, so the fields keep Java's zero values: null,
     * false and 0, not ascending and -1.
     */
    public XmlSortInstruction12(ITypeable typeable) {
        super(typeable);
    }
    
    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable passes through
        // unchanged; the return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable {
        
        /**
         * This is the shared instance that _GetType returns.
         */
        public static final XmlSortInstruction12.__Attrib _INSTANCE = new XmlSortInstruction12.__Attrib();
        public static final long versionSignature = 1355918497L;
        
        
        public void createTypeData() {
            this.addTypeData("brateBex.XmlSortInstruction12", "brateBex", 1, null, null, null);
            this.addBaseType("System.Object");
        }
        
        
        public void createConstructorData() {
            GenericParameterType[] types = null;
            // Slot 0 of the parameter array is null and the three strings sit at positions 1 to 3;
            // the first one is registered as sAttributeName.
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("sAttributeName", "System.String", 1, 0, types), this.createParameterInfo("sDataType", "System.String", 2, 0, types), this.createParameterInfo("sDirection", "System.String", 3, 0, types) }, null);
        }
        
        
        public void createPropertyData() {
            // bIsNumber is registered with a getter name only, so it is described as read-only.
            this.addPropertyData("bIsNumber", "System.Boolean", 0, "get_bIsNumber", null, null, null);
            this.addPropertyData("sDataType", "System.String", 0, "get_sDataType", "set_sDataType", null, null);
            this.addPropertyData("iGroupIndex", "System.Int32", 0, "get_iGroupIndex", "set_iGroupIndex", null, null);
        }
        
        
        public void createFieldData() {
            this.addFieldData("sName", "sName", "System.String", 6, null);
            this.addFieldData("sNameMask", "sNameMask", "System.String", 6, null);
            this.addFieldData("bIsAscending", "bIsAscending", "System.Boolean", 6, null);
            // The private fields are registered under underscored names that differ from the Java
            // field names isNumber, groupIndex and dataType.
            this.addFieldData("_bIsNumber", "_bIsNumber", "System.Boolean", 1, null);
            this.addFieldData("_iGroupIndex", "_iGroupIndex", "System.Int32", 1, null);
            this.addFieldData("_sDataType", "_sDataType", "System.String", 1, null);
        }
        
        
        protected String[] GetNonPrivateMethodsNames() {
            return new String[] { "get_bIsNumber", "get_sDataType", "set_sDataType", "get_iGroupIndex", "set_iGroupIndex" };
        }
        
        
        /**
         * Names are compared with case-sensitive equals against lowercase strings, so a mixed-case
         * name such as "get_bIsNumber" finds no match.
         */
        protected MethodData[] createMethodData(String methodName) {
            if(methodName.equals("get_bisnumber")) {
                MethodData[] datas = new MethodData[1];
                GenericParameterType[] types = null;
                // For getters, the single ParameterInfo at position 0 describes the return type.
                datas[0] = TypeInfo.CreateMethodData("get_bIsNumber", "get_bIsNumber", 2054, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Boolean", 0, 0, types) }, types, 0, 0, 0);
                return datas;
            }
            if(methodName.equals("get_igroupindex")) {
                MethodData[] datas = new MethodData[1];
                GenericParameterType[] types = null;
                datas[0] = TypeInfo.CreateMethodData("get_iGroupIndex", "get_iGroupIndex", 2054, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.Int32", 0, 0, types) }, types, 0, 0, 3);
                return datas;
            }
            if(methodName.equals("get_sdatatype")) {
                MethodData[] datas = new MethodData[1];
                GenericParameterType[] types = null;
                datas[0] = TypeInfo.CreateMethodData("get_sDataType", "get_sDataType", 2054, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 1);
                return datas;
            }
            if(methodName.equals("set_igroupindex")) {
                MethodData[] datas = new MethodData[1];
                GenericParameterType[] types = null;
                // For setters, slot 0 is null and the argument appears as "value" at position 1.
                datas[0] = TypeInfo.CreateMethodData("set_iGroupIndex", "set_iGroupIndex", 2054, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("value", "System.Int32", 1, 0, types) }, types, 0, 0, 4);
                return datas;
            }
            if(methodName.equals("set_sdatatype")) {
                MethodData[] datas = new MethodData[1];
                GenericParameterType[] types = null;
                datas[0] = TypeInfo.CreateMethodData("set_sDataType", "set_sDataType", 2054, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("value", "System.String", 1, 0, types) }, types, 0, 0, 2);
                return datas;
            }
            // Any name not handled above gets null instead of an empty array.
            return null;
        }
    }
}
