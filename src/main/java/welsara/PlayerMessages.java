package welsara;

import net.md_5.bungee.api.chat.BaseComponent;

/** What the Bukkit server offers for chat: Spigot ships BungeeCord's chat components, plain CraftBukkit does not. */
final class PlayerMessages {
   private static Boolean spigot;

   private PlayerMessages() {
   }

   public static boolean isSpigotPresent() {
      Boolean present = spigot;
      if (present == null) {
         try {
            BaseComponent.class.getName();
            present = true;
         } catch (LinkageError e) {
            present = false;
         }
         spigot = present;
      }
      return present;
   }

   public static boolean useBungeeComponents() {
      return isSpigotPresent();
   }
}
