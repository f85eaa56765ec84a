/*
 * Implements a command that gathers one player's stored punishments of every type and passes the
 * combined list to the shared list-sending defaults. It checks the arguments, derives a limit
 * through RecordListDefaults, and resolves the first argument to a player record whose UUID keys
 * the queries. The queries run on a session placed in the manager's connection holder; the session
 * is closed with the body's failure and cleared from the holder in finally blocks. A missing UUID
 * aborts with a not-found message, and connection-level SQL errors are dropped without a reply.
 */
package welsara;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListBansCommand extends AbstractCommand implements RecordListDefaults {

    /**
     * Delegates to the shared counting default; execute always passes an empty list as the output
     * collection.
     */
    @Override
    public int getLimit(@NotNull PluginHooks plugin, @NotNull String[] args, @NotNull Collection output) {
        return RecordListDefaults.getCount(this, plugin, args, output);
    }

    /**
     * Single entry, decoded at class initialization and used only as the command name.
     */
    private static String[] names;

    static {
        initNames();
    }

    private static final void initNames() {
        names = new String[]{
                StringDecoder.decode("", 159170786),
        };
    }

    public ListBansCommand(@NotNull PluginHooks plugin) {
        super(names[0], plugin);
    }

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
            // The limit is computed before the session opens, so anything it throws happens
            // without a connection.
            int limit = getLimit(
                    getContext(),
                    args,
                    CollectionUtil.emptyList()
            );
            String target = PunishmentMessenger.resolveProvidedName(this, ArrayUtils.first(args));
            DatabaseManager db = getSessionManager();
            try {
                // openConnection can throw SQLException without declaring it
                if (false) {
                    throw (SQLException) null;
                }
                DatabaseConnection connection = db.openSession(false);
                db.getConnectionHolder().set(connection);
                Throwable failure = null;
                try {
                    PlayerRecord origin = PunishmentMessenger.resolvePlayer(this, target, false);
                    String uuid = origin.getUuid();
                    // A record without a UUID cannot key the queries, so the command aborts here.
                    // The finally blocks still close the connection and clear the holder.
                    if (uuid == null) {
                        AbstractPunishmentTask.logger.log(Message.SERVER_NOT_FOUND);
                        throw new AbortException();
                    }
                    String filter = PunishmentMessenger.formatMessage(this, sender, args);
                    Collection<Punishment> list = new ArrayList<>();
                    // The limit applies to each type separately, so the combined list can exceed
                    // it. With a limit of 5 and three types, up to 15 records would be collected.
                    for (PunishmentType type : PunishmentType.all()) {
                        list.addAll(
                                connection.queryRecords(
                                        uuid,
                                        type,
                                        filter,
                                        limit
                                )
                        );
                    }
                    // The collected records are converted with CollectionUtil.toList and sent
                    // through the default-argument variant of sendList; the arguments passed as
                    // null are left to that variant.
                    RecordListDefaults.sendList$default(
                            this,
                            origin,
                            args,
                            CollectionUtil.toList(list),
                            null,
                            8,
                            null
                    );
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    Closeables.closeFinally(connection, failure);
                }
            } catch (SQLException exception) {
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
     * Forwards to the shared default, passing this command as the first argument.
     */
    @Override
    public void sendList(
            @NotNull PlayerRecord origin,
            @NotNull String[] args,
            @NotNull List list,
            @NotNull AbstractCommand command
    ) {
        RecordListDefaults.sendList(this, origin, args, list, command);
    }

    /**
     * LIST_EMPTY is this command's message for an empty result.
     */
    @Override
    public CharSequence getEmptyMessage() {
        return Message.LIST_EMPTY;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
