/*
 * The database step of a managed-list command. It resolves or creates the player named by the
 * third argument. It then checks, adds or removes that player's entry, depending on the second
 * argument. Every outcome it reaches is reported through AbstractPunishmentTask.logger.raise and
 * then ends with AbortException. A second argument matching none of the three action words leaves
 * the method with no message.
 */
package welsara;

import java.util.Date;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

final class ManagedListAction extends AbstractSupplier implements Action {
   protected final ManagedListTask context;
   private static String[] actions;

   static {
      initStrings();
   }

   @Override
   public Object invoke(Object db) {
      this.execute((DatabaseConnection)db);
      return Unit.INSTANCE;
   }

   private static final void initStrings() {
      actions = new String[]{StringDecoder.decode("", 1656345527), StringDecoder.decode("", -1374976064), StringDecoder.decode("", 1274335623)};
   }

   ManagedListAction(ManagedListTask task) {
      super(1);
      this.context = task;
   }

   public final void execute(@NotNull DatabaseConnection db) {
      // An unavailable connection stops the action before any lookup.
      if (db.isUnavailable()) {
         AbstractPunishmentTask.logger.raise(Message.UNAVAILABLE);
         throw new AbortException();
      } else {
         // getOrNull gives null when there are fewer than three arguments, which is reported as a
         // missing player.
         String targetName = (String)ArrayUtils.getOrNull(this.context.getArgs(), 2);
         if (targetName == null) {
            AbstractPunishmentTask.logger.raise(Message.MISSING_PLAYER);
            throw new AbortException();
         } else {
            PlayerRecord existing = db.findByName(targetName);
            PlayerRecord player;
            // A stored record counts only when it has an id. A null lookup or an id-less record
            // goes on to profile resolution.
            if ((existing != null ? existing.getId() : null) != null) {
               player = existing;
            } else {
               // No stored record yet: resolve the profile and store a new one
               PlayerProfile profile = ServiceHolder.sentinel.fetchProfile(targetName);
               String name = profile.getName();
               // The profile must carry both a name and a UUID. If either is null, checkNotNull
               // throws before anything is saved.
               Intrinsics.checkNotNull(name);
               UUID uuid = profile.getUuid();
               Intrinsics.checkNotNull(uuid);
               player = DatabaseConnection.save$default(db, new PlayerRecord(name, uuid.toString(), null, new Date()), false, 2, null);
            }

            // Rechecked because the saved record may still have no id.
            if (player.getId() == null) {
               AbstractPunishmentTask.logger.raise(Message.PLAYER_NOT_FOUND);
               throw new AbortException();
            } else {
               String action = this.context.getArgs()[1];
               // The hash only picks a case. Each case still compares with equals, because
               // different strings can share a hash.
               switch(action.hashCode()) {
               case 94627080:
                  if (action.equals(actions[1])) {
                     Message statusKey;
                     // Only reports whether the player has an entry of the MANAGED type, with no
                     // change.
                     if (db.hasEntry(player.getId(), PunishmentType.MANAGED)) {
                        statusKey = Message.CHECK_PRESENT;
                     } else {
                        statusKey = Message.CHECK_ABSENT;
                     }

                     CommandOutput log = AbstractPunishmentTask.logger;
                     CharSequence message = MessageBuilder.renderTemplate(statusKey, player);
                     log.raise(message);
                     throw new AbortException();
                  }
                  break;
               case 96417:
                  if (action.equals(actions[0])) {
                     // Adding refuses a duplicate, so a player holds at most one entry added here.
                     if (db.hasEntry(player.getId(), PunishmentType.MANAGED)) {
                        AbstractPunishmentTask.logger.raise(MessageBuilder.renderTemplate(Message.ENTRY_EXISTS, player));
                        throw new AbortException();
                     }

                     db.addEntry(player.getId(), 0);
                     CommandOutput log = AbstractPunishmentTask.logger;
                     CharSequence message = MessageBuilder.renderTemplate(Message.ENTRY_ADDED, player);
                     log.raise(message);
                     throw new AbortException();
                  }
                  break;
               case -934610812:
                  if (action.equals(actions[2])) {
                     // Removing requires an existing entry, so removing twice reports it as
                     // missing the second time.
                     if (!db.hasEntry(player.getId(), PunishmentType.MANAGED)) {
                        AbstractPunishmentTask.logger.raise(MessageBuilder.renderTemplate(Message.ENTRY_MISSING, player));
                        throw new AbortException();
                     }

                     db.removeEntry(player.getId());
                     CommandOutput log = AbstractPunishmentTask.logger;
                     CharSequence message = MessageBuilder.renderTemplate(Message.ENTRY_REMOVED, player);
                     log.raise(message);
                     throw new AbortException();
                  }
               }

            }
         }
      }
   }
}
