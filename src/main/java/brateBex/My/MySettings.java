/*
 * Gives read-only access to one application setting, the string stored under the key
 * brateBex_WebReference_SforceService, on top of ApplicationSettingsBase. The static initializer
 * creates a single instance and wraps it with SettingsBase.Synchronized, and get_Default hands it
 * out, so every caller reads through the same wrapper. The nested __Attrib class describes the
 * type, its two properties, field and methods for runtime reflection. It also builds on request
 * the attribute objects attached to the type and to the setting property, including the default
 * value the base class falls back to when no configured value exists.
 */
package brateBex.My;

import Microsoft.VisualBasic.CompilerServices.Conversions;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.ComponentModel.EditorBrowsableAttribute;
import system.Configuration.ApplicationScopedSettingAttribute;
import system.Configuration.ApplicationSettingsBase;
import system.Configuration.DefaultSettingValueAttribute;
import system.Configuration.SettingsBase;
import system.Configuration.SpecialSettingAttribute;
import system.Diagnostics.DebuggerNonUserCodeAttribute;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public final class MySettings extends ApplicationSettingsBase
	implements ITypeableImplementable, Cloneable
{

	public Type _GetType()
		throws ClassNotFoundException
	{
		// Loads and caches the Class on first use and returns the shared __Attrib metadata when it
		// equals the instance's class, otherwise null.
		return (thisClass == null ? (thisClass = Class.forName("brateBex.My.MySettings")) : thisClass) == getClass() ? __Attrib._INSTANCE : null;
	}

	public MySettings()
	{
	}

	/**
	 * Returns the instance assigned in the static initializer, which runs before this method can
	 * be called.
	 */
	public static MySettings get_Default()
	{
		MySettings mySettings = null;
		return defaultInstance;
	}

	public final String get_brateBex_WebReference_SforceService()
	{
		// Reads through the base indexer with the same name that __Attrib registers as the
		// property, then converts the result with Conversions.ToString.
		return Conversions.ToString(get_Item("brateBex_WebReference_SforceService"));
	}

	/**
	 * Java serialization calls this private hook; default field writing happens first, then
	 * EndSerializationEvent, with any failure rethrown unwrapped.
	 */
	private void writeObject(ObjectOutputStream s)
	{
		try
		{
			s.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, s, (thisClass == null ? (thisClass = Class.forName("brateBex.My.MySettings")) : thisClass));
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	public MySettings(ITypeable Object)
	{
		super(Object);
	}

	/**
	 * Throws the given Throwable unchanged without declaring it; the RuntimeException return type
	 * only allows the throw rethrow(ex) form.
	 */
	private static  <T extends Throwable> RuntimeException rethrow(Throwable x) throws T
	{
		throw (T)x;
	}

	private static Class thisClass;
	public static final long serialVersionUID = 13303790L;
	private static MySettings defaultInstance;
	public static final long versionSignature = 1355918497L;

	static
	{
		defaultInstance = null;
		// Thread-safe shared settings instance
		defaultInstance = (MySettings)SettingsBase.Synchronized(new MySettings());
	}

	public static class __Attrib extends TypeInfo
		implements Cloneable
	{

		/**
		 * Fills one slot per attribute kind: 0 GeneratedCodeAttribute, 1 EditorBrowsableAttribute,
		 * 2 CompilerGeneratedAttribute, each only when attributeType is that type or a base of it.
		 * Unmatched slots stay null: asking for EditorBrowsableAttribute gives [null, attribute,
		 * null], while asking for System.Attribute fills all three. Type lookups are cached in
		 * static fields on first use; Type.GetType with true throws if a name cannot be resolved.
		 */
		public Object[] typeCustomAttribs(Type attributeType, boolean isSubClass)
		{
			java.lang.Object attribs[] = new Object[3];
			if (attributeType.IsAssignableFrom(_typ_GeneratedCodeAttribute == null ? (_typ_GeneratedCodeAttribute = Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true)) : _typ_GeneratedCodeAttribute))
				if (!isSubClass)
					attribs[0] = new GeneratedCodeAttribute("Microsoft.VisualStudio.Editors.SettingsDesigner.SettingsSingleFileGenerator", "15.6.0.0");
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			if (attributeType.IsAssignableFrom(_typ_EditorBrowsableAttribute == null ? (_typ_EditorBrowsableAttribute = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : _typ_EditorBrowsableAttribute))
				if (!isSubClass)
					attribs[1] = new EditorBrowsableAttribute(2);
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			if (attributeType.IsAssignableFrom(_typ_CompilerGeneratedAttribute == null ? (_typ_CompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : _typ_CompilerGeneratedAttribute))
				if (!isSubClass)
					attribs[2] = new CompilerGeneratedAttribute();
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			return attribs;
		}

		public void createTypeData()
		{
			// Names typeCustomAttribs as the source of the type's custom attributes and records
			// ApplicationSettingsBase as the base type.
			addTypeData("brateBex.My.MySettings", "brateBex", 1048832, "typeCustomAttribs", null, null);
			addBaseType("System.Configuration.ApplicationSettingsBase");
		}

		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null
			}, null);
		}

		public void createPropertyData()
		{
			// Default has only a getter; the setting property names propAttr_73 as its attribute
			// source.
			addPropertyData("Default", "brateBex.My.MySettings", 0, "get_Default", null, null, null);
			addPropertyData("brateBex_WebReference_SforceService", "System.String", 0, "get_brateBex_WebReference_SforceService", null, null, "propAttr_73");
		}

		/**
		 * Works like typeCustomAttribs with four slots: 0 DebuggerNonUserCodeAttribute, 1
		 * ApplicationScopedSettingAttribute, 2 DefaultSettingValueAttribute carrying the setting's
		 * default string, 3 SpecialSettingAttribute. Application scope makes the setting read-only
		 * at runtime, matching the missing setter.
		 */
		public Object[] propAttr_73(Type attributeType, boolean isSubClass)
		{
			java.lang.Object attribs[] = new Object[4];
			if (attributeType.IsAssignableFrom(_typ_DebuggerNonUserCodeAttribute == null ? (_typ_DebuggerNonUserCodeAttribute = Type.GetType("System.Diagnostics.DebuggerNonUserCodeAttribute", true)) : _typ_DebuggerNonUserCodeAttribute))
				if (!isSubClass)
					attribs[0] = new DebuggerNonUserCodeAttribute();
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			if (attributeType.IsAssignableFrom(_typ_ApplicationScopedSettingAttribute == null ? (_typ_ApplicationScopedSettingAttribute = Type.GetType("System.Configuration.ApplicationScopedSettingAttribute", true)) : _typ_ApplicationScopedSettingAttribute))
				if (!isSubClass)
					attribs[1] = new ApplicationScopedSettingAttribute();
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			if (attributeType.IsAssignableFrom(_typ_DefaultSettingValueAttribute == null ? (_typ_DefaultSettingValueAttribute = Type.GetType("System.Configuration.DefaultSettingValueAttribute", true)) : _typ_DefaultSettingValueAttribute))
				if (!isSubClass)
					attribs[2] = new DefaultSettingValueAttribute("https://www.salesforce.com/services/Soap/u/9.0");
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			if (attributeType.IsAssignableFrom(_typ_SpecialSettingAttribute == null ? (_typ_SpecialSettingAttribute = Type.GetType("System.Configuration.SpecialSettingAttribute", true)) : _typ_SpecialSettingAttribute))
				if (!isSubClass)
					attribs[3] = new SpecialSettingAttribute(1);
				else
				if (attributeType != null)
					attribs[0] = Boxer.Box(true);
			return attribs;
		}

		public void createFieldData()
		{
			addFieldData("defaultInstance", "defaultInstance", "brateBex.My.MySettings", 17, null);
		}

		/**
		 * Each name's index equals the last argument of CreateMethodData below: get_Default 0,
		 * get_brateBex_WebReference_SforceService 1.
		 */
		protected String[] GetNonPrivateMethodsNames()
		{
			return (new String[] {
				"get_Default", "get_brateBex_WebReference_SforceService"
			});
		}

		/**
		 * Expects the lowercase method name; any other spelling or an unknown name returns null.
		 */
		protected MethodData[] createMethodData(String mtdName)
		{
			if (mtdName.equals("get_default"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_Default", "get_Default", 2070, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "brateBex.My.MySettings", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 0)
				};
				return allmtdData;
			}
			if (mtdName.equals("get_bratebex_webreference_sforceservice"))
			{
				GenericParameterType generc[] = null;
				MethodData allmtdData[] = {
					CreateMethodData("get_brateBex_WebReference_SforceService", "get_brateBex_WebReference_SforceService", 2054, 0, null, null, "", new ParameterInfo[] {
						createParameterInfo(null, "System.String", 0, 0, ((GenericParameterType []) (generc)))
					}, ((GenericParameterType []) (generc)), 0, 0, 1)
				};
				return allmtdData;
			} else
			{
				return null;
			}
		}

		/**
		 * Each cache starts null and is filled the first time typeCustomAttribs or propAttr_73
		 * looks up its attribute type.
		 */
		private static Type _typ_GeneratedCodeAttribute = null;
		private static Type _typ_EditorBrowsableAttribute = null;
		private static Type _typ_CompilerGeneratedAttribute = null;
		private static Type _typ_DebuggerNonUserCodeAttribute = null;
		private static Type _typ_ApplicationScopedSettingAttribute = null;
		private static Type _typ_DefaultSettingValueAttribute = null;
		private static Type _typ_SpecialSettingAttribute = null;
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497L;

		public __Attrib()
		{
		}
	}

}
