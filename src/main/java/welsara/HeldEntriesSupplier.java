package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

// Lists the server entries that currently hold their lock, for the pool-saturation report.
final class HeldEntriesSupplier implements Supplier2 {
   private final Database2 database;

   HeldEntriesSupplier(@NotNull Database2 database) {
      this.database = database;
   }

   @Override
   public Object invoke() {
      List<String> held = new ArrayList<>();
      for (LockHandle entry : this.database.getEntries()) {
         if (entry.isHeld()) {
            held.add(entry.getName());
         }
      }
      return held;
   }
}
