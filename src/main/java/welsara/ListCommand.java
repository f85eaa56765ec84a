/*
 * Lists the punishment history of the sender or of a named player. execute decides whose history
 * is wanted and checks one of two permissions depending on whether that is the sender. It builds a
 * filter from the arguments, then opens a database session and fetches records of all punishment
 * types for the target's uuid and address. It sends a header followed by one line per record, and
 * active records get a suffix chosen by whether they are permanent. As in the other commands, the
 * connection holder is set for the call and cleared in finally.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ListCommand extends AbstractCommand {
    private static String[] strings;

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            String name = sender.getName();
            Intrinsics.checkNotNullExpressionValue(name, strings[1]);
            String pattern = name;
            String id = sender.getId();
            Intrinsics.checkNotNullExpressionValue(id, strings[2]);
            String uuid = id;
            // With no argument the sender's own id is used, so the command defaults to the sender.
            String selfOrTarget = (String)ArrayUtils.first(args);
            if (selfOrTarget == null) {
                selfOrTarget = uuid;
            }

            selfOrTarget = PunishmentMessenger.resolveProvidedName(this, selfOrTarget);
            // The target counts as the sender when it equals the sender's name or id, ignoring
            // case; any other target needs the permission in strings[4].
            if (!StringUtils.equalsIgnoreCase(selfOrTarget, pattern, true) && !StringUtils.equalsIgnoreCase(selfOrTarget, uuid, true)) {
                PunishmentMessenger.requireSenderPermission(this, strings[4]);
            } else {
                // Checking oneself needs its own permission, and a console sender is refused with
                // SELF_CHECK_DENIED.
                PunishmentMessenger.requireSenderPermission(this, strings[3]);
                CommandOutput messages = this.logger;
                boolean console = sender.isConsole();
                CharSequence denied = Message.SELF_CHECK_DENIED;
                if (console) {
                    messages.raise(denied);
                    throw new AbortException();
                }
            }

            // formatMessage turns the sender and args into the filter that findAll receives.
            String appliedFilter = PunishmentMessenger.formatMessage(this, sender, args);
            DatabaseManager database = this.getSessionManager();

            try {
                // Lets the SQLException handler below compile.
                if (false) {
                    throw (SQLException)null;
                }
                DatabaseConnection session = database.openSession(false);
                database.getConnectionHolder().set(session);
                Closeable closeable = session;
                Throwable primary = null;

                try {
                    DatabaseConnection c = (DatabaseConnection)closeable;
                    PlayerRecord target = PunishmentMessenger.resolvePlayer$default(this, selfOrTarget, false, 2, null);
                    // The results are copied into a new list before they are iterated.
                    List records = CollectionUtil.copy((Iterable) c.findAll(target.getUuid(), target.getAddress(), PunishmentType.ALL, appliedFilter, true, 512));
                    CharSequence header = MessageBuilder.renderTemplate(Message.HISTORY_HEADER, target);
                    PunishmentMessenger.notifyCurrentSender(this, header);

                    for (Punishment p : (Iterable<Punishment>) records) {
                        CharSequence typeMsg = Message.forType(p.getType());
                        Intrinsics.checkNotNullExpressionValue(typeMsg, strings[5]);
                        CharSequence line = typeMsg;
                        // The suffix is chosen by isPermanent but appended only when isActive
                        // holds; an inactive record shows its type text alone.
                        CharSequence activeSuffix = p.isPermanent() ? Message.PERMANENT_ACTIVE_SUFFIX : Message.TEMPORARY_ACTIVE_SUFFIX;
                        if (PunishmentChecks.isActive(p)) {
                            line = line.toString() + String.valueOf(activeSuffix);
                        }

                        // Each line is rendered for the record first and then for the target
                        // player before it goes to the current sender.
                        PunishmentMessenger.notifyCurrentSender(this, MessageBuilder.renderTemplate(MessageBuilder.renderForRecipient(line, p), target));
                    }
                } catch (Throwable failure) {
                    primary = failure;
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(closeable, primary);
                }
            } catch (SQLException e) {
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

    @Override
    public String getPermission() {
        // This permission comes from strings[0] and is separate from the two that execute checks.
        return strings[0];
    }

    public ListCommand(@NotNull PluginHooks plugin) {
        super(strings[6], plugin);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStrings() {
        strings = new String[]{StringDecoder.decode("",
                -441838061), StringDecoder.decode("", -1001795732),
                StringDecoder.decode("",
                -1216163388),
                StringDecoder.decode("",
                746885610),
                StringDecoder.decode("",
                -1196302238),
                StringDecoder.decode("",
                -1320865358), StringDecoder.decode("", 817952581)};
    }

    static {
        initStrings();
    }
}
