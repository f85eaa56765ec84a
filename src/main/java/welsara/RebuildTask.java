/*
 * Task that, when run, submits a TableRebuildAction wrapping itself to the session manager;
 * getConnection exposes the session manager's database connection.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class RebuildTask extends AbstractPunishmentTask {
   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 764943070), StringDecoder.decode("", 1710589241), StringDecoder.decode("", 785142421), StringDecoder.decode("", -1564607631), StringDecoder.decode("", -2125225258), StringDecoder.decode("", 1796824189)};
   }

   public RebuildTask(@NotNull PluginHooks plugin) {
      super(plugin);
   }

   @NotNull
   public final DatabaseConnection getConnection() {
      return this.getSessionManager().getDatabase();
   }

   @Override
   public void run() {
      // Each run creates and submits a new action.
      this.getSessionManager().submit(new TableRebuildAction(this));
   }
}
