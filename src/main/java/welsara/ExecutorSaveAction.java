/*
 * Database step that is handed a DatabaseConnection through invoke and broadcasts one executor's
 * name, uuid and ip, with false as the last argument. The executor is chosen in order. The wrapped
 * name and id are used when executorNamed is set. Otherwise the sender's own details are used if
 * it is a player. Otherwise a console sender gets a fixed triple from messageKeys. Any other kind
 * of sender broadcasts nothing.
 */
package welsara;

import java.util.Map;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ExecutorSaveAction extends AbstractSupplier implements Action {
   protected final BooleanHolder executorNamed;
   protected final ObjectWrapper executorName;
   protected final ObjectWrapper executorId;
   protected final PunishmentStatus scope;
   protected final int count;
   protected final Map placeholders;
   protected final Sender sender;
   protected final String[] arguments;
   private static String[] messageKeys;

   static {
      initStrings();
   }

   private static final void initStrings() {
      messageKeys = new String[]{StringDecoder.decode("", 726956156), StringDecoder.decode("", 1417899038), StringDecoder.decode("", -1329948550)};
   }

   @Override
   public Object invoke(Object db) {
      this.execute((DatabaseConnection)db);
      // invoke returns Unit so the action fits a Kotlin one-argument function.
      return Unit.INSTANCE;
   }

   public final void execute(@NotNull DatabaseConnection db) {
      // executorNamed wins even when the sender is a player. The wrapped values are cast to
      // String, so they must hold strings or null.
      if (this.executorNamed.value) {
         db.broadcast((String)this.executorName.value, (String)this.executorId.value, this.sender.getIp(), false);
      } else if (this.sender.isPlayer()) {
         db.broadcast(this.sender.getName(), this.sender.getUuid(), this.sender.getIp(), false);
      } else if (this.sender.isConsole()) {
         // The console uses three fixed entries, in the name, uuid and ip positions; their order
         // in messageKeys must match.
         db.broadcast(messageKeys[0], messageKeys[1], messageKeys[2], false);
      }

   }

   ExecutorSaveAction(BooleanHolder executorNamed, ObjectWrapper executorName, ObjectWrapper executorId, PunishmentStatus scope, int count, Map placeholders, Sender sender, String[] arguments) {
      super(1);
      this.executorNamed = executorNamed;
      this.executorName = executorName;
      this.executorId = executorId;
      this.scope = scope;
      this.count = count;
      this.placeholders = placeholders;
      this.sender = sender;
      this.arguments = arguments;
   }
}
