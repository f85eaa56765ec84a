/*
 * Shows stored information about one player to the command sender. execute checks the argument
 * count, resolves the first argument to a name, and then resolves that name to a PlayerRecord
 * inside a database session. It renders the PLAYER_INFO template for that record, raises it
 * through the shared output and ends by throwing AbortException. The session sits in the manager's
 * connection holder while this runs and is removed in finally. SQL failures that the manager
 * classes as connection errors end the command quietly.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import kotlin.io.CloseableKt;
import org.jetbrains.annotations.NotNull;

public final class InfoCommand extends AbstractCommand {
    private static String[] strings;

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
            // firstOrNull turns an empty args array into null, which is what resolveProvidedName
            // then receives.
            String targetName = (String)ArrayUtils.firstOrNull(args);
            targetName = PunishmentMessenger.resolveProvidedName(this, targetName);
            DatabaseManager database = this.getSessionManager();

            try {
                // Lets the SQLException handler below compile.
                if (false) {
                    throw (SQLException)null;
                }
                DatabaseConnection session = database.openSession(false);
                // Publishes the session in the manager's connection holder; the outer finally
                // clears it on every exit path, including the AbortException below.
                database.getConnectionHolder().set(session);
                Closeable closeable = session;
                Throwable primary = null;

                try {
                    PlayerRecord target = PunishmentMessenger.resolvePlayer$default(this, targetName, false, 2, null);
                    CommandOutput messages = this.logger;
                    CharSequence info = MessageBuilder.renderTemplate(Message.PLAYER_INFO, target);
                    messages.raise(info);
                    throw new AbortException();
                } catch (Throwable failure) {
                    primary = failure;
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(closeable, primary);
                }
            } catch (SQLException e) {
                // Any SQLException that is not a connection error is rethrown.
                if (database.isConnectionError(e)) {
                    return;
                }

                throw e;
            } finally {
                database.getConnectionHolder().remove();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStrings() {
        strings = new String[]{StringDecoder.decode("", 1995284927)};
    }

    static {
        initStrings();
    }

    public InfoCommand(@NotNull PluginHooks plugin) {
        // The command name is read from strings, which the static block fills before any instance
        // exists.
        super(strings[0], plugin);
    }
}
