/*
 * Imports every table through DatabaseConnection.importFrom$default and stores the time taken in
 * its counter, which sendStatus reports with PURGE_STATUS. The label and status text come from
 * decoded strings that the static block fills before the constructor reads them.
 */
package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;

public final class TableCopyImporter extends Importer {
   private static String[] strings6;

   @Override
   public void sendStatus(@NotNull Sender sender) {
      String message = Message.PURGE_STATUS.format(strings6[0], Long.valueOf(this.getCounter().get()));
      AbstractPunishmentTask.logger.sendTo(sender, message);
   }

   @Override
   public void insertRecord(@NotNull String playerName, @NotNull Sender sender, @NotNull DatabaseConnection db, @NotNull Connection conn, boolean silent) {
      // Both readings use db.now(), so the counter ends up holding a duration in that clock's
      // units.
      long start = db.now();

      // Every constant is imported, including the non-punishment tables; nothing here catches a
      // failure, so one failing import ends the loop.
      for (Table rule : Table.all()) {
         DatabaseConnection.importFrom$default(db, conn, rule, false, 4, null);
      }

      long total = db.now() - start;
      this.getCounter().set(total);
   }

   private static final void initStrings() {
      strings6 = new String[]{StringDecoder.decode("", 28634790), StringDecoder.decode("", -583674005), StringDecoder.decode("", -1865239959)};
   }

   static {
      initStrings();
   }

   public TableCopyImporter(@NotNull PluginHooks plugin) {
      super(plugin, strings6[2]);
   }
}
