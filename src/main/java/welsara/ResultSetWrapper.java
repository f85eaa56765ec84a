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
   @NotNull
   private final DatabaseWrapper connection;
   @Nullable
   private final ResultSetKind statement;
   @NotNull
   final ResultSet delegate;

   ResultSetWrapper(@NotNull DatabaseWrapper connection, @Nullable ResultSetKind statement, @NotNull ResultSet resultSet) {
      this.connection = connection;
      this.statement = statement;
      this.delegate = resultSet;
   }

   final SQLException checkException(@NotNull SQLException e) {
      return this.connection.checkException(e);
   }

   @Override
   public Statement getStatement() throws SQLException {
      return this.statement;
   }

   @Override
   public void updateRow() throws SQLException {
      this.connection.markCommitStateDirty();
      this.delegate.updateRow();
   }

   @Override
   public void insertRow() throws SQLException {
      this.connection.markCommitStateDirty();
      this.delegate.insertRow();
   }

   @Override
   public void deleteRow() throws SQLException {
      this.connection.markCommitStateDirty();
      this.delegate.deleteRow();
   }

   @Override
   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      return iface.isInstance(this.delegate) || this.delegate.isWrapperFor(iface);
   }

   @Override
   @SuppressWarnings("unchecked")
   public <T> T unwrap(Class<T> iface) throws SQLException {
      if (iface.isInstance(this.delegate)) {
         return (T)this.delegate;
      }
      return this.delegate.unwrap(iface);
   }

   @Override
   public boolean absolute(int arg0) throws SQLException {
      try {
         return this.delegate.absolute(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void afterLast() throws SQLException {
      try {
         this.delegate.afterLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void beforeFirst() throws SQLException {
      try {
         this.delegate.beforeFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void cancelRowUpdates() throws SQLException {
      try {
         this.delegate.cancelRowUpdates();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void clearWarnings() throws SQLException {
      try {
         this.delegate.clearWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void close() throws SQLException {
      try {
         this.delegate.close();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int findColumn(String arg0) throws SQLException {
      try {
         return this.delegate.findColumn(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean first() throws SQLException {
      try {
         return this.delegate.first();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Array getArray(String arg0) throws SQLException {
      try {
         return this.delegate.getArray(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Array getArray(int arg0) throws SQLException {
      try {
         return this.delegate.getArray(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getAsciiStream(String arg0) throws SQLException {
      try {
         return this.delegate.getAsciiStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getAsciiStream(int arg0) throws SQLException {
      try {
         return this.delegate.getAsciiStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(String arg0) throws SQLException {
      try {
         return this.delegate.getBigDecimal(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(String arg0, int arg1) throws SQLException {
      try {
         return this.delegate.getBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(int arg0) throws SQLException {
      try {
         return this.delegate.getBigDecimal(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(int arg0, int arg1) throws SQLException {
      try {
         return this.delegate.getBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getBinaryStream(String arg0) throws SQLException {
      try {
         return this.delegate.getBinaryStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getBinaryStream(int arg0) throws SQLException {
      try {
         return this.delegate.getBinaryStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob getBlob(String arg0) throws SQLException {
      try {
         return this.delegate.getBlob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob getBlob(int arg0) throws SQLException {
      try {
         return this.delegate.getBlob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getBoolean(String arg0) throws SQLException {
      try {
         return this.delegate.getBoolean(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getBoolean(int arg0) throws SQLException {
      try {
         return this.delegate.getBoolean(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte getByte(String arg0) throws SQLException {
      try {
         return this.delegate.getByte(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte getByte(int arg0) throws SQLException {
      try {
         return this.delegate.getByte(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte[] getBytes(String arg0) throws SQLException {
      try {
         return this.delegate.getBytes(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte[] getBytes(int arg0) throws SQLException {
      try {
         return this.delegate.getBytes(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getCharacterStream(String arg0) throws SQLException {
      try {
         return this.delegate.getCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getCharacterStream(int arg0) throws SQLException {
      try {
         return this.delegate.getCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob getClob(String arg0) throws SQLException {
      try {
         return this.delegate.getClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob getClob(int arg0) throws SQLException {
      try {
         return this.delegate.getClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getConcurrency() throws SQLException {
      try {
         return this.delegate.getConcurrency();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getCursorName() throws SQLException {
      try {
         return this.delegate.getCursorName();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(String arg0) throws SQLException {
      try {
         return this.delegate.getDate(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(String arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int arg0) throws SQLException {
      try {
         return this.delegate.getDate(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public double getDouble(String arg0) throws SQLException {
      try {
         return this.delegate.getDouble(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public double getDouble(int arg0) throws SQLException {
      try {
         return this.delegate.getDouble(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getFetchDirection() throws SQLException {
      try {
         return this.delegate.getFetchDirection();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getFetchSize() throws SQLException {
      try {
         return this.delegate.getFetchSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public float getFloat(String arg0) throws SQLException {
      try {
         return this.delegate.getFloat(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public float getFloat(int arg0) throws SQLException {
      try {
         return this.delegate.getFloat(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getHoldability() throws SQLException {
      try {
         return this.delegate.getHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getInt(String arg0) throws SQLException {
      try {
         return this.delegate.getInt(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getInt(int arg0) throws SQLException {
      try {
         return this.delegate.getInt(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLong(String arg0) throws SQLException {
      try {
         return this.delegate.getLong(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLong(int arg0) throws SQLException {
      try {
         return this.delegate.getLong(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      try {
         return this.delegate.getMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getNCharacterStream(String arg0) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getNCharacterStream(int arg0) throws SQLException {
      try {
         return this.delegate.getNCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(String arg0) throws SQLException {
      try {
         return this.delegate.getNClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(int arg0) throws SQLException {
      try {
         return this.delegate.getNClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getNString(String arg0) throws SQLException {
      try {
         return this.delegate.getNString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getNString(int arg0) throws SQLException {
      try {
         return this.delegate.getNString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(String arg0) throws SQLException {
      try {
         return this.delegate.getObject(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public <T> T getObject(String arg0, Class<T> arg1) throws SQLException {
      try {
         return this.delegate.getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(String arg0, Map<String, Class<?>> arg1) throws SQLException {
      try {
         return this.delegate.getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int arg0) throws SQLException {
      try {
         return this.delegate.getObject(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public <T> T getObject(int arg0, Class<T> arg1) throws SQLException {
      try {
         return this.delegate.getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int arg0, Map<String, Class<?>> arg1) throws SQLException {
      try {
         return this.delegate.getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Ref getRef(String arg0) throws SQLException {
      try {
         return this.delegate.getRef(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Ref getRef(int arg0) throws SQLException {
      try {
         return this.delegate.getRef(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getRow() throws SQLException {
      try {
         return this.delegate.getRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public RowId getRowId(String arg0) throws SQLException {
      try {
         return this.delegate.getRowId(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public RowId getRowId(int arg0) throws SQLException {
      try {
         return this.delegate.getRowId(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML getSQLXML(String arg0) throws SQLException {
      try {
         return this.delegate.getSQLXML(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML getSQLXML(int arg0) throws SQLException {
      try {
         return this.delegate.getSQLXML(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public short getShort(String arg0) throws SQLException {
      try {
         return this.delegate.getShort(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public short getShort(int arg0) throws SQLException {
      try {
         return this.delegate.getShort(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getString(String arg0) throws SQLException {
      try {
         return this.delegate.getString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getString(int arg0) throws SQLException {
      try {
         return this.delegate.getString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(String arg0) throws SQLException {
      try {
         return this.delegate.getTime(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(String arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int arg0) throws SQLException {
      try {
         return this.delegate.getTime(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(String arg0) throws SQLException {
      try {
         return this.delegate.getTimestamp(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(String arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int arg0) throws SQLException {
      try {
         return this.delegate.getTimestamp(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int arg0, Calendar arg1) throws SQLException {
      try {
         return this.delegate.getTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getType() throws SQLException {
      try {
         return this.delegate.getType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public URL getURL(String arg0) throws SQLException {
      try {
         return this.delegate.getURL(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public URL getURL(int arg0) throws SQLException {
      try {
         return this.delegate.getURL(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getUnicodeStream(String arg0) throws SQLException {
      try {
         return this.delegate.getUnicodeStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public InputStream getUnicodeStream(int arg0) throws SQLException {
      try {
         return this.delegate.getUnicodeStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLWarning getWarnings() throws SQLException {
      try {
         return this.delegate.getWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isAfterLast() throws SQLException {
      try {
         return this.delegate.isAfterLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isBeforeFirst() throws SQLException {
      try {
         return this.delegate.isBeforeFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isClosed() throws SQLException {
      try {
         return this.delegate.isClosed();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isFirst() throws SQLException {
      try {
         return this.delegate.isFirst();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isLast() throws SQLException {
      try {
         return this.delegate.isLast();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean last() throws SQLException {
      try {
         return this.delegate.last();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void moveToCurrentRow() throws SQLException {
      try {
         this.delegate.moveToCurrentRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void moveToInsertRow() throws SQLException {
      try {
         this.delegate.moveToInsertRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean next() throws SQLException {
      try {
         return this.delegate.next();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean previous() throws SQLException {
      try {
         return this.delegate.previous();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void refreshRow() throws SQLException {
      try {
         this.delegate.refreshRow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean relative(int arg0) throws SQLException {
      try {
         return this.delegate.relative(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean rowDeleted() throws SQLException {
      try {
         return this.delegate.rowDeleted();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean rowInserted() throws SQLException {
      try {
         return this.delegate.rowInserted();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean rowUpdated() throws SQLException {
      try {
         return this.delegate.rowUpdated();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFetchDirection(int arg0) throws SQLException {
      try {
         this.delegate.setFetchDirection(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFetchSize(int arg0) throws SQLException {
      try {
         this.delegate.setFetchSize(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateArray(String arg0, Array arg1) throws SQLException {
      try {
         this.delegate.updateArray(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateArray(int arg0, Array arg1) throws SQLException {
      try {
         this.delegate.updateArray(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(String arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(String arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateAsciiStream(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBigDecimal(String arg0, BigDecimal arg1) throws SQLException {
      try {
         this.delegate.updateBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBigDecimal(int arg0, BigDecimal arg1) throws SQLException {
      try {
         this.delegate.updateBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(String arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(String arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBinaryStream(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(String arg0, Blob arg1) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(String arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int arg0, Blob arg1) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int arg0, InputStream arg1) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBlob(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateBlob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBoolean(String arg0, boolean arg1) throws SQLException {
      try {
         this.delegate.updateBoolean(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBoolean(int arg0, boolean arg1) throws SQLException {
      try {
         this.delegate.updateBoolean(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateByte(String arg0, byte arg1) throws SQLException {
      try {
         this.delegate.updateByte(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateByte(int arg0, byte arg1) throws SQLException {
      try {
         this.delegate.updateByte(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBytes(String arg0, byte[] arg1) throws SQLException {
      try {
         this.delegate.updateBytes(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateBytes(int arg0, byte[] arg1) throws SQLException {
      try {
         this.delegate.updateBytes(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(String arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(String arg0, Reader arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int arg0, Reader arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(String arg0, Clob arg1) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(String arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int arg0, Clob arg1) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateClob(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDate(String arg0, Date arg1) throws SQLException {
      try {
         this.delegate.updateDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDate(int arg0, Date arg1) throws SQLException {
      try {
         this.delegate.updateDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDouble(String arg0, double arg1) throws SQLException {
      try {
         this.delegate.updateDouble(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateDouble(int arg0, double arg1) throws SQLException {
      try {
         this.delegate.updateDouble(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateFloat(String arg0, float arg1) throws SQLException {
      try {
         this.delegate.updateFloat(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateFloat(int arg0, float arg1) throws SQLException {
      try {
         this.delegate.updateFloat(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateInt(String arg0, int arg1) throws SQLException {
      try {
         this.delegate.updateInt(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateInt(int arg0, int arg1) throws SQLException {
      try {
         this.delegate.updateInt(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateLong(String arg0, long arg1) throws SQLException {
      try {
         this.delegate.updateLong(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateLong(int arg0, long arg1) throws SQLException {
      try {
         this.delegate.updateLong(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(String arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(int arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateNCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(String arg0, NClob arg1) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(String arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int arg0, NClob arg1) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int arg0, Reader arg1) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNClob(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         this.delegate.updateNClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNString(String arg0, String arg1) throws SQLException {
      try {
         this.delegate.updateNString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNString(int arg0, String arg1) throws SQLException {
      try {
         this.delegate.updateNString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNull(String arg0) throws SQLException {
      try {
         this.delegate.updateNull(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateNull(int arg0) throws SQLException {
      try {
         this.delegate.updateNull(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(String arg0, Object arg1) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(String arg0, Object arg1, SQLType arg2) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(String arg0, Object arg1, SQLType arg2, int arg3) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(String arg0, Object arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int arg0, Object arg1) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int arg0, Object arg1, SQLType arg2) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int arg0, Object arg1, SQLType arg2, int arg3) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateObject(int arg0, Object arg1, int arg2) throws SQLException {
      try {
         this.delegate.updateObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRef(String arg0, Ref arg1) throws SQLException {
      try {
         this.delegate.updateRef(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRef(int arg0, Ref arg1) throws SQLException {
      try {
         this.delegate.updateRef(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRowId(String arg0, RowId arg1) throws SQLException {
      try {
         this.delegate.updateRowId(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateRowId(int arg0, RowId arg1) throws SQLException {
      try {
         this.delegate.updateRowId(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateSQLXML(String arg0, SQLXML arg1) throws SQLException {
      try {
         this.delegate.updateSQLXML(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateSQLXML(int arg0, SQLXML arg1) throws SQLException {
      try {
         this.delegate.updateSQLXML(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateShort(String arg0, short arg1) throws SQLException {
      try {
         this.delegate.updateShort(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateShort(int arg0, short arg1) throws SQLException {
      try {
         this.delegate.updateShort(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateString(String arg0, String arg1) throws SQLException {
      try {
         this.delegate.updateString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateString(int arg0, String arg1) throws SQLException {
      try {
         this.delegate.updateString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTime(String arg0, Time arg1) throws SQLException {
      try {
         this.delegate.updateTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTime(int arg0, Time arg1) throws SQLException {
      try {
         this.delegate.updateTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTimestamp(String arg0, Timestamp arg1) throws SQLException {
      try {
         this.delegate.updateTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void updateTimestamp(int arg0, Timestamp arg1) throws SQLException {
      try {
         this.delegate.updateTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean wasNull() throws SQLException {
      try {
         return this.delegate.wasNull();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
