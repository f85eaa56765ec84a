/*
 * Lists online players other than the sender whose check result reaches the configured threshold.
 * execute looks up the check command handler under strings[0], collects the online players that
 * are not the sender, opens a session and publishes it in the connection holder, then runs one
 * CheckQuery per player while that connection is held. A header with the number of players checked
 * is sent first, followed by one line per flagged player.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OtherPlayersCommand extends AbstractCommand {
   private static String[] strings;

   public OtherPlayersCommand(@NotNull PluginHooks plugin) {
      super(strings[7], plugin);
   }

   @Override
   public void execute(@NotNull Sender sender, @NotNull String[] args) {
      try {
         // When no handler is found, Errors.throwNpe runs below before any session is opened.
         CheckCommand checkCommand = (CheckCommand) this.getContext().getCommandMap().getHandler(strings[0]);
         if (checkCommand != null) {
            Sender[] online = this.getContext().getOnlinePlayers();
            Collection others = new ArrayList<>();

            for (Sender player : online) {
               // The header count is the size of this filtered list, not of all online players.
               if (!Checks.areEqual(player, sender)) {
                  others.add(player);
               }
            }

            List players = (List) others;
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
                  String header = Message.PLAYERS_HEADER.format(strings[2], Integer.valueOf(players.size()));
                  PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.replaceCurrentVariables(header));

                  for (Sender player : (Iterable<Sender>) players) {
                     String name = player.getName();
                     // Only the checked command and the name are given; the remaining constructor
                     // arguments take their defaults.
                     CheckQuery result = new CheckQuery(checkCommand, name, null, false, 0, 14, null).execute();
                     if (!result.isEmpty()) {
                        int count = result.getCount();
                        // With a threshold of 3, a non-empty result with count 2 prints nothing
                        // and one with count 3 prints a line.
                        if (count >= this.getSettings().getConfig().getCheckThreshold()) {
                           // strings[6] in the player's templated line is replaced by the names
                           // from the result.
                           PunishmentMessenger.notifyCurrentSender(this, Messages.replaceEach(MessageBuilder.applyTemplate(Message.ALT_LINE, player), new CharSequence[]{strings[6], result.getNames()}));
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
               // Connection errors end the command quietly after the header and any lines already
               // sent.
               if (!db.isConnectionError(e)) {
                  throw e;
               }

               return;
            } finally {
               db.getConnectionHolder().remove();
            }

            return;
         } else {
            Errors.throwNpe();
            throw null;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 394248627), StringDecoder.decode("", -951045291), StringDecoder.decode("", 396939154), StringDecoder.decode("", -265959738), StringDecoder.decode("", 809990494), StringDecoder.decode("", 90943435), StringDecoder.decode("", 743388184), StringDecoder.decode("", 440270457)};
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
