/*
 * Presents a caller-supplied array as a read-only Collection. Queries are handed to helpers:
 * membership goes to CoreBase.contains, iteration to ArrayIteratorFactory, and both toArray forms
 * to array utilities. Every mutating method throws UnsupportedOperationException with its own
 * entry from the decoded message table. Size is always the array length, so the contents track
 * whatever the array holds.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

final class ImmutableArrayList implements Collection, LineSource {
   /**
    * The constructor stores the caller's array reference directly, so later writes to that array
    * show through this collection.
    */
   private final Object[] elements;
   /**
    * Only read by the untyped toArray, which passes it to CollectionUtil.toObjectArray together
    * with the array.
    */
   private final boolean copyOnAccess;
   private static String[] messages;

   @Override
   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException(messages[6]);
   }

   @Override
   public boolean isEmpty() {
      return this.elements.length == 0;
   }

   @Override
   public boolean addAll(Collection collection) {
      throw new UnsupportedOperationException(messages[3]);
   }

   @Override
   public Object[] toArray(Object[] array) {
      // Hands this collection itself, not the backing array, to ArrayUtils, which fills or sizes
      // the supplied array.
      return ArrayUtils.toArray(this, array);
   }

   @Override
   public final Object[] toArray() {
      return CollectionUtil.toObjectArray(this.elements, this.copyOnAccess);
   }

   @Override
   public boolean remove(Object element) {
      throw new UnsupportedOperationException(messages[5]);
   }

   private static final void decodeMessages() {
      messages = new String[]{StringDecoder.decode("", -1547987084), StringDecoder.decode("", -945336172), StringDecoder.decode("", -674434432), StringDecoder.decode("", 1532454271), StringDecoder.decode("", -643646404), StringDecoder.decode("", -128319657), StringDecoder.decode("", 1375253756), StringDecoder.decode("", 513526883)};
   }

   @Override
   public void clear() {
      throw new UnsupportedOperationException(messages[4]);
   }

   @Override
   public boolean containsAll(@NotNull Collection collection) {
      Checks.checkNotNullParameter(collection, messages[0]);
      // An empty argument is contained trivially, so true is returned without reading the
      // elements.
      if (collection.isEmpty()) {
         return true;
      } else {
         Iterator iterator = collection.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // Stops at the first element not found: with elements {a, b}, the argument {a, c}
            // returns false at c.
            if (!this.contains(element)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public boolean contains(Object element) {
      return CoreBase.contains(this.elements, element);
   }

   public int elementCount() {
      return this.elements.length;
   }

   @Override
   public final int size() {
      return this.elementCount();
   }

   @Override
   public Iterator iterator() {
      return ArrayIteratorFactory.iteratorOf(this.elements);
   }

   @Override
   public boolean add(Object element) {
      throw new UnsupportedOperationException(messages[2]);
   }

   @Override
   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException(messages[7]);
   }

   public ImmutableArrayList(@NotNull Object[] elements, boolean copyOnAccess) {
      // A null array is rejected here, with messages[1] naming it in the failure.
      Checks.checkNotNullParameter(elements, messages[1]);
      this.elements = elements;
      this.copyOnAccess = copyOnAccess;
   }

   static {
      decodeMessages();
   }
}
