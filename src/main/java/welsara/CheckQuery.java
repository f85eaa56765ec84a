package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Finds the other accounts recorded for a player (same address history), for /check and the online alt scan.
final class CheckQuery {
   private final CheckCommand command;
   private final String target;
   @Nullable
   private final Sender sender;
   private final boolean includeTarget;
   private final int limit;
   @Nullable
   private PlayerRecord punishment;
   private final List<String> names = new ArrayList<>();

   CheckQuery(@NotNull CheckCommand command, @NotNull String target, @Nullable Sender sender, boolean includeTarget, int limit) {
      this.command = command;
      this.target = target;
      this.sender = sender;
      this.includeTarget = includeTarget;
      this.limit = limit;
   }

   // Bits 2, 4 and 8 of the mask give the sender, the flag and the limit their defaults (no limit).
   CheckQuery(CheckCommand command, String target, Sender sender, boolean includeTarget, int limit, int mask, Object marker) {
      this(command, target, (mask & 2) != 0 ? null : sender, (mask & 4) != 0 ? false : includeTarget, (mask & 8) != 0 ? 0 : limit);
   }

   @NotNull
   public final CheckQuery execute() {
      DatabaseConnection db = this.command.getSessionManager().getDatabase();
      this.punishment = db.lookup(this.target);
      List<PlayerRecord> accounts = db.listRecords(this.target);
      if (this.punishment == null && !accounts.isEmpty()) {
         // An address target: its accounts, as the account list reads them (listRecords), none of them the target's own.
         this.punishment = new PlayerRecord(null, null, this.target, null);
      }
      if (this.punishment == null) {
         if (this.sender != null) {
            AbstractPunishmentTask.logger.send(this.sender, Message.NO_RECORDS);
         }
         return this;
      }
      String own = this.punishment.getName();
      for (PlayerRecord account : accounts) {
         String name = account.getName();
         if (name == null || this.names.contains(name)) {
            continue;
         }
         if (this.includeTarget || !name.equalsIgnoreCase(own)) {
            this.names.add(name);
         }
      }
      return this;
   }

   public final boolean isEmpty() {
      return this.punishment == null;
   }

   public final boolean isCounted() {
      return !this.names.isEmpty();
   }

   public final int getCount() {
      return this.names.size();
   }

   @NotNull
   public final String getMessage() {
      String address = this.punishment != null ? this.punishment.getAddress() : null;
      return address != null ? address : this.target;
   }

   @Nullable
   public final PlayerRecord getPunishment() {
      return this.punishment;
   }

   @NotNull
   public final String getNames() {
      return CollectionUtil.joinToString$default(this.names, null, null, null, 0, null, null, 63, null);
   }

   // The names, cut off after the limit when one is set.
   @NotNull
   public final String getDetail() {
      if (this.limit > 0) {
         return CollectionUtil.joinToString$default(this.names, null, null, null, this.limit, null, null, 55, null);
      }
      return this.getNames();
   }
}
