/*
 * Holds one rendered aggregate option as a StringReplace template whose number of placeholders
 * depends on which column keys the caller supplied. The constructor records whether the
 * remove-column and aggregate-column keys are null or empty, and picks a template with two, three
 * or four keys. The four-argument ready repeats the same branch so that its values line up with
 * those keys, drawing a GUID from the boxed Toolkit on each call. addTo writes the template into
 * the buffer, and the XmlElement overload of ready does nothing.
 */
package brateBex;

import clr.System.StringStaticWrapper;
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

public class AggregateSubMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {

   /**
    * True when removeColumnKey was null or empty, meaning the template has no remove-column
    * placeholder.
    */
   private boolean bRemove;

   /**
    * True when aggrColumnKey was null or empty, meaning the template has no aggregate-column
    * placeholder.
    */
   private boolean bAgg;

   private StringReplace item;

  public static final long serialVersionUID = 13303790L;

  public static final long versionSignature = 1355918497L;

  public Type _GetType() throws ClassNotFoundException {
		return (AggregateSubMenu.class != this.getClass())
		? null
		: AggregateSubMenu.__Attrib._INSTANCE;

  }

  public AggregateSubMenu(String xsl, String guidKey, String hiddenLabelIDKey, String removeColumnKey, String aggrColumnKey)  {
    this.bRemove = false;
    this.bAgg = false;
    this.item = null;
    // Take an option with rdAgAggrRemoveColumn but no rdAgAggrColumn. removeColumnKey is
    // "LogiAgAggrRemoveColumnKey" and aggrColumnKey is null, so bRemove is false and bAgg is true.
    // The three-key branch using removeColumnKey is then taken.
    this.bRemove = StringStaticWrapper.IsNullOrEmpty(removeColumnKey);
    this.bAgg = StringStaticWrapper.IsNullOrEmpty(aggrColumnKey);
    // If both keys are missing, the template has only the GUID and hidden-label keys. If both are
    // present, it has all four keys. Otherwise the single present key comes third.
    if ((this.bRemove && this.bAgg))
      this.item = new StringReplace(xsl, guidKey, hiddenLabelIDKey);
    else
      if ((!this.bRemove && !this.bAgg))
        this.item = new StringReplace(xsl, guidKey, hiddenLabelIDKey, removeColumnKey, aggrColumnKey);
      else
        if (!this.bRemove)
          this.item = new StringReplace(xsl, guidKey, hiddenLabelIDKey, removeColumnKey);
        else
          this.item = new StringReplace(xsl, guidKey, hiddenLabelIDKey, aggrColumnKey);
  }

  /**
   * These static factories mirror the three template shapes the constructor builds: two, four and
   * three keys.
   */
  public static StringReplace _access$000(String xsl, String guidKey, String hiddenLabelIDKey) {
    return new StringReplace(xsl, guidKey, hiddenLabelIDKey);
  }

  public static StringReplace _access$100(String xsl, String guidKey, String hiddenLabelIDKey, String removeColumnKey, String aggrColumnKey) {
    return new StringReplace(xsl, guidKey, hiddenLabelIDKey, removeColumnKey, aggrColumnKey);
  }

  public static StringReplace _access$200(String xsl, String guidKey, String hiddenLabelIDKey, String columnKey) {
    return new StringReplace(xsl, guidKey, hiddenLabelIDKey, columnKey);
  }

  public void addTo(ObjectRefWrapper buff)  {
    this.item.write(buff);
  }

  /**
   * Branches on the same flags as the constructor, so the number and order of values match the
   * keys chosen there. Values are used as given; AggregateMenu encodes them before the call.
   */
  public final void ready(ObjectRefWrapper toolkit, String hiddenLabelIDValue, String removeColumnValue, String aggrColumnValue)  {
    if ((this.bRemove && this.bAgg))
      this.item.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), hiddenLabelIDValue);
    else
      if ((!this.bRemove && !this.bAgg))
        this.item.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), hiddenLabelIDValue, removeColumnValue, aggrColumnValue);
      else
        if (!this.bRemove)
          this.item.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), hiddenLabelIDValue, removeColumnValue);
        else
          this.item.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), hiddenLabelIDValue, aggrColumnValue);
  }

  /**
   * Does nothing. The template is filled through the four-argument overload above.
   */
  public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)  {
  }

  public AggregateSubMenu(ITypeable t) {
  	super(t);
  }
  
  
  public static class __Attrib extends TypeInfo implements Cloneable {
  	
  	public static final AggregateSubMenu.__Attrib _INSTANCE = new AggregateSubMenu.__Attrib();

    public static final long versionSignature = 1355918497L;

  	public void createTypeData() {
  		addTypeData("brateBex.AggregateSubMenu", "brateBex", 0, null, null, null);
  		addBaseType("System.Object");
  		addInterfaces(new String[] {"brateBex.MenuItemCache"});
  	}
  	

  	
  	public void createConstructorData() {
  		GenericParameterType[] types = null;
  		addConstructorData(
  								".ctor", 6150 , 0 , null, null, 
  				 				new ParameterInfo[] { null ,createParameterInfo( "xsl", "System.String", 1 , 0, types ),
  				 					createParameterInfo( "guidKey", "System.String", 2 , 0, types ),
  				 					createParameterInfo( "hiddenLabelIDKey", "System.String", 3 , 0, types ),
  				 					createParameterInfo( "removeColumnKey", "System.String", 4 , 0, types ),
  				 					createParameterInfo( "aggrColumnKey", "System.String", 5 , 0, types ) },
  				 				 null
  						   );
  	}
  	
  	public void createFieldData() {
  		addFieldData("bRemove", "bRemove", "System.Boolean", 1, null);
  		addFieldData("bAgg", "bAgg", "System.Boolean", 1, null);
  		addFieldData("item", "item", "brateBex.StringReplace", 1, null);
  	}
  	
  		
  	protected String[] GetNonPrivateMethodsNames() {
  		return new String[] { "addTo","ready" };	 	
  	} 
  	
	protected MethodData[] createMethodData(String methodName) {
		GenericParameterType[] types = null;
		
	  	if (methodName.equals("addto")) {
	  		return new MethodData[] {
	  				TypeInfo.CreateMethodData(
	  						"addTo", "addTo", 870, 
	  						0, null, null, "" , 
	  						new ParameterInfo[] {
	  						null , 
	  						createParameterInfo( "buff", "System.Text.StringBuilder", 1 , 32768, types ) }, 
	  						types , 0, 0, 0
	  					),
	 		
	  		};
	  	}	 	
	  	
	  	// Describes both ready overloads under one name: the four-argument form first, then the
	  	// XmlElement form.
	  	if (methodName.equals("ready")) {
	  		return new MethodData[] {
	  				TypeInfo.CreateMethodData(
	  						"ready", "ready",  6 , 
	  						0, null, null, "" , 
	  						new ParameterInfo[] { null , 
	  						createParameterInfo( "toolkit", "brateBex.Toolkit", 1 , 32768, types ),
	  						createParameterInfo( "hiddenLabelIDValue", "System.String", 2 , 0, types ),
	  						createParameterInfo( "removeColumnValue", "System.String", 3 , 0, types ),
	  						createParameterInfo( "aggrColumnValue", "System.String", 4 , 0, types )
	  				  	}, 
	  					types , 0, 0, 1
	  					),
	 		
	  				TypeInfo.CreateMethodData(
	  						"ready", "ready", 870, 
	  						0, null, null, "" , 
	  						new ParameterInfo[] { null , 
	  						createParameterInfo( "eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1 , 0, types ), 
	  						createParameterInfo( "toolkit", "brateBex.Toolkit", 2 ,  32768, types
	  				  	) 
	  					}, 
	  					types , 0, 0, 2
	  					),
	  					 		
	  		};
	  			
	  	}
	  
		return null;
	}
  	
  }

@SuppressWarnings("serial")
private void writeObject(ObjectOutputStream out)  {
	try {
		// Default field serialization runs before EndSerializationEvent. Any failure propagates
		// unchanged through rethrow.
		out.defaultWriteObject();
	    FormatterServices.EndSerializationEvent(this, out, AggregateSubMenu.class);

	}
	catch(java.lang.Throwable throwable) {
	  throw rethrow(throwable);
	}
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked, erased cast rethrows the original throwable without wrapping it or declaring
    // it.
    throw (T) throwable;
  }
  
}
