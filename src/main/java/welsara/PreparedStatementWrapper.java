/*
 * Wraps a driver's prepared statement for a pooled connection. The four execute methods first call
 * markCommitStateDirty on the owning connection and then run the driver call. executeQuery also
 * passes its result set through wrap. Every other method forwards to the driver statement; when
 * that throws an SQLException, it passes the exception to checkException and throws whatever comes
 * back. delegate is cast to PreparedStatement on each call.
 */
package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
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

// A prepared statement of a pooled connection (ProxyPreparedStatement with HikariProxyPreparedStatement):
// executing marks the connection's commit state, result sets are wrapped, other calls go to the driver.
class PreparedStatementWrapper extends ProxyStatement implements PreparedStatement {
   /**
    * Taking a PreparedStatement here, rather than any Statement, is what the casts of delegate
    * throughout this class depend on.
    */
   PreparedStatementWrapper(@NotNull DatabaseWrapper connection, @NotNull PreparedStatement statement) {
      super(connection, statement);
   }

   /**
    * The commit state is marked before the driver runs, so it stays marked even when execute
    * throws. A driver SQLException here reaches the caller directly, without checkException.
    */
   @Override
   public boolean execute() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).execute();
   }

   /**
    * The driver's ResultSet goes through wrap, and wrap's return value, not the raw result set, is
    * what the caller receives.
    */
   @Override
   public ResultSet executeQuery() throws SQLException {
      this.connection.markCommitStateDirty();
      return this.wrap(((PreparedStatement)this.delegate).executeQuery());
   }

   /**
    * This returns the driver's row count, or 0 for SQL that returns nothing. As in execute, the
    * state is marked first.
    */
   @Override
   public int executeUpdate() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).executeUpdate();
   }

   /**
    * This is the long form of executeUpdate, for counts above 2147483647.
    */
   @Override
   public long executeLargeUpdate() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).executeLargeUpdate();
   }

   /**
    * This stores the current parameter values in the driver's batch. Nothing reaches the database
    * yet, so the commit state is left unmarked here.
    */
   @Override
   public void addBatch() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).addBatch();
      } catch (SQLException e) {
         // Whatever checkException returns is thrown, so callers may get a different exception
         // from e.
         throw this.checkException(e);
      }
   }

   /**
    * The SQL text is forwarded as it is. Whether a prepared statement accepts it is up to the
    * driver, and a refusal comes back through checkException.
    */
   @Override
   public void addBatch(String sql) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).addBatch(sql);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC allows cancel from another thread while the statement runs. This wrapper adds no lock of
    * its own around the call.
    */
   @Override
   public void cancel() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).cancel();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This empties the driver's batch without touching the commit state.
    */
   @Override
   public void clearBatch() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearBatch();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Under JDBC, bound values stay in force across executions until they are cleared, so this is
    * how a reused statement starts fresh.
    */
   @Override
   public void clearParameters() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearParameters();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Only the driver statement's warning chain is cleared.
    */
   @Override
   public void clearWarnings() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver, not this wrapper, tracks the dependent result sets and closes the statement once
    * they are all closed.
    */
   @Override
   public void closeOnCompletion() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).closeOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Under the JDBC default, the identifier name with alwaysQuote false comes back unquoted, and
    * with alwaysQuote true it comes back as "name". A driver's own override decides otherwise.
    */
   @Override
   public String enquoteIdentifier(String identifier, boolean alwaysQuote) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteIdentifier(identifier, alwaysQuote);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Under the JDBC default, O'Brien becomes 'O''Brien': the value is wrapped in single quotes and
    * each inner quote is doubled.
    */
   @Override
   public String enquoteLiteral(String val) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteLiteral(val);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This works like enquoteLiteral but adds the national-character prefix, giving N'abc' under
    * the JDBC default.
    */
   @Override
   public String enquoteNCharLiteral(String val) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteNCharLiteral(val);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is one of the ResultSet FETCH_ constants, as the driver reports it.
    */
   @Override
   public int getFetchDirection() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getFetchDirection();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A value of 0 means the driver picks its own number of rows per round trip.
    */
   @Override
   public int getFetchSize() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getFetchSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the long form of getMaxRows, where 0 means no limit.
    */
   @Override
   public long getLargeMaxRows() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getLargeMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is -1 when the current result is a result set or no results remain.
    */
   @Override
   public long getLargeUpdateCount() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getLargeUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A value of 0 means no byte limit on binary and character column values.
    */
   @Override
   public int getMaxFieldSize() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMaxFieldSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A value of 0 means rows are not limited.
    */
   @Override
   public int getMaxRows() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The metadata comes straight from the driver and is not wrapped. JDBC lets it be null when the
    * driver cannot describe the result before execution.
    */
   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This moves to the next result and closes the current result set. true means the next result
    * is a result set.
    */
   @Override
   public boolean getMoreResults() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMoreResults();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * current is Statement.CLOSE_CURRENT_RESULT, KEEP_CURRENT_RESULT or CLOSE_ALL_RESULTS, and it
    * says what happens to result sets already open.
    */
   @Override
   public boolean getMoreResults(int current) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMoreResults(current);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The parameter count reported equals the number of ? markers in the prepared SQL.
    */
   @Override
   public ParameterMetaData getParameterMetaData() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getParameterMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The value is in seconds, where 0 means no limit.
    */
   @Override
   public int getQueryTimeout() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getQueryTimeout();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is a ResultSet CONCUR_ constant.
    */
   @Override
   public int getResultSetConcurrency() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetConcurrency();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is ResultSet.HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT.
    */
   @Override
   public int getResultSetHoldability() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is a ResultSet TYPE_ constant, such as TYPE_FORWARD_ONLY.
    */
   @Override
   public int getResultSetType() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result is -1 when the current result is a result set or none remain. Used after
    * execute(), this separates update counts from queries.
    */
   @Override
   public int getUpdateCount() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This returns the first warning of the chain, or null. Later warnings come from
    * getNextWarning.
    */
   @Override
   public SQLWarning getWarnings() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This reflects whether closeOnCompletion was called on the driver statement.
    */
   @Override
   public boolean isCloseOnCompletion() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isCloseOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The answer comes from the driver statement, not from any state kept by this wrapper.
    */
   @Override
   public boolean isClosed() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isClosed();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the driver's pooling hint for this statement.
    */
   @Override
   public boolean isPoolable() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isPoolable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Under the JDBC default, a simple identifier has 1 to 128 characters, starts with a letter and
    * otherwise uses letters, digits or underscores. For example, user_id is simple and 2col is
    * not.
    */
   @Override
   public boolean isSimpleIdentifier(String identifier) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isSimpleIdentifier(identifier);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * As in every setter below, parameterIndex is 1-based: in WHERE a = ? AND b = ?, b's marker is
    * index 2. Binding a value leaves the commit state unmarked.
    */
   @Override
   public void setArray(int parameterIndex, Array x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setArray(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a length, the driver reads the stream to its end when the statement runs.
    */
   @Override
   public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver reads exactly length bytes from the stream.
    */
   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(parameterIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This long length allows streams beyond 2147483647 bytes.
    */
   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(parameterIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The value keeps its scale, so 12.50 is sent with scale 2.
    */
   @Override
   public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBigDecimal(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The stream is read to its end, since no length is given.
    */
   @Override
   public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver reads length bytes.
    */
   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(parameterIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the long-length form, for very large streams.
    */
   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(parameterIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Blob object is handed to the driver as it is.
    */
   @Override
   public void setBlob(int parameterIndex, Blob x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC asks the driver to send this as a BLOB rather than LONGVARBINARY.
    */
   @Override
   public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(parameterIndex, inputStream);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC lets the driver throw when length does not match the stream's byte count, and that error
    * passes through checkException.
    */
   @Override
   public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(parameterIndex, inputStream, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver maps this to its SQL BIT or BOOLEAN type.
    */
   @Override
   public void setBoolean(int parameterIndex, boolean x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBoolean(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL TINYINT.
    */
   @Override
   public void setByte(int parameterIndex, byte x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setByte(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as VARBINARY or LONGVARBINARY, depending on the array's size and the driver's
    * limits.
    */
   @Override
   public void setBytes(int parameterIndex, byte[] x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBytes(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The reader is consumed to its end.
    */
   @Override
   public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(parameterIndex, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * length counts characters, not bytes.
    */
   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(parameterIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the long form, for readers beyond 2147483647 characters.
    */
   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(parameterIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Clob object is handed to the driver as it is.
    */
   @Override
   public void setClob(int parameterIndex, Clob x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC asks the driver to send this as a CLOB rather than LONGVARCHAR.
    */
   @Override
   public void setClob(int parameterIndex, Reader reader) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(parameterIndex, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A length that does not match the reader's content may make the driver throw.
    */
   @Override
   public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(parameterIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This names the cursor for positioned updates. Drivers without them may reject the call, and
    * the rejection comes through checkException.
    */
   @Override
   public void setCursorName(String name) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCursorName(name);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar, the driver builds the SQL date in the JVM's default time zone.
    */
   @Override
   public void setDate(int parameterIndex, Date x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDate(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The calendar's time zone replaces the JVM default when the date is built.
    */
   @Override
   public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDate(parameterIndex, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL DOUBLE.
    */
   @Override
   public void setDouble(int parameterIndex, double x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDouble(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Prepared SQL is usually parsed when the statement is prepared, so JDBC says turning escape
    * processing off here has no effect.
    */
   @Override
   public void setEscapeProcessing(boolean enable) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setEscapeProcessing(enable);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is only a hint, and the driver may ignore it.
    */
   @Override
   public void setFetchDirection(int direction) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFetchDirection(direction);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A value of 0 leaves the choice to the driver. Negative values are for the driver to reject.
    */
   @Override
   public void setFetchSize(int rows) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFetchSize(rows);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL REAL.
    */
   @Override
   public void setFloat(int parameterIndex, float x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFloat(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL INTEGER.
    */
   @Override
   public void setInt(int parameterIndex, int x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setInt(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Rows past the limit are dropped silently, and 0 removes the limit.
    */
   @Override
   public void setLargeMaxRows(long max) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setLargeMaxRows(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL BIGINT.
    */
   @Override
   public void setLong(int parameterIndex, long x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setLong(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Values longer than max are truncated silently by the driver, and 0 means no limit.
    */
   @Override
   public void setMaxFieldSize(int max) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setMaxFieldSize(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * For example, 100 makes a query matching 500 rows return its first 100, with no error raised.
    */
   @Override
   public void setMaxRows(int max) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setMaxRows(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the national-character form of setCharacterStream, read to its end.
    */
   @Override
   public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNCharacterStream(parameterIndex, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * length counts characters.
    */
   @Override
   public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNCharacterStream(parameterIndex, value, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The NClob is handed to the driver as it is.
    */
   @Override
   public void setNClob(int parameterIndex, NClob value) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(parameterIndex, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as NCLOB, and the reader is consumed to its end.
    */
   @Override
   public void setNClob(int parameterIndex, Reader reader) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(parameterIndex, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A length that does not match the content may make the driver throw.
    */
   @Override
   public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(parameterIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as NCHAR, NVARCHAR or LONGNVARCHAR, depending on length.
    */
   @Override
   public void setNString(int parameterIndex, String value) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNString(parameterIndex, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * sqlType is a java.sql.Types code, such as Types.VARCHAR for a null string column.
    */
   @Override
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNull(parameterIndex, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * typeName names a user-defined or REF type. Drivers ignore it for other types.
    */
   @Override
   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNull(parameterIndex, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The SQL type is chosen from the Java class, so a String goes as VARCHAR and a Long goes as
    * BIGINT.
    */
   @Override
   public void setObject(int parameterIndex, Object x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * targetSqlType is an SQLType, such as JDBCType.VARCHAR.
    */
   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(parameterIndex, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * For DECIMAL or NUMERIC, scaleOrLength is the number of digits after the point, so 2 sends
    * 3.14159 with two decimals. For streams and readers it is the length.
    */
   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(parameterIndex, x, targetSqlType, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * targetSqlType is a java.sql.Types code here, not an SQLType.
    */
   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(parameterIndex, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the Types-code form of the SQLType overload above, with the same meaning of
    * scaleOrLength.
    */
   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(parameterIndex, x, targetSqlType, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is only a hint to the driver's statement pooling.
    */
   @Override
   public void setPoolable(boolean poolable) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setPoolable(poolable);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The value is in seconds, where 0 means no limit. Under JDBC, exceeding it ends the execute
    * call with an SQLTimeoutException.
    */
   @Override
   public void setQueryTimeout(int seconds) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setQueryTimeout(seconds);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL REF.
    */
   @Override
   public void setRef(int parameterIndex, Ref x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setRef(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL ROWID.
    */
   @Override
   public void setRowId(int parameterIndex, RowId x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setRowId(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The SQLXML must not be closed or freed before the statement runs.
    */
   @Override
   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setSQLXML(parameterIndex, xmlObject);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL SMALLINT.
    */
   @Override
   public void setShort(int parameterIndex, short x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setShort(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as VARCHAR or LONGVARCHAR, depending on the driver's size limits.
    */
   @Override
   public void setString(int parameterIndex, String x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setString(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar, the JVM's default time zone is used.
    */
   @Override
   public void setTime(int parameterIndex, Time x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTime(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The calendar's zone is used in place of the JVM default.
    */
   @Override
   public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTime(parameterIndex, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Fractional seconds are kept, up to the nanoseconds of the Timestamp.
    */
   @Override
   public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTimestamp(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The calendar's time zone is used when the value is sent.
    */
   @Override
   public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTimestamp(parameterIndex, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is sent as SQL DATALINK.
    */
   @Override
   public void setURL(int parameterIndex, URL x) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setURL(parameterIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC deprecates this method. length counts bytes of the stream.
    */
   @Override
   public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setUnicodeStream(parameterIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
