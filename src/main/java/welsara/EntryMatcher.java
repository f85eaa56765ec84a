/*
 * Predicate over map entries whose values are Punishments. An entry matches when its UUID equals
 * the stored UUID, or otherwise when its IP equals a non-empty stored IP.
 */
package welsara;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

final class EntryMatcher extends AbstractSupplier implements Action {
   protected final String uuid;
   protected final String ip;

   public final boolean matches(@NotNull Map.Entry it) {
      if(this.uuid != null && Checks.areEqual(this.uuid, ((Punishment)it.getValue()).getUuid())) {
         return true;
      } else {
         if(this.ip != null) {
            // An empty stored IP never matches, even against an entry whose IP is also empty.
            if(this.ip.length() > 0) {
               if(Checks.areEqual(this.ip, ((Punishment)it.getValue()).getIp())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   EntryMatcher(String uuid, String ip) {
      super(1);
      this.uuid = uuid;
      this.ip = ip;
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.valueOf(this.matches((Map.Entry)value));
   }
}
