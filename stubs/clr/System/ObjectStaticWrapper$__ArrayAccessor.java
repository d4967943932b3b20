// Stand-in for the conversion runtime: a by-reference box over one element of an array.
package clr.System;

import system.ObjectRefWrapper;

public class ObjectStaticWrapper$__ArrayAccessor extends ObjectRefWrapper {
    private final Object[] array;
    private final int index;

    private ObjectStaticWrapper$__ArrayAccessor(Object[] array, int index) {
        this.array = array;
        this.index = index;
    }

    public static ObjectStaticWrapper$__ArrayAccessor Box(Object[] array, int index) {
        return new ObjectStaticWrapper$__ArrayAccessor(array, index);
    }

    @Override
    public Object getValue() {
        return array[index];
    }

    @Override
    public void setValue(Object value) {
        array[index] = value;
    }
}
