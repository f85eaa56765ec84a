package welsara;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

final class EntryMatcher extends AbstractSupplier implements Action {
   protected final String serverName;
   protected final String worldName;

   public final boolean matches(@NotNull Map.Entry it) {
      if(this.serverName != null && Checks.areEqual(this.serverName, ((Punishment)it.getValue()).getUuid())) {
         return true;
      } else {
         if(this.worldName != null) {
            CharSequence name = (CharSequence)this.worldName;
            if(name.length() > 0) {
               if(Checks.areEqual(this.worldName, ((Punishment)it.getValue()).getIp())) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   EntryMatcher(String $serverName, String $worldName) {
      super(1);
      this.serverName = $serverName;
      this.worldName = $worldName;
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.valueOf(this.matches((Map.Entry)value));
   }
}
