/*
 * Implements a command that looks up one target through a CheckQuery and sends the sender a header
 * line and a detail line. The target comes from the first argument, and an optional limit from the
 * second, falling back to the configured history limit. A database session is opened and placed in
 * the manager's connection holder while the query runs. Finally blocks then close it and clear the
 * holder, even on early return or failure. SQL errors that the manager classes as connection
 * errors are dropped; every other throwable is rethrown unchecked.
 */
package welsara;

import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class CheckCommand extends AbstractCommand {

    /**
     * Filled once by the static initializer. Index 3 is the command name and index 0 is the
     * permission checked for the header choice; indexes 1 and 2 are passed to the count and header
     * formatting.
     */
    private static String[] names;

    private static final void initNames() {
        names = new String[]{
                StringDecoder.decode("", 807143549),
                StringDecoder.decode("", 1917100885),
                StringDecoder.decode("", 1838940976),
                StringDecoder.decode("", -1394097636),
        };
    }

    static {
        initNames();
    }

    public CheckCommand(@NotNull PluginHooks plugin) {
        super(names[3], plugin);
    }

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            // With no target, the usage message is logged and AbortException stops the command
            // before any database work.
            if (args.length == 0) {
                AbstractPunishmentTask.logger.log(Message.USAGE);
                throw new AbortException();
            }
            String target = PunishmentMessenger.resolveProvidedName(this, ArrayUtils.first(args));
            // The optional limit is read from index 1; when it is absent, the configured history
            // limit is used.
            int limit = ListLimit.parse(args, 1, getSettings().getConfig().getHistoryLimit());
            DatabaseManager db = getSessionManager();
            try {
                // openConnection can throw SQLException without declaring it
                if (false) {
                    throw (SQLException) null;
                }
                DatabaseConnection connection = db.openSession(false);
                db.getConnectionHolder().set(connection);
                // Holds the body's exception so closeFinally knows whether the body failed. It
                // stays null on normal completion, including the empty-result return below.
                Throwable failure = null;
                try {
                    CheckQuery query = new CheckQuery(this, target, sender, false, limit).execute();
                    if (query.isEmpty()) {
                        return;
                    }
                    // The limited header is chosen when a non-console sender runs with verbose
                    // config, or when the sender lacks the names[0] permission. For example, a
                    // console sender holding the permission gets the full header even when verbose
                    // is on.
                    boolean limited = (!sender.isConsole() && getSettings().getConfig().isVerbose())
                            || !sender.hasPermission(names[0]);
                    // A counted query shows its count formatted into RESULT_COUNT; any other query
                    // shows its own message.
                    String string = (
                            query.isCounted() ?
                                    (
                                            (Message.RESULT_COUNT.format(
                                                    names[1],
                                                    query.getCount()
                                            ))
                                    ) : query.getMessage()
                    );
                    CharSequence header = MessageBuilder.wrapWithDollar(
                            limited ? Message.CHECK_HEADER_LIMITED : Message.CHECK_HEADER,
                            names[2],
                            string
                    );
                    AbstractPunishmentTask.logger.send(sender, MessageBuilder.renderTemplate(header, query.getPunishment()));
                    AbstractPunishmentTask.logger.send(sender, query.getDetail());
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    Closeables.closeFinally(connection, failure);
                }
            } catch (SQLException exception) {
                // A dropped connection error leaves the sender with no reply.
                if (!db.isConnectionError(exception)) {
                    throw exception;
                }
            } finally {
                db.getConnectionHolder().remove();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to T is unchecked after
     * erasure, so checked exceptions such as SQLException leave execute unchanged. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
