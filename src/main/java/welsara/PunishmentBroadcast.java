package welsara;

import java.util.Map;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class PunishmentBroadcast extends AbstractSupplier implements Action {
   protected final BooleanHolder options;
   protected final ObjectWrapper headerText;
   protected final ObjectWrapper footerText;
   protected final PunishmentStatus scope;
   protected final int count;
   protected final Map placeholders;
   protected final Sender punishment;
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
      return Unit.INSTANCE;
   }

   public final void execute(@NotNull DatabaseConnection db) {
      if (this.options.value) {
         db.broadcast((String)this.headerText.value, (String)this.footerText.value, this.punishment.getIp(), false);
      } else if (this.punishment.isPlayer()) {
         db.broadcast(this.punishment.getName(), this.punishment.getUuid(), this.punishment.getIp(), false);
      } else if (this.punishment.isConsole()) {
         db.broadcast(messageKeys[0], messageKeys[1], messageKeys[2], false);
      }

   }

   PunishmentBroadcast(BooleanHolder options, ObjectWrapper headerText, ObjectWrapper footerText, PunishmentStatus scope, int count, Map placeholders, Sender punishment, String[] arguments) {
      super(1);
      this.options = options;
      this.headerText = headerText;
      this.footerText = footerText;
      this.scope = scope;
      this.count = count;
      this.placeholders = placeholders;
      this.punishment = punishment;
      this.arguments = arguments;
   }
}
