/*
 * Immutable, serializable pair of two nullable values with value-based equality, hashing and a
 * parenthesised string form; getFirst and getFirstValue return the same field, as do getSecond and
 * getSecondValue.
 */
package welsara;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ObjectPair implements Serializable {
   private final Object first;
   private final Object second;
   private static String[] messages;

   static {
      initMessages();
   }

   public final Object getSecond() {
      return this.second;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same instance is equal at once; otherwise the other object must be an ObjectPair whose
      // components both compare equal.
      if(this != other) {
         if(!(other instanceof ObjectPair)) {
            return false;
         }

         ObjectPair pair = (ObjectPair)other;
         if(!Checks.areEqual(this.first, pair.first)) {
            return false;
         }

         if(!Checks.areEqual(this.second, pair.second)) {
            return false;
         }
      }

      return true;
   }

   public ObjectPair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   private static final void initMessages() {
      String[] decoded = new String[]{StringDecoder.decode("",570035145)};
      messages = decoded;
   }

   public final Object getSecondValue() {
      return this.second;
   }

   @Override
   public int hashCode() {
      Object value = this.first;
      // Null components hash as 0; e.g. a first hash of 2 and a second hash of 5 give 2*31+5 = 67.
      int result = (value != null?value.hashCode():0) * 31;
      value = this.second;
      return result + (value != null?value.hashCode():0);
   }

   @Override
   public String toString() {
      // The separator between the two values is messages[0].
      return "(" + this.first + messages[0] + this.second + ')';
   }

   public final Object getFirst() {
      return this.first;
   }

   public final Object getFirstValue() {
      return this.first;
   }
}
