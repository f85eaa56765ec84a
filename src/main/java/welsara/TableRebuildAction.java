/*
 * Resets the schedule of each punishment table and reports each table's count to the sender. run
 * aborts with ALREADY_RUNNING when the connection is busy; otherwise it collects the tables
 * flagged by isEnabled, counts each, resets each, sends one line per table, then updates the
 * connection's schedule with the current nanoTime. apply adapts run to a one-argument function
 * returning Unit.
 */
package welsara;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

final class TableRebuildAction extends AbstractSupplier implements Action {
   protected final RebuildTask task;
   private static String[] strings;

   public final void run(@NotNull DatabaseConnection connection) {
      CommandOutput output = AbstractPunishmentTask.logger;
      if (connection.isRunning()) {
         output.error((Object) Message.ALREADY_RUNNING);
         // Throwing after the error stops the rest of run, so no counting or resetting happens on
         // a busy connection.
         throw new AbortException();
      }

      Collection enabledRules = new ArrayList<>();
      for (Table rule : Table.listAll()) {
         if (rule.isEnabled()) {
            enabledRules.add(rule);
         }
      }

      Collection counts = new ArrayList<>(CollectionUtil.sizeOrDefault((Iterable) enabledRules, 10));
      for (Table rule : (Iterable<Table>) enabledRules) {
         // All counts are taken before any reset, so each message reports the count from before
         // its schedule was reset.
         counts.add(PairFactory.newPair(rule, DatabaseConnection.count$default(connection, rule, false, 2, null)));
      }

      RebuildTask task = this.task;
      for (ObjectPair pair : (Iterable<ObjectPair>) counts) {
         // The resets go through the task's connection schedule, while the closing update uses the
         // connection passed to run.
         task.getConnection().getSchedule().reset((Table) pair.getFirst());
      }

      for (ObjectPair pair : (Iterable<ObjectPair>) counts) {
         CommandOutput sink = AbstractPunishmentTask.logger;
         Sender sender = task.currentSender();
         StringBuilder builder = new StringBuilder().append(Messages.concatToString(ChatStyle.PRIMARY, strings[0])).append((Object) ChatStyle.HIGHLIGHT)
               .append(((Number) pair.getSecond()).longValue()).append((Object) ChatStyle.PRIMARY).append(strings[1]);
         String ruleName = ((Table) pair.getFirst()).name();
         // The line is: first text, the count highlighted, second text, the table name lower-cased
         // in ENGLISH without the prefix, then the last text.
         sink.send(sender, (CharSequence) builder.append(ruleName.toLowerCase(Locale.ENGLISH)).append(strings[5]).toString());
      }

      // The stamp is a nanoTime value, so it may only be compared with other nanoTime values.
      connection.getSchedule().update(System.nanoTime(), true, false, false);
   }

   TableRebuildAction(RebuildTask task) {
      super(1);
      this.task = task;
   }

   @Override
   public Object apply(Object o) {
      run((DatabaseConnection) o);
      return Unit.INSTANCE;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -852724332), StringDecoder.decode("", -1076442413), StringDecoder.decode("", 467752803), StringDecoder.decode("", 118825102), StringDecoder.decode("", 552076467), StringDecoder.decode("", 169131693)};
   }

   static {
      initStrings();
   }
}
