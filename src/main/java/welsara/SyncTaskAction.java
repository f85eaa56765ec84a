package welsara;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class SyncTaskAction extends AbstractSupplier implements Action {
   protected final Handler2 context;
   private static String[] messages;

   private static final void initMessages() {
      String[] decoded = new String[]{StringDecoder.decode("",-1362742238)};
      messages = decoded;
   }

   public final void execute(@NotNull DatabaseConnection $this$syncActions) {
      CommandOutput cachedLogger = AbstractPunishmentTask.logger;
      if($this$syncActions.isClosed()) {
         cachedLogger.print((Object)Message.prefix);
         throw new AbortException();
      } else {
         List<Rule> enabledRules = new ArrayList<>();
         for(Rule rule : Rule.all()) {
            if(rule.isEnabled()) {
               enabledRules.add(rule);
            }
         }

         // registers every enabled rule with the connection
         Handler2 context = this.context;
         for(Rule rule : enabledRules) {
            context.getConnection().getDatabase().addRule(rule);
         }

         AbstractPunishmentTask.logger.sendMessage(this.context.getSettings(), (CharSequence)Messages.concatToString(ChatStyle.BOLD, messages[0]));
      }
   }

   @Override
   public Object invoke(Object value) {
      this.execute((DatabaseConnection)value);
      return Unit.INSTANCE;
   }

   SyncTaskAction(Handler2 $context) {
      super(1);
      this.context = $context;
   }

   static {
      initMessages();
   }
}
