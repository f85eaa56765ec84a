package welsara.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welsara.api.exception.MissingImplementationException;

/**
 * Public access to the punishment events. The plug-in registers its implementation once at start-up
 * through {@link #setInstance(Events)}; other plug-ins read it with {@link #get()}.
 */
public abstract class Events {
   private static Events instance;

   @NotNull
   public static Events get() {
      Events current = instance;
      if (current == null) {
         throw new MissingImplementationException();
      }
      return current;
   }

   public static void setInstance(@NotNull Events events) {
      if (events == null) {
         throw new NullPointerException();
      }
      instance = events;
   }

   /**
    * Receives the events the plug-in hands out: staff broadcasts, added and removed entries.
    */
   public interface Listener {
      void broadcastSent(@NotNull String message, @Nullable String permission);

      void entryAdded(@NotNull Entry entry);

      void entryRemoved(@NotNull Entry entry);
   }
}
