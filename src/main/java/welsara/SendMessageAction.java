package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class SendMessageAction extends AbstractSupplier implements Action {
   protected final Punishment record;
   protected final String target;
   protected final String message;
   protected final String suffix;
   private static String[] strings;

   public final void run(@NotNull DatabaseConnection connection) {
      String text = Messages.replaceEach(MessageBuilder.formatWithContext(MessageBuilder.renderForRecipient(Message.NOTIFICATION, this.record), this.target, this.target, this.message, this.suffix),
            new CharSequence[]{strings[0], this.target});
      connection.getMessenger().send(this.message, text, true);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1852039746)};
   }

   SendMessageAction(Punishment record, String target, String message, String suffix) {
      super(1);
      this.record = record;
      this.target = target;
      this.message = message;
      this.suffix = suffix;
   }

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }

   static {
      initStrings();
   }
}
