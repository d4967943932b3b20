/*
 * Groups the state for one spanned header row and one spanned summary row into six public fields
 * that callers read and write directly. Each row gets a string value and two XmlElement
 * references. Beyond construction, the class only supplies runtime type metadata and
 * serialization, both through the nested __Attrib class.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlElement;

/**
* XML element context for spanned header and summary rows
*/
public class HeaderSummaryRowContext extends system.Object implements ITypeableImplementable, Cloneable
{
	public String sSpannedHeaderValue = null;
	public XmlElement eleXslFirstRowHeader = null;
	public XmlElement eleSpannedHeaderCol = null;

	public String sSpannedSummaryValue = null;
	public XmlElement eleXslFirstRowSummary = null;
	public XmlElement eleSpannedSummaryCol = null;

	/**
	 * The first six assignments set every field to null, and the next six give the final values.
	 * The net result is empty strings and null elements, so code reading the two strings after
	 * this constructor need not test them for null.
	 */
	public HeaderSummaryRowContext()
	{
		super();
		sSpannedHeaderValue = null;
		eleXslFirstRowHeader = null;
		eleSpannedHeaderCol = null;
		sSpannedSummaryValue = null;
		eleXslFirstRowSummary = null;
		eleSpannedSummaryCol = null;
		sSpannedHeaderValue = "";
		eleXslFirstRowHeader = null;
		eleSpannedHeaderCol = null;
		sSpannedSummaryValue = "";
		eleXslFirstRowSummary = null;
		eleSpannedSummaryCol = null;
	}

	/**
	 * Only delegates to the base class, so the field initializers leave both strings null, unlike
	 * the no-argument constructor.
	 */
	public HeaderSummaryRowContext(ITypeable t)
	{
		super(t);
	}

	//<editor-fold defaultstate="collapsed" desc="Type definition">
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass = null;

	public Type _GetType() throws ClassNotFoundException
	{
		// Caches the Class object in thisClass on first use. The metadata instance is returned
		// only when the runtime class is exactly this class, so a subclass gets null.
		return ((thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.HeaderSummaryRowContext"))) == this.getClass()) ? HeaderSummaryRowContext.__Attrib._INSTANCE : null;
	}

	/**
	 * Writes the fields with default Java serialization first, then reports the end of
	 * serialization to FormatterServices. Any failure, including ClassNotFoundException from
	 * Class.forName, leaves this method unchecked through sneakyThrow.
	 */
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.HeaderSummaryRowContext")));
		}
		catch (Throwable ex_)
		{
			throw sneakyThrow(ex_);
		}
	}

	/**
	 * Because of type erasure the cast does nothing, so the original Throwable is thrown unchanged
	 * while the compiler sees no checked exception. The RuntimeException return type lets callers
	 * write "throw sneakyThrow(ex_)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public static final long versionSignature = 1355918497L;

		public static final HeaderSummaryRowContext.__Attrib _INSTANCE = new HeaderSummaryRowContext.__Attrib();

		public void createTypeData()
		{
			addTypeData("brateBex.HeaderSummaryRowContext", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
		}


		public void createFieldData()
		{
			// Each field is registered under its Java name, twice, together with its .NET type
			// name, in the same order as the declarations.
			addFieldData("sSpannedHeaderValue", "sSpannedHeaderValue", "System.String", 3, null);
			addFieldData("eleXslFirstRowHeader", "eleXslFirstRowHeader", "System.Xml.XmlElement", 3, null);
			addFieldData("eleSpannedHeaderCol", "eleSpannedHeaderCol", "System.Xml.XmlElement", 3, null);
			addFieldData("sSpannedSummaryValue", "sSpannedSummaryValue", "System.String", 3, null);
			addFieldData("eleXslFirstRowSummary", "eleXslFirstRowSummary", "System.Xml.XmlElement", 3, null);
			addFieldData("eleSpannedSummaryCol", "eleSpannedSummaryCol", "System.Xml.XmlElement", 3, null);
		}


		public void createConstructorData()
		{
			
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null
			 }, null);
		}

	}
//</editor-fold>
}
