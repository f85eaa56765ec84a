/*
 * Provides a growable List backed by an array whose runtime component type is the Class given to
 * the constructor. It supports appending, indexed get and set, removal by index or by identity,
 * clear, size and iteration. Every other overridden List method throws
 * UnsupportedOperationException. The capacity doubles when the array is full. Removal shifts later
 * elements one slot left and nulls the freed slot.
 */
package welsara;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public final class TypedArrayList implements List, RandomAccess, Serializable{
    private static final long serialVersionUID = -4598088075242913858L;
    
    /**
     * Kept so that growth in add allocates a new array of the same runtime type as the first one.
     */
    private final Class componentType;
    /**
     * Backing array, created with the component type; its length is the capacity.
     */
    Object[] elements;
    
    /**
     * Number of elements in use.
     */
    int size;
    
    /**
     * Creates an empty list backed by an array of the given component type.
     *
     * @param initialCapacity the capacity of the list
     */
    public TypedArrayList(Class clazz, int initialCapacity) {
        // A negative capacity makes Array.newInstance throw NegativeArraySizeException. A
        // primitive class such as int.class yields an int[] that fails the cast to Object[].
        this.elements = (Object[]) Array.newInstance(clazz, initialCapacity);
        this.componentType = clazz;
    }
    
    public Object remove(int index) {
        // On an empty list this returns null without touching the array.
        if (size == 0)
            return null;
        Object oldValue = elements[index];
        
        // numMoved counts the elements after index; for example, size 5 and index 1 move three
        // elements (indices 2 to 4) one slot left.
        int numMoved = size - index - 1;
        if (numMoved > 0)
            System.arraycopy(elements, index+1, elements, index, numMoved);
        elements[--size] = null; // clear to let GC do its work
        
        return oldValue;
    }
    
    @Override
    public int size() {
        return size;
    }
    
    @Override
    public boolean isEmpty() {
        return size == 0;
    }
    
    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Iterator iterator() {
        return new ElementIterator(this);
    }
    
    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object[] toArray(Object[] a) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean add(Object o) {
        // When there is spare capacity the element is stored at index size. An object that is not
        // of the component type throws ArrayStoreException, in this branch and the next.
        if(this.size < this.elements.length) {
            this.elements[this.size++] = o;
        } else {
            // double the capacity (one slot from none)
            int s = this.elements.length;
            // For example, a full list of capacity 4 grows to 8: the four old elements are copied
            // over, and the new one goes at index 4.
            var newData =  (Object[]) Array.newInstance(this.componentType,Math.max(s << 1, 1));
            
            System.arraycopy(this.elements, 0, newData, 0, s);
            newData[this.size++] = o;
            this.elements = newData;
        }
        return true;
    }
    
    @Override
    public boolean remove(Object o) {
        // Searches from the end and compares with == rather than equals, so only the last
        // occurrence of that same instance is removed.
        for (int index = size - 1; index >= 0; index--) {
            if(o == elements[index]) {
                int numMoved = size - index - 1;
                if (numMoved > 0)
                    System.arraycopy(elements, index + 1, elements, index, numMoved);
                elements[--size] = null; // clear to let GC do its work
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object get(int index) {
        return this.elements[index];
    }
    
    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean containsAll(Collection c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void clear() {
        // The loop header saves the old size in to and resets size to 0 before the loop runs. Only
        // the slots that were in use are nulled, and the capacity is kept.
        final Object[] es = elements;
        for (int to = size, i = size = 0; i < to; i++)
            es[i] = null;
    }
    
    @Override
    public Spliterator spliterator() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public boolean removeIf(Predicate filter) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void sort(Comparator c) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void forEach(Consumer action) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object clone() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public int indexOf(Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public ListIterator listIterator() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public ListIterator listIterator(int index) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public List subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object set(int index, Object element) {
        // Replaces the element in place without changing size; a value that is not of the
        // component type throws ArrayStoreException.
        Object oldValue = elements[index];
        elements[index] = element;
        return oldValue;
    }
}
