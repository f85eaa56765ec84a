package welsara;

import org.jetbrains.annotations.NotNull;

/** The three host platforms, in platform-id order (Bukkit, BungeeCord, Velocity). */
enum Mode {
   PRIMARY,
   SECONDARY,
   TERTIARY;

   @NotNull
   static Mode[] constants() {
      return values();
   }
}
