package welsara;

import org.jetbrains.annotations.NotNull;

// Writes the record of a TextTask through a CallbackAction, on the session it is given.
final class CallbackAdapter implements Action {
   private final TextTask task;

   CallbackAdapter(@NotNull TextTask task) {
      this.task = task;
   }

   @Override
   public Object apply(Object session) {
      return new CallbackAction(this.task.getPunishment()).apply(session);
   }
}
