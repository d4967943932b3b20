/*
 * Collects error messages per variable name and converts the whole set to and from a string.
 * addErrorMessage and getErrorMessage work only on the errors dictionary, which maps each name to
 * its list of messages. Serialize first copies that dictionary into objerrors as MessageValue
 * key/values pairs and then passes the object to rdUtility.Serialize. Deserialize does the
 * reverse: it gets an instance from rdUtility and refills its dictionary from objerrors. The
 * nested __Attrib class supplies the type, constructor, field and method metadata that _GetType
 * returns.
 */
package brateBex;

import clr.System.Collections.Generic.ICollection_1StaticWrapper;
import clr.System.Collections.Generic.IEnumerable_1StaticWrapper;
import clr.System.StringStaticWrapper;

import system.Collections.Generic.Dictionary_2$KeyCollection$Enumerator;
import system.Collections.Generic.List_1;
import system.Collections.Generic.List_1$Enumerator;

/** 
 Holds error messages grouped by variable name
*/
public class rdErrorMessage extends system.Object implements clr.compiler.ITypeableImplementable, java.io.Serializable, Cloneable
{
	/**
	 * Maps each variable name to the ordered list of its messages; the no-argument constructor
	 * creates it empty.
	 */
	private system.Collections.Generic.Dictionary_2 errors = null;
	/**
	 * Mirror of errors as a list of MessageValue pairs; addErrorMessage does not touch it, so it
	 * matches errors only right after Serialize or Deserialize.
	 */
	public List_1 objerrors = null;

	public system.Type _GetType() throws ClassNotFoundException {
		// Loads the Class object once and caches it; the metadata instance is returned only when
		// the runtime class is exactly rdErrorMessage, so a subclass gets null.
		return (rdErrorMessageClass == null ? rdErrorMessageClass=Class.forName("brateBex.rdErrorMessage") : rdErrorMessageClass) == getClass() ? rdErrorMessage.__Attrib._INSTANCE : null;
	}
	public static class __Attrib extends clr.compiler.TypeInfo implements java.lang.Cloneable
	{
		public final static __Attrib _INSTANCE = new __Attrib();
		public final static long versionSignature = 1355918497L;

		public void createTypeData()
		{
			super.addTypeData("brateBex.rdErrorMessage", "brateBex", 8193, null, null, null);
			super.addBaseType("System.Object");
		}
		public void createConstructorData()
		{
			super.addConstructorData(".ctor", 0x1806, 0, null, null, new system.Reflection.ParameterInfo[] {
				null
			}, null);
		}
		public void createFieldData()
		{
			super.addFieldData("errors", "errors", "System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.IList`1[System.String]]", 0x1, null);
			super.addFieldData("objerrors", "objerrors", "System.Collections.Generic.List`1[brateBex.MessageValue]", 0x6, null);
		}
		public void createReflectionCache()
		{
			super.InitReflectionCache(7, 0x1);
		}
		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[] { "addErrorMessage", "getErrorMessage", "Deserialize", "Serialize" };
		}
		/**
		 * Names are compared in lowercase with equals, so "addErrorMessage" in mixed case finds
		 * nothing; any unknown name yields null.
		 */
		protected clr.compiler.MethodData[] createMethodData(String name)
		{
			if (name.equals("adderrormessage"))
			{
				return new clr.compiler.MethodData[] {
					clr.compiler.TypeInfo.CreateMethodData("addErrorMessage", "addErrorMessage", 0x6, 0, null, null, "", new system.Reflection.ParameterInfo[] {
						null, super.createParameterInfo("msgVar", "System.String", 0x1, 0, null), super.createParameterInfo("msg", "System.String", 0x2, 0, null)
					}, null, 0, 0, 0)
				};
			}
			else if (name.equals("deserialize"))
			{
				return new clr.compiler.MethodData[] {
					clr.compiler.TypeInfo.CreateMethodData("Deserialize", "Deserialize", 0x16, 0, null, null, "", new system.Reflection.ParameterInfo[] {
						super.createParameterInfo(null, "brateBex.rdErrorMessage", 0x0, 0, null), super.createParameterInfo("serialized", "System.String", 0x1, 0, null)
					}, null, 0, 0, 0x2)
				};
			}
			else if (name.equals("geterrormessage"))
			{
				return new clr.compiler.MethodData[] {
					clr.compiler.TypeInfo.CreateMethodData("getErrorMessage", "getErrorMessage", 0x6, 0, null, null, "", new system.Reflection.ParameterInfo[] {
						super.createParameterInfo(null, "System.Collections.Generic.IList`1[System.String]", 0x0, 0, null), super.createParameterInfo("msgVar", "System.String", 0x1, 0, null)
					}, null, 0, 0, 0x1)
				};
			}
			else if (name.equals("serialize"))
			{
				return new clr.compiler.MethodData[] {
					clr.compiler.TypeInfo.CreateMethodData("Serialize", "Serialize", 0x6, 0, null, null, "", new system.Reflection.ParameterInfo[] {
						super.createParameterInfo(null, "System.String", 0x0, 0, null)
					}, null, 0, 0, 0x3)
				};
			}
			return null;
		}
	}
	private static java.lang.Class rdErrorMessageClass;
	/**
	 * Neither field is created here, so errors stays null and addErrorMessage or getErrorMessage
	 * on such an instance dereferences null.
	 */
	public rdErrorMessage(clr.compiler.ITypeable typeable) {
		super(typeable);
	}
	public rdErrorMessage()
	{
		super();
		this.errors = null;
		this.objerrors = null;
		this.errors = new system.Collections.Generic.Dictionary_2(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,System.Collections.Generic.IList`1[System.String]]", __Attrib._INSTANCE, 0));
		this.objerrors = new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.MessageValue]", __Attrib._INSTANCE, 1));
	}
	/**
	 * Appends msg under msgVar and keeps duplicates in arrival order; for example, adding "too
	 * low" twice for "age" stores ["too low", "too low"] under "age".
	 */
	public final void addErrorMessage(String msgVar, String msg)
	{
		Object messages = null;
		if (this.errors.ContainsKey(msgVar))
		{
			messages = this.errors.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(msgVar);
		}
		else
		{
			// The new list is registered in the dictionary before the add below, so the message
			// goes into the stored list.
			messages = new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 2));
			this.errors.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(msgVar, messages);
		}
		ICollection_1StaticWrapper.Add$V$ICollection_1$LSystem_Object$$$T$$(messages, msg);
	}
	public final Object getErrorMessage(String msgVar)
	{
		// Checking ContainsKey first turns an unknown name into a null result instead of the
		// exception the dictionary indexer throws for a missing key.
		return this.errors.ContainsKey(msgVar) ? this.errors.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(msgVar) : null;
	}
	public static rdErrorMessage Deserialize(String serialized)
	{
		system.Reflection.MethodInfo deserializeMethod = null;
		List_1$Enumerator enumerator = new List_1$Enumerator(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1+Enumerator[brateBex.MessageValue]", __Attrib._INSTANCE, 3));
		// Null or empty input yields null, not an empty instance.
		if (StringStaticWrapper.IsNullOrEmpty(serialized))
			return null;
		// Builds rdUtility.Deserialize with its type argument bound to rdErrorMessage only on the
		// first call, then reuses it from cache slot 0.
		if ((deserializeMethod = clr.compiler.GenericHelper.GetCachedGenericMethod(__Attrib._INSTANCE, 0)) == null)
			deserializeMethod = clr.compiler.GenericHelper.AddMethodToCache(__Attrib._INSTANCE, clr.compiler.GenericHelper.CreateGenericMethod("Deserialize", new String[] {
				"T"
			}, new String[] {
				"System.String"
			}, clr.compiler.GenericHelper.GetResolvableType("brateBex.rdUtility", __Attrib._INSTANCE, 4), new system.Type[] {
				clr.compiler.GenericHelper.GetResolvableType("brateBex.rdErrorMessage", __Attrib._INSTANCE, 5)
			}), 0);
		rdErrorMessage message = (rdErrorMessage)rdUtility.Deserialize_1(serialized, deserializeMethod);
		try
		{
			// Each serialized pair is added to the dictionary; Dictionary.Add throws if two pairs
			// share a key, so a string with repeated keys fails here.
			enumerator = message.objerrors.GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$();
			// rebuild the lookup from the serialized list
			while (enumerator.MoveNext())
			{
				MessageValue messageValue = (MessageValue)enumerator.get_Current$LSystem_Object$$$T$$Enumerator$$();
				new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.String]", __Attrib._INSTANCE, 2));
				// The pair's values list itself becomes the dictionary entry; nothing is copied.
				message.errors.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(messageValue.key, messageValue.values);
			}
		}
		finally
		{
			((system.IDisposable)enumerator).Dispose();
		}
		return message;
	}
	public final String Serialize()
	{
		// The enumerator is created up front so the finally block always has one to dispose, even
		// if getting the keys fails.
		Dictionary_2$KeyCollection$Enumerator keyEnumerator = new Dictionary_2$KeyCollection$Enumerator(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2+KeyCollection+Enumerator[System.String,System.Collections.Generic.IList`1[System.String]]", __Attrib._INSTANCE, 6));
		system.Collections.Generic.IEnumerator_1 messageEnumerator = null;
		try
		{
			// Keys are walked in the dictionary's own order, which sets the order of entries in
			// objerrors.
			keyEnumerator = this.errors.get_Keys$TL_LSystem_Collections_Generic_Dictionary_2$$_KeyCollection$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$Dictionary_2$$().GetEnumerator$TL_L_LSystem_Collections_Generic_Dictionary_2$$_KeyCollection$$_Enumerator$$$LSystem_Object$$$TKey$$LSystem_Object$$$TValue$$T$KeyCollection$$();
			// copy the lookup into a fresh serializable list
			this.objerrors = new system.Collections.Generic.List_1(clr.compiler.GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.MessageValue]", __Attrib._INSTANCE, 1));
			while (keyEnumerator.MoveNext())
			{
				String key = StringStaticWrapper.StringCastClass(keyEnumerator.get_Current$LSystem_Object$$$TKey$$Enumerator$$());
				MessageValue messageValue = new MessageValue();
				messageValue.key = key;
				try
				{
					// Copies every message for the key, one string at a time, into the pair's
					// values list; for example, "name" with ["empty", "too long"] becomes one
					// MessageValue holding those two strings.
					messageEnumerator = IEnumerable_1StaticWrapper.GetEnumerator$TLSystem_Collections_Generic_IEnumerator_1$$$LSystem_Object$$$T$$T$IEnumerable_1$$(this.errors.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(key));
					while (((system.Collections.IEnumerator)messageEnumerator).MoveNext())
					{
						String text = StringStaticWrapper.StringCastClass(messageEnumerator.get_Current$LSystem_Object$$$T$$IEnumerator_1$$());
						messageValue.values.Add$V$List_1$LSystem_Object$$$T$$(text);
					}
				}
				finally
				{
					// The null check covers a first key whose GetEnumerator call throws before the
					// variable is assigned.
					if (messageEnumerator != null)
						((system.IDisposable)messageEnumerator).Dispose();
				}
				this.objerrors.Add$V$List_1$LSystem_Object$$$T$$(messageValue);
			}
		}
		finally
		{
			((system.IDisposable)keyEnumerator).Dispose();
		}
		// Only after objerrors has been rebuilt from errors is the object handed to rdUtility.
		return rdUtility.Serialize(this);
	}
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException, ClassNotFoundException
	{
		// Writes the non-transient fields the standard way, then reports the end of serialization
		// for this class to FormatterServices.
		stream.defaultWriteObject();
		system.Runtime.Serialization.FormatterServices.EndSerializationEvent(this, stream, rdErrorMessage.rdErrorMessageClass == null ? rdErrorMessage.rdErrorMessageClass = Class.forName("brateBex.rdErrorMessage") : rdErrorMessage.rdErrorMessageClass);
	}
	public final static long versionSignature = 1355918497L;
	/**
	 * Fixed so that Java serialization treats streams written by the same class shape as
	 * compatible.
	 */
	public final static long serialVersionUID = 13303790L;

}
