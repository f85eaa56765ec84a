package welsara;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

final class Database2 extends PluginComponent {
    private ConnectionHolder connection;
    private AtomicBoolean connected = new AtomicBoolean();
    private AtomicLong counter;
    private LockHandle[] entries;
    private LockHandle currentEntry;
    private byte state;
    private boolean enabled;
    private final ThreadLocal threadLocal = new ThreadLocal<>();
    private String tablePrefix;

    private final LazyValue2 databaseVersion = LazyFactory.create((Initializer) new ServiceSupplier(this));
    private final AtomicBoolean warningShown;
    private long lastCheck;
    protected static final int retryLimit;
    private static final String driverClass;
    private static String[] strings;

    /**
     * Reloads the entry list and picks this server's entry, at most once per 3000 ms unless force
     * is set.
     */
    public final void refresh(@NotNull DatabaseConnection db, boolean notify, boolean force) {
        try {
            // The timestamp is only set at the end of a full pass, so a failed or reset pass
            // leaves the next call unthrottled.
            if (System.currentTimeMillis() - counter.get() < 3000L && !force) {
                return;
            }

            String serverSecret = getCore().getConfig().getServerSecret();
            boolean foundValidEntry = false;
            List<LockHandle> entriesList = new ArrayList<>();

            try (StatementWrapper query = db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[191] + Rule.DEFAULT)));
                 ResultSet resultSet = executeQuery(query)) {
                while (resultSet.next()) {
                    LockHandle entry = new LockHandle(resultSet.getLong(strings[192]), resultSet.getString(strings[193]), resultSet.getString(strings[194]));
                    entriesList.add(entry);
                    // Only the first row whose key equals the server secret is taken; later
                    // matches are still listed but never become current. If none match, the
                    // previous current entry is kept.
                    if (!foundValidEntry && Objects.equals(entry.getKey(), serverSecret)) {
                        foundValidEntry = true;
                        currentEntry = entry;
                        // Entries at the maximum level are reset and the tables resynchronised
                        if (entry.getLevel() >= 65535) {
                            plugin.getLogger().severe(strings[195]);
                            SqlRunner.run(db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[197] + Rule.DEFAULT))));
                            createTables(System.nanoTime(), false, false, true);
                            // Two sync events are sent, one with 0 and one with 1; both must go
                            // out for the reset to reach all listeners.
                            DatabaseConnection.dispatch(db, EventType.SYNC, null, 0L, 2, null);
                            DatabaseConnection.dispatch(db, EventType.SYNC, null, 1L, 2, null);
                            // The resync runs after three poll intervals, not one.
                            plugin.scheduleDelayed(new ResyncTask(this), coreOf(this).getConfig().getPollInterval() * 3);
                            return;
                        }
                    }
                }
            }

            entries = entriesList.toArray(new LockHandle[0]);
            LockHandle entry2 = currentEntry;
            if (notify && entry2 != null) {
                getCore().logInfo(strings[199] + Objects.requireNonNull(entry2.getName()));
                String str_level = String.valueOf(entry2.getLevel());
                // A marked entry gets a suffix after its level in the log line.
                if (entry2.isMarked())
                    str_level += strings[200];
                getCore().logInfo(strings[201] + Objects.requireNonNull(entry2.getKey()) + strings[202] + str_level + '>');
            }
            counter.set(System.currentTimeMillis());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inserts this server's row if the secret is unknown, or renames it and every enabled rule's
     * references when the stored name differs. Then refreshes now or after the delay.
     */
    public final void syncServerName(@NotNull DatabaseConnection db, long delay, boolean force) {
        try {
            PluginConfig config = getCore().getConfig();
            String serverName = config.getServerName();
            String serverSecret = config.getServerSecret();

            String selectSql = SqlBuilder.expand(strings[467] + Rule.DEFAULT);
            CharSequence selectWhere = strings[468];
            // An empty query part fails with IllegalArgumentException before anything is prepared.
            for (CharSequence part : new CharSequence[]{selectSql, selectWhere}) {
                if (part.length() == 0) {
                    throw new IllegalArgumentException(strings[469]);
                }
            }
            StatementWrapper select = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(selectSql) + strings[470] + selectWhere)));
            select.bind(serverSecret);
            ResultSet resultSet = SqlRunner.execute(select);
            try {
                if (!resultSet.next()) {
                    // The column count is commas + 1. For example, 2 commas mean 3 columns and 3
                    // repeats below.
                    String columns = strings[471];
                    int commas = 0;
                    for (int index = 0; index < columns.length(); index++) {
                        if (columns.charAt(index) == ',') {
                            commas++;
                        }
                    }
                    String placeholders = strings[472];
                    if (commas > 0) {
                        // One placeholder per column, without the trailing separator
                        StringBuilder builder = new StringBuilder(commas * 2);
                        for (int column = 0; column <= commas; column++) {
                            builder.append(strings[473]);
                        }
                        String joined = builder.toString();
                        placeholders = joined.substring(0, Math.max(0, joined.length() - 1));
                    }
                    StatementWrapper insert = db.prepare(SqlBuilder.compile(SqlBuilder.expand(strings[475] + Rule.DEFAULT + '(' + columns
                            + strings[476] + placeholders + ')')));
                    // The bind order must match the column order: name first, then secret.
                    insert.bind(serverName);
                    insert.bind(serverSecret);
                    SqlRunner.execute(insert);
                } else {
                    String storedName = resultSet.getString(strings[477]);
                    if (!Objects.equals(serverName, storedName)) {
                        getCore().logInfo(strings[478] + storedName + strings[479] + serverName + '"');

                        String updateSql = SqlBuilder.append(SqlBuilder.expand(strings[480] + Rule.DEFAULT), strings[481]);
                        CharSequence updateWhere = strings[482];
                        for (CharSequence part : new CharSequence[]{updateSql, updateWhere}) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(strings[483]);
                            }
                        }
                        StatementWrapper update = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(updateSql) + strings[484] + updateWhere)));
                        update.bind(serverName);
                        update.bind(serverSecret);
                        SqlRunner.execute(update);

                        // For each enabled rule, both statements bind the new name before the old
                        // one, so old references are rewritten to the new name.
                        for (Rule rule : Rule.all()) {
                            if (rule.isEnabled()) {
                                String firstSql = SqlBuilder.append(SqlBuilder.expand(strings[485] + rule), strings[486]);
                                CharSequence firstWhere = strings[487];
                                for (CharSequence part : new CharSequence[]{firstSql, firstWhere}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[488]);
                                    }
                                }
                                StatementWrapper first = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(firstSql) + strings[489] + firstWhere)));
                                first.bind(serverName);
                                first.bind(storedName);
                                SqlRunner.execute(first);

                                String secondSql = SqlBuilder.append(SqlBuilder.expand(strings[490] + rule), strings[491]);
                                CharSequence secondWhere = strings[492];
                                for (CharSequence part : new CharSequence[]{secondSql, secondWhere}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[493]);
                                    }
                                }
                                StatementWrapper second = db.prepare(SqlBuilder.compile(SqlBuilder.expand(SqlBuilder.normalize(secondSql) + strings[494] + secondWhere)));
                                second.bind(serverName);
                                second.bind(storedName);
                                SqlRunner.execute(second);
                            }
                        }
                    }
                }
                // Refresh is reached only when no exception was thrown above.
                if (delay <= 0L) {
                    refresh(db, true, force);
                } else {
                    plugin.scheduleDelayed(new DeferredCall(this, db, force), delay);
                }
            } catch (Exception e) {
                // SQL errors go to the shared handler; anything else is logged and swallowed.
                if (e instanceof SQLException) {
                    handleSqlException(e);
                } else {
                    PluginBootstrap.logException(getCore(), e, 0, 2, null);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void closeStatement(Database2 database, Statement statement) {
        database.close(statement);
    }

    public final List parseConfigEntries(@NotNull PluginBootstrap core) {
        String[] lines = core.getConfig().getEntryLines();
        List<TaggedString> entries = new ArrayList<>(lines.length);
        for (String line : lines) {
            // The limit of 4 leaves any further separators inside the fourth field. A line that
            // splits into one field fails on parts[1].
            String[] parts = Pattern.compile(strings[89]).split(line, 4);
            if (core.isDebug()) {
                core.logInfo(strings[91] + Arrays.toString(parts));
            }
            String value = parts.length > 2 ? parts[2] : null;
            String replacement = parts.length > 3 ? parts[3] : null;
            if (replacement != null) {
                // The value changes only when a fourth field exists, and it keeps the replacement
                // alongside.
                value = value != null ? value.replace(strings[93], replacement) : null;
            }
            // Lowercasing with a fixed locale keeps keys the same whatever the default locale is.
            entries.add(new TaggedString(parts[0].toLowerCase(Locale.ENGLISH), parts[1], value, replacement));
        }
        return entries;
    }

    public final boolean isConnected() {
        // The field is read once so the null check and the closed check see the same holder.
        ConnectionHolder connection = this.connection;
        return connection != null && (!connection.isClosed() && connected.get());
    }

    public final DatabaseConnection getConnection() {
        return openConnection(false);
    }

    public final LockHandle getCurrentEntry() {
        return currentEntry;
    }

    public final boolean isShutdownError(@NotNull Throwable e) {
        String message = e.getMessage();
        // A null message is swapped for a fixed string, so the checks below never see null.
        if (message == null) {
            message = strings[218];
        }
        PluginHooks hooks = this.plugin;
        // This is only true while the plugin is disabled or disabling and the message holds one of
        // the listed markers.
        return (!hooks.isEnabled() || hooks.isDisabling())
                && (message.contains(strings[220])
                || message.contains(strings[221])
                || message.contains(strings[222])
                || message.contains(strings[223])
                || message.contains(strings[224]));
    }

    public static final PluginBootstrap coreOf(Database2 database) {
        return database.getCore();
    }

    private final void reportFailure() {
        // Across threads, the warning and hook fire only on the first failure; every later one
        // logs at severe level.
        if (this.warningShown.compareAndSet(false, true)) {
            plugin.getLogger().warning(strings[121]);
            Hook hook = (Hook) plugin.getHooks().get(strings[124]);
            if (hook != null) {
                hook.trigger(plugin.getContext());
            }
        } else {
            plugin.getLogger().severe(strings[126]);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets checked exceptions pass through unchanged. The return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
