/*
 * Turns a string into a template by cutting out every occurrence of up to eight keys, then fills
 * those places with values and appends the result to a string builder. The first key splits the
 * whole string into alternating text and placeholder slots. Each further key splits only the
 * remaining non-empty text slots, and the places already recorded for earlier keys are shifted as
 * slots are inserted. keysIdx keeps one position list per key, in argument order, so formatTo or
 * formatGuidTo must run after construction and before write. A nested metadata class describes the
 * constructors, fields and methods by name for runtime type lookup.
 */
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

/**
 * State is built once by a constructor. The private no-argument constructor lets splitExitValue
 * reuse one empty instance as a scratch splitter.
 */
public class StringMultiReplace extends system.Object implements ITypeableImplementable, Cloneable
{

	/**
	 * Placeholder slots stay null until formatted. The even-text, odd-placeholder layout survives
	 * every later split because each text slot is replaced by an odd number of slots. Text slots
	 * can be empty strings, for example when a key starts or ends the value.
	 */
	private String values[];
	/**
	 * One entry per key in constructor order; entry i lists the slot numbers in values where key i
	 * + 1 was cut out. A key that never matched still has an entry, with no positions.
	 */
	private MultipReplaceIdx keysIdx[];
	/**
	 * Reports whether the latest splitValue(value, key) call found no match; splitExitValue reads
	 * it on its scratch instance to skip segments without the key.
	 */
	private boolean bNotSplit;

	/**
	 * Creates a splitter with no slots; splitExitValue fills it through splitValue before reading
	 * its fields.
	 */
	private StringMultiReplace()
	{
		bNotSplit = false;
	}

	/**
	 * Cuts value at each occurrence of key; formatTo(String) later fills those places.
	 */
	public StringMultiReplace(String value, String key)
	{
		bNotSplit = false;
		splitValue(value, key);
	}

	/**
	 * Keys are cut in argument order: key2 is searched only in the text left after key1 was
	 * removed, so an occurrence of key2 that overlaps one of key1 is not found.
	 */
	public StringMultiReplace(String value, String key1, String key2)
	{
		bNotSplit = false;
		splitValue(value, key1, key2);
	}

	public StringMultiReplace(String value, String key1, String key2, String key3)
	{
		bNotSplit = false;
		splitValue(value, key1, key2, key3);
	}

	public StringMultiReplace(String value, String key1, String key2, String key3, String key4)
	{
		bNotSplit = false;
		splitValue(value, key1, key2, key3, key4);
	}

	public StringMultiReplace(String value, String key1, String key2, String key3, String key4, String key5)
	{
		bNotSplit = false;
		splitValue(value, key1, key2, key3, key4, key5);
	}

	public StringMultiReplace(String value, String key1, String key2, String key3, String key4, String key5, String key6)
	{
		bNotSplit = false;
		splitValue(value, key1, key2, key3, key4, key5, key6);
	}

	/**
	 * Serves both seven and eight keys; when key8 is null only seven key entries exist, and
	 * formatGuidTo must then be called without key8Value.
	 */
	public StringMultiReplace(String value, String key1, String key2, String key3, String key4, String key5, String key6, String key7, String key8)
	{
		bNotSplit = false;
		splitValue(value, key1, key2, key3, key4, key5, key6);
		splitExitValue(key7);
		// Skipping a null key8 leaves keysIdx with seven entries instead of eight.
		if(key8 != null)
			splitExitValue(key8);
	}

	// Splits the value around every occurrence of the key; even slots hold the text, odd slots the key positions.
	private final void splitValue(String value, String key)
	{
		// Example: value "a{k}b{k}c" with key "{k}" matches at 1 and 5, giving values ["a", null,
		// "b", null, "c"] and key positions 1 and 3.
		int matchIndex = StringStaticWrapper.IndexOf(value, key);
		// When nothing matches, bNotSplit is set, the whole value becomes the only segment and the
		// key gets an empty index.
		if(matchIndex < 0)
		{
			bNotSplit = true;
			values = new String[] { value };
			keysIdx = new MultipReplaceIdx[] { new MultipReplaceIdx(0) };
			return;
		}
		// The reset is needed because splitExitValue calls this repeatedly on one scratch
		// instance, and a segment without a match would have left it true.
		bNotSplit = false;
		// Replaces any earlier key entries, so this overload must run before every other key is
		// added by splitExitValue.
		keysIdx = new MultipReplaceIdx[1];
		ArrayList matchPositions = new ArrayList();
		int keyLength = StringStaticWrapper.get_Length(key);
		// Each search resumes at the end of the previous match, so matches never overlap: "aaaa"
		// with key "aa" matches at 0 and 2 only.
		for(; matchIndex >= 0; matchIndex = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(value, key, matchIndex + keyLength))
			matchPositions.Add(Boxer.Box(matchIndex));

		MultipReplaceIdx keyIndex = new MultipReplaceIdx(matchPositions.get_Count());
		keysIdx[0] = keyIndex;
		// m matches give m + 1 text pieces and m placeholders, 2m + 1 slots; the example has m = 2
		// and 5 slots.
		values = new String[matchPositions.get_Count() * 2 + 1];
		int matchCount = matchPositions.get_Count();
		int segmentStart = 0;
		// The first piece runs from 0 up to the first match, so its length is that match position,
		// 1 in the example. Positions are kept boxed in the list and converted back here.
		int segmentLength = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(matchPositions.get_Item(0));
		// The loop runs m + 1 times, once per piece, and breaks after the last piece so no
		// position past the last match is read.
		int lastMatch = matchCount;
		for(int match = 0; match <= lastMatch; match++)
		{
			values[match * 2] = StringStaticWrapper.Substring(value, segmentStart, segmentLength);
			if(match == matchCount)
				break;
			// segmentStart moves to the first character after this match (1 + 3 = 4 in the example).
			segmentStart = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(Microsoft.VisualBasic.CompilerServices.Operators.AddObject(matchPositions.get_Item(match), Boxer.Box(keyLength)));
			// Match i lives in slot 1 + 2i, between pieces 2i and 2i + 2.
			keyIndex.update(match, 1 + 2 * match);
			// After the last match the final piece takes the rest of the string, 9 - 8 = 1 in the
			// example, or an empty string when the value ends with the key; otherwise the piece
			// ends at the next match, 5 - 4 = 1.
			if(match == matchCount - 1)
				segmentLength = StringStaticWrapper.get_Length(value) - segmentStart;
			else
				segmentLength = Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(Microsoft.VisualBasic.CompilerServices.Operators.SubtractObject(matchPositions.get_Item(match + 1), Boxer.Box(segmentStart)));
		}

	}

	private final void splitValue(String value, String key1, String key2)
	{
		// Each overload cuts the earlier keys first and adds the last one, so keysIdx[i]
		// corresponds to key i + 1.
		splitValue(value, key1);
		splitExitValue(key2);
	}

	private final void splitValue(String value, String key1, String key2, String key3)
	{
		splitValue(value, key1, key2);
		splitExitValue(key3);
	}

	private final void splitValue(String value, String key1, String key2, String key3, String key4)
	{
		splitValue(value, key1, key2, key3);
		splitExitValue(key4);
	}

	private final void splitValue(String value, String key1, String key2, String key3, String key4, String key5)
	{
		splitValue(value, key1, key2, key3, key4);
		splitExitValue(key5);
	}

	private final void splitValue(String value, String key1, String key2, String key3, String key4, String key5, String key6)
	{
		splitValue(value, key1, key2, key3, key4, key5);
		splitExitValue(key6);
	}

	// Splits the already split segments by a further key and records its positions as a new key index.
	private final void splitExitValue(String key)
	{
		// Grows keysIdx by one while keeping the earlier entries; the new last entry stays null
		// until the end of this method.
		MultipReplaceIdx oldKeysIdx[] = keysIdx;
		keysIdx = (MultipReplaceIdx[])Microsoft.VisualBasic.CompilerServices.Utils.CopyArray(ArrayStaticWrapper.ArrayCastClass(oldKeysIdx), new MultipReplaceIdx[oldKeysIdx.length + 1]);
		// After a failed first split, values holds the whole string as a single segment.
		int lastSlot = values.length - 1;
		int slot = 0;
		// One scratch splitter serves every segment; each splitValue call resets its values,
		// keysIdx and bNotSplit.
		StringMultiReplace segmentSplit = new StringMultiReplace();
		ArrayList keyPositions = new ArrayList();
		// Both lastSlot and slot are moved inside the loop as slots are inserted, so the bound is
		// re-read each round.
		for(; slot <= lastSlot; slot++)
		{
			String segment = values[slot];
			// Null slots are earlier keys' places, so those are never re-split; empty pieces
			// cannot hold the key.
			if(StringStaticWrapper.IsNullOrEmpty(segment))
				continue;
			segmentSplit.splitValue(segment, key);
			if(segmentSplit.bNotSplit)
				continue;
			String segmentValues[] = segmentSplit.values;
			MultipReplaceIdx segmentKeyIdx = segmentSplit.keysIdx[0];
			int segmentSlots = segmentValues.length;
			// The segment becomes segmentSlots slots (2m + 1 for m matches), so the array grows by
			// segmentSlots - 1. The old length lastSlot + 1 plus segmentSlots - 1 gives lastSlot + segmentSlots.
			values = (String[])Microsoft.VisualBasic.CompilerServices.Utils.CopyArray(ArrayStaticWrapper.ArrayCastClass(values), new String[(lastSlot + segmentSlots) - 1 + 1]);
			// Moves the slots after this segment up by segmentSlots - 1 before the pieces
			// overwrite slot onward. Example: values ["x{j}y", null, "z"] split by "{j}" at slot 0
			// gives 3 pieces; slots 1 and 2 move to 3 and 4, and the pieces fill 0 to 2, giving
			// ["x", null, "y", null, "z"].
			ArrayStaticWrapper.Copy(values, slot + 1, values, slot + segmentSlots, lastSlot - slot);
			ArrayStaticWrapper.Copy(segmentValues, 0, values, slot, segmentSlots);
			// The scratch index holds odd offsets within the segment; adding slot turns them into
			// positions in values, 0 + 1 = 1 in the example. They are collected in ascending slot
			// order and later insertions happen only above them, so they need no shifting.
			int lastMatch = segmentKeyIdx.getIndexSize() - 1;
			for(int match = 0; match <= lastMatch; match++)
				keyPositions.Add(Boxer.Box(slot + segmentKeyIdx.getIndexValue(match)));

			// Passes the insertion slot and the growth, 2 in the example, so the earlier keys'
			// recorded positions can follow the moved slots: the old placeholder from slot 1 now
			// sits at slot 3.
			updateOrginalIdx(slot, segmentSlots - 1);
			// Keeps lastSlot equal to the new array length minus one.
			lastSlot += segmentSlots - 1;
			// skip the inserted segments; the loop step adds the last one
			slot += segmentSlots - 1;
		}

		// If no segment held the key, the new entry has no positions and formatting it changes
		// nothing.
		MultipReplaceIdx newKeyIdx = new MultipReplaceIdx(keyPositions.get_Count());
		keysIdx[keysIdx.length - 1] = newKeyIdx;
		int lastKeyPosition = keyPositions.get_Count() - 1;
		for(int keyPosition = 0; keyPosition <= lastKeyPosition; keyPosition++)
			newKeyIdx.update(keyPosition, Microsoft.VisualBasic.CompilerServices.Conversions.ToInteger(keyPositions.get_Item(keyPosition)));

	}

	// Shifts the positions of the earlier keys after segments were inserted.
	private final void updateOrginalIdx(int curIdx, int expValue)
	{
		// Stops before the last entry, which splitExitValue has just created as null and whose
		// positions are built separately.
		int lastEarlierKey = keysIdx.length - 2;
		for(int keyNumber = 0; keyNumber <= lastEarlierKey; keyNumber++)
			keysIdx[keyNumber].updateIndex(curIdx, expValue);

	}

	/**
	 * Appends the slots in order to the StringBuilder held by buff; placeholders carry text only
	 * if a formatTo or formatGuidTo call filled them first. values is not changed, so write can
	 * run again after reformatting.
	 */
	public final void write(ObjectRefWrapper buff)
	{
		String slots[] = values;
		for(int j = 0; j < slots.length; j++)
		{
			String slot = slots[j];
			((system.Text.StringBuilder)buff.getValue()).Append(slot);
		}

	}

	/**
	 * Fills every place of the first key. The multi-value overloads map argument i to keysIdx[i -
	 * 1] and need at least that many keys from construction, or the array access throws.
	 */
	public final void formatTo(String keyValue)
	{
		format(keysIdx[0], keyValue);
	}

	/**
	 * Writes the same string into each slot recorded for one key; a later call overwrites the
	 * earlier value.
	 */
	private final void format(MultipReplaceIdx multiKeysIdx, String keyValue)
	{
		int last = multiKeysIdx.getIndexSize() - 1;
		for(int position = 0; position <= last; position++)
			values[multiKeysIdx.getIndexValue(position)] = keyValue;

	}

	/**
	 * Calls getNextGuid once per place, so each occurrence of the first key gets its own call's
	 * result rather than one shared value; toolKit must hold a Toolkit.
	 */
	private final void formatAsGuid(MultipReplaceIdx multiKeysIdx, ObjectRefWrapper toolKit)
	{
		int last = multiKeysIdx.getIndexSize() - 1;
		for(int position = 0; position <= last; position++)
			values[multiKeysIdx.getIndexValue(position)] = ((Toolkit)toolKit.getValue()).getNextGuid();

	}

	public final void formatTo(String key1Value, String key2Value)
	{
		format(keysIdx[0], key1Value);
		format(keysIdx[1], key2Value);
	}

	public final void formatTo(String key1Value, String key2Value, String key3Value)
	{
		format(keysIdx[0], key1Value);
		format(keysIdx[1], key2Value);
		format(keysIdx[2], key3Value);
	}

	/**
	 * The first key gets toolkit values and keys 2 to 4 get the given strings; needs at least four
	 * keys.
	 */
	public final void formatGuidTo(ObjectRefWrapper toolKit, String key2Value, String key3Value, String key4Value)
	{
		formatAsGuid(keysIdx[0], toolKit);
		format(keysIdx[1], key2Value);
		format(keysIdx[2], key3Value);
		format(keysIdx[3], key4Value);
	}

	/**
	 * Same pattern for six keys.
	 */
	public final void formatGuidTo(ObjectRefWrapper toolKit, String key2Value, String key3Value, String key4Value, String key5Value, String key6Value)
	{
		formatAsGuid(keysIdx[0], toolKit);
		format(keysIdx[1], key2Value);
		format(keysIdx[2], key3Value);
		format(keysIdx[3], key4Value);
		format(keysIdx[4], key5Value);
		format(keysIdx[5], key6Value);
	}

	/**
	 * Needs at least seven keys, as built by the eight-key constructor.
	 */
	public final void formatGuidTo(ObjectRefWrapper toolKit, String key2Value, String key3Value, String key4Value, String key5Value, String key6Value, String key7Value, String key8Value)
	{
		formatAsGuid(keysIdx[0], toolKit);
		format(keysIdx[1], key2Value);
		format(keysIdx[2], key3Value);
		format(keysIdx[3], key4Value);
		format(keysIdx[4], key5Value);
		format(keysIdx[5], key6Value);
		format(keysIdx[6], key7Value);
		// key8Value is optional to match a null last key at construction. Passing it when only seven keys
		// exist fails on keysIdx[7].
		if(key8Value != null)
			format(keysIdx[7], key8Value);
	}

	/**
	 * Fills the first four keys in order.
	 */
	public final void formatTo(String key1Value, String key2Value, String key3Value, String key4Value)
	{
		format(keysIdx[0], key1Value);
		format(keysIdx[1], key2Value);
		format(keysIdx[2], key3Value);
		format(keysIdx[3], key4Value);
	}


	/**
	 * Java serialization version id for this class.
	 */
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	/**
	 * Builds an instance for the type system without splitting anything, so values and keysIdx
	 * stay null.
	 */
	public StringMultiReplace(ITypeable itypeable) { super(itypeable); }

	/**
	 * Loads this class by name once, caching it in selfClass, and returns the shared metadata only
	 * when the runtime class is exactly StringMultiReplace; a subclass instance gets null.
	 */
	public Type _GetType()
		throws ClassNotFoundException
	{
		return (selfClass == null ? (selfClass = Class.forName("brateBex.StringMultiReplace")) : selfClass) != getClass() ? null : __Attrib._INSTANCE;
	}

	/**
	 * Loaded on first use and shared by _GetType and writeObject.
	 */
	private static Class selfClass;
	/**
	 * Writes the fields with default serialization, then reports the end of serialization to
	 * FormatterServices; any failure, checked or not, is rethrown as it is.
	 */
	private void writeObject(ObjectOutputStream out) { try { out.defaultWriteObject();
	FormatterServices.EndSerializationEvent(this, out, selfClass == null ? (selfClass = Class.forName("brateBex.StringMultiReplace")) : selfClass); } catch(Throwable t) { throw rethrow(t); } }

	/**
	 * Throws the given Throwable unchanged; the generic cast lets checked exceptions pass without
	 * a throws clause, and the RuntimeException return type only lets callers write throw
	 * rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }

	/**
	 * Metadata for StringMultiReplace, built by the create methods below and shared through the
	 * single _INSTANCE.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{

		public void createTypeData()
		{
			addTypeData("brateBex.StringMultiReplace", "brateBex", 0, null, null, null);
			addBaseType("System.Object");
		}

		public void createConstructorData()
		{
			// The first entry is the parameterless constructor. In every parameter array here,
			// slot 0 is null and the named parameters carry positions 1 upward, in declaration
			// order.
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
			// Describes the eight-key constructor, with key8 at position 9.
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {
				null, createParameterInfo("value", "System.String", 1, 0, agenericparametertype6), createParameterInfo("key1", "System.String", 2, 0, agenericparametertype6), createParameterInfo("key2", "System.String", 3, 0, agenericparametertype6), createParameterInfo("key3", "System.String", 4, 0, agenericparametertype6),
				createParameterInfo("key4", "System.String", 5, 0, agenericparametertype6), createParameterInfo("key5", "System.String", 6, 0, agenericparametertype6), createParameterInfo("key6", "System.String", 7, 0, agenericparametertype6), createParameterInfo("key7", "System.String", 8, 0, agenericparametertype6), createParameterInfo("key8", "System.String", 9, 4112, agenericparametertype6, null)
			}, null);
		}

		public void createFieldData()
		{
			// Lists the three instance fields by name and type name, in declaration order.
			addFieldData("values", "values", "System.String[]", 1, null);
			addFieldData("keysIdx", "keysIdx", "brateBex.MultipReplaceIdx[]", 1, null);
			addFieldData("bNotSplit", "bNotSplit", "System.Boolean", 1, null);
		}

		protected String[] GetPrivateMethodsNames()
		{
			// Names of the five private methods; overloads share one name, and createMethodData
			// returns all overloads for it.
			String as[] = {
				"splitValue", "splitExitValue", "updateOrginalIdx", "format", "formatAsGuid"
			};
			return as;
		}

		protected String[] GetNonPrivateMethodsNames()
		{
			// Names of the three public methods; constructors are described by
			// createConstructorData instead.
			String as[] = {
				"write", "formatTo", "formatGuidTo"
			};
			return as;
		}

		/**
		 * Returns every overload for a method name, or null for an unknown name. The comparisons
		 * use lower-case names, so callers must pass the name lower-cased: "formatTo" itself
		 * returns null.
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
				// Three formatGuidTo overloads, with four, six and eight parameters.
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
				// Four formatTo overloads, taking one to four values.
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
				// Six splitValue overloads, for one to six keys.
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

		/**
		 * Same value as the outer class's versionSignature.
		 */
		public static final long versionSignature = 1355918497L;
		/**
		 * Single shared metadata instance returned by _GetType.
		 */
		public static final __Attrib _INSTANCE = new __Attrib();

	}

}
