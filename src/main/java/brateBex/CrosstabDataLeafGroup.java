/*
 * Represents one value of the lowest grouping level in a crosstab data tree and holds the XML row
 * element produced for that value. It inherits the child list and map from CrosstabDataMidGroup.
 * When the parent's getAllCrosstabRows meets an instance of this class, it takes the row from
 * getCrosstabRow instead of descending into the instance's children. After free, getCrosstabRow
 * returns null.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
 * The crosstab data group corresponding to a unique value in the lowest data group.
 * Also contains the result crosstab row corresponding to this data group.
 *
 */
public class CrosstabDataLeafGroup extends CrosstabDataMidGroup implements ITypeableImplementable, Cloneable
{

	/**
	 * Row element for this group; it is null when the group was built with a null row, built
	 * through the ITypeable constructor, or freed.
	 */
	private XmlElement _eleCrosstabRow = null;

	public CrosstabDataLeafGroup(String strGroupValue, XmlElement eleCrosstabRow)
	{
		// Stores the group value and creates the empty child list and map in the parent before the
		// row is kept.
		super(strGroupValue);
		this._eleCrosstabRow = null;

		this._eleCrosstabRow = eleCrosstabRow;
	}

	public final XmlElement getCrosstabRow()
	{

		XmlElement eleRow = null;
		eleRow = this._eleCrosstabRow;
		return eleRow;
	}

	/**
	 * Overrides the parent's free without calling it, so only the row reference is dropped and the
	 * inherited child list and map are left as they are.
	 */
	public void free()
	{
		this._eleCrosstabRow = null;
	}
	
	public static final long serialVersionUID = 13303790L;

    /**
     * Serialization hook that writes the fields the default way and then raises the
     * end-of-serialization event for this class. The class is looked up once and cached in _$Me,
     * and any failure, including a missing class, leaves through rethrow.
     */
    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    _$Me == null ? (_$Me = Class.forName("brateBex.CrosstabDataLeafGroup")) : _$Me);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
	
    /**
     * Framework constructor that goes through the parent's ITypeable constructor, so no child list
     * or map is created.
     */
    public CrosstabDataLeafGroup(ITypeable dummy1)
    {
        super(dummy1);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private static Class _$Me = null;
    
	public static final long versionSignature = 1355918497L;
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
    	public static final __Attrib _INSTANCE = new __Attrib();

    	public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            this.addTypeData("brateBex.CrosstabDataLeafGroup", "brateBex", 0, null, null, (GenericParameterType[])null);
            this.addBaseType("brateBex.CrosstabDataMidGroup");
        }

        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("groupValue", "System.String", 1, 0, (GenericParameterType[])null), this.createParameterInfo("eleCrosstabRow", "System.Xml.XmlElement", 2, 0, (GenericParameterType[])null) }, null);
        }

        public void createFieldData()
        {
            this.addFieldData("_eleCrosstabRow", "_eleCrosstabRow", "System.Xml.XmlElement", 1, null);
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "getCrosstabRow", "free" };
        }

        /**
         * Method names are matched in lower case, so callers must pass the lowered name; an
         * unknown name yields null.
         */
        protected MethodData[] createMethodData(final String methodName)
        {
            if (methodName.equals("free"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("free", "free", 579, 0, null, null, "", new ParameterInfo[] { null }, (GenericParameterType[])null, 0, 0, 1);
                return ret;
            }
            if (methodName.equals("getcrosstabrow"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("getCrosstabRow", "getCrosstabRow", 3, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.Xml.XmlElement", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0);
                return ret;
            }
            return null;
        }

    }

    public Type _GetType() throws java.lang.ClassNotFoundException
	{

    	// Metadata is returned only when the runtime class is exactly this class.
    	if ((_$Me == null ? (_$Me = Class.forName("brateBex.CrosstabDataLeafGroup")) : _$Me) != this.getClass())
    	{
    		return null;
    	}

    	return __Attrib._INSTANCE;
	}
}
