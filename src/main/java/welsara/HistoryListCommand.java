/*
 * Prints one page of the history table: a header with the current and last page numbers, then a
 * line per record with an optional detail line. execute opens a session and publishes it in the
 * connection holder, counts rows in the configured scope, derives the page from the first argument
 * and the configured page size, then fetches that page and renders each record against its
 * player's data. Connection errors end the listing silently, and the session is closed before the
 * holder is cleared.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class HistoryListCommand extends AbstractCommand {
   private static String[] strings;

   public HistoryListCommand(@NotNull PluginHooks plugin) {
      super(strings[7], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         DatabaseManager db = this.getSessionManager();

         try {
            // lets the SQLException handler below compile
            if (false) {
               throw (SQLException) null;
            }

            DatabaseConnection conn = db.openSession(false);
            db.getConnectionHolder().set(conn);
            Closeable closeable = conn;
            Throwable throwable = null;

            try {
               // The page values are kept as doubles so floor, min and max apply before the int
               // casts used for display.
               double total = conn.count(Table.HISTORY, this.getSettings().getConfig().getHistoryScope());
               double perPage = this.getSettings().getConfig().getPageSize();
               // Only whole pages count: 25 rows at 10 per page give maxPages 2.
               double maxPages = Math.floor(total / perPage);
               // The first argument picks the page, with maxPages as the fallback, capped at
               // maxPages; from and to are the displayed numbers and are at least 1.
               double page = Math.min(maxPages, ArrayUtils.getDouble(args, 0, maxPages));
               double from = Math.max(1.0, page);
               double to = Math.max(1.0, maxPages);
               // an exactly full last page would otherwise leave an empty page at the end
               if (page > 0 && from == to && (int) total % (int) perPage == 0) {
                  // Example: 20 rows at 10 per page give maxPages 2, and asking for page 2 turns
                  // page, from and to into 1, while 25 rows keep them at 2.
                  page += -1.0;
                  from += -1.0;
                  to += -1.0;
               }

               // from is formatted into the header with strings[0], and to is inserted with
               // strings[2] before variables are replaced.
               String s = Message.HISTORY_HEADER.format(strings[0], Integer.valueOf((int) from));
               PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.replaceCurrentVariables(MessageBuilder.wrapWithDollar(s, strings[2], Integer.valueOf((int) to))));

               // page goes to fetchPage as adjusted, so when page is 0 the header still shows 1
               // while page 0 is fetched.
               for (Punishment record : (Collection<Punishment>) conn.fetchPage(PunishmentType.HISTORY, (Number) Double.valueOf(page), (Number) Double.valueOf(perPage))) {
                  // Records without a UUID, or whose player data cannot be found, print nothing.
                  if (record.getUuid() == null) {
                     continue;
                  }

                  PlayerRecord data = conn.lookupData(record.getUuid());
                  if (data != null) {
                     CharSequence line = Message.forType(record.getType());
                     // The active or inactive suffix is added only to records that carry an active
                     // state.
                     if (record.hasActiveState()) {
                        CharSequence suffix = record.isActive() ? Message.ACTIVE_SUFFIX : Message.INACTIVE_SUFFIX;
                        line = line.toString() + String.valueOf(suffix);
                     }

                     String origin = record.getOrigin();
                     // An origin equal to strings[4] adds ORIGIN_SUFFIX after any state suffix.
                     if (Checks.areEqual(strings[4], origin)) {
                        CharSequence suffix = Message.ORIGIN_SUFFIX;
                        line = line.toString() + String.valueOf(suffix);
                     }

                     CharSequence detailLine = null;
                     // A detail line is built only for a non-null origin not starting with '#'
                     // whose server name resolves; strings[6] in the formatted detail is replaced
                     // by that name.
                     if (origin != null && !StringUtils.startsWith$default((CharSequence) origin, '#', false, 2, null)) {
                        String originName = this.getRepository().getServerName(conn, record);
                        if (originName != null) {
                           String detail = this.getRepository().formatPunishment(record, Message.DETAIL_LINE.toString(), record.getCreated(), conn);
                           CharSequence replaced = Messages.replaceEach(detail, new CharSequence[]{strings[6], originName});
                           detailLine = MessageBuilder.renderTemplate(MessageBuilder.renderForRecipient(replaced, record), data);
                        }
                     }

                     // The main line is sent before its detail line so the two stay adjacent in
                     // the output.
                     PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.renderTemplate(MessageBuilder.renderForRecipient(line, record), data));
                     if (detailLine != null) {
                        PunishmentMessenger.notifyCurrentSender(this, detailLine);
                     }
                  }
               }
            } catch (Throwable t) {
               throwable = t;
               throw t;
            } finally {
               Closeables.closeFinally(closeable, throwable);
            }
         } catch (SQLException e) {
            // Connection errors return with no output beyond what was already sent.
            if (!db.isConnectionError(e)) {
               throw e;
            }

            return;
         } finally {
            db.getConnectionHolder().remove();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 626151665), StringDecoder.decode("", 2093947982), StringDecoder.decode("", 1841843741), StringDecoder.decode("", 775924670), StringDecoder.decode("", 2007026169), StringDecoder.decode("", 838190354), StringDecoder.decode("", 1730599920), StringDecoder.decode("", 407131061)};
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
