/*
 * Action that builds a notification for one punishment record and sends it through the
 * connection's messenger to the player identified by uuid. The text is rendered for the recipient
 * and filled with the player's name, uuid and ip. One decoded placeholder is then replaced with
 * the name.
 */
package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class SendMessageAction extends AbstractSupplier implements Action {
   protected final Punishment record;
   protected final String name;
   protected final String uuid;
   protected final String ip;
   private static String[] strings;

   public final void run(@NotNull DatabaseConnection connection) {
      // The name is passed twice to formatWithContext, and the later replaceEach also swaps the
      // decoded placeholder for the name.
      String text = Messages.replaceEach(MessageBuilder.formatWithContext(MessageBuilder.renderForRecipient(Message.NOTIFICATION, this.record), this.name, this.name, this.uuid, this.ip),
            new CharSequence[]{strings[0], this.name});
      connection.getMessenger().send(this.uuid, text, true);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1852039746)};
   }

   SendMessageAction(Punishment record, String name, String uuid, String ip) {
      super(1);
      this.record = record;
      this.name = name;
      this.uuid = uuid;
      this.ip = ip;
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
