/*
 * Holds area-series chart options on top of the inherited PlotSeriesOptions: a line color, a fill
 * color for the negative part and a nullable boolean trackByArea. It publishes them through a
 * nested TypeInfo singleton that describes the type, its base, its constructor, properties, fields
 * and accessor methods by name. The two colors are plain object references. trackByArea is a
 * Nullable_1 value object that the no-argument constructor creates, that its setter updates in
 * place, that its getter clones on read, and that is re-cloned when the instance itself is cloned.
 * Attribute callbacks attach CLS-compliance and XPath theme paths, and they are found through name
 * strings that must match the methods declared here.
 */
package brateBex.Highcharts;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import brateBex.Highcharts.Attributes.XPathAttribute;

import system.CLSCompliantAttribute;
import system.GenericParameterType;
import system.Nullable_1;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class AreaOptions
  extends brateBex.Highcharts.PlotSeriesOptions
  implements ITypeableImplementable, Cloneable
{
	private Object _lineColor;
		
	/**
	 *The line color of the area.
	 *
	 */

	public final Object get_lineColor()
	{
		return this._lineColor;
	}
	/**
	 *The line color of the area.
	 *
	 */

	public final void set_lineColor(Object value)
	{
		// Stores what RuntimeHelpers.GetObjectValue returns for the argument rather than assigning
		// the argument directly; a null argument is not rejected here.
		this._lineColor = RuntimeHelpers.GetObjectValue(value);
	}
	
	private Object _negativeFillColor;
		
	/**
	 *The fill color of the negative part of the area.
	 *
	 */

	public final Object get_negativeFillColor()
	{
		return this._negativeFillColor;
	}
	/**
	 *The fill color of the negative part of the area.
	 *
	 */

	public final void set_negativeFillColor(Object value)
	{
		this._negativeFillColor = RuntimeHelpers.GetObjectValue(value);
	}
	
	/**
	 * Created by the no-argument constructor and by InitStructFields, and not replaced by the
	 * setter, so both accessors depend on it being non-null.
	 */
	private Nullable_1 _trackByArea;
		
	public final Nullable_1 get_trackByArea()
	{
		Nullable_1 ref_trackByArea = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AreaOptions.__Attrib._INSTANCE, 0));
		// Returns the result of __Clone__ on the stored value rather than the field reference
		// itself.
		return (Nullable_1)((ValueType)this._trackByArea).__Clone__();
	}

	public final void set_trackByArea(Nullable_1 value)
	{
		// The argument is cloned and then copied into the existing field object, so the passed
		// reference is never stored; a null argument throws NullPointerException at __Clone__.
		Nullable_1 tmp = (Nullable_1)((ValueType)value).__Clone__();
		((ValueType)this._trackByArea).__Copy__(tmp);
	}
	
public static final long serialVersionUID = (long) 13303790;
public static final long versionSignature = (long) 1355918497;
/**
 * Class object cached on first use by writeObject or _GetType through Class.forName.
 */
private static Class thisClass;
/**
 * Hooks Java serialization: it writes the fields the default way, then reports the end of
 * serialization to FormatterServices with this class; any Throwable, checked ones included, leaves
 * through rethrow unchanged.
 */
private void writeObject(ObjectOutputStream out)
{try{
out.defaultWriteObject();
FormatterServices.EndSerializationEvent(this, out, thisClass == null?(thisClass = Class.forName("brateBex.Highcharts.AreaOptions")):thisClass);
}catch(Throwable t){throw rethrow(t);}}
/**
 * Answers the metadata singleton only when the runtime class is exactly AreaOptions; for a
 * subclass the comparison fails and null is returned.
 */
public Type _GetType()
throws ClassNotFoundException
{
return (Type)(getClass() == (thisClass == null?(thisClass = Class.forName("brateBex.Highcharts.AreaOptions")):thisClass)?__Attrib._INSTANCE:null);
}
	/**
	 * Reflection metadata for AreaOptions, filled in by the TypeInfo callbacks below; the entries
	 * refer to accessor and attribute methods by string, so renaming any of them means changing
	 * the matching strings.
	 */
	public static class __Attrib
	extends TypeInfo
	implements Cloneable
	{
public static final long versionSignature = (long) 1355918497;
/**
 * Attribute types resolved by name on first use and reused afterwards by the attribute callbacks.
 */
private static Type clsCompliantType;
private static Type xPathType;
public static final __Attrib _INSTANCE = new __Attrib();

@Override
		public void createTypeData()
		{
			// The string typeCustomAttribs names the attribute callback defined just below.
			addTypeData("brateBex.Highcharts.AreaOptions", "brateBex", 1, "typeCustomAttribs", null, null);
			addBaseType( "brateBex.Highcharts.PlotSeriesOptions");
		}
		
		/**
		 * Returns a one-element array: when _type is assignable from CLSCompliantAttribute, the
		 * slot holds CLSCompliantAttribute(false) for a non-inherited query or a boxed true for an
		 * inherited one; for any other type the slot stays null.
		 */
		public java.lang.Object[] typeCustomAttribs(Type _type, boolean _inherit)
		{
				Object[] result = new Object[1];
				if (_type.IsAssignableFrom( clsCompliantType == null?(clsCompliantType = Type.GetType("System.CLSCompliantAttribute", true)):clsCompliantType)) 
				{
					if (!_inherit) 
					{
						result[0] = new CLSCompliantAttribute(false);
					}
					else if (_type != null) 
					{ 
						result[0] = Boxer.Box(true); 
					}
				}
				return result;
		} 

		@Override
		public void createConstructorData()
		{
			addConstructorData( ".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
		} 

		@Override
		public void createPropertyData()
		{
		 	// propAttr_26 and propAttr_27 name the callbacks that give each color property its
		 	// XPath attribute; trackByArea has none.
		 	addPropertyData("lineColor", "System.Object", 0, "get_lineColor", "set_lineColor", null, "propAttr_26");
		 	addPropertyData("negativeFillColor", "System.Object", 0, "get_negativeFillColor", "set_negativeFillColor", null, "propAttr_27");
			addPropertyData("trackByArea", "System.Nullable`1[System.Boolean]", 0, "get_trackByArea", "set_trackByArea", null, null);
		}
		
		/**
		 * Same shape as typeCustomAttribs but tested against XPathAttribute; asking with that type
		 * and _inherit false yields one XPathAttribute for the area LineColor theme path.
		 */
		public java.lang.Object[] propAttr_26(Type propType, boolean _inherit) {
			Object[] result = new Object[1];
			if (propType.IsAssignableFrom( xPathType ==null ? (xPathType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xPathType )) {
				if (!_inherit) {
					result[0] = new XPathAttribute("/Theme/Body/ChartCanvas/Series/Area/LineColor/@Value");
				}
				else if (propType != null) {
					result[0] = Boxer.Box(true);
				}
			}
			return result;
		}
		
		/**
		 * Mirrors propAttr_26 for the negative fill path; xPathType is shared, so whichever
		 * callback runs first resolves it.
		 */
		public java.lang.Object[] propAttr_27(Type propType, boolean _inherit) {
			Object[] result = new Object[1];
			if (propType.IsAssignableFrom( xPathType ==null ? (xPathType = Type.GetType("brateBex.Highcharts.Attributes.XPathAttribute", true)) : xPathType )) {
				if (!_inherit) {
					result[0] = new XPathAttribute("/Theme/Body/ChartCanvas/Series/Area/NegativeFillColor/@Value");
				}
				else if (propType != null) {
					result[0] = Boxer.Box(true);
				}
			}
			return result;
		}

		@Override
		public void createFieldData()
		{ 
			addFieldData("_lineColor", "_lineColor", "System.Object", 1, null) ;
			addFieldData("_negativeFillColor", "_negativeFillColor", "System.Object", 1, null) ;
			addFieldData("_trackByArea", "_trackByArea", "System.Nullable`1[System.Boolean]", 1, null) ;
		} 

		@Override
		public void createReflectionCache()
		{ 
			InitReflectionCache(1, 0);
		} 
 
		/**
		 * Each name's position here equals the last CreateMethodData argument used for it below,
		 * e.g. get_trackByArea is at position 4.
		 */
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]
			{
				"get_lineColor",
				"set_lineColor",
				"get_negativeFillColor",
				"set_negativeFillColor",
				"get_trackByArea",
				"set_trackByArea"
			};
		} 

		/**
		 * Compares against lowercase forms, so only a lowercased name matches: get_trackbyarea
		 * yields one MethodData, while get_trackByArea falls through to null, as does any unknown
		 * name.
		 */
		protected MethodData[] createMethodData(String name)
		{
			MethodData[] methods;
			if( name.equals("get_linecolor") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				// Getter entries hold one unnamed parameter info of the property type; setter
				// entries put null first and the named value parameter second.
				methods[0] = CreateMethodData( "get_lineColor", "get_lineColor", 2054, 0, null, null, "", new ParameterInfo[]{
															  createParameterInfo(null, "System.Object", 0, 0, genArgs),		}, genArgs, 0, 0 ,0 );
				return methods;
			}
			else if( name.equals("get_negativefillcolor") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "get_negativeFillColor", "get_negativeFillColor", 2054, 0, null, null, "", new ParameterInfo[]{
															  createParameterInfo(null, "System.Object", 0, 0, genArgs),		}, genArgs, 0, 0 ,2 );
				return methods;
			}
			else if( name.equals("get_trackbyarea") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "get_trackByArea", "get_trackByArea", 2054, 0, null, null, "", new ParameterInfo[]{
																				createParameterInfo(null, "System.Nullable`1[System.Boolean]", 0, 0, genArgs),		}, genArgs, 0, 0 ,4 );
				return methods;
			}
			else if( name.equals("set_linecolor") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_lineColor", "set_lineColor", 2054, 0, null, null, "", new ParameterInfo[]{
															  null,
															  createParameterInfo("value", "System.Object", 1, 0, genArgs),		}, genArgs, 0, 0 ,1 );
				return methods;
			}
			else if( name.equals("set_negativefillcolor") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_negativeFillColor", "set_negativeFillColor", 2054, 0, null, null, "", new ParameterInfo[]{
															  null,
															  createParameterInfo("value", "System.Object", 1, 0, genArgs),		}, genArgs, 0, 0 ,3 );
				return methods;
			}
			else if( name.equals("set_trackbyarea") )
			{
				methods = new MethodData[1];
				GenericParameterType[] genArgs = null; 
 
				methods[0] = CreateMethodData( "set_trackByArea", "set_trackByArea", 2054, 0, null, null, "", new ParameterInfo[]{
																				null,
																				createParameterInfo("value", "System.Nullable`1[System.Boolean]", 1, 0, genArgs),		}, genArgs, 0, 0 ,5 );
				return methods;
			}
			return null;
		} 

		
		 }
	
	/**
	 * Both colors start as null, and trackByArea starts as a new Nullable_1 bound to the boolean
	 * nullable type resolved through the metadata singleton.
	 */
	public AreaOptions()
	{
		super();
		_lineColor = null;
		_negativeFillColor = null;
		_trackByArea = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AreaOptions.__Attrib._INSTANCE, 0));
	}
	
	/**
	 * Recreates the Nullable_1 field after the base class runs its own InitStructFields.
	 */
	protected void InitStructFields()
	{
		super.InitStructFields();
		_trackByArea = new Nullable_1(GenericHelper.GetResolvableType("System.Nullable`1[System.Boolean]", brateBex.Highcharts.AreaOptions.__Attrib._INSTANCE, 0));
	}
	
	/**
	 * Only passes the tag to the base constructor and sets no field here, so _trackByArea stays
	 * null unless InitStructFields runs.
	 */
	public AreaOptions(ITypeable __tag)
	{
		super(__tag);
	}
	
	/**
	 * After the base class clones its own struct fields, this replaces _trackByArea with the
	 * result of __Clone__ on it instead of keeping the reference the copy started with.
	 */
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		_trackByArea = (Nullable_1)((ValueType)this._trackByArea).__Clone__();
	}
	
	/**
	 * Throws t unchanged: the unchecked cast to T lets a checked Throwable escape without being
	 * declared or wrapped, and the RuntimeException return type lets callers write throw
	 * rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)throws T{throw (T)t;}
	}
