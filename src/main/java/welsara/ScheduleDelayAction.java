/*
 * Action that, given a DatabaseConnection, sets its schedule's next run time to the connection's
 * base time plus a random delay; apply casts the argument and returns Unit.
 */
package welsara;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

final class ScheduleDelayAction extends AbstractSupplier implements Action {
   protected static final ScheduleDelayAction INSTANCE = new ScheduleDelayAction();

   public final void run(@NotNull DatabaseConnection connection) {
      // The schedule is fetched from the connection on each run, so the action holds no state and
      // one INSTANCE serves every connection.
      DatabaseManager schedule = connection.getSchedule();
      long baseTime = connection.getBaseTime();
      // Next run after the base time plus a random delay
      int delay = 3000 + new XorShiftRandom(0L, 1, null).nextInt(800000);
      schedule.setNext(baseTime + delay);
   }

   ScheduleDelayAction() {
      super(1);
   }

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }
}
