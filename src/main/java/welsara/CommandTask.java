/*
 * Runs an Action against a newly opened database session for a given Sender, then closes the
 * session. While the action runs, the sender sits in the shared messenger's current-sender holder
 * and the connection in the database's connection holder, and finally blocks remove both
 * afterwards. A CommandException is reported to the sender as a message. An SQLException that the
 * database counts as a connection error is dropped, and any other SQLException goes to the
 * database's handleException.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

final class CommandTask implements Runnable {
    protected final DatabaseManager database;
    protected final Sender sender;
    protected final Action action;
    private static String[] strings;

    static {
        loadStrings();
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommandOutput messenger = AbstractPunishmentTask.logger;
        Sender sender = this.sender;
        Checks.notNull(sender, strings[0]);
        // Set before the session opens so code reached from the action can find the sender; the
        // outermost finally removes it even when something throws.
        messenger.currentSender().set(sender);
        try {
            try {
                DatabaseManager database = this.database;
                Action action = this.action;
                try {
                    // The calls below declare no checked exceptions; this keeps the SQLException handler legal
                    if (false) {
                        throw (SQLException) null;
                    }
                    DatabaseConnection connection = database.openSession(false);
                    // Published so code called by the action can reach this connection without a
                    // parameter; the inner finally clears it on every exit path.
                    database.getConnectionHolder().set(connection);
                    Closeable closeable = connection;
                    // Records whatever the action threw so closeFinally receives the failure
                    // together with the connection it closes.
                    Throwable error = null;
                    try {
                        action.apply(connection);
                    } catch (Throwable t) {
                        error = t;
                        throw t;
                    } finally {
                        Closeables.closeFinally(closeable, error);
                    }
                } catch (SQLException e) {
                    // Connection errors end the task here with nothing sent or logged; any other
                    // SQLException is rethrown to the outer handler.
                    if (!database.isConnectionError(e)) {
                        throw e;
                    }
                } finally {
                    database.getConnectionHolder().remove();
                }
            } catch (CommandException e2) {
                Sender target = this.sender;
                Checks.notNull(target, strings[1]);
                // String.valueOf turns a null reason into the text "null" instead of failing.
                AbstractPunishmentTask.logger.sendMessage(target, String.valueOf(e2.getReason()));
            } catch (SQLException e3) {
                this.database.handleException(e3);
            }
        } finally {
            messenger.currentSender().remove();
        }
    }

    CommandTask(DatabaseManager database, Sender sender, Action action) {
        this.database = database;
        this.sender = sender;
        this.action = action;
    }

    private static final void loadStrings() {
        strings = new String[]{StringDecoder.decode("", -1717642666),
                StringDecoder.decode("", 1825242451)};
    }
}
