/*
 * Carries one punishment message and its delivery options, and on run hands itself to the session
 * manager wrapped in a MessageAction. All fields are set once in the nine-argument constructor and
 * exposed through getters; the eleven-argument constructor lets a bit mask replace three passed
 * values before delegating.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageTask extends AbstractPunishmentTask {
   private final Punishment entry;
   private final boolean silent;
   private final Sender sender;
   private final PlayerRecord context;
   private final CharSequence message;
   private final Sender recipient;
   private final boolean notify;
   private final boolean broadcast;
   protected static final AuxiliaryKey DEFAULT = new AuxiliaryKey(null);

   public final Punishment getEntry() {
      return this.entry;
   }

   public final CharSequence getMessage() {
      return this.message;
   }

   public final Sender getSender() {
      return this.sender;
   }

   public MessageTask(Punishment entry, boolean silent, Sender sender, PlayerRecord context, CharSequence message, PluginHooks plugin, Sender recipient, boolean notify, boolean broadcast, int mask, AuxiliaryKey marker) {
      // Bit 64 takes the recipient from the current sender context, bit 128 forces notify to true,
      // and bit 256 takes broadcast from the entry's shouldBroadcast; for example mask 128 keeps
      // recipient and broadcast as passed but sets notify, and marker is not used.
      this(entry, silent, sender, context, message, plugin, (mask & 64) != 0 ? (Sender)output.senderContext().get() : recipient, (mask & 128) != 0 ? true : notify, (mask & 256) != 0 ? entry.shouldBroadcast() : broadcast);
   }

   public final boolean isBroadcast() {
      return this.broadcast;
   }

   @Override
   public void run() {
      // Nothing is delivered here; the work happens when the session manager runs the submitted
      // MessageAction.
      this.getSessionManager().submit(new MessageAction(this));
   }

   public MessageTask(@NotNull Punishment entry, boolean silent, @Nullable Sender sender, @Nullable PlayerRecord context, @NotNull CharSequence message, @NotNull PluginHooks plugin, @Nullable Sender recipient, boolean notify, boolean broadcast) {
      super(plugin);
      this.entry = entry;
      this.silent = silent;
      this.sender = sender;
      this.context = context;
      this.message = message;
      this.recipient = recipient;
      this.notify = notify;
      this.broadcast = broadcast;
   }

   public final PlayerRecord getData() {
      return this.context;
   }

   public final boolean isSilent() {
      return this.silent;
   }

   public final Sender getRecipient() {
      return this.recipient;
   }

   public final boolean isNotify() {
      return this.notify;
   }
}
