package app.list;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import observer.ListObserver;

public interface ItemList {
    Object get(int index);

    int size();

    boolean isEmpty();

    Iterator<Object> iterator();
    
    void mergeSorted(List<?> list, Function2<Object, Object, Boolean> sameItems, Function2<Object, Object, Boolean> sameContents);
    
    void moveToFront(Object object);
    
    void add(Object object);
    
    void remove(Object object);
    
    int indexOf(Object object);
    
    void set(int index, Object object);

    void addObserver(ListObserver observer);

    void removeObserver(ListObserver observer);

    /** Adds each of the items at the end, in their order. */
    default void addAll(java.util.Collection<?> items) {
        for (Object item : items) {
            add(item);
        }
    }

    /** Puts the item first, where a list kept newest-first takes a new one. */
    default void addItem(Object item) {
        List<Object> items = new java.util.ArrayList<>();
        items.add(item);
        for (Iterator<Object> it = iterator(); it.hasNext(); ) {
            items.add(it.next());
        }
        mergeSorted(items, null, null);
    }

    /** The list's items become these, as mergeSorted matches them. */
    default void setItems(List<?> list, Function2<Object, Object, Boolean> sameItems, Function2<Object, Object, Boolean> sameContents) {
        mergeSorted(list, sameItems, sameContents);
    }

    /** Shows the list's new contents: the same as mergeSorted. */
    default void setData(List<?> list, Function2<Object, Object, Boolean> sameItems, Function2<Object, Object, Boolean> sameContents) {
        mergeSorted(list, sameItems, sameContents);
    }

    /** Puts the changed item in place of the one equal to it, if the list holds one. */
    default void updateTask(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            set(index, item);
        }
    }
}
