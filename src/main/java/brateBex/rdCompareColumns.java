/*
 * Row filter that compares two attributes of each data element, as numbers or as text, and keeps
 * only the rows that meet the configured relation. The constructor reads the column names, the
 * comparison and the data type from the filter element. It stores the comparison as a code in
 * _eComparison and builds the _sMessage text that both DebugDescription overloads report.
 * ProcessDataElement then runs once per row: a kept row adds to _nRowCount, and a removed row adds
 * to _nRowsDeleted and is dropped by nulling the caller's reference.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrDouble;
import system.IClrDouble;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdCompareColumns extends rdFilterBase implements ITypeableImplementable, Cloneable
{
    public Type _GetType() throws ClassNotFoundException
    {
        // Metadata comes back only when the runtime class is exactly rdCompareColumns; subclasses
        // get null. thisClass is cached after the first lookup.
        if ((thisClass == null ? (thisClass = Class.forName("brateBex.rdCompareColumns")) : thisClass) == this.getClass())
        {
            return rdCompareColumns.__Attrib._INSTANCE;
        }
        else
        {
            return null;
        }
    }

    public rdCompareColumns(ObjectRefWrapper eleFilter, ObjectRefWrapper exceptionDataWriter, rdDebug debug, rdState st)
    {
        super(eleFilter, exceptionDataWriter, debug, st);
        // One boxed holder is reused for both columns. Its value is replaced before each
        // EncodeDataColumnName call, which takes the name by reference.
        Object columnName = null;
        ObjectRefWrapper columnNameRef = Boxer.Box(columnName);
        _sLeftColumn = null;
        _sRightColumn = null;
        _bIsNumericData = false;
        _sMessage = null;
        try
        {
            _bIsNumericData = false;
            lgxLicense10.LicenseCheck((XmlElement)eleFilter.getValue(), "Ent", 140102, true);
            columnNameRef.setValue(_State.sGetAttribute((XmlElement)eleFilter.getValue(), "LeftCompareColumn", ""));
            _sLeftColumn = rdUtility.EncodeDataColumnName(columnNameRef, false);
            columnNameRef.setValue(_State.sGetAttribute((XmlElement)eleFilter.getValue(), "RightCompareColumn", ""));
            _sRightColumn = rdUtility.EncodeDataColumnName(columnNameRef, false);
            String sCompareType = _State.sGetAttribute((XmlElement)eleFilter.getValue(), "CompareType", "");
            String sDataType = _State.sGetAttribute((XmlElement)eleFilter.getValue(), "DataType", "");
            // Both column names are required. An empty or null encoded name aborts construction
            // with an error naming the filter ID, and the catch below passes that error on
            // unchanged.
            if (StringStaticWrapper.IsNullOrEmpty(_sLeftColumn))
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The LeftCompareColumn attribute for the CompareColumn (ID=", _sID, ") element cannot be blank.")));
            if (StringStaticWrapper.IsNullOrEmpty(_sRightColumn))
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The RightCompareColumn attribute for the CompareColumn (ID=", _sID, ") element cannot be blank.")));
            // Only _bIsNumericData selects numeric or text comparison in ProcessDataElement. The
            // message choice further down makes its own test of sDataType.
            if (StringStaticWrapper.Equals(sDataType, "Number", 1))
                _bIsNumericData = true;
            // The "Text" default affects only the message, because an empty DataType has already
            // left _bIsNumericData false.
            if (StringStaticWrapper.IsNullOrEmpty(sDataType))
                sDataType = "Text";
            // Lowering lets the word forms match in any case. For example, "LessThan" becomes
            // "lessthan" and selects "<" with code 3. An empty or unknown CompareType falls to the
            // final else: equality, code 1.
            String sCompareTypeLower = StringStaticWrapper.ToLower(sCompareType);
            String sOperator;
            // _eComparison: 1 =, 2 !=, 3 <, 4 >, 5 <=, 6 >=
            if (Operators.CompareString(sCompareTypeLower, "lessthan", false) == 0 || Operators.CompareString(sCompareTypeLower, "<", false) == 0)
            {
                sOperator = "<";
                _eComparison = 3;
            }
            else if (Operators.CompareString(sCompareTypeLower, "lessthanorequal", false) == 0 || Operators.CompareString(sCompareTypeLower, "<=", false) == 0)
            {
                sOperator = "<=";
                _eComparison = 5;
            }
            else if (Operators.CompareString(sCompareTypeLower, "greaterthan", false) == 0 || Operators.CompareString(sCompareTypeLower, ">", false) == 0)
            {
                sOperator = ">";
                _eComparison = 4;
            }
            else if (Operators.CompareString(sCompareTypeLower, "greaterthanorequal", false) == 0 || Operators.CompareString(sCompareTypeLower, ">=", false) == 0)
            {
                sOperator = ">=";
                _eComparison = 6;
            }
            else if (Operators.CompareString(sCompareTypeLower, "notequal", false) == 0 || Operators.CompareString(sCompareTypeLower, "<>", false) == 0
                    || Operators.CompareString(sCompareTypeLower, "!=", false) == 0)
            {
                sOperator = "!=";
                _eComparison = 2;
            }
            else
            {
                sOperator = "=";
                _eComparison = 1;
            }
            // For encoded names L and R with CompareType "<=", DataType Number gives "L <= R (as
            // Numbers)", and no DataType gives "L <= R (as Text)".
            if (Operators.CompareString(sDataType, "Number", false) == 0)
                _sMessage = StringStaticWrapper.Format("{0} {1} {2} (as Numbers)", _sLeftColumn, sOperator, _sRightColumn);
            else
            {
                Object messageArgs[] = new Object[4];
                messageArgs[0] = _sLeftColumn;
                messageArgs[1] = sOperator;
                messageArgs[2] = _sRightColumn;
                messageArgs[3] = sDataType;
                _sMessage = StringStaticWrapper.Format("{0} {1} {2} (as {3})", messageArgs);
            }
        }
        catch(Throwable throwable)
        {
            // Any failure, including the blank-column errors, is rethrown unchanged without a
            // throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Tests one row against the comparison and then keeps or removes it. The counters and the
     * caller's reference are the only things it changes.
     */
    public void ProcessDataElement(ObjectRefWrapper eleData)
    {
        String sLeft = null;
        double leftDouble = 0;
        double rightDouble = 0;
        String sRight = null;
        // The doubles are boxed so that TryParse can write parsed values into them through the
        // wrapper.
        ClrDouble _leftDouble = Boxer.Box(leftDouble);
        ClrDouble _rightDouble = Boxer.Box(rightDouble);
        // A null row is skipped without touching either counter.
        if((XmlElement)eleData.getValue() == null)
            return;
        boolean flag = false;
        if(_bIsNumericData)
        {
            // Unparsable values get a fixed sentinel so they still compare
            if(!ClrDouble.TryParse(((XmlElement)eleData.getValue()).GetAttribute(_sLeftColumn), _leftDouble))
                ((IClrDouble)_leftDouble).setValue(-7.9228162514264338E+28D);
            // Both sides get the same value when they cannot be parsed, so two blank cells compare
            // equal. A blank left side against a right side of 5 gives -7.92E28 < 5, so lessthan
            // keeps the row.
            if(!ClrDouble.TryParse(((XmlElement)eleData.getValue()).GetAttribute(_sRightColumn), _rightDouble))
                ((IClrDouble)_rightDouble).setValue(-7.9228162514264338E+28D);
            // The codes follow the table in the constructor. An unknown code falls to default and
            // tests equality.
            switch(_eComparison)
            {
            case 3: 
                if(((IClrDouble)_leftDouble).getValue() < ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;

            case 5: 
                if(((IClrDouble)_leftDouble).getValue() <= ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;

            case 4: 
                if(((IClrDouble)_leftDouble).getValue() > ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;

            case 6: 
                if(((IClrDouble)_leftDouble).getValue() >= ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;

            case 2: 
                if(((IClrDouble)_leftDouble).getValue() != ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;

            case 1: 
            default:
                if(((IClrDouble)_leftDouble).getValue() == ((IClrDouble)_rightDouble).getValue())
                    flag = true;
                break;
            }
        } else
        {
            sLeft = ((XmlElement)eleData.getValue()).GetAttribute(_sLeftColumn);
            // A null attribute value becomes an empty string on either side, so two such cells
            // count as equal on the text path.
            if(Information.IsNothing(sLeft))
                sLeft = "";
            sRight = ((XmlElement)eleData.getValue()).GetAttribute(_sRightColumn);
            if(Information.IsNothing(sRight))
                sRight = "";
            // Text is compared character by character, not as numbers. "10" sorts before "9", so
            // with greaterthan a row with left "9" and right "10" is kept.
            switch(_eComparison)
            {
            case 3: 
                if(Operators.CompareString(sLeft, sRight, false) < 0)
                    flag = true;
                break;

            case 5: 
                if(Operators.CompareString(sLeft, sRight, false) <= 0)
                    flag = true;
                break;

            case 4: 
                if(Operators.CompareString(sLeft, sRight, false) > 0)
                    flag = true;
                break;

            case 6: 
                if(Operators.CompareString(sLeft, sRight, false) >= 0)
                    flag = true;
                break;

            case 2: 
                if(Operators.CompareString(sLeft, sRight, false) != 0)
                    flag = true;
                break;

            case 1: 
            default:
                if(Operators.CompareString(sLeft, sRight, false) == 0)
                    flag = true;
                break;
            }
        }
        // A kept row leaves eleData untouched and only adds to _nRowCount.
        if(flag)
            _nRowCount = OverflowArithmetics.add(_nRowCount, 1);
        else
        if(Information.IsNothing(_xwExceptionData))
        {
            // Without an exception writer, the row is counted as deleted and then dropped.
            _nRowsDeleted = OverflowArithmetics.add(_nRowsDeleted, 1);
            eleData.setValue(null);
        } else
        {
            _nRowsDeleted = OverflowArithmetics.add(_nRowsDeleted, 1);
            // The row is written while eleData still holds it. Nulling it first would hand the
            // writer nothing.
            WriteToExceptionDataLayer(eleData);
            eleData.setValue(null);
        }
        return;
    }

    /**
     * Leaves the schema unchanged. This filter removes rows but never adds or alters attributes.
     */
    public void UpdateSchema(String sOutputElement, ObjectRefWrapper oSchema)
    {
    }

    /**
     * Appends two lines to the caller's StringBuilder: "Run <filter name> (ID = <id>)", then " -
     * Comparison: " followed by _sMessage.
     */
    public void DebugDescription(ObjectRefWrapper sb)
    {
        ((system.Text.StringBuilder)sb.getValue()).AppendLine(StringStaticWrapper.Concat(new String[] {
            "Run ", _sFilterName, " (ID = ", _sID, ")"
        }));
        ((system.Text.StringBuilder)sb.getValue()).AppendLine(StringStaticWrapper.Concat(" - Comparison: ", _sMessage));
    }

    /**
     * Sends the same description to _Debug as two messages instead of writing to a builder.
     */
    public void DebugDescription()
    {
        _Debug.AddDebugMessage("", StringStaticWrapper.Concat("Run ", _sFilterName), StringStaticWrapper.Concat("ID = ", _sID), null, null, false);
        _Debug.AddDebugMessage("", "", StringStaticWrapper.Concat("Comparison: ", _sMessage), null, null, false);
    }

    private void writeObject(ObjectOutputStream objectoutputstream)
    {
        try
        {
            // Default field serialization first, then the end-of-serialization event for this
            // class. Any failure is rethrown unchanged.
            objectoutputstream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, objectoutputstream, thisClass == null ? (thisClass = Class.forName("brateBex.rdCompareColumns")) : thisClass);
        }
        catch(Throwable throwable)
        {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The base receives the ITypeable, and the four fields declared here stay at their Java
     * defaults.
     */
    public rdCompareColumns(ITypeable typeable)
    {
        super(typeable);
    }

    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws E
    {
        throw (E)throwable;
    }

    /**
     * Encoded column names, used as the attribute names that are read from each row element.
     */
    protected String _sLeftColumn;
    protected String _sRightColumn;
    protected boolean _bIsNumericData;
    /**
     * Readable form of the comparison, built in the constructor for debug output.
     */
    protected String _sMessage;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    private static Class thisClass;


    // Inner Classes

    public static class __Attrib extends TypeInfo implements Cloneable
    {

        protected String[] GetNonPrivateMethodsNames() {

            String[] csfamoanpmn_methodNames = new String[]{
        "ProcessDataElement",
        "UpdateSchema",
        "DebugDescription"};
            return csfamoanpmn_methodNames;
        }

        protected MethodData[] createMethodData(String methodName) {

            // Names are matched in lower case. "debugdescription" returns two entries, one per
            // overload, with indexes 2 and 3, after the positions in GetNonPrivateMethodsNames.
            if (methodName.equals("debugdescription"))
            {
                return new MethodData[]{
                        CreateMethodData("DebugDescription", "DebugDescription", 582, 0, null, null, "", new ParameterInfo[]{
        null, createParameterInfo("sb", "System.Text.StringBuilder", 1, 32768, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 2),
                        CreateMethodData("DebugDescription", "DebugDescription", 582, 0, null, null, "", new ParameterInfo[]{
        null
          }, null, 0, 0, 3)};
            }
            if (methodName.equals("processdataelement"))
            {
                return new MethodData[]{CreateMethodData("ProcessDataElement", "ProcessDataElement", 582, 0, null, null, "", new ParameterInfo[]{
        null, createParameterInfo("eleData", "System.Xml.XmlElement", 1, 32768, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 0)};
            }
            if (methodName.equals("updateschema"))
            {
                return new MethodData[]{CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "", new ParameterInfo[]{
        null, createParameterInfo("sElementName", "System.String", 1, 0, ((system.GenericParameterType[])(null))), createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, ((system.GenericParameterType[])(null)))
          }, ((system.GenericParameterType[])(null)), 0, 0, 1)};
            }
            // Any other name, including a mixed-case one, yields null.
            return null;
        }

        public void createTypeData() {

            addTypeData("brateBex.rdCompareColumns", "brateBex", 0, null, null, null);
            addBaseType("brateBex.rdFilterBase");
        }

        public void createConstructorData() {

            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{
        null, 
        createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, ((system.GenericParameterType[])(null))), 
        createParameterInfo("aExceptionDataWriter", "System.Collections.Generic.Dictionary`2[System.String,System.Xml.XmlWriter]", 2, 32768, ((system.GenericParameterType[])(null))), 
        createParameterInfo("dbug", "brateBex.rdDebug", 3, 0, ((system.GenericParameterType[])(null))), 
        createParameterInfo("st", "brateBex.rdState", 4, 0, ((system.GenericParameterType[])(null)))}, null);

        }

        public void createFieldData() {

            addFieldData("_sLeftColumn", "_sLeftColumn", "System.String", 4, null);
            addFieldData("_sRightColumn", "_sRightColumn", "System.String", 4, null);
            addFieldData("_bIsNumericData", "_bIsNumericData", "System.Boolean", 4, null);
            addFieldData("_sMessage", "_sMessage", "System.String", 4, null);
        }

        /**
         * Singleton metadata that _GetType returns for exact rdCompareColumns instances.
         */
        public static final rdCompareColumns.__Attrib _INSTANCE = new rdCompareColumns.__Attrib();
        public static final long versionSignature = 1355918497L;
    }

}
