/*
 * Holds a shared static empty string that is not final, so code in the package can reassign it.
 */
package welsara;

final class EmptyStrings {
   protected static String EMPTY = "";

   public EmptyStrings() {
   }
}
