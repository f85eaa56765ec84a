package welsara;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SetClearer extends ReflectionEntry implements Function0 {
   private static String[] strings3;

   static {
      initStrings4();
   }

   public final void clear2() {
      ((Set)this.getValue()).clear();
   }

   private static final void initStrings4() {
      strings3 = new String[]{StringDecoder.decode("", 1357234692), StringDecoder.decode("", -1513537239)};
   }

   @Override
   public Object invoke() {
      this.clear2();
      return Unit.INSTANCE;
   }

   SetClearer(Set collection) {
      super(0, collection, Set.class, strings3[0], strings3[1], 0);
   }
}
