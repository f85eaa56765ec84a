/*
 * Holds a fixed value behind the Lazy interface: getValue returns it unchanged, isInitialized is
 * always true, and toString prints "null" for a null value.
 */
package welsara;

import java.io.Serializable;

import kotlin.Lazy;

// A lazy value that is already there.
final class ValueWrapper implements Lazy, Serializable {
   private final Object value;

   ValueWrapper(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
