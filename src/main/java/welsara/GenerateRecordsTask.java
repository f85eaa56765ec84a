/*
 * Command task that reads count, minRecords and maxRecords from args[1..3]. It fixes reason
 * lengths at 15..40 letters and the day span at 40, then submits one GenerateRecordsAction to the
 * session manager, which does all the database work on the lists created here.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GenerateRecordsTask extends AbstractPunishmentTask {
   private final String[] args;

   @Override
   public void run() {
      XorShiftRandom random = new XorShiftRandom(0L, 1, null);
      // Non-numeric arguments, or fewer than four of them, throw here, before anything is
      // submitted.
      int count = Integer.parseInt(this.args[1]);
      int minRecords = Integer.parseInt(this.args[2]);
      int maxRecords = Integer.parseInt(this.args[3]);
      int lowerBound = 15;
      int upperBound = 40;
      // count serves only as each list's initial capacity; the action fills both lists.
      List generatedPlayers = new ArrayList(count);
      List generatedRecords = new ArrayList(count);
      this.getSessionManager().submit(new GenerateRecordsAction(this, count, generatedPlayers, random, upperBound, minRecords, maxRecords, lowerBound, generatedRecords));
   }

   public GenerateRecordsTask(@NotNull String[] args, @NotNull PluginHooks plugin) {
      super(plugin);
      this.args = args;
   }
}
