/*
 * Classifies a name into one of four states, 0 to 3, at construction. That state decides which
 * values writeTo binds to a StatementWrapper and which of four labels toString returns. The state
 * comes from the name, the DatabaseManager's server name and the PluginHooks status, and it is
 * fixed afterwards.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class PunishmentStatus {

   public final PluginHooks getContext() {
      return this.context;
   }

   @Override
   public String toString() {
      String label;
      switch(this.state) {
      case 0:
         label = strings[1];
         break;
      case 1:
         label = strings[2];
         break;
      case 2:
         label = strings[3];
         break;
      case 3:
         label = strings[4];
         break;
      default:
         // Any state outside 0 to 3 throws, but the constructor only ever produces those four
         // values.
         throw new UnmatchedBranchException();
      }

      return label;
   }

   public final String getName() {
      return this.name;
   }

   public void writeTo(@NotNull StatementWrapper statement) {
      DatabaseManager database = (DatabaseManager)this.context.getModule(DatabaseManager.class);
      // States 0 and 1 bind nothing, state 2 binds the name, and state 3 binds the name and then
      // the server name.
      if(this.state >= 2) {
         statement.setString(this.name);
      }

      if(this.state >= 3) {
         statement.setString(database.getServerName());
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 50348689), StringDecoder.decode("", 983899756), StringDecoder.decode("", 695011148), StringDecoder.decode("", -106848181), StringDecoder.decode("", 1652255507), StringDecoder.decode("", -632154873)};
   }

   static {
      initStrings();
   }

   public PunishmentStatus(@NotNull PluginHooks context, @Nullable String name) {
      this.context = context;
      this.name = name;
      // The state decides how many values writeTo binds
      byte state;
      if(Checks.areEqual((Object)this.getName(), (Object)strings[5])) {
         state = 0;
      } else {
         String sessionInfo = ((DatabaseManager)this.getContext().getModule(DatabaseManager.class)).getServerName();
         // Starts at 1, adds one for a non-empty name and one more when the status is 1 or 2 and
         // the name differs from the server name; for example, a set name, status 2 and a
         // different server name give 3.
         byte level = 1;
         if(this.getName() != null && !Strings.isEmpty(this.getName())) {
            level++;
         }

         if((this.getContext().getStatus() == 1 || this.getContext().getStatus() == 2) && !Checks.areEqual((Object)sessionInfo, (Object)this.getName())) {
            level++;
         }

         state = level;
      }

      this.state = state;
   }

   private final byte state;
   private final PluginHooks context;
   private final String name;
   private static String[] strings;
}
