package welsara;

import org.jetbrains.annotations.NotNull;

// The profile with neither name nor UUID, returned when a lookup finds nothing
final class EmptyProfile {
   private static final PlayerProfile INSTANCE = new PlayerProfile(null, null);

   private EmptyProfile() {
   }

   @NotNull
   static PlayerProfile getInstance() {
      return INSTANCE;
   }

   @NotNull
   static PlayerProfile create() {
      return INSTANCE;
   }
}
