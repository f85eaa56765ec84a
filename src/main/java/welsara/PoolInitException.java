/*
 * Unchecked exception for pool startup failures that prefixes the cause's message and keeps the
 * cause for stack traces.
 */
package welsara;

public final class PoolInitException extends RuntimeException {
   private static final long serialVersionUID = 929872118275916520L;

   public PoolInitException(Throwable cause) {
      super("Failed to initialize pool: " + cause.getMessage(), cause);
   }
}
