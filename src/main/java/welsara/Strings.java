package welsara;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Strings {
   private static String[] strings;

   static {
      initStrings();
   }

   private Strings() {
   }

   public static boolean equal(@Nullable String first, @Nullable String second) {
      return StringsKt.equals(first, second, true);
   }

   public static boolean matches(@Nullable String first, @Nullable String second) {
      return StringsKt.equals(first, second, true);
   }

   public static boolean isEmpty(@Nullable String text) {
      return text == null || text.length() == 0;
   }

   public static boolean isInvalid(@Nullable String text) {
      return text == null || StringsKt.isBlank(text);
   }

   public static boolean hasAny(@Nullable List list) {
      return list != null && !list.isEmpty();
   }

   // Reads and removes a server argument (its prefix, then the server's name) from a command's arguments.
   @NotNull
   public static Target parseTarget(@NotNull Sender sender, @NotNull List args, boolean scoped, @Nullable String scope) {
      for (Iterator iterator = args.iterator(); iterator.hasNext(); ) {
         String arg = (String) iterator.next();
         if (arg.length() > strings[0].length() && StringUtils.startsWith(arg, strings[0], true)) {
            iterator.remove();
            return new Target(arg.substring(strings[0].length()), scoped);
         }
      }
      return new Target(null, scoped);
   }

   // The server a command's records are filtered by, read from its arguments as parseTarget reads it.
   @NotNull
   public static String format(@NotNull Sender sender, @NotNull String[] args, boolean scoped, @Nullable String scope) {
      return parseTarget(sender, CollectionUtil.mutableListOf((Object[]) args), scoped, scope).resolve(sender, strings[1], scope);
   }

   // A lookup's server filter: none for the word that names every server.
   @Nullable
   public static String serverFilter(@Nullable String server) {
      return server == null || server.equalsIgnoreCase(strings[1]) ? null : server;
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1390517724), StringDecoder.decode("", -726300418)};
   }

   // A server argument as read from a command.
   static final class Target {
      @Nullable
      private final String server;
      private final boolean scoped;

      Target(@Nullable String server, boolean scoped) {
         this.server = server;
         this.scoped = scoped;
      }

      // The server named; without one, the sender's server (else this one) when scoped, and every server (the word given) when not.
      @NotNull
      public final String resolve(@NotNull Sender sender, @NotNull String every, @Nullable String scope) {
         if (this.server != null) {
            return this.server;
         }
         if (!this.scoped) {
            return every;
         }
         String own = sender.getServerName();
         return own != null ? own : scope != null ? scope : every;
      }
   }
}
