package brateBex;

import clr.System.ArrayStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.ArrayList;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class StringMultiReplace extends system.Object implements ITypeableImplementable, Cloneable
{

	private String values[];
	private MultipReplaceIdx keysIdx[];
	private boolean bNotSplit;

	/**
	 * Leaves values and keysIdx null; used only as the reusable helper inside splitExitValue.
	 */
	private StringMultiReplace()
	{
		bNotSplit = false;
	}

	public StringMultiReplace(String s, String s1)
	{
		bNotSplit = false;
		splitValue(s, s1);
	}

	public StringMultiReplace(String s, String s1, String s2)
	{
		bNotSplit = false;
		splitValue(s, s1, s2);
	}

	public StringMultiReplace(String s, String s1, String s2, String s3)
	{
		bNotSplit = false;
		splitValue(s, s1, s2, s3);
	}

	public StringMultiReplace(String s, String s1, String s2, String s3, String s4)
	{
		bNotSplit = false;
		splitValue(s, s1, s2, s3, s4);
	}

	public StringMultiReplace(String s, String s1, String s2, String s3, String s4, String s5)
	{
		bNotSplit = false;
		splitValue(s, s1, s2, s3, s4, s5);
	}

	public StringMultiReplace(String s, String s1, String s2, String s3, String s4, String s5, String s6)
	{
		bNotSplit = false;
		splitValue(s, s1, s2, s3, s4, s5, s6);
	}

	public StringMultiReplace(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8)
	{
		bNotSplit = false;
		splitValue(s, s1, s2, s3, s4, s5, s6);
		splitExitValue(s7);
		if(s8 != null)
			splitExitValue(s8);
	}

	// Splits the value around every occurrence of the key; even slots hold the text, odd slots the key positions.
	private final void splitValue(String s, String s1)
	{
		int i = StringStaticWrapper.IndexOf(s, s1);
		// When nothing matches, bNotSplit is set, the whole value becomes the only segment and the
		// key gets an empty index.
		if(i < 0)
		{
			bNotSplit = true;
			values = new String[] { s };
			keysIdx = new MultipReplaceIdx[] { new MultipReplaceIdx(0) };
			return;
		}
		bNotSplit = false;
		keysIdx = new MultipReplaceIdx[1];
		ArrayList arraylist = new ArrayList();
		int j = StringStaticWrapper.get_Length(s1);
		// Each search restarts after the end of the previous match, so overlapping occurrences are
		// counted once.
		for(; i >= 0; i = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(s, s1, i + j))
			arraylist.Add(Boxer.Box(i));

		MultipReplaceIdx multipreplaceidx = new MultipReplaceIdx(arraylist.get_Count());
		keysIdx[0] = multipreplaceidx;
		// m matches give m + 1 text segments in even slots and m key slots in odd slots. Example:
		// "a{k}b{k}c" with key "{k}" finds positions 1 and 5 and yields ["a", null, "b", null,
		// "c"] with key slots 1 and 3.
		values = new String[arraylist.get_Count() * 2 + 1];
		int k = arraylist.get_Count();
		int l = 0;
		int i1 = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(arraylist.get_Item(0));
		int j1 = k;
		for(int k1 = 0; k1 <= j1; k1++)
		{
			values[k1 * 2] = StringStaticWrapper.Substring(s, l, i1);
			if(k1 == k)
				break;
			// l moves to the first character after match k1 (1 + 3 = 4 in the example).
			l = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(Microsoft.VisualBasic.CompilerServices.Operators.AddObject(arraylist.get_Item(k1), Boxer.Box(j)));
			// Odd slots are not written here; they stay null until formatTo or formatGuidTo fills
			// them.
			multipreplaceidx.update(k1, 1 + 2 * k1);
			// The last segment runs to the end of the string; the others end at the next match (5
			// - 4 = 1 in the example).
			if(k1 == k - 1)
				i1 = StringStaticWrapper.get_Length(s) - l;
			else
				i1 = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(Microsoft.VisualBasic.CompilerServices.Operators.SubtractObject(arraylist.get_Item(k1 + 1), Boxer.Box(l)));
		}

	}

	private final void splitValue(String s, String s1, String s2)
	{
		splitValue(s, s1);
		splitExitValue(s2);
	}

	private final void splitValue(String s, String s1, String s2, String s3)
	{
		splitValue(s, s1, s2);
		splitExitValue(s3);
	}

	private final void splitValue(String s, String s1, String s2, String s3, String s4)
	{
		splitValue(s, s1, s2, s3);
		splitExitValue(s4);
	}

	private final void splitValue(String s, String s1, String s2, String s3, String s4, String s5)
	{
		splitValue(s, s1, s2, s3, s4);
		splitExitValue(s5);
	}

	private final void splitValue(String s, String s1, String s2, String s3, String s4, String s5, String s6)
	{
		splitValue(s, s1, s2, s3, s4, s5);
		splitExitValue(s6);
	}

	// Splits the already split segments by a further key and records its positions as a new key index.
	private final void splitExitValue(String s)
	{
		// Grows keysIdx by one and keeps the earlier entries. The new last entry stays null until
		// the loop ends, which is why updateOrginalIdx leaves it out.
		MultipReplaceIdx amultipreplaceidx[] = keysIdx;
		keysIdx = (MultipReplaceIdx[])Microsoft.VisualBasic.CompilerServices.Utils.CopyArray(ArrayStaticWrapper.ArrayCastClass(amultipreplaceidx), new MultipReplaceIdx[amultipreplaceidx.length + 1]);
		// After a failed first split, values holds the whole string as a single segment.
		int i = values.length - 1;
		int j = 0;
		StringStaticWrapper.get_Length(s);
		// One helper instance is reused for every segment. Each splitValue call resets bNotSplit,
		// and the helper's values and keysIdx are read only after a successful split, so leftovers
		// from an earlier segment are never used.
		StringMultiReplace stringmultireplace = new StringMultiReplace();
		ArrayList arraylist = new ArrayList();
		// Worked example: splitting "A{y}B{x}C" by "{x}" gives ["A{y}B", null, "C"] with key 0 at
		// slot 1. Adding "{y}" splits slot 0 into ["A", null, "B"]. Values become ["A", null, "B",
		// null, "C"], the new key sits at slot 1, and key 0 has to move to slot 3.
		for(; j <= i; j++)
		{
			String s1 = values[j];
			// Key slots are still null while the constructor runs, so a later key is searched for
			// only in the text between earlier keys, never inside them. Empty text segments are
			// skipped as well.
			if(StringStaticWrapper.IsNullOrEmpty(s1))
				continue;
			stringmultireplace.splitValue(s1, s);
			if(stringmultireplace.bNotSplit)
				continue;
			String as1[] = stringmultireplace.values;
			MultipReplaceIdx multipreplaceidx = stringmultireplace.keysIdx[0];
			int i1 = as1.length;
			// Segment j becomes i1 slots (2m + 1 for m matches), so the array grows by i1 - 1. The
			// old length i + 1 plus i1 - 1 gives i + i1.
			values = (String[])Microsoft.VisualBasic.CompilerServices.Utils.CopyArray(ArrayStaticWrapper.ArrayCastClass(values), new String[(i + i1) - 1 + 1]);
			ArrayStaticWrapper.Copy(values, j + 1, values, j + i1, i - j);
			ArrayStaticWrapper.Copy(as1, 0, values, j, i1);
			int j1 = multipreplaceidx.getIndexSize() - 1;
			for(int i2 = 0; i2 <= j1; i2++)
				arraylist.Add(Boxer.Box(j + multipreplaceidx.getIndexValue(i2)));

			// Passes the segment start and the number of added slots so the earlier key indexes
			// can follow the shift. In the example above, key 0 goes from slot 1 to slot 3.
			updateOrginalIdx(j, i1 - 1);
			// Keeps the loop bound on the new last slot.
			i += i1 - 1;
			// skip the inserted segments; the loop step adds the last one
			j += i1 - 1;
		}

		MultipReplaceIdx multipreplaceidx1 = new MultipReplaceIdx(arraylist.get_Count());
		keysIdx[keysIdx.length - 1] = multipreplaceidx1;
		int k2 = arraylist.get_Count() - 1;
		for(int l2 = 0; l2 <= k2; l2++)
			multipreplaceidx1.update(l2, Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(arraylist.get_Item(l2)));

	}

	// Shifts the positions of the earlier keys after segments were inserted.
	private final void updateOrginalIdx(int i, int j)
	{
		// Stops before the last entry, which is the key being added: its slot is still null and
		// its positions are already absolute.
		int l = keysIdx.length - 2;
		for(int i1 = 0; i1 <= l; i1++)
			keysIdx[i1].updateIndex(i, j);

	}

	/**
	 * Appends every slot in order to the StringBuilder held by the wrapper. Key slots that were
	 * never formatted are still null here.
	 */
	public final void write(ObjectRefWrapper objectrefwrapper)
	{
		String as[] = values;
		for(int j = 0; j < as.length; j++)
		{
			String s = as[j];
			((system.Text.StringBuilder)objectrefwrapper.getValue()).Append(s);
		}

	}

	/**
	 * Every formatTo and formatGuidTo fills key indexes from 0 upward. It needs at least as many
	 * keys as values given, and keys beyond those keep their current slots.
	 */
	public final void formatTo(String s)
	{
		format(keysIdx[0], s);
	}

	/**
	 * Every occurrence of the key gets the same string. Slots are overwritten on each call, so the
	 * object can be formatted again before the next write.
	 */
	private final void format(MultipReplaceIdx multipreplaceidx, String s)
	{
		int j = multipreplaceidx.getIndexSize() - 1;
		for(int k = 0; k <= j; k++)
			values[multipreplaceidx.getIndexValue(k)] = s;

	}

	/**
	 * Calls getNextGuid once per occurrence instead of sharing one value. The wrapper must hold a
	 * Toolkit.
	 */
	private final void formatAsGuid(MultipReplaceIdx multipreplaceidx, ObjectRefWrapper objectrefwrapper)
	{
		int j = multipreplaceidx.getIndexSize() - 1;
		for(int k = 0; k <= j; k++)
			values[multipreplaceidx.getIndexValue(k)] = ((Toolkit)objectrefwrapper.getValue()).getNextGuid();

	}

	public final void formatTo(String s, String s1)
	{
		format(keysIdx[0], s);
		format(keysIdx[1], s1);
	}

	public final void formatTo(String s, String s1, String s2)
	{
		format(keysIdx[0], s);
		format(keysIdx[1], s1);
		format(keysIdx[2], s2);
	}

	public final void formatGuidTo(ObjectRefWrapper objectrefwrapper, String s, String s1, String s2)
	{
		formatAsGuid(keysIdx[0], objectrefwrapper);
		format(keysIdx[1], s);
		format(keysIdx[2], s1);
		format(keysIdx[3], s2);
	}

	public final void formatGuidTo(ObjectRefWrapper objectrefwrapper, String s, String s1, String s2, String s3, String s4)
	{
		formatAsGuid(keysIdx[0], objectrefwrapper);
		format(keysIdx[1], s);
		format(keysIdx[2], s1);
		format(keysIdx[3], s2);
		format(keysIdx[4], s3);
		format(keysIdx[5], s4);
	}

	public final void formatGuidTo(ObjectRefWrapper objectrefwrapper, String s, String s1, String s2, String s3, String s4, String s5, String s6)
	{
		formatAsGuid(keysIdx[0], objectrefwrapper);
		format(keysIdx[1], s);
		format(keysIdx[2], s1);
		format(keysIdx[3], s2);
		format(keysIdx[4], s3);
		format(keysIdx[5], s4);
		format(keysIdx[6], s5);
		// s6 is optional to match a null last key at construction. Passing it when only seven keys
		// exist fails on keysIdx[7].
		if(s6 != null)
			format(keysIdx[7], s6);
	}

	public final void formatTo(String s, String s1, String s2, String s3)
	{
		format(keysIdx[0], s);
		format(keysIdx[1], s1);
		format(keysIdx[2], s2);
		format(keysIdx[3], s3);
	}


	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public StringMultiReplace(ITypeable itypeable) { super(itypeable); }

	public Type _GetType()
		throws ClassNotFoundException
	{
		// Only an exact instance of this class gets the type info; subclasses get null. The Class
		// is looked up once and then cached.
		return (selfClass == null ? (selfClass = Class.forName("brateBex.StringMultiReplace")) : selfClass) != getClass() ? null : __Attrib._INSTANCE;
	}

	private static Class selfClass;
	/**
	 * Any failure, checked or not, is rethrown unchanged through rethrow without a throws clause.
	 */
	private void writeObject(ObjectOutputStream out) { try { out.defaultWriteObject();
	FormatterServices.EndSerializationEvent(this, out, selfClass == null ? (selfClass = Class.forName("brateBex.StringMultiReplace")) : selfClass); } catch(Throwable t) { throw rethrow(t); } }

	/**
	 * Erasure makes the cast unchecked, so any Throwable is thrown as is. The method never
	 * returns; the RuntimeException return type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public void createTypeData()
		{
			addTypeData("brateBex.StringMultiReplace", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
		}

		public void createConstructorData()
		{
			addConstructorData(".ctor", 6145, 0, null, null, new ParameterInfo[] {
				null
			}, null);
			GenericParameterType agenericparametertype[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype), createParameterInfo("key", "System.String", 2, 0, agenericparametertype)
			}, null);
			GenericParameterType agenericparametertype1[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype1), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype1), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype1)
			}, null);
			GenericParameterType agenericparametertype2[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype2), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype2), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype2), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype2)
			}, null);
			GenericParameterType agenericparametertype3[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype3), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype3), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype3), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype3),
				createParameterInfo("key4", "System.String", 5, 0, agenericparametertype3)
			}, null);
			GenericParameterType agenericparametertype4[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype4), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype4), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype4), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype4),
				createParameterInfo("key4", "System.String", 5, 0, agenericparametertype4), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype4)
			}, null);
			GenericParameterType agenericparametertype5[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype5), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype5), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype5), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype5),
				createParameterInfo("key4", "System.String", 5, 0, agenericparametertype5), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype5), createParameterInfo("key6", "System.String", 7, 0, agenericparametertype5)
			}, null);
			GenericParameterType agenericparametertype6[] = null;
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype6), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype6), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype6), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype6),
				createParameterInfo("key4", "System.String", 5, 0, agenericparametertype6), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype6), createParameterInfo("key6", "System.String", 7, 0, agenericparametertype6), createParameterInfo("key7", "System.String", 8, 0, agenericparametertype6), createParameterInfo("key8", "System.String", 9, 4112, agenericparametertype6, null)
			}, null);
		}

		public void createFieldData()
		{
			addFieldData("values", "values", "System.String[]", 1, null);
			addFieldData("keysIdx", "keysIdx", "brateBex.MultipReplaceIdx[]", 1, null);
			addFieldData("bNotSplit", "bNotSplit", "System.Boolean", 1, null);
		}

		protected String[] GetPrivateMethodsNames()
		{
			String as[] = {
				"splitValue", "splitExitValue", "updateOrginalIdx", "format", "formatAsGuid"
			};
			return as;
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			String as[] = {
				"write", "formatTo", "formatGuidTo"
			};
			return as;
		}

		/**
		 * Looks up by lowercased method name and returns every overload with that name. An unknown
		 * or differently cased name gets null. Parameter lists here must match the Java overloads.
		 */
		protected MethodData[] createMethodData(String s)
		{
			if(s.equals("format"))
			{
				MethodData amethoddata[] = new MethodData[1];
				GenericParameterType agenericparametertype[] = null;
				amethoddata[0] = TypeInfo.CreateMethodData("format", "format", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("multiKeysIdx", "brateBex.MultipReplaceIdx", 1, 0, agenericparametertype), createParameterInfo("keyValue", "System.String", 2, 0, agenericparametertype)
				}, agenericparametertype, 0, 0, 10);
				return amethoddata;
			}
			if(s.equals("formatasguid"))
			{
				MethodData amethoddata1[] = new MethodData[1];
				GenericParameterType agenericparametertype1[] = null;
				amethoddata1[0] = TypeInfo.CreateMethodData("formatAsGuid", "formatAsGuid", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("multiKeysIdx", "brateBex.MultipReplaceIdx", 1, 0, agenericparametertype1), createParameterInfo("tookKit", "brateBex.Toolkit", 2, 0x8000, agenericparametertype1)
				}, agenericparametertype1, 0, 0, 11);
				return amethoddata1;
			}
			if(s.equals("formatguidto"))
			{
				MethodData amethoddata2[] = new MethodData[3];
				GenericParameterType agenericparametertype2[] = null;
				amethoddata2[0] = TypeInfo.CreateMethodData("formatGuidTo", "formatGuidTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("tookKit", "brateBex.Toolkit", 1, 0x8000, agenericparametertype2), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype2), createParameterInfo("key3Value", "System.String", 3, 0, agenericparametertype2), createParameterInfo("key4Value", "System.String", 4, 0, agenericparametertype2)
				}, agenericparametertype2, 0, 0, 14);
				GenericParameterType agenericparametertype3[] = null;
				amethoddata2[1] = TypeInfo.CreateMethodData("formatGuidTo", "formatGuidTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("tookKit", "brateBex.Toolkit", 1, 0x8000, agenericparametertype3), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype3), createParameterInfo("key3Value", "System.String", 3, 0, agenericparametertype3), createParameterInfo("key4Value", "System.String", 4, 0, agenericparametertype3),
					createParameterInfo("key5Value", "System.String", 5, 0, agenericparametertype3), createParameterInfo("key6Value", "System.String", 6, 0, agenericparametertype3)
				}, agenericparametertype3, 0, 0, 15);
				GenericParameterType agenericparametertype4[] = null;
				amethoddata2[2] = TypeInfo.CreateMethodData("formatGuidTo", "formatGuidTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("tookKit", "brateBex.Toolkit", 1, 0x8000, agenericparametertype4), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype4), createParameterInfo("key3Value", "System.String", 3, 0, agenericparametertype4), createParameterInfo("key4Value", "System.String", 4, 0, agenericparametertype4),
					createParameterInfo("key5Value", "System.String", 5, 0, agenericparametertype4), createParameterInfo("key6Value", "System.String", 6, 0, agenericparametertype4), createParameterInfo("key7Value", "System.String", 7, 0, agenericparametertype4), createParameterInfo("key8Value", "System.String", 8, 4112, agenericparametertype4, null)
				}, agenericparametertype4, 0, 0, 16);
				return amethoddata2;
			}
			if(s.equals("formatto"))
			{
				MethodData amethoddata3[] = new MethodData[4];
				GenericParameterType agenericparametertype5[] = null;
				amethoddata3[0] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("keyValue", "System.String", 1, 0, agenericparametertype5)
				}, agenericparametertype5, 0, 0, 9);
				GenericParameterType agenericparametertype6[] = null;
				amethoddata3[1] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("key1Value", "System.String", 1, 0, agenericparametertype6), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype6)
				}, agenericparametertype6, 0, 0, 12);
				GenericParameterType agenericparametertype7[] = null;
				amethoddata3[2] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("key1Value", "System.String", 1, 0, agenericparametertype7), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype7), createParameterInfo("key3Value", "System.String", 3, 0, agenericparametertype7)
				}, agenericparametertype7, 0, 0, 13);
				GenericParameterType agenericparametertype8[] = null;
				amethoddata3[3] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("key1Value", "System.String", 1, 0, agenericparametertype8), createParameterInfo("key2Value", "System.String", 2, 0, agenericparametertype8), createParameterInfo("key3Value", "System.String", 3, 0, agenericparametertype8), createParameterInfo("key4Value", "System.String", 4, 0, agenericparametertype8)
				}, agenericparametertype8, 0, 0, 17);
				return amethoddata3;
			}
			if(s.equals("splitexitvalue"))
			{
				MethodData amethoddata4[] = new MethodData[1];
				GenericParameterType agenericparametertype9[] = null;
				amethoddata4[0] = TypeInfo.CreateMethodData("splitExitValue", "splitExitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("key", "System.String", 1, 0, agenericparametertype9)
				}, agenericparametertype9, 0, 0, 6);
				return amethoddata4;
			}
			if(s.equals("splitvalue"))
			{
				MethodData amethoddata5[] = new MethodData[6];
				GenericParameterType agenericparametertype10[] = null;
				amethoddata5[0] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype10), createParameterInfo("key", "System.String", 2, 0, agenericparametertype10)
				}, agenericparametertype10, 0, 0, 0);
				GenericParameterType agenericparametertype11[] = null;
				amethoddata5[1] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype11), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype11), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype11)
				}, agenericparametertype11, 0, 0, 1);
				GenericParameterType agenericparametertype12[] = null;
				amethoddata5[2] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype12), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype12), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype12), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype12)
				}, agenericparametertype12, 0, 0, 2);
				GenericParameterType agenericparametertype13[] = null;
				amethoddata5[3] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype13), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype13), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype13), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype13),
					createParameterInfo("key4", "System.String", 5, 0, agenericparametertype13)
				}, agenericparametertype13, 0, 0, 3);
				GenericParameterType agenericparametertype14[] = null;
				amethoddata5[4] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype14), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype14), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype14), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype14),
					createParameterInfo("key4", "System.String", 5, 0, agenericparametertype14), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype14)
				}, agenericparametertype14, 0, 0, 4);
				GenericParameterType agenericparametertype15[] = null;
				amethoddata5[5] = TypeInfo.CreateMethodData("splitValue", "splitValue", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype15), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype15), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype15), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype15),
					createParameterInfo("key4", "System.String", 5, 0, agenericparametertype15), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype15), createParameterInfo("key6", "System.String", 7, 0, agenericparametertype15)
				}, agenericparametertype15, 0, 0, 5);
				return amethoddata5;
			}
			if(s.equals("updateorginalidx"))
			{
				MethodData amethoddata6[] = new MethodData[1];
				GenericParameterType agenericparametertype16[] = null;
				amethoddata6[0] = TypeInfo.CreateMethodData("updateOrginalIdx", "updateOrginalIdx", 1, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("curIdx", "System.Int32", 1, 0, agenericparametertype16), createParameterInfo("expValue", "System.Int32", 2, 0, agenericparametertype16)
				}, agenericparametertype16, 0, 0, 7);
				return amethoddata6;
			}
			if(s.equals("write"))
			{
				MethodData amethoddata7[] = new MethodData[1];
				GenericParameterType agenericparametertype17[] = null;
				amethoddata7[0] = TypeInfo.CreateMethodData("write", "write", 6, 0, null, null, "", new ParameterInfo[] {
					null, createParameterInfo("buff", "System.Text.StringBuilder", 1, 0x8000, agenericparametertype17)
				}, agenericparametertype17, 0, 0, 8);
				return amethoddata7;
			}
			else
				return null;
		}

		public static final long versionSignature = 1355918497L;
		public static final __Attrib _INSTANCE = new __Attrib();

	}

}
