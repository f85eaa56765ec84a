/*
 * Wraps a Set as a Kotlin no-argument function: each invocation empties the set and returns Unit.
 * The set is stored as the entry's value and read back on every call.
 */
package welsara;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SetClearer extends ReflectionEntry implements Function0 {
   private static String[] strings;

   static {
      initStrings();
   }

   public final void clear() {
      ((Set)this.getValue()).clear();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1357234692), StringDecoder.decode("", -1513537239)};
   }

   @Override
   public Object invoke() {
      this.clear();
      return Unit.INSTANCE;
   }

   SetClearer(Set collection) {
      // Passes Set as the declared type, with an index and flags of zero.
      super(0, collection, Set.class, strings[0], strings[1], 0);
   }
}
