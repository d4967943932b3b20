/*
 * Splits an HTML fragment at its first "</UL>" into two parts: an opening part, kept as a
 * StringMultiReplace template keyed on a popup id (and optionally a second key), and a closing
 * part, kept as plain text. Callers use writeBeginPart to fill the template with actionId plus the
 * toolkit's next popup id and emit it, then writeEndPart to append the closing text to the
 * StringBuilder. Since the closing text starts with "</UL>", whatever is appended to the buffer
 * between the two calls lands inside the list. The nested __Attrib class publishes type,
 * constructor, field and method metadata for the runtime's reflection layer.
 */
package brateBex;

import Microsoft.VisualBasic.CompilerServices.Conversions;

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

public class PopupContainer extends system.Object
      implements ITypeableImplementable, Cloneable
{

	/**
	 * Opening markup before "</UL>", held as a template whose key values are supplied on each
	 * writeBeginPart call.
	 */
	private StringMultiReplace beginPart;
	/**
	 * Closing markup from "</UL>" to the end of the input, appended unchanged by writeEndPart.
	 */
	private String             endPart;
	/**
	 * Prefix that, with a popup id appended, becomes the value passed into beginPart's template.
	 */
	private String             actionId;

	// 2 overloads for writeBeginPart():
	//   1. with 1 extra param which is the extra value for the second key
	//   2. original signature



    public static final transient long versionSignature=1355918497L;

    public static final transient long serialVersionUID=13303790L;

    /**
     * Caches the Class object in _Attrib on first use and returns the shared metadata instance
     * only when the runtime class is exactly PopupContainer, so a subclass instance gets null.
     */
    public Type _GetType() throws ClassNotFoundException {
		return ((_Attrib == null) ? (_Attrib = Class.forName("brateBex.PopupContainer"))
	     : _Attrib)
          == getClass() ? PopupContainer.__Attrib._INSTANCE : null;
    }


    public PopupContainer(String str, String byId,
    String popupId) {
        beginPart=null;
        endPart=null;
        actionId=null;
        // Example: for "<UL><LI>x</LI></UL></DIV>", index is 14, beginPart wraps "<UL><LI>x</LI>"
        // and endPart is "</UL></DIV>".
        int index=clr.System.StringStaticWrapper.IndexOf(str,"</UL>");
        beginPart=new StringMultiReplace(clr.System.StringStaticWrapper.Substring(str,0,index),popupId);
        endPart=clr.System.StringStaticWrapper.Substring(str,index);
        this.actionId=byId;
    }

    /**
     * Same split as the three-argument constructor, but the template gets two keys, rdNavID and
     * a3RdName, so a second value can be supplied through the writeBeginPart overload that takes
     * anotherKeyValue.
     */
    public PopupContainer(String str, String byId,
    String rdNavID, String a3RdName) {
        beginPart=null;
        endPart=null;
        actionId=null;
        int index=clr.System.StringStaticWrapper.IndexOf(str,"</UL>");
        beginPart=new StringMultiReplace(clr.System.StringStaticWrapper.Substring(str,0,index),rdNavID, a3RdName);
        endPart=clr.System.StringStaticWrapper.Substring(str,index);
        this.actionId=byId;
    }


    /**
     * Each call asks the toolkit for its next popup id and appends it as text to actionId. For
     * example, actionId "menu" and id 7 give "menu7". formatTo receives that value, and write then
     * emits the filled opening markup into buff. toolKit must wrap a Toolkit, or the cast fails.
     */
    public final void writeBeginPart(ObjectRefWrapper buff,ObjectRefWrapper toolKit) {
		beginPart.formatTo(clr.System.StringStaticWrapper.Concat(actionId,Conversions.ToString$LSystem_String$$$Conversions$I$((((Toolkit)(toolKit.getValue())).getNextPopupId()))));
		beginPart.write(buff);
    }


    /**
     * Same as the two-argument form, but also passes anotherKeyValue as the value for the
     * template's second key.
     */
    public final void writeBeginPart(ObjectRefWrapper buff,ObjectRefWrapper toolKit, String anotherKeyValue) {
		beginPart.formatTo(clr.System.StringStaticWrapper.Concat(actionId,Conversions.ToString$LSystem_String$$$Conversions$I$((((Toolkit)(toolKit.getValue())).getNextPopupId()))), anotherKeyValue);
		beginPart.write(buff);
    }

    /**
     * Call this after writeBeginPart and after any list content, so that "</UL>" closes the list.
     */
    public final void writeEndPart(ObjectRefWrapper buff) {
        ((system.Text.StringBuilder)(buff.getValue())).Append(endPart);
    }

    /**
     * Runs default field serialization, then notifies FormatterServices with this class. Any
     * exception, including a checked ClassNotFoundException from Class.forName, leaves unchanged
     * through rethrow.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    _Attrib == null ? (_Attrib = Class.forName("brateBex.PopupContainer")) : _Attrib);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hands thisValue to the base constructor and leaves all three fields null.
     */
    public PopupContainer(ITypeable thisValue) {
        super(thisValue);
    }

    // rethrows any exception unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable propagates as is.
        // The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Class object for PopupContainer, loaded lazily by _GetType and writeObject and then reused.
     */
    private static Class _Attrib;

    /**
     * Describes PopupContainer to the reflection layer: its type and base type, two constructors,
     * three fields and the two public write methods.
     */
    public static class __Attrib

    extends TypeInfo implements Cloneable
    {

        /**
         * Single shared instance returned by _GetType.
         */
        public static final PopupContainer.__Attrib _INSTANCE=new PopupContainer.__Attrib();

        public static final transient long versionSignature=1355918497L;

        public void createTypeData() {
            addTypeData("brateBex.PopupContainer","brateBex",0,null,null,null);
            addBaseType("System.Object");
        }

        public void createConstructorData() {
            GenericParameterType g[]=null;
            addConstructorData(".ctor",6150,0,null,null,new ParameterInfo[]
            {null,createParameterInfo("containerValue","System.String",1,0,g),createParameterInfo("actionId","System.String",2,0,g),createParameterInfo("popupId","System.String",3,0,g)},null);
            // constructor with an extra key
            GenericParameterType g2[]=null;
            // Second constructor entry, with a fourth string parameter reported as anotherKey.
            addConstructorData(".ctor",6150,0,null,null,new ParameterInfo[]
            {null,createParameterInfo("containerValue","System.String",1,0,g2),createParameterInfo("actionId","System.String",2,0,g2),createParameterInfo("popupId","System.String",3,0,g2), createParameterInfo("anotherKey", "System.String", 4, 0, g2)},null);
        }

        public void createFieldData() {
            addFieldData("beginPart","beginPart","brateBex.StringMultiReplace",1,null);
            addFieldData("endPart","endPart","System.String",1,null);
            addFieldData("actionId","actionId","System.String",1,null);
        }

        protected String[] GetNonPrivateMethodsNames() {
            return new String[]{"writeBeginPart","writeEndPart"};
        }

        /**
         * equals is case-sensitive, so only the lowercase names "writebeginpart" and
         * "writeendpart" match. Any other name yields null.
         */
        protected MethodData[] createMethodData(String methodName) {
            if (methodName.equals("writebeginpart")) {
                // original signature
                MethodData[] o=new MethodData[2];
                GenericParameterType g3[]=null;
                o[0]=TypeInfo.CreateMethodData("writeBeginPart","writeBeginPart",6,0,null,null,"",new ParameterInfo[]
                {null,createParameterInfo("buff","System.Text.StringBuilder",1,32768,g3),createParameterInfo("toolKit","brateBex.Toolkit",2,32768,g3)},g3,0,0,0);

                //new signature
                GenericParameterType _anotherKeyValue4_param[]=null;
                // Second overload entry; it adds anotherKeyValue as parameter 3.
                o[1]=TypeInfo.CreateMethodData("writeBeginPart","writeBeginPart",6,0,null,null,"",new ParameterInfo[]
                {null,createParameterInfo("buff","System.Text.StringBuilder",1,32768,g3),createParameterInfo("toolKit","brateBex.Toolkit",2,32768,g3),createParameterInfo("anotherKeyValue","System.String",3,0,_anotherKeyValue4_param)},_anotherKeyValue4_param,0,0,1);

                return  o;

            }
            else if (methodName.equals("writeendpart")) {
                MethodData[] o=new MethodData[1];
                GenericParameterType g5[]=null;
                o[0]=TypeInfo.CreateMethodData("writeEndPart","writeEndPart",6,0,null,null,"",new ParameterInfo[]
                {null,createParameterInfo("buff","System.Text.StringBuilder",1,32768,g5)},g5,0,0,2);
                return o;
            }
            return null;
        }

    }

}
