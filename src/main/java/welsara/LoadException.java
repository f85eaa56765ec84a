/*
 * Checked exception with a message and an optional cause, which is attached through initCause
 * after construction.
 */
package welsara;

public class LoadException extends Exception {
   private static final long serialVersionUID = 2772690708123267100L;

   public LoadException(String message, Exception cause) {
      super(message);
      this.initCause(cause);
   }

   public LoadException(String message) {
      super(message);
   }
}
