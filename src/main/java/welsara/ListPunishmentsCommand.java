/*
 * Implements a command that prints the records listed under a target name, one message per entry.
 * The limit comes from the second argument, or 10 when it is absent. When the config's show-all
 * option is on, only the console may run it. The limit lives in an IntCounter shared with every
 * EntrySupplier created for an entry, and entries whose names contain '#' raise that counter
 * instead of being printed. Session handling follows the same open, hold, close and clear order as
 * the other commands here, dropping only connection-level SQL errors.
 */
package welsara;

import java.sql.SQLException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListPunishmentsCommand extends AbstractCommand {

    /**
     * Decoded once. Index 6 is the command name; indexes 0, 2, 3 and 5 are passed to the header,
     * limit and entry formatting.
     */
    private static String[] names;

    static {
        initNames();
    }

    private static final void initNames() {
        names = new String[]{
                StringDecoder.decode("", 853972651),
                StringDecoder.decode("", 1624250996),
                StringDecoder.decode("", -1347911611),
                StringDecoder.decode("", 770283292),
                StringDecoder.decode("", -954340920),
                StringDecoder.decode("", 1344315770),
                StringDecoder.decode("", -2042726366),
        };
    }

    public ListPunishmentsCommand(@NotNull PluginHooks plugin) {
        super(names[6], plugin);
    }

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
            // In show-all mode a player gets CONSOLE_ONLY, and the command stops before any
            // lookup.
            if ((getSettings().getConfig().isShowAll() && !sender.isConsole())) {
                AbstractPunishmentTask.logger.log(Message.CONSOLE_ONLY);
                throw new AbortException();
            }
            String target = PunishmentMessenger.resolveProvidedName(this, ArrayUtils.first(args));
            // A mutable counter is used instead of a local int so every EntrySupplier shares the
            // same value object.
            IntCounter limit = new IntCounter();
            limit.value = ListLimit.parse(args, 1, 10);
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
                    List<PlayerRecord> list = connection.listRecords(target);
                    if (list.isEmpty()) {
                        AbstractPunishmentTask.logger.log(Message.NO_RECORDS);
                        throw new AbortException();
                    }
                    String header = Message.LIST_HEADER.format(names[0], target);
                    // The header shows the requested limit before it is clamped to the list size
                    // below. For example, a limit of 10 with 4 records still shows 10.
                    PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.replaceCurrentVariables(MessageBuilder.wrapWithDollar(header, names[2], limit.value)));
                    // Clamping keeps list.get within range for the loop.
                    limit.value = Math.min(limit.value, list.size());
                    // the bound is fixed here; skipped entries only raise the shared limit
                    int count = limit.value;
                    for (int i = 0; i < count; i++) {
                        PlayerRecord item = list.get(i);
                        String nameValue = item.getName();
                        // Entries with a null name are skipped without raising the limit, so each
                        // one reduces the number printed.
                        if (nameValue == null) {
                            continue;
                        }
                        // Worked case: with 12 records and a limit of 10, count is 10. If two of
                        // the first ten names contain '#', limit.value rises to 12 but only eight
                        // entries are printed. The raise stops once limit.value reaches the list
                        // size.
                        if (StringUtils.contains(nameValue, '#', false, 2, null)) {
                            if (limit.value < list.size()) {
                                limit.value++;
                            }
                            continue;
                        }
                        String output = Message.LIST_ENTRY.format(names[3], nameValue);
                        // Each entry message is rendered against its record, then passed to
                        // replaceIfMatch with names[5] and an EntrySupplier that holds the record,
                        // this command, the target and the shared counter.
                        PunishmentMessenger.notifyCurrentSender(
                                this,
                                MessageBuilder.replaceIfMatch(
                                        MessageBuilder.renderTemplate(
                                                output,
                                                item
                                        ),
                                        names[5],
                                        new EntrySupplier(
                                                item,
                                                this,
                                                target,
                                                limit
                                        )
                                )
                        );
                    }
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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
