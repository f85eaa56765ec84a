/*
 * Holds the command's arguments and, when run, submits a ManagedListAction to the session manager.
 * That action reads the arguments back through getArgs when the database step runs.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class ManagedListTask extends AbstractPunishmentTask {
   private final String[] args;

   @Override
   public void run() {
      this.getSessionManager().submit(new ManagedListAction(this));
   }

   public ManagedListTask(@NotNull String[] args, @NotNull PluginHooks hooks) {
      super(hooks);
      this.args = args;
   }

   public final String[] getArgs() {
      return this.args;
   }
}
