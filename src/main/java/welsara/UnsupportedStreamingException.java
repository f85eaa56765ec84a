/*
 * Signals that a named stream cannot stream; the exception keeps the name and builds its message
 * from it.
 */
package welsara;

public final class UnsupportedStreamingException extends LoadException {
   private final String streamName;
   private static final long serialVersionUID2;

   public UnsupportedStreamingException(String streamName) {
      super("The " + streamName + " doesn't support streaming.");
      this.streamName = streamName;
   }

   static {
      serialVersionUID2 = 1L;
   }
}
