package app.list;

import K6.p_2;

import java.util.Iterator;
import java.util.List;

import observer.ListObserver;

public interface ItemList {
    Object get(int index);

    int size();

    boolean isEmpty();

    Iterator<Object> iterator();
    
    boolean isSorted();
    
    void mergeSorted(List<?> list, p_2<Object, Object, Boolean> sameItems, p_2<Object, Object, Boolean> sameContents);
    
    void moveToFront(Object object);
    
    void add(Object object);
    
    void remove(Object object);
    
    int indexOf(Object object);
    
    void set(int index, Object object);

    void addObserver(ListObserver observer);

    void removeObserver(ListObserver observer);
}
