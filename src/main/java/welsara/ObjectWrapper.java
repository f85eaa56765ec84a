/*
 * Serializable holder of one value whose toString returns String.valueOf of it, so a null value
 * prints as "null".
 */
package welsara;

import java.io.Serializable;

public final class ObjectWrapper implements Serializable {
   protected Object value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
