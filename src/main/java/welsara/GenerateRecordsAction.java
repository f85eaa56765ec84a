/*
 * Runs in two passes over one connection. It first refuses an unavailable connection. Otherwise it
 * saves count random players, then reads them back from generatedPlayers and inserts random
 * punishments for each. Because of that read-back, records attach to what save returned, not to
 * the objects built here. Both paths end by throwing AbortException after raising their message.
 * The generator and the two output lists come from GenerateRecordsTask and are filled here in
 * place.
 */
package welsara;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link GenerateRecordsTask}: fills the store with count generated players (generatedPlayers), each with
 * between minRecords and maxRecords generated records (generatedRecords), written as the importers write theirs; reasons are
 * lowerBound to upperBound letters long, last sightings and durations within upperBound days.
 */
final class GenerateRecordsAction extends AbstractSupplier implements Action {
   protected final GenerateRecordsTask task;
   protected final int count;
   protected final List generatedPlayers;
   protected final XorShiftRandom random;
   protected final int upperBound;
   protected final int minRecords;
   protected final int maxRecords;
   protected final int lowerBound;
   protected final List generatedRecords;

   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1127350696)};
   }

   public final void run(@NotNull DatabaseConnection connection) {
      if (connection.isUnavailable()) {
         AbstractPunishmentTask.logger.raise(Message.UNAVAILABLE);
         throw new AbortException();
      }
      Sender sender = this.task.currentSender();
      // Milliseconds in one day (24 × 60 × 60 × 1000). Dates are stepped in whole days from this
      // value.
      long day = 86400000L;
      long now = System.currentTimeMillis();
      for (int i = 0; i < this.count; i++) {
         UUID uuid = new UUID(this.random.nextLong(), this.random.nextLong());
         // Base-36 text of a random long whose sign bit is masked off, so no leading minus sign
         // appears in the name.
         String name = Long.toString(this.random.nextLong() & Long.MAX_VALUE, 36);
         // Dotted IPv4 text with each octet in 0..255. The first + already yields a String, so the
         // later '.' chars are appended as text.
         String address = this.random.nextInt(256) + "." + this.random.nextInt(256) + '.' + this.random.nextInt(256) + '.' + this.random.nextInt(256);
         // The last-seen date lies 0 to upperBound−1 whole days before now; for example, 40 gives
         // 0..39 days. The int times long product is computed as a long, so it does not overflow.
         PlayerRecord player = new PlayerRecord(name.substring(0, Math.min(16, name.length())), uuid.toString(), address, new Date(now - this.random.nextInt(this.upperBound) * day));
         // The value that save returns is kept, and the record pass below uses it.
         this.generatedPlayers.add(DatabaseConnection.save$default(connection, player, false, 2, null));
      }
      PunishmentType[] types = PunishmentType.all();
      for (Object element : this.generatedPlayers) {
         PlayerRecord player = (PlayerRecord) element;
         // Records per player lie in minRecords..maxRecords inclusive. For example, 2 and 5 give 2
         // + nextInt(4), which is 2..5. If maxRecords is below minRecords, max(1, …) keeps the
         // bound positive and the count is exactly minRecords.
         int records = this.minRecords + this.random.nextInt(Math.max(1, this.maxRecords - this.minRecords + 1));
         for (int i = 0; i < records; i++) {
            StringBuilder reason = new StringBuilder();
            // The reason length lies in lowerBound..upperBound inclusive, 15..40 with the task's
            // values. upperBound must not be below lowerBound, or nextInt throws.
            int length = this.lowerBound + this.random.nextInt(this.upperBound - this.lowerBound + 1);
            while (reason.length() < length) {
               reason.append((char) ('a' + this.random.nextInt(26)));
            }
            long created = now - this.random.nextInt(this.upperBound) * day;
            // About half the records get −1 for until. The rest end 1..upperBound days after they
            // were created, so some end dates fall in the future.
            long until = this.random.nextInt(2) == 0 ? -1L : created + (1 + this.random.nextInt(this.upperBound)) * day;
            Punishment record = new Punishment(types[this.random.nextInt(types.length)], player.getUuid(), player.getAddress(), reason.toString(), sender.getUuid(), sender.getName(), null, null, created, until, (byte) -1, false, player.getAddress() != null, true, 0L, 16384, null);
            connection.insert(record);
            this.generatedRecords.add(record);
         }
      }
      // The count comes from generatedRecords, so it includes only records whose insert returned.
      AbstractPunishmentTask.logger.raise(ChatStyle.SUCCESS.toString() + this.generatedRecords.size() + strings[0]);
      throw new AbortException();
   }

   GenerateRecordsAction(GenerateRecordsTask task, int count, List generatedPlayers, XorShiftRandom random, int upperBound, int minRecords, int maxRecords, int lowerBound, List generatedRecords) {
      super(1);
      this.task = task;
      this.count = count;
      this.generatedPlayers = generatedPlayers;
      this.random = random;
      this.upperBound = upperBound;
      this.minRecords = minRecords;
      this.maxRecords = maxRecords;
      this.lowerBound = lowerBound;
      this.generatedRecords = generatedRecords;
   }

   @Override
   public Object apply(Object o) {
      this.run((DatabaseConnection)o);
      return Unit.INSTANCE;
   }
}
