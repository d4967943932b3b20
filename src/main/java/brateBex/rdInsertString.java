/*
 * A filter that inserts a configured string into chosen attribute values of each data element,
 * writing the result either back in place or to new columns. The constructor runs a license check
 * on the filter element and reads ColumnNames, NewColumnNames, StartIndex and NewString from it.
 * It rejects a blank ColumnNames or StartIndex and passes the name lists to the base setup.
 * StartIndex is parsed into _nStartIndex through the StartIndexRef box. ProcessDataElement applies
 * the insert to each configured column, and UpdateSchema registers the new column names as string
 * fields.
 */
package brateBex;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

public class rdInsertString extends rdFilterBase implements ITypeableImplementable, Cloneable 
{
  public static final long serialVersionUID = 13303790L;
  public static final long versionSignature = 1355918497L;
  private static Class rdInsertStringClass;

  // for implementing interfaces of ITypeableImplementable 
  public Type _GetType() throws ClassNotFoundException { 
    // Metadata is returned only when the runtime class is exactly rdInsertString, so a subclass
    // instance gets null.
    if((rdInsertStringClass == null ? (rdInsertStringClass=Class.forName("brateBex.rdInsertString")) : rdInsertStringClass)!=getClass()) return null; 
    return rdInsertString.__Attrib._INSTANCE; 
  } 

    /**
     * Zero-based insert position, written during construction through StartIndexRef.
     */
    protected int _nStartIndex;
    protected String _sNewString;

    /**
     * eleFilter and dbug come as reference wrappers. The debug value is cast to rdDebug before it
     * reaches the base constructor.
     */
    public rdInsertString(ObjectRefWrapper eleFilter,ObjectRefWrapper dbug,rdState st)
    {
        super(eleFilter,(rdDebug) dbug.getValue(),st);


        String sColumnNames = null;
        String sNewColumns = null;
        String sIndex = null;


        _nStartIndex = 0;
        _sNewString = null;


        try
        {
            _nStartIndex = 0;

            // The license check runs before any attribute is read.
            lgxLicense10.LicenseCheck((XmlElement) eleFilter.getValue(), "Ent", 140102, true);


            // A missing attribute comes back as the "" default, so it shows up as blank rather
            // than null.
            sColumnNames = super._State.sGetAttribute((XmlElement) eleFilter.getValue(), "ColumnNames", "");
            sNewColumns = super._State.sGetAttribute((XmlElement) eleFilter.getValue(), "NewColumnNames", "");
            // A blank ColumnNames aborts construction with a message that names the filter
            // element.
            if (StringStaticWrapper.IsNullOrEmpty(sColumnNames))
            {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The ColumnNames attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element cannot be blank.")));
            }

            // Column names are set up before StartIndex is checked, so a blank StartIndex is
            // reported only after the name lists are accepted.
            this.SetupColumnNames(sColumnNames, sNewColumns);


            sIndex = super._State.sGetAttribute((XmlElement) eleFilter.getValue(), "StartIndex", "");


            _sNewString = super._State.sGetAttribute((XmlElement) eleFilter.getValue(), "NewString", "");

            if (StringStaticWrapper.get_Length(sColumnNames) == 0)
            {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The ColumnNames attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element cannot be blank.")));
            }

            // StartIndex is required, but only its presence is checked here, not whether it is
            // numeric.
            if (StringStaticWrapper.get_Length(sIndex) == 0)
            {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The StartIndex attribute of the ", ((XmlElement) eleFilter.getValue()).get_Name(), " element cannot be blank.")));
            }

            // TryParse writes its out value through StartIndexRef.setValue straight into
            // _nStartIndex. Its boolean result is not used, so a non-numeric StartIndex raises no
            // error here.
            ClrInt32.TryParse(sIndex, StartIndexRef.Box(this));
        }
        catch (Throwable exception)
        {
            // Every failure, including the blank-attribute exceptions above, is rethrown unchanged
            // and unchecked.
            throw rethrow(exception);
        }

    }

    /**
     * A null element, or one with no attributes, is left untouched.
     */
    public void ProcessDataElement(ObjectRefWrapper eleData)
    {

        int i = 0;
        String val1 = null;
        String val2 = null;


        if ((XmlElement) eleData.getValue() == null)
        {
            return;
        }

        if (((XmlElement) eleData.getValue()).get_HasAttributes())
        {

            // With an empty column array the bound is -1, so the loop body never runs.
            for (i = 0; i <= OverflowArithmetics.sub(super._aColumnNames.length, 1); i = OverflowArithmetics.add(i, 1))
            {
                // XmlElement.GetAttribute returns "" for a missing attribute. Trace with NewString
                // "X": at index 0, Insert on "" gives "X", and at index 3 the append path also
                // gives "X".
                val1 = ((XmlElement) eleData.getValue()).GetAttribute(super._aColumnNames[i]);

                val2 = super._aColumnNames[i];
                // In new-field mode the target name comes from _aNewColumns at the same position,
                // so that array must be at least as long as _aColumnNames.
                if (super._bNewField)
                {
                    val2 = super._aNewColumns[i];
                }

                // Trace with value "ABCDEF" and NewString "-". Index 2 gives "AB-CDEF". Index 6
                // equals the length, so Insert gives "ABCDEF-". Index 9 takes this append branch
                // and also gives "ABCDEF-". A negative index goes to Insert, which rejects it.
                if (_nStartIndex > StringStaticWrapper.get_Length(val1))
                {
                    ((XmlElement) eleData.getValue()).SetAttribute(val2, StringStaticWrapper.Concat(val1, _sNewString));
                }
                else
                {
                    ((XmlElement) eleData.getValue()).SetAttribute(val2, StringStaticWrapper.Insert(val1, _nStartIndex, _sNewString));

                }

            }

            return;
        }

    }

    /**
     * Acts only when a schema is present and there are new column names. Each new name is added to
     * sElementName's schema as a string field, so in-place edits leave the schema alone.
     */
    public void UpdateSchema(String sElementName, ObjectRefWrapper oSchema)
    {
        int i = 0;
        int nLength2 = 0;



        if ((rdSchema) oSchema.getValue() != null && super._aNewColumns != null && super._aNewColumns.length > 0)
        {

            nLength2 = OverflowArithmetics.sub(super._aNewColumns.length, 1);
            for (i = 0; i <= nLength2; i = OverflowArithmetics.add(i, 1))
            {
                ((rdSchema) oSchema.getValue()).AddFieldString(sElementName, super._aNewColumns[i], 50);
            }
        }

    }
    /**
     * Default fields first, then the end-of-serialization event. Failures are rethrown unchecked.
     */
    private void writeObject(ObjectOutputStream stream) {
      try { 
        stream.defaultWriteObject(); 
        FormatterServices.EndSerializationEvent(this, stream, (rdInsertStringClass == null ? (rdInsertStringClass=Class.forName("brateBex.rdInsertString")) : rdInsertStringClass)); 
      }
      catch (Throwable exception) { 
        throw rethrow(exception); 
      } 
    }

    /**
     * Bypasses all attribute reading, leaving _nStartIndex at 0 and _sNewString null.
     */
    public rdInsertString(ITypeable typeable) {
        super(typeable);
    }

    /**
     * The erased cast lets checked exceptions pass undeclared. The return type allows "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable 
    { 
      public static final long versionSignature = 1355918497L; 

      public static final rdInsertString.__Attrib _INSTANCE = new rdInsertString.__Attrib(); 


      public void createTypeData() { 
        addTypeData("brateBex.rdInsertString", "brateBex", 0, null, null, null); 
        addBaseType("brateBex.rdFilterBase"); 
      } 

      public void createConstructorData() { 
        addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {null, createParameterInfo("eleFilter", "System.Xml.XmlElement", 1, 32768, null), createParameterInfo("dbug", "brateBex.rdDebug", 2, 32768, null), createParameterInfo("st", "brateBex.rdState", 3, 0, null) }, null); 
      } 

      public void createFieldData() { 
        addFieldData("_nStartIndex", "_nStartIndex", "System.Int32", 4, null); 
        addFieldData("_sNewString", "_sNewString", "System.String", 4, null); 
      } 

      protected String[] GetNonPrivateMethodsNames() { 
        // Order fixes the method indexes: ProcessDataElement is 0 and UpdateSchema is 1, matching
        // the last CreateMethodData argument below.
        return new String[] {"ProcessDataElement", "UpdateSchema"}; 
      } 

      /**
       * Keys must be lower case, and unknown names return null.
       */
      protected MethodData[] createMethodData(String mthName) { 
          if(mthName.equals("processdataelement")) { 
            return new MethodData[] { CreateMethodData("ProcessDataElement", "ProcessDataElement", 582, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("eleData", "System.Xml.XmlElement", 1, 32768, null)}, null, 0, 0, 0)}; 
          }
          if(mthName.equals("updateschema")) { 
            return new MethodData[] { CreateMethodData("UpdateSchema", "UpdateSchema", 582, 0, null, null, "", new ParameterInfo[] {null, createParameterInfo("sElementName", "System.String", 1, 0, null), createParameterInfo("oSchema", "brateBex.rdSchema", 2, 32768, null)}, null, 0, 0, 1)}; 
          }
        return null; 
      } 
    }
      // by-reference box over _nStartIndex, used for TryParse's out parameter
      public static class StartIndexRef extends ClrInt32 implements Cloneable
      {
          /**
           * The box keeps no copy of the value. Reads and writes go straight to the owner's
           * _nStartIndex, and Box creates a fresh wrapper on each call.
           */
          private rdInsertString owner;
          public StartIndexRef(rdInsertString _o){owner=_o;}
          public static StartIndexRef Box(rdInsertString _o){return new StartIndexRef(_o);}
          public int getValue(){return owner._nStartIndex;}
          public void setValue(int obj){owner._nStartIndex=obj;}
      }
    
}
