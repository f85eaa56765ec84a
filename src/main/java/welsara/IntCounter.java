/*
 * Serializable mutable int holder whose text form is just the number.
 */
package welsara;

import java.io.Serializable;

public final class IntCounter implements Serializable {
   protected int value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
