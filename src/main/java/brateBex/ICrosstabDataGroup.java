/*
 * Declares a node in a tree of crosstab groups, where each node is identified by its string group
 * value. Children are attached with addChild, found by value with getChild and listed with
 * getChildren. getAllCrosstabRows returns the node's rows, and free belongs to the same contract.
 * The nested __Attrib publishes .NET-style metadata: groupValue as a read-only property backed by
 * get_groupValue, plus a descriptor for each method.
 */
package brateBex;

import clr.compiler.ITypeable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import system.Collections.Generic.List_1;
import system.Reflection.ParameterInfo;

/**
* Interface for Crosstab data group
*/
public interface ICrosstabDataGroup extends ITypeable
{
	String get_groupValue();
	void addChild(ICrosstabDataGroup group);
	ICrosstabDataGroup getChild(String groupValue);
	List_1 getChildren();
	/**
	 * Declared as Object in Java, but the metadata below describes the result as
	 * IList`1[System.Xml.XmlElement].
	 */
	Object getAllCrosstabRows();
	void free();
	static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final long versionSignature = 1355918497L;

		public static final ICrosstabDataGroup.__Attrib _INSTANCE = new ICrosstabDataGroup.__Attrib();

		public void createTypeData()
		{
			addTypeData("brateBex.ICrosstabDataGroup", "brateBex", 160, null, null, null);
		}

		public void createPropertyData()
		{
			// Registers groupValue as a property whose getter is get_groupValue, with null passed
			// where a setter would go.
			addPropertyData("groupValue", "System.String", 0, "get_groupValue", null, null, null);
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			return new String[]{ "get_groupValue", "addChild", "getChild", "getChildren", "getAllCrosstabRows", "free" };
		}

		protected MethodData[] createMethodData(String methodname)
		{
			// Names are compared in lowercase, and unknown names return null. In every descriptor
			// the last argument equals the method's position in the interface declaration, from
			// get_groupValue at 0 to free at 5.
			if(methodname.equals("addchild"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("addChild", "addChild", 1862, 0, null, null, "", new ParameterInfo[]{ null, createParameterInfo("group", "brateBex.ICrosstabDataGroup", 1, 0, null) }, null, 0, 0, 1) };
			}
			else if(methodname.equals("free"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("free", "free", 1862, 0, null, null, "", new ParameterInfo[]{ null }, null, 0, 0, 5) };
			}
			else if(methodname.equals("get_groupvalue"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("get_groupValue", "get_groupValue", 3910, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.String", 0, 0, null) }, null, 0, 0, 0) };
			}
			else if(methodname.equals("getallcrosstabrows"))
			{
				// The first ParameterInfo, which has no name, describes the return type. The
				// methods that return nothing pass null in that slot.
				return new MethodData[]{ TypeInfo.CreateMethodData("getAllCrosstabRows", "getAllCrosstabRows", 1862, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Collections.Generic.IList`1[System.Xml.XmlElement]", 0, 0, null) }, null, 0, 0, 4) };
			}
			else if(methodname.equals("getchild"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("getChild", "getChild", 1862, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "brateBex.ICrosstabDataGroup", 0, 0, null), createParameterInfo("gropuValue", "System.String", 1, 0, null) }, null, 0, 0, 2) };
			}
			else if(methodname.equals("getchildren"))
			{
				return new MethodData[]{ TypeInfo.CreateMethodData("getChildren", "getChildren", 1862, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Collections.Generic.List`1[brateBex.ICrosstabDataGroup]", 0, 0, null) }, null, 0, 0, 3) };
			}
			return null;
		}

}
}
