/*
 * A mutable boolean box, shared by reference, so a write to value is seen by every holder of it.
 */
package welsara;

import java.io.Serializable;

final class BooleanHolder implements Serializable {
   public boolean value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
