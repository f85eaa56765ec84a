/*
 * Maps Mode ordinals to case numbers 1 to 3 and leaves any unmatched slot at 0.
 */
package welsara;

final class ModeSwitchMap {

   protected static final int[] $SwitchMap$welsara$Mode = new int[Mode.constants().length];

   static {
      // Each catch lets a missing constant leave its slot at 0 without stopping class
      // initialisation.
      try {
         $SwitchMap$welsara$Mode[Mode.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$welsara$Mode[Mode.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$welsara$Mode[Mode.TERTIARY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
