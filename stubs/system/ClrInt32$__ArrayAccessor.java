// Stand-in for the conversion runtime: a by-reference box over one element of an int array.
package system;

public class ClrInt32$__ArrayAccessor extends ClrInt32 {
    private final int[] array;
    private final int index;

    private ClrInt32$__ArrayAccessor(int[] array, int index) {
        this.array = array;
        this.index = index;
    }

    public static ClrInt32$__ArrayAccessor Box(int[] array, int index) {
        return new ClrInt32$__ArrayAccessor(array, index);
    }

    @Override
    public int getValue() {
        return array[index];
    }

    @Override
    public void setValue(int value) {
        array[index] = value;
    }

    public int CompareTo(int other) {
        return Integer.compare(getValue(), other);
    }
}
