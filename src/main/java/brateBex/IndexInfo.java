/*
 * Holds three public int positions, idx, lastIdx and orderIdx, which callers read and write
 * directly. The class has no behaviour beyond construction, runtime type metadata and
 * serialization. Both constructors leave all three values at zero: the no-argument one sets them
 * explicitly, and the ITypeable one relies on Java's default for int fields.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class IndexInfo extends system.Object implements ITypeableImplementable, Cloneable
{
	public int idx;
	public int lastIdx;
	public int orderIdx;

	/**
	 * The explicit zeros match Java's defaults, so either constructor produces 0, 0, 0 until a
	 * caller assigns the fields.
	 */
	public IndexInfo()
	{
		super();
		idx = 0;
		lastIdx = 0;
		orderIdx = 0;
	}

	public IndexInfo(ITypeable t)
	{
		super(t);
	}

	//<editor-fold defaultstate="collapsed" desc="Type definition">
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;
	private static Class thisClass = null;

	public Type _GetType() throws ClassNotFoundException
	{
		// Caches the Class object in thisClass. The metadata instance is returned only for exactly
		// this class, and null for a subclass.
		return ((thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.IndexInfo"))) == this.getClass()) ? IndexInfo.__Attrib._INSTANCE : null;
	}

	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			// Default field serialization runs before FormatterServices is told serialization has
			// ended. A thrown exception escapes unchecked through sneakyThrow.
			FormatterServices.EndSerializationEvent(this, s, thisClass != null ? thisClass : (thisClass = Class.forName("brateBex.IndexInfo")));
		}
		catch (Throwable ex_)
		{
			throw sneakyThrow(ex_);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		throw (T)t;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public static final long versionSignature = 1355918497L;

		public static final IndexInfo.__Attrib _INSTANCE = new IndexInfo.__Attrib();

		public void createTypeData()
		{
			addTypeData("brateBex.IndexInfo", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
		}


		public void createFieldData()
		{
			// All three fields are registered as System.Int32 in declaration order.
			addFieldData("idx", "idx", "System.Int32", 6, null);
			addFieldData("lastIdx", "lastIdx", "System.Int32", 6, null);
			addFieldData("orderIdx", "orderIdx", "System.Int32", 6, null);
		}


		public void createConstructorData()
		{
			
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null
			 }, null);
		}

	}
//</editor-fold>
}
