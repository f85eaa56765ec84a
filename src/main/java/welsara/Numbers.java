package welsara;

/**
 * The shared duration reader under the names its callers use.
 */
final class Numbers {
   public static final NumberReader DURATION = new NumberReader();
   public static final NumberReader parser = DURATION;
   public static final NumberReader reader = DURATION;

   private Numbers() {
   }
}
