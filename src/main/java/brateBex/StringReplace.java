/*
 * Builds a reusable text template from one to five keys found in a source string, then lets
 * callers fill the key positions and append the assembled text to a StringBuilder. Each
 * constructor records where every key starts and ends. split sorts those matches by position and
 * cuts the source into literal pieces with empty key slots between them. keyIndex remembers which
 * slot belongs to which constructor argument, so formatTo fills slots in the constructor's key
 * order and write appends every piece in sequence. The nested __Attrib supplies the type,
 * constructor, field and method descriptions that _GetType hands out.
 */
package brateBex;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Instances are built once per template; key slots stay null until formatTo writes them, and they
 * keep their contents between calls, so the same template can be filled and written repeatedly.
 */
public class StringReplace extends system.Object implements ITypeableImplementable, Cloneable {
    /**
     * Holds 2n+1 pieces for n keys: literal text in even slots and the current replacement for
     * each key in odd slots, in the order the keys appear in the source.
     */
    private String[] values;
    /**
     * Indexed by the key's position in the constructor's argument list; each entry is the odd slot
     * in values that holds that key's replacement.
     */
    private int[] keyIndex;
    /**
     * Loaded lazily on first use and shared by _GetType and writeObject.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790;
    public static final long versionSignature = 1355918497;

    /**
     * Compares the runtime class by identity, so only an exact StringReplace gets the shared
     * __Attrib instance; a subclass instance gets null.
     */
    public Type _GetType() throws ClassNotFoundException {
        return ((((thisClass == null ? (thisClass = Class.forName("brateBex.StringReplace")) : thisClass) != ((Object) this).getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null));
    }

    /**
     * lastIdx is the index just past the match, where the following literal begins; for value
     * "id={x};" and key "{x}", idx is 3 and lastIdx is 6, so the pieces become "id=" and ";".
     */
    public StringReplace(String value, String key) {
        super();
        values = null;
        keyIndex = null;
        int idx = StringStaticWrapper.IndexOf(value, key);
        int lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key));
        IndexInfo[] indexes = new IndexInfo[1];
        IndexInfo idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[0] = idxInfo;
        split(value, indexes);
    }

    /**
     * Each key is searched for across the whole value on its own, so the keys may occur in the
     * text in any order; split sorts them by position afterwards.
     */
    public StringReplace(String value, String key1, String key2) {
        super();
        values = null;
        keyIndex = null;
        IndexInfo[] indexes = new IndexInfo[2];
        int idx = StringStaticWrapper.IndexOf(value, key1);
        int lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key1));
        IndexInfo idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[0] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key2);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key2));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[1] = idxInfo;
        split(value, indexes);
    }

    /**
     * Same scheme with three keys; the position of each key in this argument list becomes its
     * orderIdx, which decides which formatTo argument fills it.
     */
    public StringReplace(String value, String key1, String key2, String key3) {
        super();
        values = null;
        keyIndex = null;
        IndexInfo[] indexes = new IndexInfo[3];
        int idx = StringStaticWrapper.IndexOf(value, key1);
        int lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key1));
        IndexInfo idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[0] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key2);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key2));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[1] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key3);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key3));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[2] = idxInfo;
        split(value, indexes);
    }

    /**
     * Four-key form; the matches are expected not to overlap, since split derives each literal's
     * length from the gap between one match's end and the next match's start.
     */
    public StringReplace(String value, String key1, String key2, String key3, String key4) {
        super();
        values = null;
        keyIndex = null;
        IndexInfo[] indexes = new IndexInfo[4];
        int idx = StringStaticWrapper.IndexOf(value, key1);
        int lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key1));
        IndexInfo idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[0] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key2);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key2));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[1] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key3);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key3));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[2] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key4);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key4));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[3] = idxInfo;
        split(value, indexes);
    }

    /**
     * Five-key form, the largest the class supports; formatTo and the metadata in __Attrib have
     * matching five-argument overloads.
     */
    public StringReplace(String value, String key1, String key2, String key3, String key4, String key5) {
        super();
        values = null;
        keyIndex = null;
        IndexInfo[] indexes = new IndexInfo[5];
        int idx = StringStaticWrapper.IndexOf(value, key1);
        int lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key1));
        IndexInfo idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[0] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key2);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key2));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[1] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key3);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key3));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[2] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key4);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key4));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[3] = idxInfo;
        idx = StringStaticWrapper.IndexOf(value, key5);
        lastIdx = OverflowArithmetics.add(idx, StringStaticWrapper.get_Length(key5));
        idxInfo = new IndexInfo();
        idxInfo.idx = idx;
        idxInfo.lastIdx = lastIdx;
        indexes[4] = idxInfo;
        split(value, indexes);
    }

    // Splits the text into literal parts (even slots of values) and key slots (odd slots);
    // keyIndex maps each key's original position to its slot.
    private final void split(String value, IndexInfo[] indexes) {
        Object obj = null;
        int nkeys = 0;
        int startIdx = 0;
        IndexInfo idxInf = null;
        int lastIdx = 0;
        // nIdx is the last array index; with a single key it is 0, which makes the sort bound
        // below -1, so the sort is skipped entirely.
        int nIdx = OverflowArithmetics.sub(indexes.length, 1);
        int num1 = nIdx;
        int num0 = 0;
        // Stamps each entry with its argument position before sorting, because the sort reorders
        // the array and keyIndex must still map back to the caller's order.
        if (num0 <= num1) {
            do {
                indexes[num0].orderIdx = num0;
                num0 = OverflowArithmetics.add(num0, 1);
            }
            while (num0 <= num1);
        }
        // Bubble sort by start position: each pass moves the largest remaining idx to the end, so
        // the inner bound shrinks by one per pass.
        int num3 = OverflowArithmetics.sub(nIdx, 1);
        int num2 = 0;
        if (num2 <= num3) {
            do {
                int num5 = OverflowArithmetics.sub(OverflowArithmetics.sub(nIdx, 1), num2);
                int num4 = 0;
                if (num4 <= num5) {
                    do {
                        // Only a strictly greater position swaps, so entries with equal positions
                        // keep their argument order.
                        if (indexes[num4].idx > indexes[OverflowArithmetics.add(num4, 1)].idx) {
                            obj = indexes[num4];
                            indexes[num4] = indexes[OverflowArithmetics.add(num4, 1)];
                            indexes[OverflowArithmetics.add(num4, 1)] = (IndexInfo) obj;
                        }
                        num4 = OverflowArithmetics.add(num4, 1);
                    }
                    while (num4 <= num5);
                }
                num2 = OverflowArithmetics.add(num2, 1);
            }
            while (num2 <= num3);
        }
        nkeys = OverflowArithmetics.add(nIdx, 1);
        keyIndex = new int[nkeys];
        // n keys leave n+1 literal pieces around them, so two keys give 5 slots: literal, key,
        // literal, key, literal.
        values = new String[OverflowArithmetics.add(OverflowArithmetics.mul(nkeys, 2), 1)];
        // The first literal runs from the start of the text up to the earliest key.
        idxInf = indexes[0];
        startIdx = 0;
        lastIdx = idxInf.idx;
        // Runs n+1 times: each pass writes one literal, and every pass except the last also
        // assigns the key slot that follows it; the final pass writes the tail and then breaks.
        int num7 = nkeys;
        int num6 = 0;
        if (num6 <= num7) {
            do {
                // For "Hello {a}, {b}!" with keys "{b}", "{a}": sorted, {a} spans 6..9 and {b}
                // 11..14, giving values[0]="Hello ", values[2]=", ", values[4]="!".
                values[OverflowArithmetics.mul(num6, 2)] = StringStaticWrapper.Substring(value, startIdx, OverflowArithmetics.sub(lastIdx, startIdx));
                if (num6 != nkeys) {
                    // Starting the next literal at lastIdx keeps the key's own text out of every
                    // literal piece.
                    startIdx = idxInf.lastIdx;
                    // Continuing that example, {a} (orderIdx 1) gets slot 1 and {b} (orderIdx 0)
                    // gets slot 3, so keyIndex becomes {3, 1}.
                    keyIndex[idxInf.orderIdx] = OverflowArithmetics.add(OverflowArithmetics.mul(2, num6), 1);
                    // After the last key, the tail literal runs to the end of the value.
                    if (num6 == OverflowArithmetics.sub(nkeys, 1)) {
                        lastIdx = StringStaticWrapper.get_Length(value);
                    } else {
                        idxInf = indexes[OverflowArithmetics.add(num6, 1)];
                        lastIdx = idxInf.idx;
                    }
                } else
                    break;
                num6 = OverflowArithmetics.add(num6, 1);
            }
            while (num6 <= num7);
        }
    }

    /**
     * Argument i goes to the slot of the key passed i-th to the constructor. An overload with more
     * arguments than the template has keys indexes past keyIndex and throws
     * ArrayIndexOutOfBoundsException. With fewer, the remaining slots keep whatever they held
     * before.
     */
    public final void formatTo(String key) {
        values[keyIndex[0]] = key;
    }

    /**
     * With the "Hello {a}, {b}!" template built with keys "{b}", "{a}", formatTo("Bob", "Ann")
     * puts "Bob" in slot 3 and "Ann" in slot 1.
     */
    public final void formatTo(String key1, String key2) {
        values[keyIndex[0]] = key1;
        values[keyIndex[1]] = key2;
    }

    public final void formatTo(String key1, String key2, String key3) {
        values[keyIndex[0]] = key1;
        values[keyIndex[1]] = key2;
        values[keyIndex[2]] = key3;
    }

    public final void formatTo(String key1, String key2, String key3, String key4) {
        values[keyIndex[0]] = key1;
        values[keyIndex[1]] = key2;
        values[keyIndex[2]] = key3;
        values[keyIndex[3]] = key4;
    }

    public final void formatTo(String key1, String key2, String key3, String key4, String key5) {
        values[keyIndex[0]] = key1;
        values[keyIndex[1]] = key2;
        values[keyIndex[2]] = key3;
        values[keyIndex[3]] = key4;
        values[keyIndex[4]] = key5;
    }

    /**
     * Appends all pieces in order after whatever the builder already holds. For the example above,
     * it appends "Hello ", "Ann", ", ", "Bob" and "!". The builder is taken from buff on every
     * iteration.
     */
    public final void write(ObjectRefWrapper buff) {
        system.Text.StringBuilder builder = null;
        String value = null;
        String[] staticRO = this.values;
        int j = 0;
        int num0 = 0;
        if (j < staticRO.length) {
            do {
                num0 = j;
                value = staticRO[num0];
                builder = (system.Text.StringBuilder) buff.getValue();
                builder.Append(value);
                j = OverflowArithmetics.add(j, 1);
            }
            while (j < staticRO.length);
        }
    }

    /**
     * Writes the fields by default serialization, then signals the end of serialization for this
     * class. Any Throwable, including the checked ClassNotFoundException from loading the class,
     * is rethrown unchanged through rethrow.
     */
    private void writeObject(ObjectOutputStream out) {
        try {
            out.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, out, (thisClass == null ? (thisClass = Class.forName("brateBex.StringReplace")) : thisClass));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Skips split, so values and keyIndex stay null; formatTo or write on such an instance throws
     * NullPointerException until those fields are set.
     */
    public StringReplace(ITypeable aSignature) {
        super(aSignature);
    }

    /**
     * The cast to T is erased, so e is thrown as it is, and the compiler treats the call as
     * throwing nothing checked. The RuntimeException return type only lets callers write throw
     * rethrow(...); the method never returns normally.
     */
    static private <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Describes StringReplace through TypeInfo; _INSTANCE is the single shared description that
     * _GetType returns.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497;

        public void createTypeData() {
            // Registers the type's full name and namespace, then System.Object as its base type.
            this.addTypeData("brateBex.StringReplace", "brateBex", 0, null, null, null);
            this.addBaseType("System.Object");
        }

        /**
         * Adds one constructor description per public key-count constructor, from one key to five.
         * Slot 0 of each parameter array stays null, and parameters fill positions 1 to n,
         * matching the position number passed to createParameterInfo.
         */
        public void createConstructorData() {
            GenericParameterType[] generics_0 = null;
            ParameterInfo[] pi_0 = new ParameterInfo[3];
            pi_0[0] = null;
            pi_0[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_0);
            pi_0[2] = this.createParameterInfo("key", "System.String", 2, 0, generics_0);
            this.addConstructorData(".ctor", 6150, 0, null, null, pi_0, null);
            GenericParameterType[] generics_1 = null;
            ParameterInfo[] pi_1 = new ParameterInfo[4];
            pi_1[0] = null;
            pi_1[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_1);
            pi_1[2] = this.createParameterInfo("key1", "System.String", 2, 0, generics_1);
            pi_1[3] = this.createParameterInfo("key2", "System.String", 3, 0, generics_1);
            this.addConstructorData(".ctor", 6150, 0, null, null, pi_1, null);
            GenericParameterType[] generics_2 = null;
            ParameterInfo[] pi_2 = new ParameterInfo[5];
            pi_2[0] = null;
            pi_2[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_2);
            pi_2[2] = this.createParameterInfo("key1", "System.String", 2, 0, generics_2);
            pi_2[3] = this.createParameterInfo("key2", "System.String", 3, 0, generics_2);
            pi_2[4] = this.createParameterInfo("key3", "System.String", 4, 0, generics_2);
            this.addConstructorData(".ctor", 6150, 0, null, null, pi_2, null);
            GenericParameterType[] generics_3 = null;
            ParameterInfo[] pi_3 = new ParameterInfo[6];
            pi_3[0] = null;
            pi_3[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_3);
            pi_3[2] = this.createParameterInfo("key1", "System.String", 2, 0, generics_3);
            pi_3[3] = this.createParameterInfo("key2", "System.String", 3, 0, generics_3);
            pi_3[4] = this.createParameterInfo("key3", "System.String", 4, 0, generics_3);
            pi_3[5] = this.createParameterInfo("key4", "System.String", 5, 0, generics_3);
            this.addConstructorData(".ctor", 6150, 0, null, null, pi_3, null);
            GenericParameterType[] generics_4 = null;
            ParameterInfo[] pi_4 = new ParameterInfo[7];
            pi_4[0] = null;
            pi_4[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_4);
            pi_4[2] = this.createParameterInfo("key1", "System.String", 2, 0, generics_4);
            pi_4[3] = this.createParameterInfo("key2", "System.String", 3, 0, generics_4);
            pi_4[4] = this.createParameterInfo("key3", "System.String", 4, 0, generics_4);
            pi_4[5] = this.createParameterInfo("key4", "System.String", 5, 0, generics_4);
            pi_4[6] = this.createParameterInfo("key5", "System.String", 6, 0, generics_4);
            this.addConstructorData(".ctor", 6150, 0, null, null, pi_4, null);
        }

        /**
         * Both instance fields are described with their array types, string pieces and integer
         * slot indexes.
         */
        public void createFieldData() {
            this.addFieldData("values", "values", "System.String[]", 1, null);
            this.addFieldData("keyIndex", "keyIndex", "System.Int32[]", 1, null);
        }

        /**
         * Lists split as the only private method name; formatTo and write go in the non-private
         * list below.
         */
        protected String[] GetPrivateMethodsNames() {
            String[] result = new String[1];
            result[0] = "split";
            return result;
        }

        protected String[] GetNonPrivateMethodsNames() {
            String[] result = new String[2];
            result[0] = "formatTo";
            result[1] = "write";
            return result;
        }

        /**
         * Picks the descriptions by exact string comparison with equals, so the name must match
         * the case used here: lower-case "formatto", "split" or "write".
         */
        protected MethodData[] createMethodData(String methodname) {
            if (methodname.equals("formatto")) {
                // Holds one description per formatTo overload, from one to five arguments, in the
                // same order as the Java overloads.
                MethodData[] result = new MethodData[5];
                GenericParameterType[] generics_5 = null;
                ParameterInfo[] pi_5_0 = new ParameterInfo[2];
                pi_5_0[0] = null;
                pi_5_0[1] = this.createParameterInfo("keyValue", "System.String", 1, 0, generics_5);
                result[0] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", pi_5_0, generics_5, 0, 0, 1);
                GenericParameterType[] generics_6 = null;
                ParameterInfo[] pi_6_1 = new ParameterInfo[3];
                pi_6_1[0] = null;
                pi_6_1[1] = this.createParameterInfo("key1Value", "System.String", 1, 0, generics_6);
                pi_6_1[2] = this.createParameterInfo("key2Value", "System.String", 2, 0, generics_6);
                result[1] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", pi_6_1, generics_6, 0, 0, 3);
                GenericParameterType[] generics_7 = null;
                ParameterInfo[] pi_7_2 = new ParameterInfo[4];
                pi_7_2[0] = null;
                pi_7_2[1] = this.createParameterInfo("key1Value", "System.String", 1, 0, generics_7);
                pi_7_2[2] = this.createParameterInfo("key2Value", "System.String", 2, 0, generics_7);
                pi_7_2[3] = this.createParameterInfo("key3Value", "System.String", 3, 0, generics_7);
                result[2] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", pi_7_2, generics_7, 0, 0, 4);
                GenericParameterType[] generics_8 = null;
                ParameterInfo[] pi_8_3 = new ParameterInfo[5];
                pi_8_3[0] = null;
                pi_8_3[1] = this.createParameterInfo("key1Value", "System.String", 1, 0, generics_8);
                pi_8_3[2] = this.createParameterInfo("key2Value", "System.String", 2, 0, generics_8);
                pi_8_3[3] = this.createParameterInfo("key3Value", "System.String", 3, 0, generics_8);
                pi_8_3[4] = this.createParameterInfo("key4Value", "System.String", 4, 0, generics_8);
                result[3] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", pi_8_3, generics_8, 0, 0, 5);
                GenericParameterType[] generics_9 = null;
                ParameterInfo[] pi_9_4 = new ParameterInfo[6];
                pi_9_4[0] = null;
                pi_9_4[1] = this.createParameterInfo("key1Value", "System.String", 1, 0, generics_9);
                pi_9_4[2] = this.createParameterInfo("key2Value", "System.String", 2, 0, generics_9);
                pi_9_4[3] = this.createParameterInfo("key3Value", "System.String", 3, 0, generics_9);
                pi_9_4[4] = this.createParameterInfo("key4Value", "System.String", 4, 0, generics_9);
                pi_9_4[5] = this.createParameterInfo("key5Value", "System.String", 5, 0, generics_9);
                result[4] = TypeInfo.CreateMethodData("formatTo", "formatTo", 6, 0, null, null, "", pi_9_4, generics_9, 0, 0, 6);
                return result;
            }
            if (methodname.equals("split")) {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] generics_10 = null;
                ParameterInfo[] pi_10_0 = new ParameterInfo[3];
                pi_10_0[0] = null;
                pi_10_0[1] = this.createParameterInfo("value", "System.String", 1, 0, generics_10);
                pi_10_0[2] = this.createParameterInfo("index", "brateBex.IndexInfo[]", 2, 0, generics_10);
                result[0] = TypeInfo.CreateMethodData("split", "split", 1, 0, null, null, "", pi_10_0, generics_10, 0, 0, 0);
                return result;
            }
            if (methodname.equals("write")) {
                MethodData[] result = new MethodData[1];
                GenericParameterType[] generics_11 = null;
                ParameterInfo[] pi_11_0 = new ParameterInfo[2];
                pi_11_0[0] = null;
                // Describes write's parameter as a System.Text.StringBuilder, the builder that
                // write takes out of buff.
                pi_11_0[1] = this.createParameterInfo("buff", "System.Text.StringBuilder", 1, 32768, generics_11);
                result[0] = TypeInfo.CreateMethodData("write", "write", 6, 0, null, null, "", pi_11_0, generics_11, 0, 0, 2);
                return result;
            }
            // Any other method name gets no descriptions.
            return null;
        }
    }
}
