/*
 * Holds the running state of one summary and turns it into display text. GetSummaryValue reads
 * Func from the SummaryDef in sum and picks a branch. STDEV takes the square root of dSumStdevSum
 * divided by count minus one. MEDIAN and MODE pass aValues or the distinct-value map to rdDb, and
 * any other function keeps dSumValue as the caller left it. Callers fill the public fields and set
 * bHaveValues before asking for the value. __Attrib describes the fields and the one public method
 * to the type system by name strings.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Convert;
import system.Decimal;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

import vmw.corlib_impl.PrivateTag_I$;

public class SummaryCalculationContext extends system.Object implements ITypeableImplementable, Cloneable {
    private static Class thisClass;
    /**
     * The definition whose Func and DataType drive GetSummaryValue; a null here makes that method
     * fail once bHaveValues is true.
     */
    public brateBex.SummaryDef sum;
    public system.Decimal dDataValue;
    public system.Decimal dSumTotal;
    /**
     * Divisor base for STDEV and the element count handed to rdDb.Median with aValues.
     */
    public int dSumCnt;
    public system.Decimal dSumValue;
    /**
     * Result text; for Text or Date data types a non-null value set before GetSummaryValue is
     * returned unchanged.
     */
    public String sSumValue;
    /**
     * Of the three Stdev fields, GetSummaryValue reads only dSumStdevSum.
     */
    public system.Decimal dSumStdevDelta;
    public system.Decimal dSumStdevMean;
    public system.Decimal dSumStdevSum;
    
    // Passes htSumDistinctValues of a context by reference.
    public static class SumDistinctValuesRef extends ObjectRefWrapper implements Cloneable {

        private SummaryCalculationContext target;

        /**
         * Holds the context rather than the map, so getValue and setValue always act on the
         * context's current htSumDistinctValues field.
         */
        public SumDistinctValuesRef(SummaryCalculationContext s) {
            target = s;
        }

        public static SumDistinctValuesRef Box(SummaryCalculationContext target) {
            return new SumDistinctValuesRef(target);
        }

        @Override
        public Object getValue() {
            return target.htSumDistinctValues;
        }

        @Override
        public void setValue(Object newValue) {
            target.htSumDistinctValues = (system.Collections.Generic.Dictionary_2) newValue;
        }
    }
    
    /**
     * Created in the SummaryDef constructor as a string-to-int dictionary and handed to rdDb.Mode
     * through SumDistinctValuesRef, which can replace it.
     */
    public system.Collections.Generic.Dictionary_2 htSumDistinctValues;
    /**
     * Starts as a one-element array; Median receives it together with dSumCnt.
     */
    public system.Decimal[] aValues;
    public int nRowNumber;
    /**
     * While false, GetSummaryValue returns an empty string without looking at sum.
     */
    public boolean bHaveValues;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    
    // Type info is only returned for this exact class, not for subclasses.
    public Type _GetType() throws java.lang.ClassNotFoundException {
        // The Class object is looked up by name once and cached in the static thisClass.
        return (((thisClass != null) ? thisClass : (thisClass = Class.forName("brateBex.SummaryCalculationContext"))) == ((Object) this).getClass()) ? __Attrib._INSTANCE : null;
    }
    
    public SummaryCalculationContext(brateBex.SummaryDef s) {
        super();
        this.sum = null;
        this.dDataValue = new system.Decimal();
        this.dSumTotal = new system.Decimal();
        this.dSumCnt = 0;
        this.dSumValue = new system.Decimal();
        this.sSumValue = null;
        this.dSumStdevDelta = new system.Decimal();
        this.dSumStdevMean = new system.Decimal();
        this.dSumStdevSum = new system.Decimal();
        this.htSumDistinctValues = null;
        this.aValues = null;
        this.nRowNumber = 0;
        this.bHaveValues = false;
        // Each Decimal is allocated above and then zeroed in place, so __ZeroInit__ must come
        // after the allocation.
        this.dDataValue.__ZeroInit__();
        this.dSumTotal.__ZeroInit__();
        this.dSumCnt = 0;
        this.dSumValue.__ZeroInit__();
        this.sSumValue = null;
        this.dSumStdevDelta.__ZeroInit__();
        this.dSumStdevMean.__ZeroInit__();
        this.dSumStdevSum.__ZeroInit__();
        // The dictionary type is resolved from its type-name string, with string keys and int
        // values.
        this.htSumDistinctValues = new system.Collections.Generic.Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Int32]", __Attrib._INSTANCE, 0));
        // The single slot gets a Decimal so that aValues[0] is not null.
        this.aValues = new system.Decimal[1];
        this.aValues[0] = new system.Decimal();
        this.nRowNumber = 0;
        this.bHaveValues = false;
        this.sum = s;
    }
    
    public final String GetSummaryValue() {
        system.Decimal dCalc1 = null;
        system.Decimal dCalc2 = null;
        system.Decimal dMedian = null;
        system.Decimal dMode = null;
        String returnValue = "";
        if ( ! this.bHaveValues)  return returnValue;
        // Upper-casing lets "stdev" or "Stdev" match the case-sensitive comparisons below.
        String result = StringStaticWrapper.ToUpper(sum.Func);
        if (Operators.CompareString(result, "STDEV", false) == 0) {
            // With one value, count minus one would be zero, so the result is set to zero instead
            // of dividing.
            if (dSumCnt == 1) {
                this.dSumValue.__ZeroInit__();
            } else {
                dCalc1 = new system.Decimal();
                // Example: dSumCnt 5 and dSumStdevSum 10 give 10 / 4 = 2.5 in Decimal, then
                // Math.Sqrt in double gives about 1.5811, stored back as a Decimal.
                dCalc1.__Ctor__(OverflowArithmetics.sub(this.dSumCnt, 1), (PrivateTag_I$) null);
                dCalc2 = new system.Decimal();
                dCalc2.__Ctor__(system.Math.Sqrt(Convert.ToDouble(system.Decimal.Divide((system.Decimal) this.dSumStdevSum.__Clone__(), dCalc1))));
                this.dSumValue.__Copy__(dCalc2);
            }
        }
        else if (Operators.CompareString(result, "MEDIAN", false) == 0) {
            dMedian = rdDb.Median(this.aValues, this.dSumCnt);
            this.dSumValue.__Copy__(dMedian);
        }
        else if (Operators.CompareString(result, "MODE", false) == 0) {
            // Mode gets the map through a reference box; its string answer is kept in sSumValue
            // and also converted to dSumValue.
            this.sSumValue = rdDb.Mode(SumDistinctValuesRef.Box(this));
            dMode = EngineUtilities.ConvertToDecimal(this.sSumValue, true);
            this.dSumValue.__Copy__(dMode);
        }
        // result is reused to hold DataType, which is compared exactly, including case.
        result = this.sum.DataType;
        // For any type other than Text and Date, the text is rebuilt from dSumValue, overwriting a
        // MODE string.
        if (Operators.CompareString(result, "Text", false) != 0 && Operators.CompareString(result, "Date", false) != 0) {
            this.sSumValue = this.dSumValue.toString();
        } else if (Information.IsNothing(this.sSumValue)) {
            this.sSumValue = this.dSumValue.toString();
        }
        returnValue = this.sSumValue;
        // Only the exact text "0" is blanked; any other text is returned as built.
        if (Operators.CompareString(returnValue, "0", false) == 0) {
            return "";
        }
        return returnValue;
    }
    
    private void writeObject(ObjectOutputStream sIn) {
        try {
            // Default field serialization runs first; the end-of-serialization event follows, and
            // any checked exception escapes unchecked through rethrow.
            sIn.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, sIn, (thisClass != null) ? thisClass : (thisClass = Class.forName("brateBex.SummaryCalculationContext")));
        } catch (Throwable ee) { throw rethrow(ee); }
    }   
    
    /**
     * Unlike the SummaryDef constructor, this one assigns no fields here, so sum,
     * htSumDistinctValues and aValues are not set by this class on this path.
     */
    public SummaryCalculationContext(ITypeable typeParams) {
        super(typeParams);
    }
    
    @Override
    protected void InitStructFields() {
        // Gives each of the six Decimal fields a new instance; dSumCnt, the map, the array and the
        // strings are not touched.
        super.InitStructFields();
        dDataValue = new system.Decimal();
        dSumTotal = new system.Decimal();
        dSumValue = new system.Decimal();
        dSumStdevDelta = new system.Decimal();
        dSumStdevMean = new system.Decimal();
        dSumStdevSum = new system.Decimal();
    }
    
    @Override
    protected void CloneStructFields() {
        // Replaces each Decimal field with its own __Clone__ result; the map, the array, sum and
        // the strings are left as they are.
        super.CloneStructFields();
        dDataValue = (system.Decimal) dDataValue.__Clone__();
        dSumTotal = (system.Decimal) dSumTotal.__Clone__();
        dSumValue = (system.Decimal) dSumValue.__Clone__();
        dSumStdevDelta = (system.Decimal) dSumStdevDelta.__Clone__();
        dSumStdevMean = (system.Decimal) dSumStdevMean.__Clone__();
        dSumStdevSum = (system.Decimal) dSumStdevSum.__Clone__();
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static class __Attrib extends TypeInfo implements Cloneable {
        /**
         * The shared instance returned by _GetType.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData() {
            addTypeData("brateBex.SummaryCalculationContext", "brateBex", 0, null, null, null);
            addBaseType("System.Object");
        
        }
        
        public void createConstructorData() {
            // Describes the constructor that takes one parameter, sumDef, of type SummaryDef.
            addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] { null, createParameterInfo("sumDef", "brateBex.SummaryDef", 1, 0, null)}, null);
        }
        
        public void createFieldData() {
            // Each entry pairs a Java field name with its .NET type name, and must match the
            // fields declared above.
            addFieldData("sum", "sum", "brateBex.SummaryDef", 3, null);
            addFieldData("dDataValue", "dDataValue", "System.Decimal", 3, null);
            addFieldData("dSumTotal", "dSumTotal", "System.Decimal", 3, null);
            addFieldData("dSumCnt", "dSumCnt", "System.Int32", 3, null);
            addFieldData("dSumValue", "dSumValue", "System.Decimal", 3, null);
            addFieldData("sSumValue", "sSumValue", "System.String", 3, null);
            addFieldData("dSumStdevDelta", "dSumStdevDelta", "System.Decimal", 3, null);
            addFieldData("dSumStdevMean", "dSumStdevMean", "System.Decimal", 3, null);
            addFieldData("dSumStdevSum", "dSumStdevSum", "System.Decimal", 3, null);
            addFieldData("htSumDistinctValues", "htSumDistinctValues", "System.Collections.Generic.Dictionary`2[System.String,System.Int32]", 3, null);
            addFieldData("aValues", "aValues", "System.Decimal[]", 3, null);
            addFieldData("nRowNumber", "nRowNumber", "System.Int32", 3, null);
            addFieldData("bHaveValues", "bHaveValues", "System.Boolean", 3, null);
        }
        
        public void createReflectionCache() {
            InitReflectionCache(1, 0);
        }
        
        protected String[] GetNonPrivateMethodsNames() {
            // GetSummaryValue is the only name listed, matching the single branch in
            // createMethodData.
            return new String[]{"GetSummaryValue" }; 
        }
        
        protected MethodData[] createMethodData(String methodName) {
            // Lookup is by lower-case name; any other name yields null, and the return type is
            // given as a System.String parameter entry.
            if (methodName.equals("getsummaryvalue")) {
                GenericParameterType[] genericTypes = null;
                return new MethodData[]{TypeInfo.CreateMethodData("GetSummaryValue", "GetSummaryValue", 3, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, genericTypes)}, genericTypes, 0, 0, 0)}; 
            }
            return null;
        }
    }
}
