// Stand-in for the conversion runtime: System.Collections.Generic.Queue<T> over an ArrayDeque.
package system.Collections.Generic;

import java.util.ArrayDeque;

import system.Type;

public class Queue_1 extends system.Object {
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public Queue_1(Type type) {
    }

    public void Enqueue(Object item) {
        items.addLast(item);
    }

    public Object Dequeue() {
        if (items.isEmpty()) {
            // An empty queue throws IllegalStateException here; .NET throws
            // InvalidOperationException.
            throw new IllegalStateException("Queue empty.");
        }
        return items.removeFirst();
    }

    public int get_Count() {
        return items.size();
    }
}
