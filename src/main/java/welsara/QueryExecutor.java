/*
 * Runs JDBC statements for callers and turns a closed statement into a neutral result instead of
 * an error: the EMPTY result for queries, an empty array for batches and -1 for updates. Only
 * executeUpdate retries: a failure whose message shouldRetry accepts is retried after a growing
 * sleep, up to MAX_RETRIES times. Every method passes any throwable, checked or not, through
 * rethrow$, which rethrows it unchanged. services supplies the PluginBootstrap that logs each
 * retry.
 */
package welsara;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

class QueryExecutor {
  private final PluginHooks services;
  /**
   * Number of retries after the first attempt, so an update runs at most five times.
   */
  protected static final int MAX_RETRIES = 4;
  protected static final EmptyResult EMPTY;
  private static String[] strings;

  static {
    QueryExecutor.initStrings();
    EMPTY = new EmptyResult(null);
  }

  public ResultSet query(@NotNull StatementWrapper statement) {
    try {
      ResultSet result = null;
      if (!statement.getStatement()
          .isClosed()) {
        final ResultSet resultSet = statement.getStatement()
            .executeQuery();
        Checks.checkResult(resultSet, QueryExecutor.strings[2]);
        result = resultSet;
      }

      if (result == null) {
        // Reached only when the statement was closed; callers get EMPTY's result rather than null.
        result = EMPTY.get();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Sleeps attempt² seconds and returns true when the error message marks a retryable failure.
   */
  private final boolean shouldRetry(int attempt, Throwable e) {
    try {
      final PluginBootstrap plugin = (PluginBootstrap) this.services.getModule(PluginBootstrap.class);
      String eMessage = e.getMessage();
      // A failure without a message is matched against a fixed text instead, so contains is never
      // given null.
      if (eMessage == null) {
        eMessage = QueryExecutor.strings[3];
      }
      if (StringUtils.contains(eMessage, QueryExecutor.strings[4], false,
          2, null)) {
        // Backoff grows quadratically: attempts 1 to 4 wait 1, 4, 9 and 16 seconds, 30 seconds in
        // total.
        final int retryTimeout = attempt * attempt;
        final String retryMsg = new StringBuilder().append(QueryExecutor.strings[5])
            .append(retryTimeout)
            .append(QueryExecutor.strings[6])
            .append(attempt)
            .append(QueryExecutor.strings[7])
            .toString();
        plugin.logInfo(retryMsg);
        Thread.sleep(retryTimeout * 1000);
        return true;
      }
      return false;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  private static final void initStrings() {
    String[] tbl = new String[8];

    tbl[0] = StringDecoder.decode("", 1323175104);
    tbl[1] = StringDecoder.decode("", -1424757257);
    tbl[2] = StringDecoder.decode("", -2010535511);
    tbl[3] = StringDecoder.decode("", -555109922);
    tbl[4] = StringDecoder.decode("", 99312901);
    tbl[5] = StringDecoder.decode("", 1327662900);
    tbl[6] = StringDecoder.decode("", 1522154841);
    tbl[7] = StringDecoder.decode("", 1220410992);
    QueryExecutor.strings = tbl;
  }

  public QueryExecutor(@NotNull PluginHooks services) {
    super();
    this.services = services;
  }

  public int[] executeBatch(@NotNull Statement statement) {
    try {
      int[] result = null;
      if (!statement.isClosed()) {
        final int[] counts = statement.executeBatch();
        Checks.checkResult(counts, QueryExecutor.strings[1]);
        result = counts;
      }

      if (result == null) {
        // A closed statement yields an empty array, so callers can iterate without a null check.
        result = new int[0];
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public int executeUpdate(@NotNull StatementWrapper statement) {
    try {
      int attempt = 0;

      while (true) {
        if (statement.getStatement()
            .isClosed()) {
          // -1 signals that the statement was closed and nothing ran, which sets it apart from a
          // row count of zero.
          return -1;
        }
        try {
          return statement.getStatement()
              .executeUpdate();
        } catch (final Exception e) {
          // attempt is incremented before the limit check, so the fifth failure is rethrown
          // without calling shouldRetry; a failure that shouldRetry rejects is rethrown at once.
          if (++attempt <= QueryExecutor.MAX_RETRIES && this.shouldRetry(attempt, e)) {
            continue;
          }
          throw e;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public String passthrough(@NotNull String sqlStr) {
    return sqlStr;
  }

  public ResultSet execute(@NotNull StatementWrapper statement) {
    try {
      ResultSet result = null;
      if (!statement.getStatement()
          .isClosed()) {
        // execute returns false when the first result is an update count or there is none; EMPTY's
        // result is then returned.
        if (statement.getStatement()
            .execute()) {
          final ResultSet resultSet = statement.getStatement()
              .getResultSet();
          Checks.checkResult(resultSet, QueryExecutor.strings[0]);
          result = resultSet;
        }
      }

      if (result == null) {
        result = EMPTY.get();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The cast to T is erased at runtime, so the throwable leaves unchanged while the compiler
   * treats checked exceptions as unchecked; callers write throw rethrow$(...) to end the path.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
