/*
 * Builds a report on a named player. It covers their stored record, whether their address is
 * banned, and the other accounts seen at that address, with whether each is banned or muted. build
 * reads everything through the session manager's database connection and fills the flags, account
 * list, level and first reason. The getters only read those results afterwards.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The accounts sharing a player's address, and which of them are banned or muted
final class PunishmentQuery {
   @NotNull
   private final CheckCommand command;
   @NotNull
   private final String target;
   @Nullable
   private final Sender sender;
   private final boolean all;
   private final int limit;
   @Nullable
   private PlayerRecord punishment;
   @NotNull
   private final List<PlayerRecord> accounts = new ArrayList<>();
   private int level;
   private boolean ipBan;
   private boolean nameBan;
   @Nullable
   private String reason;

   PunishmentQuery(@NotNull CheckCommand command, @NotNull String target, @Nullable Sender sender, boolean all, int limit) {
      this.command = command;
      this.target = target;
      this.sender = sender;
      this.all = all;
      this.limit = limit;
   }

   PunishmentQuery(CheckCommand command, String target, Sender sender, boolean all, int limit, int mask, Object marker) {
      // Mask bits: 4 drops the sender, 8 forces all to false, and 16 sets limit to 0, which build
      // treats as no cap.
      this(command, target, (mask & 4) != 0 ? null : sender, (mask & 8) == 0 && all, (mask & 16) != 0 ? 0 : limit);
   }

   @NotNull
   final PunishmentQuery build() {
      DatabaseConnection connection = (DatabaseConnection) this.command.getSessionManager().getConnectionHolder().get();
      PlayerRecord data = connection.findByName(this.target);
      this.punishment = data;
      // Without a player record or an address the query stops here, leaving every flag false and
      // level 0; isEmpty is true only when no record was found.
      if (data == null || data.getAddress() == null) {
         return this;
      }

      String address = data.getAddress();
      this.ipBan = this.remember(DatabaseConnection.find$default(connection, null, address, PunishmentType.BAN, null, false, false, 48, null));
      // Skips entries without a UUID and the player's own account, compared case-insensitively.
      // Stops adding once limit is positive and reached, so limit 3 keeps the first three other
      // accounts.
      for (Object element : DatabaseConnection.findAccountsByIp(connection, address, 0, 2, null)) {
         PlayerRecord account = (PlayerRecord) element;
         if (account.getUuid() == null || account.getUuid().equalsIgnoreCase(data.getUuid())) {
            continue;
         }
         if (this.limit > 0 && this.accounts.size() >= this.limit) {
            break;
         }
         this.accounts.add(account);
         boolean banned = this.remember(DatabaseConnection.find$default(connection, account.getUuid(), null, PunishmentType.BAN, null, false, false, 48, null));
         // Short-circuits: unless all is set, a banned account gets no mute lookup, so muted stays
         // false for it.
         boolean muted = (this.all || !banned) && this.remember(DatabaseConnection.find$default(connection, account.getUuid(), null, PunishmentType.MUTE, null, false, false, 48, null));
         this.nameBan |= banned;
         if (banned || muted) {
            // level counts accounts that hold a ban or a mute, one per account even when both
            // hold.
            this.level++;
         }
      }
      return this;
   }

   private boolean remember(@Nullable Punishment record) {
      if (record == null) {
         return false;
      }
      // Keeps the first reason found, so an address ban's reason wins over any account's because
      // it is looked up first; a null reason leaves the slot open for the next record.
      if (this.reason == null) {
         this.reason = record.getReason();
      }
      return true;
   }

   final boolean isEmpty() {
      return this.punishment == null;
   }

   final boolean isIpBan() {
      return this.ipBan;
   }

   final boolean isNameBan() {
      return this.nameBan;
   }

   final int getLevel() {
      return this.level;
   }

   @Nullable
   final PlayerRecord getPunishment() {
      return this.punishment;
   }

   final boolean hasAccounts() {
      return !this.accounts.isEmpty();
   }

   final int getAccountCount() {
      return this.accounts.size();
   }

   @Nullable
   final String getReason() {
      return this.reason;
   }
}
