// Stand-in for the conversion runtime: System.Collections.ArrayList.
package system.Collections;

public class ArrayList extends system.Object {
    private final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    public int Add(Object item) {
        items.add(item);
        return items.size() - 1;
    }

    public int get_Count() {
        return items.size();
    }

    public Object get_Item(int index) {
        // A bad index throws IndexOutOfBoundsException here, while .NET throws
        // ArgumentOutOfRangeException.
        return items.get(index);
    }
}
