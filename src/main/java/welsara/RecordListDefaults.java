/*
 * Default behavior for list commands: the requested count comes from the arguments, and found
 * punishments go one line each to the command's current sender. When none were found, a single
 * empty-list message is sent instead. Each line uses the message for the record's type, and
 * dispatchResults also fills it with the looked-up player's data. When mask bit 8 is set, the
 * $default helpers pass the receiver itself as cmd, so the implementer must then be an
 * AbstractCommand.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** List commands: how many records to fetch, and how to show the records found. */
interface RecordListDefaults {
   /** Message sent when nothing was found; implementers override this or getEmptyMessage(). */
   default CharSequence getDescription() {
      return this.getEmptyMessage();
   }

   default CharSequence getEmptyMessage() {
      return Message.LIST_EMPTY;
   }

   default int getCount(@NotNull PluginHooks plugin, @NotNull String[] args, @NotNull Collection list) {
      return getCount(this, plugin, args, list);
   }

   default int getLimit(@NotNull PluginHooks plugin, @NotNull String[] args, @NotNull Collection output) {
      // Same value as getCount; both end in the static getCount.
      return getCount(this, plugin, args, output);
   }

   default void dispatchResults(@NotNull PlayerRecord data, @NotNull String[] args, @NotNull List records, @NotNull AbstractCommand cmd) {
      dispatchResults(this, data, args, records, cmd);
   }

   default void sendList(@NotNull PlayerRecord origin, @NotNull String[] args, @NotNull List records, @NotNull AbstractCommand cmd) {
      sendList(this, origin, args, records, cmd);
   }

   /** The number of records asked for in the second argument, 10 by default. */
   static int getCount(@NotNull RecordListDefaults receiver, @NotNull PluginHooks plugin, @NotNull String[] args, @NotNull Collection list) {
      // receiver, plugin and list are not read, so the result depends only on args.
      return ListLimit.parse(args, 1, 10);
   }

   static void dispatchResults(@NotNull RecordListDefaults receiver, @NotNull PlayerRecord data, @NotNull String[] args, @NotNull List records, @NotNull AbstractCommand cmd) {
      if (records.isEmpty()) {
         // An empty list goes to sendRecords, which sends the receiver's description instead of
         // any record.
         sendRecords(receiver, records, cmd);
         return;
      }
      for (Object record : records) {
         CharSequence line = MessageBuilder.renderForRecipient(Message.forType(((Punishment) record).getType()), (Punishment) record);
         // Two rendering passes: the type's message is rendered for the record, then that result
         // is rendered again as a template against data.
         PunishmentMessenger.notifyCurrentSender(cmd, MessageBuilder.renderTemplate(line, data));
      }
   }

   /** The records found for the origin's player: dispatchResults under the list commands' name. */
   static void sendList(@NotNull RecordListDefaults receiver, @NotNull PlayerRecord origin, @NotNull String[] args, @NotNull List records, @NotNull AbstractCommand cmd) {
      dispatchResults(receiver, origin, args, records, cmd);
   }

   static void dispatchResults$default(RecordListDefaults receiver, PlayerRecord data, String[] args, List records, AbstractCommand cmd, int mask, Object marker) {
      if ((mask & 8) != 0) {
         cmd = (AbstractCommand) receiver;
      }
      dispatchResults(receiver, data, args, records, cmd);
   }

   static void sendList$default(RecordListDefaults receiver, PlayerRecord origin, String[] args, List records, AbstractCommand cmd, int mask, Object marker) {
      if ((mask & 8) != 0) {
         cmd = (AbstractCommand) receiver;
      }
      // Unlike dispatchResults$default, this calls the instance method, so an implementer's
      // override of sendList takes effect.
      receiver.sendList(origin, args, records, cmd);
   }

   static void sendRecords(@NotNull RecordListDefaults receiver, @NotNull List records, @NotNull AbstractCommand cmd) {
      if (records.isEmpty()) {
         PunishmentMessenger.notifyCurrentSender(cmd, receiver.getDescription());
         return;
      }
      for (Object record : records) {
         // Unlike dispatchResults, these lines are not rendered against a player record.
         PunishmentMessenger.notifyCurrentSender(cmd, MessageBuilder.renderForRecipient(Message.forType(((Punishment) record).getType()), (Punishment) record));
      }
   }
}
