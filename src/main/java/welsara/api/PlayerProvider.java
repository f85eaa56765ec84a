package welsara.api;

import org.jetbrains.annotations.NotNull;

import welsara.api.exception.MissingImplementationException;

/**
 * Turns a plain player name typed in a command into the name the plug-in stores. The plug-in registers its
 * default through {@link #setInstance(PlayerProvider)}; another plug-in may replace it.
 */
public abstract class PlayerProvider {
   private static PlayerProvider instance;

   @NotNull
   public static PlayerProvider get() {
      PlayerProvider current = instance;
      if (current == null) {
         throw new MissingImplementationException();
      }
      return current;
   }

   public static void setInstance(@NotNull PlayerProvider provider) {
      if (provider == null) {
         throw new NullPointerException();
      }
      instance = provider;
   }

   @NotNull
   public abstract String provide(@NotNull String name);
}
