// Stand-in for the conversion runtime: System.Collections.Generic.List<T>, over java.util.ArrayList.
package system.Collections.Generic;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import system.Type;

public class List_1 extends system.Object implements Iterable<Object> {
    private final Type type;
    private final ArrayList<Object> items = new ArrayList<>();

    public List_1(Type type) {
        this.type = type;
    }

    public void Add$V$List_1$LSystem_Object$$$T$$(Object item) {
        items.add(item);
    }

    /** Adds every item of another list, an array or any other sequence. */
    public void AddRange(Object collection) {
        if (collection instanceof Object[]) {
            for (Object item : (Object[]) collection) {
                items.add(item);
            }
        } else {
            // A null collection throws NullPointerException here, where .NET throws
            // ArgumentNullException.
            for (Object item : (Iterable<?>) collection) {
                items.add(item);
            }
        }
    }

    public void Clear() {
        items.clear();
    }

    public boolean Contains$Z$List_1$LSystem_Object$$$T$$(Object item) {
        return items.stream().anyMatch(x -> Objects.equals(x, item));
    }

    public int IndexOf$I$List_1$LSystem_Object$$$T$$(Object item) {
        return items.indexOf(item);
    }

    public int get_Count() {
        return items.size();
    }

    public Object get_Item$LSystem_Object$$$T$$List_1$I$(int index) {
        // An index out of range throws IndexOutOfBoundsException here, not
        // ArgumentOutOfRangeException.
        return items.get(index);
    }

    public List_1$Enumerator GetEnumerator$TL_LSystem_Collections_Generic_List_1$$_Enumerator$$$LSystem_Object$$$T$$T$List_1$$() {
        return new List_1$Enumerator(items);
    }

    /** Sorts with the default comparer: strings ordinally ignoring case first, then as they are. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void Sort() {
        // Null elements throw NullPointerException here, while .NET's default comparer orders null
        // first.
        items.sort((a, b) -> a instanceof String && b instanceof String
                ? Microsoft.VisualBasic.CompilerServices.Operators.CompareString((String) a, (String) b, false)
                : ((Comparable) a).compareTo(b));
    }

    /** A new array of the list's element type (so a List of String gives a String[]). */
    public Object ToArray() {
        // When the element type cannot be read from the type's name, an Object[] comes back, where
        // .NET gives a T[].
        Class<?> element = Object.class;
        String name = type == null ? null : type.get_FullName();
        if (name != null && name.contains("[")) {
            String arg = name.substring(name.indexOf('[') + 1, name.lastIndexOf(']'));
            Class<?> cls = "System.String".equals(arg) ? String.class : Type.javaClassFor(arg);
            element = cls == null ? Object.class : cls;
        }
        return items.toArray((Object[]) Array.newInstance(element, 0));
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
