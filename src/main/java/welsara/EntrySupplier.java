package welsara;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

// The time an account in a player list was recorded, formatted only when the line uses it.
final class EntrySupplier implements Supplier2 {
   private final Data item;
   private final AbstractPunishmentTask command;

   EntrySupplier(@NotNull Data item, @NotNull AbstractPunishmentTask command) {
      this.item = item;
      this.command = command;
   }

   @Override
   public Object invoke() {
      Date date = this.item.getDate();
      return date != null ? this.command.getRepository().formatTime(date.getTime()) : "";
   }
}
