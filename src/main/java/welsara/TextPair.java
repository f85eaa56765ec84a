/*
 * Immutable pair of a text and a name with value-based equals and hashCode, so two pairs with
 * equal fields are interchangeable as map keys. toString wraps both fields in three decoded
 * fragments.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TextPair {
   private final CharSequence text;
   private final String name;
   private static String[] strings;

   public final CharSequence getText() {
      return this.text;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      CharSequence text = this.text;
      // Combines the field hashes as text*31 + name, treating null as 0; for example, hashes 2 and
      // 5 give 67.
      int hash = (text != null ? text.hashCode() : 0) * 31;
      String name = this.name;
      return hash + (name != null ? name.hashCode() : 0);
   }

   @Override
   public String toString() {
      return strings[0] + this.text + strings[1] + this.name + strings[2];
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity returns true at once; otherwise both fields must match through Checks.equal, and
      // null or non-TextPair arguments give false.
      if (this != other) {
         if (other instanceof TextPair) {
            TextPair pair = (TextPair)other;
            if (Checks.equal(this.text, pair.text) && Checks.equal((Object) this.name, (Object) pair.name)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public TextPair(@NotNull CharSequence text, @NotNull String name) {
      this.text = text;
      this.name = name;
   }

   private static final void initStrings() {
      String[] values = new String[3];
      values[0] = StringDecoder.decode("", -453352516);
      values[1] = StringDecoder.decode("", 163972119);
      values[2] = StringDecoder.decode("", 806648341);
      strings = values;
   }

   static {
      initStrings();
   }
}
