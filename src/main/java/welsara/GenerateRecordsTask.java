package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GenerateRecordsTask extends AbstractPunishmentTask {
   private final String[] args;

   @Override
   public void run() {
      XorShiftRandom random = new XorShiftRandom(0L, 1, null);
      int count = Integer.parseInt(this.args[1]);
      int second = Integer.parseInt(this.args[2]);
      int third = Integer.parseInt(this.args[3]);
      int lowerBound = 15;
      int upperBound = 40;
      List firstList = new ArrayList(count);
      List secondList = new ArrayList(count);
      this.getSessionManager().submit(new GenerateRecordsAction(this, count, firstList, random, upperBound, second, third, lowerBound, secondList));
   }

   public GenerateRecordsTask(@NotNull String[] args, @NotNull PluginHooks plugin) {
      super(plugin);
      this.args = args;
   }
}
