/*
 * An immutable value of four nullable parts with value equality: equals requires all four to match
 * and hashCode mixes the same four, so equal steps hash alike and can key maps or sets. getText
 * and getReason both return the reason. toString wraps each part in decoded labels.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

final class TemplateStep {
   private final Long duration;
   private final String server;
   private final String reason;
   private final String permission;
   private static String[] strings;

   static {
      initStrings();
   }

   public String toString() {
      // Concatenation prints a null part as "null" rather than failing.
      return strings[0] + this.duration + strings[1] + this.server + strings[2] + this.reason + strings[3] + this.permission + strings[4];
   }

   public final String getServer() {
      return this.server;
   }

   public final String getText() {
      return this.reason;
   }

   public final String getReason() {
      return this.reason;
   }

   private static void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", -1939205686),
         StringDecoder.decode("", -521764178),
         StringDecoder.decode("", 2028708803),
         StringDecoder.decode("", -703189415),
         StringDecoder.decode("", 541315878)
      };
   }

   public boolean equals(@Nullable Object o) {
      if (this != o) {
         if (o instanceof TemplateStep) {
            TemplateStep other = (TemplateStep) o;
            // All four parts must match; the identity check before this returns true without
            // comparing parts.
            if (Checks.equal(this.duration, other.duration) && Checks.equal((Object) this.server, (Object) other.server)
                  && Checks.equal((Object) this.reason, (Object) other.reason)
                  && Checks.equal((Object) this.permission, (Object) other.permission)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public TemplateStep(@Nullable Long duration, @Nullable String server, @Nullable String reason, @Nullable String permission) {
      this.duration = duration;
      this.server = server;
      this.reason = reason;
      this.permission = permission;
   }

   public int hashCode() {
      Long duration = this.duration;
      // Folds each part with a multiplier of 31, a null part counting as 0. Example: duration 2
      // and the rest null gives 2*31 = 62, then 62*31 = 1922, then 1922*31 = 59582, plus 0 =
      // 59582.
      int result = (duration != null ? duration.hashCode() : 0) * 31;
      String server = this.server;
      result = (result + (server != null ? server.hashCode() : 0)) * 31;
      String reason = this.reason;
      result = (result + (reason != null ? reason.hashCode() : 0)) * 31;
      String permission = this.permission;
      return result + (permission != null ? permission.hashCode() : 0);
   }

   public final Long getDuration() {
      return this.duration;
   }

   public final String getPermission() {
      return this.permission;
   }
}
