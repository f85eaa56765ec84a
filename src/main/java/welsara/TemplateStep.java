package welsara;

import org.jetbrains.annotations.Nullable;

final class TemplateStep {
   private final Long key;
   private final String server;
   private final String reason;
   private final String actor;
   private static String[] strings;

   static {
      initStrings();
   }

   public String toString() {
      return strings[0] + this.key + strings[1] + this.server + strings[2] + this.reason + strings[3] + this.actor + strings[4];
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
            if (Checks.equal(this.key, other.key) && Checks.equal((Object) this.server, (Object) other.server)
                  && Checks.equal((Object) this.reason, (Object) other.reason)
                  && Checks.equal((Object) this.actor, (Object) other.actor)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   public TemplateStep(@Nullable Long key, @Nullable String server, @Nullable String reason, @Nullable String actor) {
      this.key = key;
      this.server = server;
      this.reason = reason;
      this.actor = actor;
   }

   public int hashCode() {
      Long key = this.key;
      int result = (key != null ? key.hashCode() : 0) * 31;
      String server = this.server;
      result = (result + (server != null ? server.hashCode() : 0)) * 31;
      String reason = this.reason;
      result = (result + (reason != null ? reason.hashCode() : 0)) * 31;
      String actor = this.actor;
      return result + (actor != null ? actor.hashCode() : 0);
   }

   public final Long getKey() {
      return this.key;
   }

   public final String getActor() {
      return this.actor;
   }
}
