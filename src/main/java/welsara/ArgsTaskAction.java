package welsara;

import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link ArgsTask}: runs with the names the task was given.
 * Which rows it touches is not recoverable from its caller, so it fails like the unknown row
 * methods of {@link DatabaseConnection}.
 */
final class ArgsTaskAction extends AbstractSupplier implements Action {
   protected final ArgsTask task;
   protected final List templates;

   public final void run(@NotNull DatabaseConnection connection) {
      throw new UnsupportedOperationException();
   }

   ArgsTaskAction(ArgsTask task, List templates) {
      super(1);
      this.task = task;
      this.templates = templates;
   }

   @Override
   public Object apply(Object o) {
      this.run((DatabaseConnection)o);
      return Unit.INSTANCE;
   }
}
