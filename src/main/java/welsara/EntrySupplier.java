package welsara;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// The time an account in a player list was recorded, formatted only when the line uses it; or, built on the database,
// the server entries that currently hold their lock, for the pool-saturation report.
final class EntrySupplier implements Supplier2 {
   private final Data item;
   private final AbstractPunishmentTask command;
   private final Database2 database;

   EntrySupplier(@NotNull Data item, @NotNull AbstractPunishmentTask command) {
      this.item = item;
      this.command = command;
      this.database = null;
   }

   EntrySupplier(@NotNull Database2 database) {
      this.item = null;
      this.command = null;
      this.database = database;
   }

   @Override
   public Object invoke() {
      if (this.database != null) {
         List<String> held = new ArrayList<>();
         for (LockHandle entry : this.database.getEntries()) {
            if (entry.isHeld()) {
               held.add(entry.getName());
            }
         }
         return held;
      }
      Date date = this.item.getDate();
      return date != null ? this.command.getRepository().formatTime(date.getTime()) : "";
   }
}
