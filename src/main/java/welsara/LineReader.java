/*
 * Reads every remaining line of a BufferedReader into a list through the Kotlin standard library's
 * readLines.
 */
package welsara;

import java.io.BufferedReader;
import java.util.List;

import kotlin.io.TextStreamsKt;
import org.jetbrains.annotations.NotNull;

final class LineReader {

   private LineReader() {
   }

   @NotNull
   public static List<String> readLines(@NotNull BufferedReader reader) {
      return TextStreamsKt.readLines(reader);
   }
}
