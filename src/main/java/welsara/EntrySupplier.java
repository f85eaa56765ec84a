package welsara;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;

// An account's line in the list of accounts on the target's address: how many punishments the account has (its own
// records and the IP records of that address), counted up to the list's limit; worked out only when the line uses it.
// Or, built on the database, the server entries that currently hold their lock, for the pool-saturation report.
final class EntrySupplier implements Function0 {
   private final PlayerRecord item;
   private final AbstractPunishmentTask command;
   private final String target;
   private final IntCounter limit;
   private final DatabaseManager database;

   EntrySupplier(@NotNull PlayerRecord item, @NotNull AbstractPunishmentTask command, @NotNull String target, @NotNull IntCounter limit) {
      this.item = item;
      this.command = command;
      this.target = target;
      this.limit = limit;
      this.database = null;
   }

   EntrySupplier(@NotNull DatabaseManager database) {
      this.item = null;
      this.command = null;
      this.target = null;
      this.limit = null;
      this.database = database;
   }

   @Override
   public Object invoke() {
      if (this.database != null) {
         List<String> held = new ArrayList<>();
         for (ServerEntry entry : this.database.getEntries()) {
            if (entry.isHeld()) {
               held.add(entry.getName());
            }
         }
         return held;
      }
      DatabaseConnection database = this.command.getSessionManager().getDatabase();
      PlayerRecord owner = database.lookup(this.target);
      String address = owner != null ? owner.getAddress() : this.target;
      return database.findAll(this.item.getUuid(), address, PunishmentType.ALL, null, false, this.limit.value).size();
   }
}
