/*
 * Single shared marker instance; the private constructor keeps other code from creating more.
 */
package welsara;

final class UnsetSentinel {
   protected static final UnsetSentinel unset = new UnsetSentinel();

   private UnsetSentinel() {
   }
}
