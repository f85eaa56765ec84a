/*
 * Holds one BufferedReader; the static get hands back that same reader from a given holder.
 */
package welsara;

import java.io.BufferedReader;

import org.jetbrains.annotations.NotNull;

final class ReaderHolder {
   private final BufferedReader reader;

   ReaderHolder(@NotNull BufferedReader reader) {
      this.reader = reader;
   }

   public static BufferedReader get(ReaderHolder holder) {
      return holder.reader;
   }
}
