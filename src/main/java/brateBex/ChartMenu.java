package brateBex;

import Microsoft.VisualBasic.CompilerServices.Operators;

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

/**
 * Menu item cache holding two pre-rendered chart popup templates, a Line one and a Bar one. The
 * choice between them follows the data type passed to ready.
 */
public class ChartMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache
{

	/** Template used when the column's data type is Number. */
	private StringReplace	numberColumnChart	= null;
	/** Template used for all other data types. */
	private StringReplace	otherColumnChart	= null;
	/**
	 * Caches the data type that governs which of the two
	 * templates will be used, numberColumnChart or otherColumnChart.
	 */
	private String			sDataType			= null;

	/**
	 * Constructs the prototype stored in this class.
	 * There are two prototypes, depending on whether the
	 * datatype is a number or not. The "number" prototype
	 * results in a Line chart while the other prototype results in a Bar chart.
	 *
	 * @param roughId wrapper holding the chart option element
	 * @param handle page builder that renders the popup option
	 */
	public ChartMenu(ObjectRefWrapper roughId, PageBuilder handle)
	{

		this.numberColumnChart = null;
		this.otherColumnChart = null;
		this.sDataType = null;

		final XmlElement elBadge = (XmlElement) roughId.getValue();

		final XmlElement eleParent =

				(XmlElement) elBadge.get_ParentNode();
		// A deep copy is appended beside the original and edited first, so the Line template
		// starts from the unmodified attributes. The original is edited for Bar only afterwards.
		final XmlElement eleNew = (XmlElement) eleParent.AppendChild(
				elBadge.get_OwnerDocument().ImportNode(elBadge.CloneNode(true), true));
		// Assumes the option has a LinkParams descendant; without one, the null result fails on
		// the next call.
		final XmlElement eleLinkParams = (XmlElement) eleNew.SelectSingleNode(".//LinkParams");
		eleLinkParams.SetAttribute("rdAgCommandID", "LogiGuidKey");
		eleLinkParams.SetAttribute("rdAcChartXDataColumn", "LogiDataColumnKey");
		// Line uses the column as the X data column with no label column. The Bar setup below
		// swaps these two roles.
		eleLinkParams.RemoveAttribute("rdAcChartXLabelColumn");
		eleLinkParams.SetAttribute("rdAcChartType", "Line");
		// formatTo later receives the guid and then the column, in the same order as these two
		// keys.
		this.numberColumnChart = new StringReplace(handle.sProcessPopupOption(eleNew, null),
				"LogiGuidKey", "LogiDataColumnKey");
		// The rendered clone is removed, so the document keeps only the original element.
		eleParent.RemoveChild(eleNew);

		// This edits the original element in place, and it keeps the Bar settings after the
		// constructor returns.
		final XmlElement eleLinkParams2 =
				(XmlElement) ((XmlElement) roughId.getValue()).SelectSingleNode(".//LinkParams");
		eleLinkParams2.SetAttribute("rdAcChartXLabelColumn", "LogiDataColumnKey");
		eleLinkParams2.SetAttribute("rdAgCommandID", "LogiGuidKey");
		eleLinkParams2.RemoveAttribute("rdAcChartXDataColumn");
		String s = "Bar";
		eleLinkParams2.SetAttribute("rdAcChartType", s);
		this.otherColumnChart = new StringReplace(
				handle.sProcessPopupOption((XmlElement) roughId.getValue(), null),
				"LogiGuidKey", "LogiDataColumnKey");

	}

	/**
	 * Writes the template matching the cached data type.
	 */
	public void addTo(ObjectRefWrapper buff)
	{

		// A null data type, as before ready is first called, compares like an empty string and
		// selects the Bar template. The comparison is case sensitive, so "number" also goes to
		// Bar.
		if (Operators.CompareString(this.sDataType, "Number", false) == 0)
		{
			this.numberColumnChart.write(buff);
			return;
		}

		this.otherColumnChart.write(buff);

	}

	/**
	 * Caches the column's data type and fills the matching template
	 * with the next guid and the encoded data column.
	 *
	 * @param eLeExtraColumnHeaderInfo XmlElement carrying the DataType and DataColumn attributes.
	 * @param toolkit wrapper holding the Toolkit that supplies the next guid.
	 */
	public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)
	{
		// addTo reads this cached value, so ready must run for a column before addTo writes it.
		this.sDataType = eLeExtraColumnHeaderInfo.GetAttribute("DataType");
		if (Operators.CompareString(this.sDataType, "Number", false) == 0)
		{
			// Only the template that addTo will pick is filled. The other one is not touched.
			this.numberColumnChart.formatTo(
					((Toolkit) toolkit.getValue()).getNextGuid(),
					rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("DataColumn"),false,null));
			return;
		}
		this.otherColumnChart.formatTo(((Toolkit) toolkit.getValue()).getNextGuid(),
				rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("DataColumn"),false,null));

	}
	public static final long serialVersionUID = 13303790L;

    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            // The class object is looked up once and cached in _$Me.
            FormatterServices.EndSerializationEvent(this, stream,
                    _$Me == null ? (_$Me = Class.forName("brateBex.ChartMenu")) : _$Me);
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, propagates unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * This overload builds no templates; both stay null.
     */
    public ChartMenu(ITypeable dummy1)
    {
        super(dummy1);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked exception escape without a throws clause. The return
        // type lets callers write throw rethrow(...).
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
            this.addTypeData("brateBex.ChartMenu", "brateBex", 0, null, null, (GenericParameterType[])null);
            this.addBaseType("System.Object");
            this.addInterfaces(new String[] { "brateBex.MenuItemCache" });
        }

        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("eleChartOption", "System.Xml.XmlElement", 1, 32768, (GenericParameterType[])null), this.createParameterInfo("pageBuilder", "brateBex.PageBuilder", 2, 0, (GenericParameterType[])null) }, null);
        }

        public void createFieldData()
        {
            this.addFieldData("numberColumnChart", "numberColumnChart", "brateBex.StringReplace", 1, null);
            this.addFieldData("otherColumnChart", "otherColumnChart", "brateBex.StringReplace", 1, null);
            this.addFieldData("sDataType", "sDataType", "System.String", 1, null);
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "addTo", "ready" };
        }

        protected MethodData[] createMethodData(final String methodName)
        {
            // Lookups compare against lowercase names, so a mixed-case name such as "addTo"
            // matches nothing and yields null.
            if (methodName.equals("addto"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("addTo", "addTo", 870, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0);
                return ret;
            }
            if (methodName.equals("ready"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("ready", "ready", 870, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1, 0, (GenericParameterType[])null), this.createParameterInfo("toolkit", "brateBex.Toolkit", 2, 32768, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 1);
                return ret;
            }
            return null;
        }

    }

    public Type _GetType() throws java.lang.ClassNotFoundException
	{

    	// Subclasses get null rather than this class's type data.
    	if ((_$Me == null ? (_$Me = Class.forName("brateBex.ChartMenu")) : _$Me) != this.getClass())
    	{
    		return null;
    	}

    	return __Attrib._INSTANCE;
	}
}
