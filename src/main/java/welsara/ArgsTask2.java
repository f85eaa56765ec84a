package welsara;

import org.jetbrains.annotations.NotNull;

public final class ArgsTask2 extends AbstractPunishmentTask {
   private final String[] args;

   @Override
   public void run() {
      this.getSessionManager().submit((Action) (new PunishmentCommand(this)));
   }

   public ArgsTask2(@NotNull String[] args, @NotNull PluginHooks hooks) {
      super(hooks);
      this.args = args;
   }

   public final String[] getArgs() {
      return this.args;
   }
}
