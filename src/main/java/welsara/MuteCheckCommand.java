/*
 * Looks up a mute for the first argument and reports it through the logger. Text that KeyHasher
 * accepts as an id is tried as a record id first. Otherwise, or when no record has that id, the
 * text is resolved to a player and searched by uuid and address. One database session serves both
 * lookups, and each reply ends by throwing AbortException.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import kotlin.io.CloseableKt;
import org.jetbrains.annotations.NotNull;

public final class MuteCheckCommand extends AbstractCommand {
    private static String[] strings;

    @Override
    public void execute(@NotNull Sender sender, @NotNull String[] args) {
        try {
            // Mask 2 makes the callee use its own default for the argument after args, so the null
            // passed there is ignored.
            PunishmentMessenger.requireArgs$default(this, args, null, 2, null);
            String targetName = (String)ArrayUtils.firstOrNull(args);
            targetName = PunishmentMessenger.resolveProvidedName(this, targetName);
            // Built from the sender and all the arguments, then passed as the last filter to both
            // lookups.
            String appliedFilter = PunishmentMessenger.formatMessage(this, sender, args);
            DatabaseManager database = this.getSessionManager();

            try {
                // Lets the SQLException handler below compile.
                if (false) {
                    throw (SQLException)null;
                }
                DatabaseConnection session = database.openSession(false);
                // Kept in the manager's holder for the length of the lookup; the outer finally
                // removes it on every exit.
                database.getConnectionHolder().set(session);
                Closeable closeable = session;
                Throwable primary = null;

                try {
                    DatabaseConnection c = (DatabaseConnection)closeable;
                    // If no record has this id, control falls through and the same text is
                    // resolved as a player name.
                    if (KeyHasher.isId(targetName)) {
                        Punishment record = c.find(Long.parseLong(targetName), PunishmentType.MUTE, appliedFilter);
                        if (record != null) {
                            String key = record.getUuid();
                            if (key == null) {
                                key = record.getIp();
                            }

                            if (key != null) {
                                PlayerRecord data = PunishmentMessenger.resolvePlayer$default(this, key, false, 2, null);
                                CommandOutput messages = this.logger;
                                CharSequence found = MessageBuilder.renderTemplate(MessageBuilder.renderForRecipient(Message.RECORD_FOUND, record), data);
                                messages.raise(found);
                                // AbortException ends the command after the reply and passes
                                // through the handlers below to leave execute.
                                throw new AbortException();
                            }

                            this.logger.raise(Message.RECORD_NOT_FOUND);
                            throw new AbortException();
                        }
                    }

                    PlayerRecord data = PunishmentMessenger.resolvePlayer$default(this, targetName, false, 2, null);
                    // Mask 48 sets bits 4 and 5, so both trailing booleans take the callee's
                    // defaults rather than the false literals.
                    Punishment p = DatabaseConnection.find$default(c, data.getUuid(), data.getAddress(), PunishmentType.MUTE, appliedFilter, false, false, 48, null);
                    if (p != null) {
                        CommandOutput messages = this.logger;
                        CharSequence found = MessageBuilder.renderTemplate(MessageBuilder.renderForRecipient(Message.RECORD_FOUND, p), data);
                        messages.raise(found);
                        throw new AbortException();
                    }

                    this.logger.raise(MessageBuilder.renderTemplate(Message.RECORD_NOT_FOUND, data));
                    throw new AbortException();
                } catch (Throwable failure) {
                    primary = failure;
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(closeable, primary);
                }
            } catch (SQLException e) {
                // Lost-connection errors end the command silently; any other SQL error is
                // rethrown.
                if (database.isConnectionError(e)) {
                    return;
                }

                throw e;
            } finally {
                database.getConnectionHolder().remove();
            }
        } catch (Throwable thrown) {
            // Rethrows anything, checked or not, including AbortException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStrings() {
        strings = new String[]{StringDecoder.decode("", -504513757)};
    }

    static {
        // Runs before any constructor, which passes strings[0] as the first super argument.
        initStrings();
    }

    public MuteCheckCommand(@NotNull PluginHooks plugin) {
        super(strings[0], plugin);
    }
}
