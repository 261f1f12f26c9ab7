/*
 * Fixed-capacity queue over a LinkedList that drops the oldest item when full: with capacity 3,
 * adding a, b, c, d leaves b, c, d.
 */
package util.queue;

import java.util.LinkedList;

public class BoundedQueue<E> {
    public int capacity;

    public LinkedList<E> items = new LinkedList<>();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public void clear() {
        items.clear();
    }

    public E get(int index) {
        return items.get(index);
    }

    public E getFirst() {
        return items.getFirst();
    }

    public E getLast() {
        return items.getLast();
    }


    public int getCapacity() {
        return capacity;
    }

    public void add(E t) {
        // A capacity of 0 or less still keeps one item, because poll on an empty list returns null
        // and the new item is then added anyway.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(t);
    }


    public int size() {
        return items.size();
    }
}
