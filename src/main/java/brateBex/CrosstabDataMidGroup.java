/*
 * Forms an inner node of a crosstab grouping tree, keeping its children both in insertion order in
 * a list and keyed by group value in a dictionary, with both collections updated together.
 * addChild rejects a second child with the same group value, and getChild looks a child up by
 * value. getAllCrosstabRows walks the tree depth first, taking the row of each
 * CrosstabDataLeafGroup and recursing into other children. free cascades down the tree before
 * emptying this node's collections, and the nested __Attrib supplies the type, field and method
 * metadata that _GetType returns.
 */
package brateBex;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.Generic.Dictionary_2;
import system.Collections.Generic.List_1;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class CrosstabDataMidGroup extends system.Object implements ITypeableImplementable, Cloneable, ICrosstabDataGroup
{

    private String _groupValue;
    /**
     * Children in insertion order; this order decides the order of the rows that
     * getAllCrosstabRows returns.
     */
    private List_1 _children;

    /**
     * Index of the same children by group value, used for the duplicate check and for getChild.
     */
    private Dictionary_2 _dicChildren;

    public String get_groupValue()
    {
        return _groupValue;
    }

    public CrosstabDataMidGroup(String groupValue)
    {
        super();
        _groupValue = null;
        _children = null;
        _dicChildren = null;
        // Both collections exist before any child is added; the ITypeable constructor skips this
        // step.
        _children = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[brateBex.ICrosstabDataGroup]", __Attrib._INSTANCE, 0));
        _dicChildren = new Dictionary_2(GenericHelper.GetResolvableType("System.Collections.Generic.Dictionary`2[System.String,brateBex.ICrosstabDataGroup]", __Attrib._INSTANCE, 1));
        _groupValue = groupValue;
    }

    private boolean hasChild(final String groupValue)
    {
        return _dicChildren.ContainsKey(groupValue);
    }

    /**
     * The duplicate check runs before either collection changes, so a rejected child leaves both
     * untouched. For example, adding a second child with value East throws with the message "The
     * Group of East already exist". A null child fails on its first call.
     */
    public void addChild(final ICrosstabDataGroup child)
    {
        try
        {
            if (this.hasChild(child.get_groupValue()))
            {
                throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The Group of ", child.get_groupValue(), " already exist")));
            }
            // The map entry is added first and the list entry second, which keeps both collections
            // the same size as long as neither add fails.
            _dicChildren.Add$V$Dictionary_2$LSystem_Object$$$TKey$LSystem_Object$$$TValue$$(child.get_groupValue(), child);
            _children.Add$V$List_1$LSystem_Object$$$T$$(child);
        }
        catch (Throwable thrown)
        {
            // Passes the exception on unwrapped, without a checked throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when no child has the given value.
     */
    public ICrosstabDataGroup getChild(final String groupValue)
    {
        ICrosstabDataGroup np = null;
        if (this.hasChild(groupValue))
        {
            return (ICrosstabDataGroup)_dicChildren.get_Item$LSystem_Object$$$TValue$$Dictionary_2$LSystem_Object$$$TKey$$(groupValue);
        }
        return null;
    }

    public List_1 getChildren()
    {
        List_1 np = null;
        return null;
    }

    /**
     * Example: a node with children [leaf A, inner B], where B holds leaves C and D, yields the
     * rows of A, C and D in that order. A node with no children gives _to of -1, so the loop body
     * never runs and an empty list is returned.
     */
    public Object getAllCrosstabRows()
    {
        List_1 np = null;
        List_1 rows = null;
        int i = 0;
        final int _to =
                OverflowArithmetics.sub(_children.get_Count(), 1);
        rows = new List_1(GenericHelper.GetResolvableType("System.Collections.Generic.List`1[System.Xml.XmlElement]", __Attrib._INSTANCE, 2));

        for ( i = 0; i <= _to; i = OverflowArithmetics.add(i, 1)) {
            // The instanceof test picks out leaves; any other child is treated as an inner group
            // and its rows are appended through recursion.
            CrosstabDataLeafGroup dataLeafGroup = (CrosstabDataLeafGroup)((_children.get_Item$LSystem_Object$$$T$$List_1$I$(i) instanceof CrosstabDataLeafGroup) ? _children.get_Item$LSystem_Object$$$T$$List_1$I$(i) : null);
            if (dataLeafGroup != null)
            {
                rows.Add$V$List_1$LSystem_Object$$$T$$(((CrosstabDataLeafGroup)(ICrosstabDataGroup)_children.get_Item$LSystem_Object$$$T$$List_1$I$(i)).getCrosstabRow());

            }
            else
            {
                rows.AddRange(((ICrosstabDataGroup)_children.get_Item$LSystem_Object$$$T$$List_1$I$(i)).getAllCrosstabRows());
            }

        } // for

        return rows;
    }

    /**
     * Frees each child before clearing, so the whole subtree below this node is released and leaf
     * children drop their rows. Afterwards the node is empty and can accept new children.
     */
    public void free()
    {
        int i = 0;
        final int _to =
                OverflowArithmetics.sub(_children.get_Count(), 1);
        for (i = 0; i <= _to; i = OverflowArithmetics.add(i, 1))
        {
            ((ICrosstabDataGroup)_children.get_Item$LSystem_Object$$$T$$List_1$I$(i)).free();
        }
        _children.Clear();
        _dicChildren.Clear();
    }

    public static final long serialVersionUID = 13303790L;

    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            // Writes the fields the default way, then raises the end-of-serialization event for
            // this exact class, which is cached in _$Me after the first lookup.
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream,
                    _$Me == null ? (_$Me = Class.forName("brateBex.CrosstabDataMidGroup")) : _$Me);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Framework constructor that leaves the group value and both collections null.
     */
    public CrosstabDataMidGroup(ITypeable dummy1)
    {
        super(dummy1);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked exception escape methods that declare none; the return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Class object of this type, loaded by name on first use in writeObject or _GetType.
     */
    private static Class _$Me = null;
    
	public static final long versionSignature = 1355918497L;
    
    public static class __Attrib extends TypeInfo implements Cloneable
    {
    	public static final __Attrib _INSTANCE = new __Attrib();

    	public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            this.addTypeData("brateBex.CrosstabDataMidGroup", "brateBex", 0, null, null, (GenericParameterType[])null);
            this.addBaseType("System.Object");
            this.addInterfaces(new String[] { "brateBex.ICrosstabDataGroup" });
        }

        public void createConstructorData()
        {
            this.addConstructorData(".ctor", 6147, 0, null, null, new ParameterInfo[] { null, this.createParameterInfo("groupValue", "System.String", 1, 0, (GenericParameterType[])null) }, null);
        }

        public void createPropertyData()
        {
            // Exposes get_groupValue as the groupValue property; no setter is registered.
            this.addPropertyData("groupValue", "System.String", 0, "get_groupValue", null, null, null);
        }

        public void createFieldData()
        {
            this.addFieldData("_groupValue", "_groupValue", "System.String", 1, null);
            this.addFieldData("_children", "_children", "System.Collections.Generic.List`1[brateBex.ICrosstabDataGroup]", 1, null);
            this.addFieldData("_dicChildren", "_dicChildren", "System.Collections.Generic.Dictionary`2[System.String,brateBex.ICrosstabDataGroup]", 1, null);
        }

        public void createReflectionCache()
        {
            this.InitReflectionCache(3, 0);
        }

        protected String[] GetPrivateMethodsNames()
        {
            return new String[] { "hasChild" };
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            return new String[] { "get_groupValue", "addChild", "getChild", "getChildren", "getAllCrosstabRows", "free" };
        }

        /**
         * methodName must be given in lower case; each known name yields a one-element array and
         * any other name yields null. The last argument follows the order in which the methods are
         * declared in the class, from get_groupValue at 0 to free at 6.
         */
        protected MethodData[] createMethodData(final String methodName)
        {
            if (methodName.equals("addchild"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("addChild", "addChild", 867, 0, null, null, "", new ParameterInfo[] { null, this.createParameterInfo("child", "brateBex.ICrosstabDataGroup", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 2);
                return ret;
            }
            if (methodName.equals("free"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("free", "free", 835, 0, null, null, "", new ParameterInfo[] { null }, (GenericParameterType[])null, 0, 0, 6);
                return ret;
            }
            if (methodName.equals("get_groupvalue"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("get_groupValue", "get_groupValue", 2915, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.String", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 0);
                return ret;
            }
            if (methodName.equals("getallcrosstabrows"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("getAllCrosstabRows", "getAllCrosstabRows", 867, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.Collections.Generic.IList`1[System.Xml.XmlElement]", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 5);
                return ret;
            }
            if (methodName.equals("getchild"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("getChild", "getChild", 870, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "brateBex.ICrosstabDataGroup", 0, 0, (GenericParameterType[])null), this.createParameterInfo("gropuValue", "System.String", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 3);
                return ret;
            }
            if (methodName.equals("getchildren"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("getChildren", "getChildren", 867, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.Collections.Generic.List`1[brateBex.ICrosstabDataGroup]", 0, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 4);
                return ret;
            }
            if (methodName.equals("haschild"))
            {
                MethodData[] ret = new MethodData[1];
                ret[0] = TypeInfo.CreateMethodData("hasChild", "hasChild", 1, 0, null, null, "", new ParameterInfo[] { this.createParameterInfo((String)null, "System.Boolean", 0, 0, (GenericParameterType[])null), this.createParameterInfo("groupValue", "System.String", 1, 0, (GenericParameterType[])null) }, (GenericParameterType[])null, 0, 0, 1);
                return ret;
            }
            return null;
        }

    }

    public Type _GetType() throws java.lang.ClassNotFoundException
	{

    	// A subclass that does not override _GetType gets null here rather than this class's
    	// metadata.
    	if ((_$Me == null ? (_$Me = Class.forName("brateBex.CrosstabDataMidGroup")) : _$Me) != this.getClass())
    	{
    		return null;
    	}

    	return __Attrib._INSTANCE;
	}
}
