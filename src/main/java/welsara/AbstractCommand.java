/*
 * Base for the plugin's commands: it holds the name, derives the permission and wraps every run.
 * dispatch binds the sender to the shared logger's current-sender holder, runs execute, and turns
 * failures into replies: a CommandException becomes a message built from its reason,
 * permissionStrings[1] and the slash-prefixed label, and any other failure sends Message.ERROR
 * before going on for handling. The binding is removed in finally on every path.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

@AutoLoad
abstract class AbstractCommand extends AbstractPunishmentTask implements CommandInfo {
   private final String name;
   private final boolean enabled;
   protected static final CommandUtil placeholder;
   private static String[] permissionStrings;

   static {
      initStrings();
      placeholder = new CommandUtil(null);
   }

   @Override
   public String getName() {
      return this.name;
   }

   public AbstractCommand(@NotNull String name, @NotNull PluginHooks plugin) {
      super(plugin);
      this.name = name;
      this.enabled = true;
   }

   public final void dispatch(@NotNull Sender sender, @NotNull String[] args, @NotNull String label) {
      CommandOutput log = AbstractPunishmentTask.logger;

      try {
         log.currentSender().set(sender);

         try {
            this.execute(sender, args);
         } catch (CommandException e) {
            PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.wrapWithDollar(String.valueOf(e.getReason()), permissionStrings[1], '/' + label));
         } catch (AssertionError e) {
            PunishmentMessenger.notifyCurrentSender(this, Message.ERROR);
            this.getSettings().logMessage(e, 1);
            this.getSettings().throwError((byte) 2);
         } catch (Exception e) {
            PunishmentMessenger.notifyCurrentSender(this, Message.ERROR);
            this.getSessionManager().handleException(e);
         }
      } finally {
         log.currentSender().remove();
      }
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   private static final void initStrings() {
      permissionStrings = new String[]{StringDecoder.decode("", 44427583), StringDecoder.decode("", 1970606055)};
   }

   @Override
   public String[] getAliases() {
      return new String[0];
   }

   @Override
   public String getPermission() {
      return permissionStrings[0] + this.getName();
   }
}
