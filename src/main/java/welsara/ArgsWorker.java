package welsara;

import java.util.List;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link ArgsTask4}: count entries with the given numbers, random values from
 * the task's generator between lowerBound and upperBound, collected into the two lists.
 * Which rows it writes is not recoverable from its caller, so it fails like the unknown row
 * methods of {@link DatabaseConnection}.
 */
final class ArgsWorker extends AbstractSupplier implements Action {
   protected final ArgsTask4 task;
   protected final int count;
   protected final List firstList;
   protected final XorShiftRandom random;
   protected final int upperBound;
   protected final int second;
   protected final int third;
   protected final int lowerBound;
   protected final List secondList;

   public final void run(@NotNull DatabaseConnection connection) {
      throw new UnsupportedOperationException();
   }

   ArgsWorker(ArgsTask4 task, int count, List firstList, XorShiftRandom random, int upperBound, int second, int third, int lowerBound, List secondList) {
      super(1);
      this.task = task;
      this.count = count;
      this.firstList = firstList;
      this.random = random;
      this.upperBound = upperBound;
      this.second = second;
      this.third = third;
      this.lowerBound = lowerBound;
      this.secondList = secondList;
   }

   @Override
   public Object apply(Object o) {
      this.run((DatabaseConnection)o);
      return Unit.INSTANCE;
   }
}
