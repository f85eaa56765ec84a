/*
 * Wraps a driver ResultSet so that it reports the wrapping statement instead of the driver's own,
 * and so that an SQLException raised inside a try block is replaced by whatever the owning
 * DatabaseWrapper's checkException returns. The three calls that write a row to the database,
 * updateRow, insertRow and deleteRow, first call markCommitStateDirty on that same connection and
 * then forward without a try block. The remaining ResultSet methods forward to the delegate with
 * the same arguments and return its value unchanged. Cursor position, staged column values,
 * warnings and the closed state all live in the driver object, since the wrapper holds only three
 * final references.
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
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// A result set of a pooled connection (ProxyResultSet with HikariProxyResultSet): it answers with the
// wrapping statement, row changes mark the connection's commit state, other calls go to the driver.
final class ResultSetWrapper implements ResultSet {
   /**
    * Owning connection wrapper, used for two jobs: converting driver exceptions through
    * checkException and recording a row write through markCommitStateDirty; it is final, so one
    * wrapper reports to one connection for its whole life.
    */
   @NotNull
   private final DatabaseWrapper connection;
   /**
    * Handed back as is by getStatement; it may be null, which JDBC allows for result sets not
    * produced by a statement, and this class then returns null rather than asking the driver.
    */
   @Nullable
   private final ProxyStatement statement;
   /**
    * The driver's result set that receives every call; it is package-private rather than private,
    * so code in this package can reach the raw object without unwrap, and calls made on it that
    * way skip both checkException and markCommitStateDirty.
    */
   @NotNull
   final ResultSet delegate;

   /**
    * Only stores the three references: nothing is checked or called on them here, so a closed or
    * forward-only driver result set is accepted and any problem shows up on the first forwarded
    * call.
    */
   ResultSetWrapper(@NotNull DatabaseWrapper connection, @Nullable ProxyStatement statement, @NotNull ResultSet resultSet) {
      this.connection = connection;
      this.statement = statement;
      this.delegate = resultSet;
   }

   /**
    * Each try block below throws whatever this returns, so the caller sees the returned exception
    * rather than the driver's original; a null return would make that throw raise
    * NullPointerException instead.
    */
   final SQLException checkException(@NotNull SQLException e) {
      return this.connection.checkException(e);
   }

   @Override
   public Statement getStatement() throws SQLException {
      // Returns the wrapping statement, not delegate.getStatement(), so code going from a result
      // set back to its statement gets the wrapper; no try block is needed because no driver call
      // is made.
      return this.statement;
   }

   /**
    * These three methods are the only ones here that touch markCommitStateDirty; the update<Type>
    * column setters further down only stage values in the current or insert row, and nothing
    * reaches the database until one of these three runs.
    */
   @Override
   public void updateRow() throws SQLException {
      // The mark is set before the driver call, so it stays set even when updateRow throws; an
      // exception from these three row writes reaches the caller directly, without passing through
      // checkException.
      this.connection.markCommitStateDirty();
      this.delegate.updateRow();
   }

   /**
    * Writes the row staged after moveToInsertRow, so the cursor must be on the insert row; if the
    * driver rejects the call the connection still stays marked dirty.
    */
   @Override
   public void insertRow() throws SQLException {
      this.connection.markCommitStateDirty();
      this.delegate.insertRow();
   }

   /**
    * Removes the current row from the database; with no current row, for example before the first,
    * the driver throws, yet the mark set just above remains.
    */
   @Override
   public void deleteRow() throws SQLException {
      this.connection.markCommitStateDirty();
      this.delegate.deleteRow();
   }

   /**
    * Tests the delegate by type first, then asks the delegate, so a driver that wraps a further
    * object can report that too; this wrapper itself is never tested, so
    * isWrapperFor(ResultSet.class) is true because the delegate is a ResultSet, and unwrap then
    * returns the delegate, not this object.
    */
   @Override
   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      return iface.isInstance(this.delegate) || this.delegate.isWrapperFor(iface);
   }

   @Override
   @SuppressWarnings("unchecked")
   public <T> T unwrap(Class<T> iface) throws SQLException {
      // Same order as isWrapperFor: a direct type match returns the delegate; the cast is
      // unchecked, but isInstance has just proven it holds.
      if (iface.isInstance(this.delegate)) {
         return (T)this.delegate;
      }
      // Otherwise the driver decides; under JDBC it throws SQLException when it cannot unwrap to
      // iface, and that exception reaches the caller without checkException.
      return this.delegate.unwrap(iface);
   }

   /**
    * absolute follows the JDBC rule: positive rows count from the start and negative rows from the
    * end, so absolute(-1) lands on the last row and absolute(0) before the first; it returns false
    * when the cursor ends outside the set.
    */
   @Override
   public boolean absolute(int row) throws SQLException {
      try {
         return this.delegate.absolute(row);
      } catch (SQLException e) {
         // Repeated in every try block below: the thrown exception is checkException's result, not
         // e itself; unchecked exceptions and Errors are not caught and pass through untouched.
         throw this.checkException(e);
      }
   }

   /**
    * After this, isAfterLast is true on a non-empty set and getRow returns 0; like every scrolling
    * call here it needs a scrollable delegate, which getType reports, or the driver throws.
    */
   @Override
   public void afterLast() throws SQLException {
      try {
         this.delegate.afterLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Resets the cursor so the next call to next returns the first row; on a forward-only set the
    * driver throws and the error goes through checkException.
    */
   @Override
   public void beforeFirst() throws SQLException {
      try {
         this.delegate.beforeFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Drops values staged by the update<Type> setters on the current row; it only has an effect
    * before updateRow, since after updateRow the values are written and the connection is already
    * marked dirty.
    */
   @Override
   public void cancelRowUpdates() throws SQLException {
      try {
         this.delegate.cancelRowUpdates();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Empties the driver's warning chain, so getWarnings returns null until a new warning is
    * raised.
    */
   @Override
   public void clearWarnings() throws SQLException {
      try {
         this.delegate.clearWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Closes only the driver result set; the wrapper keeps no closed flag, so isClosed and any
    * later call read the driver's state, and under JDBC a second close does nothing.
    */
   @Override
   public void close() throws SQLException {
      try {
         this.delegate.close();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's 1-based index for the label, for example 1 for the first selected
    * column; under JDBC the match is case-insensitive and an unknown label makes the driver throw.
    */
   @Override
   public int findColumn(String columnLabel) throws SQLException {
      try {
         return this.delegate.findColumn(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns false when the set is empty; like last, it needs a scrollable delegate.
    */
   @Override
   public boolean first() throws SQLException {
      try {
         return this.delegate.first();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Array, like the Blob, Clob, NClob, Ref, SQLXML, streams and metadata returned further
    * down, is the driver's own object, so calls later made on it do not pass through
    * checkException.
    */
   @Override
   public Array getArray(String columnLabel) throws SQLException {
      try {
         return this.delegate.getArray(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Column indexes here and in every index overload below are 1-based, as in all of JDBC, so
    * index 0 makes the driver throw.
    */
   @Override
   public Array getArray(int columnIndex) throws SQLException {
      try {
         return this.delegate.getArray(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A stream read from a column is only valid until the cursor moves or another getter runs,
    * which closes it under JDBC, so read it fully first.
    */
   @Override
   public InputStream getAsciiStream(String columnLabel) throws SQLException {
      try {
         return this.delegate.getAsciiStream(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getAsciiStream(int columnIndex) throws SQLException {
      try {
         return this.delegate.getAsciiStream(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Keeps the scale the driver reports; SQL NULL comes back as null here, unlike the primitive
    * getters, which return zero or false.
    */
   @Override
   public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
      try {
         return this.delegate.getBigDecimal(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The scale overloads are deprecated in JDBC but still declared by ResultSet, so they are
    * forwarded unchanged; scale 2 asks the driver for a value with two digits after the point.
    */
   @Override
   public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
      try {
         return this.delegate.getBigDecimal(columnLabel, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
      try {
         return this.delegate.getBigDecimal(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Same as the label overload above, with the column chosen by position instead of by name.
    */
   @Override
   public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
      try {
         return this.delegate.getBigDecimal(columnIndex, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the column's raw bytes as a driver stream; the same read-before-moving rule as
    * getAsciiStream applies.
    */
   @Override
   public InputStream getBinaryStream(String columnLabel) throws SQLException {
      try {
         return this.delegate.getBinaryStream(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getBinaryStream(int columnIndex) throws SQLException {
      try {
         return this.delegate.getBinaryStream(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A write through the returned Blob goes straight to the driver, and only updateRow, insertRow
    * and deleteRow mark the connection dirty, so such a write leaves the commit state untouched.
    */
   @Override
   public Blob getBlob(String columnLabel) throws SQLException {
      try {
         return this.delegate.getBlob(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob getBlob(int columnIndex) throws SQLException {
      try {
         return this.delegate.getBlob(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as false, so wasNull is the only way to tell a NULL from a stored false.
    */
   @Override
   public boolean getBoolean(String columnLabel) throws SQLException {
      try {
         return this.delegate.getBoolean(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getBoolean(int columnIndex) throws SQLException {
      try {
         return this.delegate.getBoolean(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0; call wasNull to tell it from a stored zero.
    */
   @Override
   public byte getByte(String columnLabel) throws SQLException {
      try {
         return this.delegate.getByte(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte getByte(int columnIndex) throws SQLException {
      try {
         return this.delegate.getByte(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the array as the driver gives it, or null for SQL NULL.
    */
   @Override
   public byte[] getBytes(String columnLabel) throws SQLException {
      try {
         return this.delegate.getBytes(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte[] getBytes(int columnIndex) throws SQLException {
      try {
         return this.delegate.getBytes(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A Reader over the column value; the same read-before-moving rule as the byte streams applies.
    */
   @Override
   public Reader getCharacterStream(String columnLabel) throws SQLException {
      try {
         return this.delegate.getCharacterStream(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getCharacterStream(int columnIndex) throws SQLException {
      try {
         return this.delegate.getCharacterStream(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Clob is the driver's own object; writes through it do not mark the connection dirty.
    */
   @Override
   public Clob getClob(String columnLabel) throws SQLException {
      try {
         return this.delegate.getClob(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob getClob(int columnIndex) throws SQLException {
      try {
         return this.delegate.getClob(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports CONCUR_READ_ONLY or CONCUR_UPDATABLE from the driver; the update setters and the
    * three row writes here only work on an updatable delegate.
    */
   @Override
   public int getConcurrency() throws SQLException {
      try {
         return this.delegate.getConcurrency();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Drivers without named cursors throw SQLFeatureNotSupportedException, which, being an
    * SQLException, also goes through checkException.
    */
   @Override
   public String getCursorName() throws SQLException {
      try {
         return this.delegate.getCursorName();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar the driver builds the Date in the JVM's default time zone.
    */
   @Override
   public Date getDate(String columnLabel) throws SQLException {
      try {
         return this.delegate.getDate(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Calendar's time zone is used when the stored value carries no zone of its own; the
    * Calendar overloads of getTime and getTimestamp below follow the same rule.
    */
   @Override
   public Date getDate(String columnLabel, Calendar cal) throws SQLException {
      try {
         return this.delegate.getDate(columnLabel, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int columnIndex) throws SQLException {
      try {
         return this.delegate.getDate(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int columnIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getDate(columnIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0.0; wasNull tells it from a stored zero.
    */
   @Override
   public double getDouble(String columnLabel) throws SQLException {
      try {
         return this.delegate.getDouble(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public double getDouble(int columnIndex) throws SQLException {
      try {
         return this.delegate.getDouble(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * One of FETCH_FORWARD, FETCH_REVERSE or FETCH_UNKNOWN, as held by the driver;
    * setFetchDirection further down changes it.
    */
   @Override
   public int getFetchDirection() throws SQLException {
      try {
         return this.delegate.getFetchDirection();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The current fetch-size hint; 0 means the driver chooses how many rows to fetch per round
    * trip.
    */
   @Override
   public int getFetchSize() throws SQLException {
      try {
         return this.delegate.getFetchSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0.0f.
    */
   @Override
   public float getFloat(String columnLabel) throws SQLException {
      try {
         return this.delegate.getFloat(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public float getFloat(int columnIndex) throws SQLException {
      try {
         return this.delegate.getFloat(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * HOLD_CURSORS_OVER_COMMIT or CLOSE_CURSORS_AT_COMMIT; in the second case a commit on the
    * connection closes this result set inside the driver.
    */
   @Override
   public int getHoldability() throws SQLException {
      try {
         return this.delegate.getHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0, so a NULL count column reads as 0 and wasNull then returns true.
    */
   @Override
   public int getInt(String columnLabel) throws SQLException {
      try {
         return this.delegate.getInt(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getInt(int columnIndex) throws SQLException {
      try {
         return this.delegate.getInt(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0L, as with getInt.
    */
   @Override
   public long getLong(String columnLabel) throws SQLException {
      try {
         return this.delegate.getLong(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLong(int columnIndex) throws SQLException {
      try {
         return this.delegate.getLong(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The metadata object is the driver's and is not wrapped; its column numbers are 1-based,
    * matching the index getters here.
    */
   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      try {
         return this.delegate.getMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * National-character variant of getCharacterStream, meant for NCHAR, NVARCHAR and NCLOB
    * columns.
    */
   @Override
   public Reader getNCharacterStream(String columnLabel) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getNCharacterStream(int columnIndex) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The NClob is the driver's own object; writes through it do not mark the connection dirty.
    */
   @Override
   public NClob getNClob(String columnLabel) throws SQLException {
      try {
         return this.delegate.getNClob(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(int columnIndex) throws SQLException {
      try {
         return this.delegate.getNClob(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads NCHAR, NVARCHAR and LONGNVARCHAR columns; SQL NULL comes back as null.
    */
   @Override
   public String getNString(String columnLabel) throws SQLException {
      try {
         return this.delegate.getNString(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getNString(int columnIndex) throws SQLException {
      try {
         return this.delegate.getNString(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's default Java mapping for the column's SQL type, or null for SQL NULL.
    */
   @Override
   public Object getObject(String columnLabel) throws SQLException {
      try {
         return this.delegate.getObject(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Asks for a specific Java type, for example getObject(1, Long.class); an unsupported target
    * makes the driver throw, and that error goes through checkException.
    */
   @Override
   public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
      try {
         return this.delegate.getObject(columnLabel, type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The map names user-defined SQL types and the classes to build for them; types not in the map
    * use the default mapping.
    */
   @Override
   public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
      try {
         return this.delegate.getObject(columnLabel, map);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int columnIndex) throws SQLException {
      try {
         return this.delegate.getObject(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
      try {
         return this.delegate.getObject(columnIndex, type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
      try {
         return this.delegate.getObject(columnIndex, map);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Ref is returned as the driver builds it, without wrapping.
    */
   @Override
   public Ref getRef(String columnLabel) throws SQLException {
      try {
         return this.delegate.getRef(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Ref getRef(int columnIndex) throws SQLException {
      try {
         return this.delegate.getRef(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * 1-based number of the current row, 0 when there is none, for example before the first row or
    * on the insert row.
    */
   @Override
   public int getRow() throws SQLException {
      try {
         return this.delegate.getRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A RowId identifies a row inside the database; whether it stays valid after the transaction
    * depends on the driver.
    */
   @Override
   public RowId getRowId(String columnLabel) throws SQLException {
      try {
         return this.delegate.getRowId(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public RowId getRowId(int columnIndex) throws SQLException {
      try {
         return this.delegate.getRowId(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The SQLXML object is the driver's own; it is read through its own methods, outside this
    * wrapper.
    */
   @Override
   public SQLXML getSQLXML(String columnLabel) throws SQLException {
      try {
         return this.delegate.getSQLXML(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML getSQLXML(int columnIndex) throws SQLException {
      try {
         return this.delegate.getSQLXML(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL comes back as 0.
    */
   @Override
   public short getShort(String columnLabel) throws SQLException {
      try {
         return this.delegate.getShort(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public short getShort(int columnIndex) throws SQLException {
      try {
         return this.delegate.getShort(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns null for SQL NULL; numeric and date columns come back in the driver's own text form.
    */
   @Override
   public String getString(String columnLabel) throws SQLException {
      try {
         return this.delegate.getString(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getString(int columnIndex) throws SQLException {
      try {
         return this.delegate.getString(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar the driver builds the Time in the JVM's default time zone.
    */
   @Override
   public Time getTime(String columnLabel) throws SQLException {
      try {
         return this.delegate.getTime(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(String columnLabel, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTime(columnLabel, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int columnIndex) throws SQLException {
      try {
         return this.delegate.getTime(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int columnIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTime(columnIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar the driver builds the Timestamp in the JVM's default time zone.
    */
   @Override
   public Timestamp getTimestamp(String columnLabel) throws SQLException {
      try {
         return this.delegate.getTimestamp(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTimestamp(columnLabel, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int columnIndex) throws SQLException {
      try {
         return this.delegate.getTimestamp(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
      try {
         return this.delegate.getTimestamp(columnIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE or TYPE_SCROLL_SENSITIVE; only the scroll types
    * accept absolute, relative, previous, first, last, beforeFirst and afterLast.
    */
   @Override
   public int getType() throws SQLException {
      try {
         return this.delegate.getType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver builds a java.net.URL from the column; a value it cannot parse makes it throw
    * SQLException.
    */
   @Override
   public URL getURL(String columnLabel) throws SQLException {
      try {
         return this.delegate.getURL(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public URL getURL(int columnIndex) throws SQLException {
      try {
         return this.delegate.getURL(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Deprecated in JDBC but still declared by ResultSet, so it must be implemented; it simply
    * forwards.
    */
   @Override
   public InputStream getUnicodeStream(String columnLabel) throws SQLException {
      try {
         return this.delegate.getUnicodeStream(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getUnicodeStream(int columnIndex) throws SQLException {
      try {
         return this.delegate.getUnicodeStream(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the head of the driver's warning chain, or null; warnings are kept by the driver, not
    * by the wrapper.
    */
   @Override
   public SQLWarning getWarnings() throws SQLException {
      try {
         return this.delegate.getWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * False on an empty set, since there is no last row to be after.
    */
   @Override
   public boolean isAfterLast() throws SQLException {
      try {
         return this.delegate.isAfterLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Also false on an empty set, since there is no first row to be before.
    */
   @Override
   public boolean isBeforeFirst() throws SQLException {
      try {
         return this.delegate.isBeforeFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Read from the driver each time, because the wrapper holds no closed state.
    */
   @Override
   public boolean isClosed() throws SQLException {
      try {
         return this.delegate.isClosed();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * True only when the cursor is on the first row itself.
    */
   @Override
   public boolean isFirst() throws SQLException {
      try {
         return this.delegate.isFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver may need to fetch one row ahead to answer this, so the call can cost a round trip.
    */
   @Override
   public boolean isLast() throws SQLException {
      try {
         return this.delegate.isLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns false on an empty set; needs a scrollable delegate.
    */
   @Override
   public boolean last() throws SQLException {
      try {
         return this.delegate.last();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns from the insert row to the row the cursor was on before moveToInsertRow; it has no
    * effect when the cursor is not on the insert row.
    */
   @Override
   public void moveToCurrentRow() throws SQLException {
      try {
         this.delegate.moveToCurrentRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Starts the insert sequence: stage values with the update<Type> setters, then call insertRow,
    * which marks the connection dirty.
    */
   @Override
   public void moveToInsertRow() throws SQLException {
      try {
         this.delegate.moveToInsertRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Advances one row and returns false once past the last; the usual while (rs.next()) loop works
    * on a forward-only delegate.
    */
   @Override
   public boolean next() throws SQLException {
      try {
         return this.delegate.next();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Mirror of next; returns false once the cursor is before the first row, and needs a scrollable
    * delegate.
    */
   @Override
   public boolean previous() throws SQLException {
      try {
         return this.delegate.previous();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Re-reads the current row from the database and discards staged updates; it only reads, so the
    * commit state is not marked.
    */
   @Override
   public void refreshRow() throws SQLException {
      try {
         this.delegate.refreshRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Moves by rows from the current position: relative(1) acts like next, relative(-1) like
    * previous, relative(0) stays put; going past either end leaves the cursor after last or before
    * first and returns false.
    */
   @Override
   public boolean relative(int rows) throws SQLException {
      try {
         return this.delegate.relative(rows);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The answer depends on whether the driver detects deletes; drivers that cannot detect them
    * return false.
    */
   @Override
   public boolean rowDeleted() throws SQLException {
      try {
         return this.delegate.rowDeleted();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * As with rowDeleted, a driver that cannot detect inserts returns false.
    */
   @Override
   public boolean rowInserted() throws SQLException {
      try {
         return this.delegate.rowInserted();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A driver that cannot detect updates returns false.
    */
   @Override
   public boolean rowUpdated() throws SQLException {
      try {
         return this.delegate.rowUpdated();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Only a hint for the driver; an invalid value, or a reverse direction on a forward-only set,
    * makes it throw.
    */
   @Override
   public void setFetchDirection(int direction) throws SQLException {
      try {
         this.delegate.setFetchDirection(direction);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Rows per round trip as a hint; 0 lets the driver choose, and a negative value makes it throw.
    */
   @Override
   public void setFetchSize(int rows) throws SQLException {
      try {
         this.delegate.setFetchSize(rows);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Like every update<Type> method below, this only stages a value in the current or insert row;
    * the connection is marked dirty later, by updateRow or insertRow.
    */
   @Override
   public void updateArray(String columnLabel, Array x) throws SQLException {
      try {
         this.delegate.updateArray(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateArray(int columnIndex, Array x) throws SQLException {
      try {
         this.delegate.updateArray(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Overloads without a length read the stream to its end; those with an int or long length read
    * exactly that many bytes.
    */
   @Override
   public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnLabel, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The long length allows values past Integer.MAX_VALUE bytes, which the int overload above
    * cannot express.
    */
   @Override
   public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnLabel, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
      try {
         this.delegate.updateAsciiStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Passing null stages SQL NULL, the same as updateNull.
    */
   @Override
   public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
      try {
         this.delegate.updateBigDecimal(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
      try {
         this.delegate.updateBigDecimal(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binary stream overloads follow the same length rules as updateAsciiStream.
    */
   @Override
   public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnLabel, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnLabel, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
      try {
         this.delegate.updateBinaryStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages a Blob already built; the overloads below take a stream instead and let the driver
    * build the value.
    */
   @Override
   public void updateBlob(String columnLabel, Blob x) throws SQLException {
      try {
         this.delegate.updateBlob(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * No-length form: the driver reads until the end of the stream.
    */
   @Override
   public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
      try {
         this.delegate.updateBlob(columnLabel, inputStream);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
      try {
         this.delegate.updateBlob(columnLabel, inputStream, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int columnIndex, Blob x) throws SQLException {
      try {
         this.delegate.updateBlob(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
      try {
         this.delegate.updateBlob(columnIndex, inputStream);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
      try {
         this.delegate.updateBlob(columnIndex, inputStream, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged only; nothing is written until updateRow or insertRow.
    */
   @Override
   public void updateBoolean(String columnLabel, boolean x) throws SQLException {
      try {
         this.delegate.updateBoolean(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBoolean(int columnIndex, boolean x) throws SQLException {
      try {
         this.delegate.updateBoolean(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateByte(String columnLabel, byte x) throws SQLException {
      try {
         this.delegate.updateByte(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateByte(int columnIndex, byte x) throws SQLException {
      try {
         this.delegate.updateByte(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages the whole array as the new column value.
    */
   @Override
   public void updateBytes(String columnLabel, byte[] x) throws SQLException {
      try {
         this.delegate.updateBytes(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBytes(int columnIndex, byte[] x) throws SQLException {
      try {
         this.delegate.updateBytes(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Character overloads count their length in characters, not bytes.
    */
   @Override
   public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnLabel, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnLabel, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnLabel, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
      try {
         this.delegate.updateCharacterStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages a Clob; the Reader overloads below let the driver build the value instead.
    */
   @Override
   public void updateClob(String columnLabel, Clob x) throws SQLException {
      try {
         this.delegate.updateClob(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(String columnLabel, Reader reader) throws SQLException {
      try {
         this.delegate.updateClob(columnLabel, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateClob(columnLabel, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int columnIndex, Clob x) throws SQLException {
      try {
         this.delegate.updateClob(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int columnIndex, Reader reader) throws SQLException {
      try {
         this.delegate.updateClob(columnIndex, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateClob(columnIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged without a Calendar, so the driver uses the JVM's default time zone.
    */
   @Override
   public void updateDate(String columnLabel, Date x) throws SQLException {
      try {
         this.delegate.updateDate(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDate(int columnIndex, Date x) throws SQLException {
      try {
         this.delegate.updateDate(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDouble(String columnLabel, double x) throws SQLException {
      try {
         this.delegate.updateDouble(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDouble(int columnIndex, double x) throws SQLException {
      try {
         this.delegate.updateDouble(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateFloat(String columnLabel, float x) throws SQLException {
      try {
         this.delegate.updateFloat(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateFloat(int columnIndex, float x) throws SQLException {
      try {
         this.delegate.updateFloat(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged only; reading the same column through getInt before updateRow shows the new value only
    * if the driver detects its own updates.
    */
   @Override
   public void updateInt(String columnLabel, int x) throws SQLException {
      try {
         this.delegate.updateInt(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateInt(int columnIndex, int x) throws SQLException {
      try {
         this.delegate.updateInt(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateLong(String columnLabel, long x) throws SQLException {
      try {
         this.delegate.updateLong(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateLong(int columnIndex, long x) throws SQLException {
      try {
         this.delegate.updateLong(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * National-character variant of updateCharacterStream, with the same length rules.
    */
   @Override
   public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(columnLabel, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(columnLabel, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(columnIndex, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * NClob overloads mirror the Clob ones, for national-character columns.
    */
   @Override
   public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
      try {
         this.delegate.updateNClob(columnLabel, nClob);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(String columnLabel, Reader reader) throws SQLException {
      try {
         this.delegate.updateNClob(columnLabel, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateNClob(columnLabel, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
      try {
         this.delegate.updateNClob(columnIndex, nClob);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int columnIndex, Reader reader) throws SQLException {
      try {
         this.delegate.updateNClob(columnIndex, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
      try {
         this.delegate.updateNClob(columnIndex, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages text for NCHAR, NVARCHAR or LONGNVARCHAR columns.
    */
   @Override
   public void updateNString(String columnLabel, String nString) throws SQLException {
      try {
         this.delegate.updateNString(columnLabel, nString);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNString(int columnIndex, String nString) throws SQLException {
      try {
         this.delegate.updateNString(columnIndex, nString);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages SQL NULL for the column; the driver checks that the set is updatable.
    */
   @Override
   public void updateNull(String columnLabel) throws SQLException {
      try {
         this.delegate.updateNull(columnLabel);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNull(int columnIndex) throws SQLException {
      try {
         this.delegate.updateNull(columnIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver infers the SQL type from the Java type of x.
    */
   @Override
   public void updateObject(String columnLabel, Object x) throws SQLException {
      try {
         this.delegate.updateObject(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * ResultSet declares the SQLType overloads as default methods that throw
    * SQLFeatureNotSupportedException, so overriding them here is what lets the driver's own
    * version run.
    */
   @Override
   public void updateObject(String columnLabel, Object x, SQLType targetSqlType) throws SQLException {
      try {
         this.delegate.updateObject(columnLabel, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(String columnLabel, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      try {
         this.delegate.updateObject(columnLabel, x, targetSqlType, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * scaleOrLength is the number of digits after the point for DECIMAL and NUMERIC values, or the
    * length for stream and Reader values; other types ignore it.
    */
   @Override
   public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
      try {
         this.delegate.updateObject(columnLabel, x, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int columnIndex, Object x) throws SQLException {
      try {
         this.delegate.updateObject(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int columnIndex, Object x, SQLType targetSqlType) throws SQLException {
      try {
         this.delegate.updateObject(columnIndex, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Same SQLType default-method reason as the label overloads above, chosen by position.
    */
   @Override
   public void updateObject(int columnIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      try {
         this.delegate.updateObject(columnIndex, x, targetSqlType, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
      try {
         this.delegate.updateObject(columnIndex, x, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages a Ref value for the column.
    */
   @Override
   public void updateRef(String columnLabel, Ref x) throws SQLException {
      try {
         this.delegate.updateRef(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRef(int columnIndex, Ref x) throws SQLException {
      try {
         this.delegate.updateRef(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages a RowId value; many drivers do not support updating one and throw.
    */
   @Override
   public void updateRowId(String columnLabel, RowId x) throws SQLException {
      try {
         this.delegate.updateRowId(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRowId(int columnIndex, RowId x) throws SQLException {
      try {
         this.delegate.updateRowId(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Stages an SQLXML object for the column.
    */
   @Override
   public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
      try {
         this.delegate.updateSQLXML(columnLabel, xmlObject);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
      try {
         this.delegate.updateSQLXML(columnIndex, xmlObject);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged only, like the other numeric setters.
    */
   @Override
   public void updateShort(String columnLabel, short x) throws SQLException {
      try {
         this.delegate.updateShort(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateShort(int columnIndex, short x) throws SQLException {
      try {
         this.delegate.updateShort(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Passing null stages SQL NULL.
    */
   @Override
   public void updateString(String columnLabel, String x) throws SQLException {
      try {
         this.delegate.updateString(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateString(int columnIndex, String x) throws SQLException {
      try {
         this.delegate.updateString(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged without a Calendar, so the default time zone applies.
    */
   @Override
   public void updateTime(String columnLabel, Time x) throws SQLException {
      try {
         this.delegate.updateTime(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTime(int columnIndex, Time x) throws SQLException {
      try {
         this.delegate.updateTime(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Staged only; written by updateRow or insertRow.
    */
   @Override
   public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
      try {
         this.delegate.updateTimestamp(columnLabel, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
      try {
         this.delegate.updateTimestamp(columnIndex, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports on the last getter run on the delegate, the same object every getter here reads
    * through; call it right after that getter, so getInt returning 0 followed by wasNull true
    * means SQL NULL.
    */
   @Override
   public boolean wasNull() throws SQLException {
      try {
         return this.delegate.wasNull();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
