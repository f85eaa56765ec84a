/*
 * Imports punishment history from another plugin's SQL tables through a JDBC connection.
 * insertRecord runs a first query and turns each row into an IMPORTED Punishment tied to the UUID
 * resolved from the row's name. That entry is inserted only when the database has nothing for that
 * id, and the row is also handed to InsertEntryTask. When silent is true, a second query follows,
 * and its rows become name-only Punishments passed to addRecord with the shared counters. Each
 * statement and result set is closed through Closeables.closeFinally, and any failure leaves the
 * method unchecked through sneakyThrow.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

public final class SqlHistoryImporter extends Importer {
    @Override
    public void insertRecord(@NotNull final String from, @NotNull final Sender commandSender, @NotNull final DatabaseConnection database, @NotNull final Connection connection, final boolean silent) {
        try {
            // Rows are read only when execute returns true, which in JDBC means the first result
            // is a ResultSet. An update count or an empty first result skips straight to the
            // silent phase.
            final PreparedStatement statement = connection.prepareStatement(SqlHistoryImporter.strings[1]);
            // Holds the throwable raised inside the try so that the close in finally is given the
            // primary failure along with the resource.
            Throwable statementError = null;
            try {
                if (statement.execute()) {
                    Checks.notNull(statement, SqlHistoryImporter.strings[2]);
                    final ResultSet set = statement.getResultSet();
                    Throwable setError = null;
                    try {
                        while (set.next()) {
                            final String name = set.getString(SqlHistoryImporter.strings[3]);
                            final String source = set.getString(SqlHistoryImporter.strings[4]);
                            final String reason = set.getString(SqlHistoryImporter.strings[5]);
                            // Both stored times are multiplied by 1000, as from seconds to
                            // milliseconds. For example, 1700000000 becomes 1700000000000 before
                            // it reaches the Punishment. The multiplication is on long values, so
                            // it cannot overflow for realistic timestamps.
                            final long time = set.getLong(SqlHistoryImporter.strings[6]) * 1000L;
                            final long until = set.getLong(SqlHistoryImporter.strings[7]) * 1000L;
                            // resolveUuid can return null here. In that case the entry still
                            // carries a null id, and the InsertEntryTask step below is skipped for
                            // the row.
                            final String resolvedId = this.resolveUuid(name);
                            final PunishmentType type = PunishmentType.IMPORTED;
                            Checks.notNull(reason, SqlHistoryImporter.strings[8]);
                            // Compared with the silent-phase record, this one fills the id slot
                            // with resolvedId, leaves the name slot null and passes false in the
                            // first of the three flag positions.
                            final Punishment entry = new Punishment(type, resolvedId, null, reason, this.resolveUuid(source), source, SqlHistoryImporter.strings[9], null, time, until, (byte)(-1), false, false, true, 0L, 16384, null);
                            // The lookup by resolvedId guards against duplicates: rerunning the
                            // import does not insert a second entry for an id that already has
                            // one. The counter is incremented only for rows that were actually
                            // inserted.
                            if (DatabaseConnection.find$default(database, resolvedId, null, null, null, false, false, 62, null) == null) {
                                database.insert(entry);
                                this.getCounter().incrementAndGet();
                            }
                            else {
                                // A skipped row is reported by name, so the log shows which
                                // players already had an entry.
                                this.getLogger().warning(SqlHistoryImporter.strings[10] + name);
                            }
                            if (resolvedId != null) {
                                final PluginHooks plugin = this.getContext();
                                Checks.notNull(name, SqlHistoryImporter.strings[11]);
                                // run is called directly rather than scheduled, so the task
                                // finishes on this thread before the next row is read.
                                new InsertEntryTask(plugin, name, resolvedId, SqlHistoryImporter.strings[12]).run();
                            }
                        }
                    }
                    catch (final Throwable thrown) {
                        // Recorded before rethrowing so that closeFinally sees the original error
                        // rather than one that only arises while closing.
                        setError = thrown;
                        throw thrown;
                    }
                    finally {
                        Closeables.closeFinally(set, setError);
                    }
                }
                // The second phase starts only after the first result set is closed. The first
                // statement stays open until the outer finally.
                if (silent) {
                    this.getLogger().info(SqlHistoryImporter.strings[13]);
                    final PreparedStatement statement2 = connection.prepareStatement(SqlHistoryImporter.strings[14]);
                    Throwable secondStatementError = null;
                    try {
                        if (statement2.execute()) {
                            Checks.notNull(statement2, SqlHistoryImporter.strings[15]);
                            final ResultSet set2 = statement2.getResultSet();
                            Throwable secondSetError = null;
                            try {
                                while (set2.next()) {
                                    final String target = set2.getString(SqlHistoryImporter.strings[16]);
                                    final String source = set2.getString(SqlHistoryImporter.strings[17]);
                                    final String reason = set2.getString(SqlHistoryImporter.strings[18]);
                                    final long timeSeconds = set2.getLong(SqlHistoryImporter.strings[19]);
                                    final long time = timeSeconds * 1000L;
                                    final long untilSeconds = set2.getLong(SqlHistoryImporter.strings[20]);
                                    final long until = untilSeconds * 1000L;
                                    final PunishmentType type = PunishmentType.IMPORTED;
                                    Checks.notNull(reason, SqlHistoryImporter.strings[21]);
                                    // These records carry the target name but no id. No duplicate
                                    // lookup is done in this method; deduplication and counting
                                    // are left to addRecord, which receives both counters.
                                    this.addRecord(database, new Punishment(type, null, target, reason, this.resolveUuid(source), source, SqlHistoryImporter.strings[22], null, time, until, (byte)(-1), false, true, true, 0L, 16384, null), this.getCounter(), this.getTotalCounter());
                                }
                            }
                            catch (final Throwable thrown) {
                                secondSetError = thrown;
                                throw thrown;
                            }
                            finally {
                                Closeables.closeFinally(set2, secondSetError);
                            }
                        }
                    }
                    catch (final Throwable thrown) {
                        secondStatementError = thrown;
                        throw thrown;
                    }
                    finally {
                        // Closes the second statement even when reading its rows failed, passing
                        // that failure along.
                        Closeables.closeFinally(statement2, secondStatementError);
                    }
                }
            }
            catch (final Throwable thrown) {
                statementError = thrown;
                throw thrown;
            }
            finally {
                // The outer statement is closed last, after any second statement, which reverses
                // the order in which they were opened.
                Closeables.closeFinally(statement, statementError);
            }
        }
        catch (final Throwable thrown) {
            // Every throwable, including checked SQL exceptions, leaves unchanged, without
            // wrapping and without a throws clause on this override.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean matchesName(@NotNull final String name) {
        // Accepts a name when either the inherited check or StringUtils.equals against strings[0],
        // called with its flag set to true, reports a match.
        return super.matchesName(name) || StringUtils.equals(name, SqlHistoryImporter.strings[0], true);
    }

    public SqlHistoryImporter(@NotNull final PluginHooks pluginHooks) {
        // The importer's own name for the superclass comes from strings[23].
        super(pluginHooks, SqlHistoryImporter.strings[23]);
    }

    /**
     * Filled once in the static initializer before any instance exists. The code reads it only by
     * fixed index, so reordering entries changes which query, column or message each use gets.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -399517791),
                StringDecoder.decode("",
                1043149485), StringDecoder.decode("", 616647023),
                StringDecoder.decode("", 1496620657),
                StringDecoder.decode("", -21250307),
                StringDecoder.decode("", 755991211),
                StringDecoder.decode("", -1674665419),
                StringDecoder.decode("", 1554642621),
                StringDecoder.decode("", 422179022), StringDecoder.decode("", -1673424444),
                StringDecoder.decode("",
                868849344), StringDecoder.decode("", -1777952943), StringDecoder.decode("", 197996314),
                StringDecoder.decode("",
                1830104190),
                StringDecoder.decode("",
                -1263522079), StringDecoder.decode("", -1408795759),
                StringDecoder.decode("", -731490656),
                StringDecoder.decode("", -95691059),
                StringDecoder.decode("", -224179543),
                StringDecoder.decode("", -207048587),
                StringDecoder.decode("", 516564494),
                StringDecoder.decode("", -677520540), StringDecoder.decode("", -259609203),
                StringDecoder.decode("", 961510235)};
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so the
        // compiler asks for no throws clause. The object thrown is the original one. The declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
