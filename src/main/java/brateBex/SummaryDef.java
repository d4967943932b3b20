/*
 * Carries the settings for one summary as public fields, which SummaryCalculationContext reads.
 * Func selects how that class computes its value, and DataType decides whether its text is rebuilt
 * from the number. The no-argument constructor sets the parent layer fields to empty strings and
 * CrosstabValueIndex to -1. The ITypeable constructor leaves every field to the base class.
 * __Attrib lists the fields to the type system, and writeObject adds an end-of-serialization event
 * after default serialization.
 */
package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class SummaryDef extends system.Object implements ITypeableImplementable, Cloneable {
    
    private static Class thisClass;
    public String XPath;
    public String ID;
    /**
     * Upper-cased by SummaryCalculationContext and matched against STDEV, MEDIAN and MODE; any
     * other value uses the stored sum value as it stands.
     */
    public String Func;
    public String DataCol;
    /**
     * Compared exactly, including case, with "Text" and "Date".
     */
    public String DataType;
    public String ParentDataLayerID;
    public String ParentDataLayerType;
    /**
     * -1 after the no-argument constructor.
     */
    public int CrosstabValueIndex;
    
    public static final long serialVersionUID = 13303790L;
    
    public static final long versionSignature = 1355918497L;
    
    // Type info is only returned for this exact class, not for subclasses.
    public Type _GetType() throws java.lang.ClassNotFoundException {
        return (((thisClass != null) ? thisClass : (thisClass = Class.forName("brateBex.SummaryDef"))) == ((Object) this).getClass()) ? __Attrib._INSTANCE : null;
    } 
    
    public SummaryDef() {
        super();
        this.XPath = null;
        this.ID = null;
        this.Func = null;
        this.DataCol = null;
        this.DataType = null;
        this.ParentDataLayerID = null;
        this.ParentDataLayerType = null;
        this.CrosstabValueIndex = 0;
        // These two become StringStaticWrapper.Empty rather than staying null, after the plain
        // defaults above.
        this.ParentDataLayerID = StringStaticWrapper.Empty;
        this.ParentDataLayerType = StringStaticWrapper.Empty;
        this.CrosstabValueIndex = -1;
    }
    
    private void writeObject(ObjectOutputStream sIn) {
        try {
            sIn.defaultWriteObject();
            // The event receives this class, loaded by name once and cached in thisClass.
            FormatterServices.EndSerializationEvent(this, sIn, (thisClass != null) ? thisClass : (thisClass = Class.forName("brateBex.SummaryDef")));
        } catch (Throwable ee) { throw rethrow(ee); }
    }    
    
    /**
     * Skips the defaults above, so ParentDataLayerID, ParentDataLayerType and CrosstabValueIndex
     * are not set by this class on this path.
     */
    public SummaryDef(ITypeable typeParams) {
        super(typeParams);
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData() {
            addTypeData("brateBex.SummaryDef", "brateBex", 0, null, null, null);
            addBaseType("System.Object");
        }
        
        public void createConstructorData() {
            // Describes only the no-argument constructor.
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null}, null);
        }
        
        public void createFieldData() {
            // Field names and .NET type names must match the fields declared in this class.
            addFieldData("XPath", "XPath", "System.String", 3, null);
            addFieldData("ID", "ID", "System.String", 3, null);
            addFieldData("Func", "Func", "System.String", 3, null);
            addFieldData("DataCol", "DataCol", "System.String", 3, null);
            addFieldData("DataType", "DataType", "System.String", 3, null);
            addFieldData("ParentDataLayerID", "ParentDataLayerID", "System.String", 3, null);
            addFieldData("ParentDataLayerType", "ParentDataLayerType", "System.String", 3, null);
            addFieldData("CrosstabValueIndex", "CrosstabValueIndex", "System.Int32", 3, null);
        }
    }
}
