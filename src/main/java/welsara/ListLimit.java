package welsara;

import org.jetbrains.annotations.NotNull;

/** Number of entries a list command shows, read from one of its arguments. */
final class ListLimit {
   private ListLimit() {
   }

   public static int parse(@NotNull String[] args, int index, int fallback) {
      if (index >= args.length) {
         return fallback;
      }
      try {
         return Math.max(1, Integer.parseInt(args[index]));
      } catch (NumberFormatException e) {
         return fallback;
      }
   }
}
