package welsara;

import java.io.Serializable;

// A lazy value that is already there.
final class ValueWrapper implements LazyValue2, Serializable {
   private final Object value;

   ValueWrapper(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean isLoaded() {
      return true;
   }

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
