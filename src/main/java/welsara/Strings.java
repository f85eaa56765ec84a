package welsara;

import java.util.List;

import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Strings {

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

   // The server a command's records are filtered by: this server's name when scopes are on, every server (null) when off.
   @Nullable
   public static String format(@NotNull CommandSender2 sender, @NotNull String[] args, boolean scoped, @Nullable String serverName) {
      return scoped ? serverName : null;
   }
}
