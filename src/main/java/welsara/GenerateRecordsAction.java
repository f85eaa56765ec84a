package welsara;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

/**
 * The database step of {@link GenerateRecordsTask}: fills the store with count generated players (firstList), each with
 * between second and third generated records (secondList), written as the importers write theirs; reasons are
 * lowerBound to upperBound letters long, last sightings and durations within upperBound days.
 */
final class GenerateRecordsAction extends AbstractSupplier implements Action {
   protected final GenerateRecordsTask task;
   protected final int count;
   protected final List firstList;
   protected final XorShiftRandom random;
   protected final int upperBound;
   protected final int second;
   protected final int third;
   protected final int lowerBound;
   protected final List secondList;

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
      CommandSender2 sender = this.task.currentSender();
      long day = 86400000L;
      long now = System.currentTimeMillis();
      for (int i = 0; i < this.count; i++) {
         UUID uuid = new UUID(this.random.nextLong(), this.random.nextLong());
         String name = Long.toString(this.random.nextLong() & Long.MAX_VALUE, 36);
         String address = this.random.nextInt(256) + "." + this.random.nextInt(256) + '.' + this.random.nextInt(256) + '.' + this.random.nextInt(256);
         Data player = new Data(name.substring(0, Math.min(16, name.length())), uuid.toString(), address, new Date(now - this.random.nextInt(this.upperBound) * day));
         this.firstList.add(DatabaseConnection.save$default(connection, player, false, 2, null));
      }
      PunishmentType[] types = PunishmentType.all();
      for (Object element : this.firstList) {
         Data player = (Data) element;
         int records = this.second + this.random.nextInt(Math.max(1, this.third - this.second + 1));
         for (int i = 0; i < records; i++) {
            StringBuilder reason = new StringBuilder();
            int length = this.lowerBound + this.random.nextInt(this.upperBound - this.lowerBound + 1);
            while (reason.length() < length) {
               reason.append((char) ('a' + this.random.nextInt(26)));
            }
            long created = now - this.random.nextInt(this.upperBound) * day;
            long until = this.random.nextInt(2) == 0 ? -1L : created + (1 + this.random.nextInt(this.upperBound)) * day;
            PunishmentRecord2 record = new PunishmentRecord2(types[this.random.nextInt(types.length)], player.getUuid(), player.getAddress(), reason.toString(), sender.getUuid(), sender.getName(), null, null, created, until, (byte) -1, false, player.getAddress() != null, true, 0L, 16384, null);
            connection.insert(record);
            this.secondList.add(record);
         }
      }
      AbstractPunishmentTask.logger.raise(ChatStyle.SUCCESS.toString() + this.secondList.size() + strings[0]);
      throw new AbortException();
   }

   GenerateRecordsAction(GenerateRecordsTask task, int count, List firstList, XorShiftRandom random, int upperBound, int second, int third, int lowerBound, List secondList) {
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
