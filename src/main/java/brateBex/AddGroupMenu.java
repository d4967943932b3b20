/*
 * Builds a reusable group-menu entry from a popup option element. The constructor writes
 * placeholder tokens into the element's LinkParams, renders the element through
 * PageBuilder.sProcessPopupOption and keeps the text in a StringReplace keyed on those tokens.
 * ready passes a GUID from the Toolkit and the HTML-encoded EncodeDataColumn value to that
 * StringReplace, and addTo has it write into the buffer. The nested __Attrib class describes the
 * type, constructor, field and methods for runtime reflection.
 */
package brateBex;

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

public class AddGroupMenu extends system.Object implements ITypeableImplementable, Cloneable, MenuItemCache {

   /**
    * Holds the rendered option text. It is set only by the XML constructor and stays null after
    * the ITypeable constructor.
    */
   private StringReplace replace;
   
  public static final long serialVersionUID = 13303790L;

  public static final long versionSignature = 1355918497L;

  public Type _GetType() throws ClassNotFoundException {
	 
		// Yields the shared descriptor only when the runtime class is exactly AddGroupMenu, so a
		// subclass instance gets null.
		return (AddGroupMenu.class != this.getClass())
		? null
		: AddGroupMenu.__Attrib._INSTANCE;

	  
  }

  public AddGroupMenu(ObjectRefWrapper toolkit, PageBuilder pageBuilder)  {
    this.replace = null;
    // The element must have a LinkParams descendant. SelectSingleNode gives null when nothing
    // matches, and the SetAttribute call below then fails.
    XmlElement groupOption = (XmlElement)((XmlElement)toolkit.getValue()).SelectSingleNode(".//LinkParams");
    // The tokens go into the XML before rendering so that the rendered text contains the exact
    // keys the StringReplace below searches for.
    groupOption.SetAttribute("rdAgGroupColumn", "LogiDataColumnEnKey");
    groupOption.SetAttribute("rdAgCommandID", "LogiGuidKey");
    // Key order matters: formatTo in ready supplies the GUID for the first key and the encoded
    // column for the second.
    this.replace = new StringReplace(pageBuilder.sProcessPopupOption((XmlElement)toolkit.getValue(), null), "LogiGuidKey", "LogiDataColumnEnKey");
  }

  public static StringReplace _access$000(String xsl, String guidKey, String dataColumnKey) {
    return new StringReplace(xsl, guidKey, dataColumnKey);
  }

  public void addTo(ObjectRefWrapper buff)  {
    this.replace.write(buff);
  }

  public void ready(XmlElement eLeExtraColumnHeaderInfo, ObjectRefWrapper toolkit)  {
    // The attribute value is HTML-encoded here before substitution. A missing EncodeDataColumn
    // attribute gives an empty string.
    this.replace.formatTo(((Toolkit)toolkit.getValue()).getNextGuid(), rdUtility.HtmlEncode4(eLeExtraColumnHeaderInfo.GetAttribute("EncodeDataColumn"), false, null));
  }

  public AddGroupMenu(ITypeable t) {
  	super(t);
  }
  
  
  public static class __Attrib extends TypeInfo implements Cloneable {
  	
  	public static final AddGroupMenu.__Attrib _INSTANCE = new AddGroupMenu.__Attrib();

    public static final long versionSignature = 1355918497L;

  	public void createTypeData() {
  		addTypeData("brateBex.AddGroupMenu", "brateBex", 0, null, null, null);
  		addBaseType("System.Object");
  		addInterfaces(new String[] {"brateBex.MenuItemCache"});
  	}
  	

  	
  	public void createConstructorData() {
  		GenericParameterType[] types = null;
  		addConstructorData(
  								".ctor", 6150 , 0 , null, null, 
  				 				new ParameterInfo[] { null ,createParameterInfo( "eleGroupOption", "System.Xml.XmlElement", 1 , 32768, types ),
  				 					createParameterInfo( "pageBuilder", "brateBex.PageBuilder", 2 , 0, types ) },
  				 				 null
  						   );
  	}
  	
  	public void createFieldData() {
  		addFieldData("value", "value", "brateBex.StringReplace", 1, null);
  	}
  	
  		
  	protected String[] GetNonPrivateMethodsNames() {
  		return new String[] { "addTo","ready" };	 	
  	} 
  	
	/**
	 * The lookup compares against lowercase names, so it matches "addto" and "ready". Any other
	 * name returns null.
	 */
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
	  	
	  	if (methodName.equals("ready")) {
	  		return new MethodData[] {
	  				TypeInfo.CreateMethodData(
	  						"ready", "ready", 870, 
	  						0, null, null, "" , 
	  						new ParameterInfo[] { null , 
	  						createParameterInfo( "eLeExtraColumnHeaderInfo", "System.Xml.XmlElement", 1 , 0, types ), 
	  						createParameterInfo( "toolkit", "brateBex.Toolkit", 2 ,  32768, types
	  				  	) 
	  					}, 
	  					types , 0, 0, 1
	  					),
	  					 		
	  		};
	  			
	  	}
	  
		return null;
	}
  	
  }


@SuppressWarnings("serial")
private void writeObject(ObjectOutputStream out)  {
	try {
		// Default field serialization runs before EndSerializationEvent. Any failure, including a
		// checked IOException, leaves through rethrow unchanged, so writeObject needs no throws
		// clause.
		out.defaultWriteObject();
	    FormatterServices.EndSerializationEvent(this, out, AddGroupMenu.class);

	}
	catch(java.lang.Throwable throwable) {
	  throw rethrow(throwable);
	}
  }

  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) throwable;
  }
  
}
