/*
 * Captures the four dispatch arguments at construction and hands them unchanged to
 * AbstractCommand.dispatch when run.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

/** Runs one command off the caller's thread. */
final class CommandRunner implements Runnable {
   private final Sender sender;
   private final String[] args;
   private final AbstractCommand command;
   private final String label;

   CommandRunner(@NotNull Sender sender, @NotNull String[] args, @NotNull AbstractCommand command, @NotNull String label) {
      this.sender = sender;
      this.args = args;
      this.command = command;
      this.label = label;
   }

   @Override
   public void run() {
      // args is the caller's own array, not a copy, so changes made to it before run are seen by
      // dispatch.
      this.command.dispatch(this.sender, this.args, this.label);
   }
}
