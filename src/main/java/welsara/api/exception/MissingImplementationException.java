package welsara.api.exception;

/**
 * Thrown when an API accessor is read before the plug-in has registered its implementation.
 */
public class MissingImplementationException extends RuntimeException {
   public MissingImplementationException() {
      super();
   }
}
