/*
 * Creates a database table for each enabled rule when run with a session, then sends the task's
 * sender a bold confirmation. A closed session instead logs the prefix and aborts. invoke adapts
 * it to a one-argument function that returns Unit.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class CreateTablesAction extends AbstractSupplier implements Action {
   protected final RuleSyncTask context;
   private static String[] messages;

   private static final void initMessages() {
      String[] decoded = new String[]{StringDecoder.decode("",-1362742238)};
      messages = decoded;
   }

   public final void execute(@NotNull DatabaseConnection connection) {
      CommandOutput cachedLogger = AbstractPunishmentTask.logger;
      // isClosed is also true when there is no connection or the check fails, so no table work is
      // tried then.
      if(connection.isClosed()) {
         cachedLogger.print(Message.prefix);
         throw new AbortException();
      } else {
         List<Table> enabledRules = new ArrayList<>();
         for(Table rule : Table.all()) {
            if(rule.isEnabled()) {
               enabledRules.add(rule);
            }
         }

         // registers every enabled rule with the connection
         RuleSyncTask context = this.context;
         for(Table rule : enabledRules) {
            context.getConnection().getDatabase().createTable(rule);
         }

         // Sent only after every enabled table is created.
         AbstractPunishmentTask.logger.sendMessage(this.context.getSender(), Messages.concatToString(ChatStyle.BOLD, messages[0]));
      }
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a DatabaseConnection, or the cast throws.
      this.execute((DatabaseConnection)value);
      return Unit.INSTANCE;
   }

   CreateTablesAction(RuleSyncTask context) {
      super(1);
      this.context = context;
   }

   static {
      initMessages();
   }
}
