/*
 * Wraps a JDBC PreparedStatement so callers can bind values by position without counting, turning
 * SQLException into IllegalStateException on the binding and closing paths. bind and the
 * one-argument setString share a counter of the last parameter used; every other PreparedStatement
 * method passes straight to the inner statement with its own index or arguments. close shuts the
 * statement first and then the owner, so a wrapper whose owner is a session ends that session as
 * well. The SQL text is only carried for getSql.
 */
package welsara;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A prepared statement that binds its parameters in order and closes an owner (the session) with itself.
final class StatementWrapper implements PreparedStatement, Closeable {
   /**
    * The driver's statement; every delegate method and close act on it.
    */
   private final PreparedStatement statement;
   /**
    * Closed right after the statement; null means there is nothing else to close.
    */
   private final Closeable owner;
   /**
    * Kept only for getSql; no method here reads it to run anything.
    */
   private final String sql;
   /**
    * Last position filled by bind, starting at 0; it only grows, since nothing here resets it.
    */
   private int index;

   /**
    * Same as the three-argument constructor with no SQL text.
    */
   StatementWrapper(@NotNull PreparedStatement statement, @Nullable Closeable owner) {
      this(statement, owner, null);
   }

   /**
    * The owner may be null; sql may be null too, and then getSql gives null.
    */
   StatementWrapper(@NotNull PreparedStatement statement, @Nullable Closeable owner, @Nullable String sql) {
      this.statement = statement;
      this.owner = owner;
      this.sql = sql;
   }

   /**
    * Gives the inner statement itself, so calls made on it bypass the counter and the owner.
    */
   @NotNull
   public PreparedStatement getStatement() {
      return this.statement;
   }

   @Nullable
   public String getSql() {
      return this.sql;
   }

   // Binds the values to the next parameters.
   @NotNull
   public StatementWrapper bind(@Nullable Object... values) {
      // JDBC positions are 1-based, and the pre-increment turns the starting 0 into 1: on a fresh
      // wrapper bind("a", 5) fills 1 and 2, and a later bind(x) fills 3.
      try {
         for (Object value : values) {
            // The index rises before setObject runs, so if the driver throws here the failed
            // position still counts as used and a retry binds at the next one.
            this.statement.setObject(++this.index, value);
         }
         // Returning this lets binds be chained, as in bind(a).bind(b).
         return this;
      } catch (SQLException e) {
         // The checked exception is rethrown unchecked, so callers of bind need no throws clause;
         // values bound before the failure stay in the driver.
         throw new IllegalStateException(e);
      }
   }

   /**
    * This one-argument form goes through bind and the counter; the two-argument setString below
    * writes at the index given and leaves the counter alone. A null value is wrapped into a
    * one-element array, so it still takes a position.
    */
   @NotNull
   public StatementWrapper setString(@Nullable String value) {
      return this.bind(value);
   }

   /**
    * Declared without checked exceptions, so try-with-resources on a wrapper needs no catch for
    * them.
    */
   @Override
   public void close() {
      try {
         // The inner try makes the owner close even when closing the statement throws.
         try {
            this.statement.close();
         } finally {
            // If both closes fail, Java keeps the owner's exception and drops the statement's,
            // since an exception from finally replaces the one in flight.
            if (this.owner != null) {
               this.owner.close();
            }
         }
      } catch (SQLException | IOException e) {
         // Only SQLException and IOException are wrapped; other runtime errors from either close
         // pass through unchanged.
         throw new IllegalStateException(e);
      }
   }

   /**
    * Reports only the inner statement's state; the owner's is not checked.
    */
   @Override
   public boolean isClosed() throws SQLException {
      return this.statement.isClosed();
   }

   /**
    * Runs the SQL prepared in the inner statement with whatever has been bound, by bind or by the
    * explicit setters.
    */
   @Override
   public boolean execute() throws SQLException {
      return statement.execute();
   }

   /**
    * This and the other setters with a parameterIndex go straight to the driver at that index and
    * do not move bind's counter, so bind keeps counting from its own last position even after
    * them.
    */
   @Override
   public void setBoolean(int parameterIndex, boolean x) throws SQLException {
      statement.setBoolean(parameterIndex, x);
   }

   @Override
   public void setByte(int parameterIndex, byte x) throws SQLException {
      statement.setByte(parameterIndex, x);
   }

   @Override
   public void setShort(int parameterIndex, short x) throws SQLException {
      statement.setShort(parameterIndex, x);
   }

   @Override
   public void setInt(int parameterIndex, int x) throws SQLException {
      statement.setInt(parameterIndex, x);
   }

   @Override
   public void setLong(int parameterIndex, long x) throws SQLException {
      statement.setLong(parameterIndex, x);
   }

   @Override
   public void setFloat(int parameterIndex, float x) throws SQLException {
      statement.setFloat(parameterIndex, x);
   }

   @Override
   public void setDouble(int parameterIndex, double x) throws SQLException {
      statement.setDouble(parameterIndex, x);
   }

   @Override
   public void setURL(int parameterIndex, URL x) throws SQLException {
      statement.setURL(parameterIndex, x);
   }

   @Override
   public void setArray(int parameterIndex, Array x) throws SQLException {
      statement.setArray(parameterIndex, x);
   }

   @Override
   public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
      statement.setTime(parameterIndex, x, cal);
   }

   @Override
   public void setTime(int parameterIndex, Time x) throws SQLException {
      statement.setTime(parameterIndex, x);
   }

   @Override
   public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
      statement.setDate(parameterIndex, x, cal);
   }

   @Override
   public void setDate(int parameterIndex, Date x) throws SQLException {
      statement.setDate(parameterIndex, x);
   }

   /**
    * The ResultSet is the driver's own, not wrapped; under JDBC it is closed when the inner
    * statement closes, so close() also ends it.
    */
   @Override
   public ResultSet executeQuery() throws SQLException {
      return statement.executeQuery();
   }

   /**
    * Running a statement does not close it or the owner; only close() does.
    */
   @Override
   public int executeUpdate() throws SQLException {
      return statement.executeUpdate();
   }

   /**
    * Writes at the given index only; if bind later reaches the same index it overwrites this
    * value.
    */
   @Override
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
      statement.setNull(parameterIndex, sqlType);
   }

   @Override
   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
      statement.setNull(parameterIndex, sqlType, typeName);
   }

   @Override
   public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
      statement.setBigDecimal(parameterIndex, x);
   }

   @Override
   public void setString(int parameterIndex, String x) throws SQLException {
      statement.setString(parameterIndex, x);
   }

   @Override
   public void setBytes(int parameterIndex, byte[] x) throws SQLException {
      statement.setBytes(parameterIndex, x);
   }

   @Override
   public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
      statement.setTimestamp(parameterIndex, x, cal);
   }

   @Override
   public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
      statement.setTimestamp(parameterIndex, x);
   }

   /**
    * Stream and reader setters hand the stream to the driver; when it is read and who closes it is
    * up to the driver, not this class.
    */
   @Override
   public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
      statement.setAsciiStream(parameterIndex, x);
   }

   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
      statement.setAsciiStream(parameterIndex, x, length);
   }

   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
      statement.setAsciiStream(parameterIndex, x, length);
   }

   @Override
   public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
      statement.setUnicodeStream(parameterIndex, x, length);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
      statement.setBinaryStream(parameterIndex, x);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
      statement.setBinaryStream(parameterIndex, x, length);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
      statement.setBinaryStream(parameterIndex, x, length);
   }

   /**
    * Clears the driver's values but not bind's counter, so the next bind still starts after the
    * last position it filled before.
    */
   @Override
   public void clearParameters() throws SQLException {
      statement.clearParameters();
   }

   /**
    * Through this override the caller picks the index; bind reaches the inner setObject directly
    * with the counter's value.
    */
   @Override
   public void setObject(int parameterIndex, Object x) throws SQLException {
      statement.setObject(parameterIndex, x);
   }

   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      statement.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
   }

   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
      statement.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
   }

   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType) throws SQLException {
      statement.setObject(parameterIndex, x, targetSqlType);
   }

   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
      statement.setObject(parameterIndex, x, targetSqlType);
   }

   /**
    * Adds the currently bound row to the batch; the counter is not reset, so a further bind fills
    * positions after those already used rather than the next row's first ones.
    */
   @Override
   public void addBatch() throws SQLException {
      statement.addBatch();
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      statement.setCharacterStream(parameterIndex, reader, length);
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
      statement.setCharacterStream(parameterIndex, reader);
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
      statement.setCharacterStream(parameterIndex, reader, length);
   }

   @Override
   public void setRef(int parameterIndex, Ref x) throws SQLException {
      statement.setRef(parameterIndex, x);
   }

   @Override
   public void setBlob(int parameterIndex, Blob x) throws SQLException {
      statement.setBlob(parameterIndex, x);
   }

   @Override
   public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
      statement.setBlob(parameterIndex, inputStream);
   }

   @Override
   public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
      statement.setBlob(parameterIndex, inputStream, length);
   }

   @Override
   public void setClob(int parameterIndex, Clob x) throws SQLException {
      statement.setClob(parameterIndex, x);
   }

   @Override
   public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
      statement.setClob(parameterIndex, reader, length);
   }

   @Override
   public void setClob(int parameterIndex, Reader reader) throws SQLException {
      statement.setClob(parameterIndex, reader);
   }

   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      return statement.getMetaData();
   }

   @Override
   public ParameterMetaData getParameterMetaData() throws SQLException {
      // Lets a caller learn how many positions exist before filling them with bind.
      return statement.getParameterMetaData();
   }

   @Override
   public void setRowId(int parameterIndex, RowId x) throws SQLException {
      statement.setRowId(parameterIndex, x);
   }

   @Override
   public void setNString(int parameterIndex, String value) throws SQLException {
      statement.setNString(parameterIndex, value);
   }

   @Override
   public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
      statement.setNCharacterStream(parameterIndex, value);
   }

   @Override
   public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
      statement.setNCharacterStream(parameterIndex, value, length);
   }

   @Override
   public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
      statement.setNClob(parameterIndex, reader, length);
   }

   @Override
   public void setNClob(int parameterIndex, Reader reader) throws SQLException {
      statement.setNClob(parameterIndex, reader);
   }

   @Override
   public void setNClob(int parameterIndex, NClob value) throws SQLException {
      statement.setNClob(parameterIndex, value);
   }

   @Override
   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
      statement.setSQLXML(parameterIndex, xmlObject);
   }

   @Override
   public long executeLargeUpdate() throws SQLException {
      return statement.executeLargeUpdate();
   }

   /**
    * These take their own SQL text and pass it to the inner statement; they do not use the text
    * that getSql returns.
    */
   @Override
   public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
      return statement.execute(sql, autoGeneratedKeys);
   }

   @Override
   public boolean execute(String sql, int[] columnIndexes) throws SQLException {
      return statement.execute(sql, columnIndexes);
   }

   @Override
   public boolean execute(String sql) throws SQLException {
      return statement.execute(sql);
   }

   @Override
   public boolean execute(String sql, String[] columnNames) throws SQLException {
      return statement.execute(sql, columnNames);
   }

   /**
    * Cancels on the driver only; the wrapper and owner stay open.
    */
   @Override
   public void cancel() throws SQLException {
      statement.cancel();
   }

   @Override
   public ResultSet executeQuery(String sql) throws SQLException {
      return statement.executeQuery(sql);
   }

   @Override
   public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
      return statement.executeUpdate(sql, autoGeneratedKeys);
   }

   @Override
   public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
      return statement.executeUpdate(sql, columnIndexes);
   }

   @Override
   public int executeUpdate(String sql) throws SQLException {
      return statement.executeUpdate(sql);
   }

   @Override
   public int executeUpdate(String sql, String[] columnNames) throws SQLException {
      return statement.executeUpdate(sql, columnNames);
   }

   @Override
   public void addBatch(String sql) throws SQLException {
      statement.addBatch(sql);
   }

   @Override
   public long executeLargeUpdate(String sql) throws SQLException {
      return statement.executeLargeUpdate(sql);
   }

   @Override
   public long executeLargeUpdate(String sql, String[] columnNames) throws SQLException {
      return statement.executeLargeUpdate(sql, columnNames);
   }

   @Override
   public long executeLargeUpdate(String sql, int[] columnIndexes) throws SQLException {
      return statement.executeLargeUpdate(sql, columnIndexes);
   }

   @Override
   public long executeLargeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
      return statement.executeLargeUpdate(sql, autoGeneratedKeys);
   }

   /**
    * Limits and timeouts are set on the inner statement and last for its life, since the wrapper
    * keeps none of its own.
    */
   @Override
   public int getMaxFieldSize() throws SQLException {
      return statement.getMaxFieldSize();
   }

   @Override
   public void setMaxFieldSize(int max) throws SQLException {
      statement.setMaxFieldSize(max);
   }

   @Override
   public int getMaxRows() throws SQLException {
      return statement.getMaxRows();
   }

   @Override
   public void setMaxRows(int max) throws SQLException {
      statement.setMaxRows(max);
   }

   @Override
   public void setEscapeProcessing(boolean enable) throws SQLException {
      statement.setEscapeProcessing(enable);
   }

   @Override
   public int getQueryTimeout() throws SQLException {
      return statement.getQueryTimeout();
   }

   @Override
   public void setQueryTimeout(int seconds) throws SQLException {
      statement.setQueryTimeout(seconds);
   }

   @Override
   public SQLWarning getWarnings() throws SQLException {
      return statement.getWarnings();
   }

   @Override
   public void clearWarnings() throws SQLException {
      statement.clearWarnings();
   }

   @Override
   public void setCursorName(String name) throws SQLException {
      statement.setCursorName(name);
   }

   @Override
   public ResultSet getResultSet() throws SQLException {
      return statement.getResultSet();
   }

   @Override
   public int getUpdateCount() throws SQLException {
      return statement.getUpdateCount();
   }

   @Override
   public boolean getMoreResults(int current) throws SQLException {
      return statement.getMoreResults(current);
   }

   @Override
   public boolean getMoreResults() throws SQLException {
      return statement.getMoreResults();
   }

   @Override
   public void setFetchDirection(int direction) throws SQLException {
      statement.setFetchDirection(direction);
   }

   @Override
   public int getFetchDirection() throws SQLException {
      return statement.getFetchDirection();
   }

   @Override
   public void setFetchSize(int rows) throws SQLException {
      statement.setFetchSize(rows);
   }

   @Override
   public int getFetchSize() throws SQLException {
      return statement.getFetchSize();
   }

   @Override
   public int getResultSetConcurrency() throws SQLException {
      return statement.getResultSetConcurrency();
   }

   @Override
   public int getResultSetType() throws SQLException {
      return statement.getResultSetType();
   }

   @Override
   public void clearBatch() throws SQLException {
      statement.clearBatch();
   }

   /**
    * Runs what addBatch collected; the counts array comes from the driver unchanged.
    */
   @Override
   public int[] executeBatch() throws SQLException {
      return statement.executeBatch();
   }

   /**
    * The connection is the driver's; it is not the owner, which this wrapper only knows as a
    * Closeable.
    */
   @Override
   public Connection getConnection() throws SQLException {
      return statement.getConnection();
   }

   @Override
   public ResultSet getGeneratedKeys() throws SQLException {
      return statement.getGeneratedKeys();
   }

   @Override
   public int getResultSetHoldability() throws SQLException {
      return statement.getResultSetHoldability();
   }

   @Override
   public void setPoolable(boolean poolable) throws SQLException {
      statement.setPoolable(poolable);
   }

   @Override
   public boolean isPoolable() throws SQLException {
      return statement.isPoolable();
   }

   /**
    * The driver may close the inner statement when its results close, but the owner is closed only
    * by this wrapper's close().
    */
   @Override
   public void closeOnCompletion() throws SQLException {
      statement.closeOnCompletion();
   }

   @Override
   public boolean isCloseOnCompletion() throws SQLException {
      return statement.isCloseOnCompletion();
   }

   @Override
   public long getLargeUpdateCount() throws SQLException {
      return statement.getLargeUpdateCount();
   }

   @Override
   public void setLargeMaxRows(long max) throws SQLException {
      statement.setLargeMaxRows(max);
   }

   @Override
   public long getLargeMaxRows() throws SQLException {
      return statement.getLargeMaxRows();
   }

   @Override
   public long[] executeLargeBatch() throws SQLException {
      return statement.executeLargeBatch();
   }

   /**
    * The enquote helpers and isSimpleIdentifier return whatever the inner statement's
    * implementation gives.
    */
   @Override
   public String enquoteLiteral(String val) throws SQLException {
      return statement.enquoteLiteral(val);
   }

   @Override
   public String enquoteIdentifier(String identifier, boolean alwaysQuote) throws SQLException {
      return statement.enquoteIdentifier(identifier, alwaysQuote);
   }

   @Override
   public boolean isSimpleIdentifier(String identifier) throws SQLException {
      return statement.isSimpleIdentifier(identifier);
   }

   @Override
   public String enquoteNCharLiteral(String val) throws SQLException {
      return statement.enquoteNCharLiteral(val);
   }

   /**
    * Unwrapping asks only the inner statement, so it can reach the driver's classes; this wrapper
    * adds no type of its own to what unwrap can return.
    */
   @Override
   public <T> T unwrap(Class<T> iface) throws SQLException {
      return statement.unwrap(iface);
   }

   @Override
   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      return statement.isWrapperFor(iface);
   }
}
