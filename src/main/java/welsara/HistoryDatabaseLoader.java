/*
 * Copies history entries from a source SQL database. For each row of the main query, a second
 * prepared query looks up the target name by the row's integer key, and only rows whose lookup
 * returns a row are saved. Dates are read through the repository and turned into epoch
 * milliseconds, then passed with the shared counter to Importer.saveRecordWithDefaults. Any
 * Throwable is rethrown unchanged through sneakyThrow.
 */
package welsara;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class HistoryDatabaseLoader extends Importer {
    /**
     * Thirteen decoded entries, indices 0 to 12, filled by the static initializer; the constructor
     * reads entry 12, so initStrings must have run first.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    @Override
    public void insertRecord(@NotNull String name, @NotNull Sender commandSender, @NotNull DatabaseConnection connection, @NotNull java.sql.Connection queryConnection, boolean stmt) {
        try {
            try (PreparedStatement preparedStatement = queryConnection.prepareStatement(strings[0])) {
                // When execute reports no result set, nothing is imported and the method returns
                // normally.
                if (preparedStatement.execute()) {
                    ResultSet resultSet = preparedStatement.getResultSet();
                    try (ResultSet rs = resultSet) {
                        while (resultSet.next()) {
                            // A fresh statement is prepared and closed for each outer row, so the
                            // import issues one extra query per history row; closing it also
                            // closes nameSet, which has no try of its own.
                            PreparedStatement nameStatement = queryConnection.prepareStatement(strings[2]);
                            try (PreparedStatement nameStatementResource = nameStatement) {
                                nameStatement.setInt(1, resultSet.getInt(strings[3]));
                                nameStatement.execute();
                                ResultSet nameSet = nameStatement.getResultSet();
                                // nameSet is null when the lookup produced an update count, and
                                // empty when the key matches nothing; either way the row is
                                // skipped without a log entry or count.
                                if (nameSet != null && nameSet.next()) {
                                    String target = nameSet.getString(strings[5]);
                                    // The actor name comes from the outer row while the target
                                    // comes from the lookup, so both result sets must still be
                                    // positioned on their current rows here.
                                    String actorName = resultSet.getString(strings[6]);
                                    Date createdDate = getRepository().readDate(resultSet, strings[7]);
                                    // getTime yields epoch milliseconds, so unlike the ban loader
                                    // no seconds-to-milliseconds scaling is applied.
                                    long time = createdDate.getTime();
                                    Date untilDate = getRepository().readDate(resultSet, strings[9]);
                                    long until = untilDate.getTime();
                                    AtomicLong counter = getCounter();
                                    Importer.saveRecordWithDefaults(this, connection, counter, target, actorName, time, until, null, null, 128, null);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from JDBC reach the caller as thrown, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public HistoryDatabaseLoader(@NotNull PluginHooks plugin) {
        super(plugin, strings[12]);
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("",
                -1599670806), StringDecoder.decode("", 296309806),
                StringDecoder.decode("",
                189097444), StringDecoder.decode("", 1721184374),
                StringDecoder.decode("", -1182122862), StringDecoder.decode("", -229020404),
                StringDecoder.decode("", 606511283),
                StringDecoder.decode("", -1781471760),
                StringDecoder.decode("",
                1517153136), StringDecoder.decode("", 1136955804),
                StringDecoder.decode("",
                -1333764175), StringDecoder.decode("", 881188614),
                StringDecoder.decode("", -200917921)};
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
