/*
 * Helpers for replying to command senders. sendMessage sends nothing for empty text. Otherwise it
 * passes the text to Messages.truncate with a limit of 4096, formats it for the sender, and
 * delivers it directly to the console or when the plugin status is not 0; in all other cases it
 * runs it through an async ChatTask. send and sendTo forward to sendMessage. raise and its aliases
 * end the current command by throwing a CommandException that holds the given value, rethrown
 * unchecked, so none of them returns normally.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CommandOutput {
   private static String[] strings;

   public final ThreadLocal getThreadLocal() {
      return AbstractPunishmentTask.getSenderHolder();
   }

   public final void sendMessage(@NotNull Sender sender, @NotNull CharSequence text) {
      if (text.length() != 0) {
         int maxLength = 4096;
         String truncated = Messages.truncate(text.toString(), maxLength);
         String resolved = Defaults.instance.formatMessage(sender, truncated);
         // A null result from formatMessage means nothing is sent.
         if (resolved != null) {
            if (!sender.isConsole() && ServiceLocator.defaultHolder.getPlugin().getStatus() == 0) {
               ServiceLocator.defaultHolder.getPlugin().runAsync((Runnable)(new ChatTask(sender, resolved)));
            } else {
               sender.sendMessage(resolved);
            }

         }
      }
   }

   @NotNull
   public final Void raise(@Nullable Object value) {
      try {
         // Throwing and then catching lets rethrow pass the exception on without a throws clause,
         // so the declared Void result is never produced.
         throw (Throwable)(new CommandException(value));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static final void initStrings() {
      String[] values = new String[2];
      values[0] = StringDecoder.decode("", 1676821426);
      values[1] = StringDecoder.decode("", -992697525);
      strings = values;
   }

   @NotNull
   public final ThreadLocal currentSender() {
      return this.getThreadLocal();
   }

   @NotNull
   public final ThreadLocal senderContext() {
      return this.getThreadLocal();
   }

   public final void send(@NotNull Sender sender, @NotNull CharSequence text) {
      this.sendMessage(sender, text);
   }

   public final void sendTo(@NotNull Sender sender, @NotNull CharSequence text) {
      this.sendMessage(sender, text);
   }

   // Ends the running command; its dispatch tells the sender the text.
   public final void sendToCurrent(@Nullable Object value) {
      this.raise(value);
   }

   public final void log(@Nullable Object value) {
      this.raise(value);
   }

   public final void print(@Nullable Object value) {
      this.raise(value);
   }

   public final void reply(@Nullable Object value) {
      this.raise(value);
   }

   public final void error(@Nullable Object value) {
      this.raise(value);
   }

   @NotNull
   public final CommandException lookupFailure() {
      // Builds the exception but does not throw it; the caller must throw it.
      return new CommandException(Message.notFound);
   }

   public final TaskLock getLock() {
      return AbstractPunishmentTask.getLock();
   }

   @NotNull
   public final Void fail(@Nullable CharSequence message) {
      this.raise(message);
      // Never reached, because raise throws on every path; it gives the method a terminating
      // statement.
      throw new AbortException();
   }

   private CommandOutput() {
   }

   public CommandOutput(AuxiliaryKey marker) {
      this();
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
