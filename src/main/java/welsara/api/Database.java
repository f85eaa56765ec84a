/*
 * Declares the storage queries other plug-ins call: ban and mute checks by uuid and ip, optionally
 * limited to one server, users sharing an ip, and raw prepared statements. setInstance rejects
 * null with a NullPointerException and replaces any earlier instance; get throws
 * MissingImplementationException until one is set.
 */
package welsara.api;

import java.sql.PreparedStatement;
import java.util.Collection;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welsara.api.exception.MissingImplementationException;

/**
 * Public access to the punishment storage. The plug-in registers its implementation once at start-up
 * through {@link #setInstance(Database)}; other plug-ins read it with {@link #get()}.
 */
public abstract class Database {
   private static Database instance;

   /**
    * Copies the field into a local once, so the null check and the returned value come from the
    * same read.
    */
   @NotNull
   public static Database get() {
      Database current = instance;
      if (current == null) {
         throw new MissingImplementationException();
      }
      return current;
   }

   public static void setInstance(@NotNull Database database) {
      if (database == null) {
         throw new NullPointerException();
      }
      instance = database;
   }

   public abstract boolean isPlayerBanned(@Nullable UUID uuid, @Nullable String ip);

   public abstract boolean isPlayerBanned(@Nullable UUID uuid, @Nullable String ip, @Nullable String server);

   public abstract boolean isPlayerMuted(@Nullable UUID uuid, @Nullable String ip);

   public abstract boolean isPlayerMuted(@Nullable UUID uuid, @Nullable String ip, @Nullable String server);

   public abstract Collection getUsersByIP(@Nullable String ip);

   public abstract PreparedStatement prepareStatement(@NotNull String query);
}
