/*
 * Wraps one message to one sender as a Runnable; each call to run sends the same text again.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class ChatTask implements Runnable {
   private final Sender sender;
   private final String text;

   ChatTask(@NotNull Sender sender, @NotNull String text) {
      this.sender = sender;
      this.text = text;
   }

   @Override
   public void run() {
      this.sender.sendMessage(this.text);
   }
}
