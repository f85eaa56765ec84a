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
class PreparedStatementWrapper extends ResultSetKind implements PreparedStatement {
   PreparedStatementWrapper(@NotNull DatabaseWrapper connection, @NotNull PreparedStatement statement) {
      super(connection, statement);
   }

   @Override
   public boolean execute() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).execute();
   }

   @Override
   public ResultSet executeQuery() throws SQLException {
      this.connection.markCommitStateDirty();
      return this.wrap(((PreparedStatement)this.delegate).executeQuery());
   }

   @Override
   public int executeUpdate() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).executeUpdate();
   }

   @Override
   public long executeLargeUpdate() throws SQLException {
      this.connection.markCommitStateDirty();
      return ((PreparedStatement)this.delegate).executeLargeUpdate();
   }

   @Override
   public void addBatch() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).addBatch();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void addBatch(String arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).addBatch(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void cancel() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).cancel();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void clearBatch() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearBatch();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void clearParameters() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearParameters();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void clearWarnings() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).clearWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void closeOnCompletion() throws SQLException {
      try {
         ((PreparedStatement)this.delegate).closeOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteIdentifier(String arg0, boolean arg1) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteIdentifier(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteLiteral(String arg0) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteLiteral(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteNCharLiteral(String arg0) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).enquoteNCharLiteral(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getFetchDirection() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getFetchDirection();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getFetchSize() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getFetchSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLargeMaxRows() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getLargeMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLargeUpdateCount() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getLargeUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxFieldSize() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMaxFieldSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxRows() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getMoreResults() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMoreResults();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getMoreResults(int arg0) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getMoreResults(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public ParameterMetaData getParameterMetaData() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getParameterMetaData();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getQueryTimeout() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getQueryTimeout();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetConcurrency() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetConcurrency();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetHoldability() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetType() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getResultSetType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getUpdateCount() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLWarning getWarnings() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).getWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isCloseOnCompletion() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isCloseOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isClosed() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isClosed();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isPoolable() throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isPoolable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isSimpleIdentifier(String arg0) throws SQLException {
      try {
         return ((PreparedStatement)this.delegate).isSimpleIdentifier(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setArray(int arg0, Array arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setArray(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(int arg0, InputStream arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(int arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBigDecimal(int arg0, BigDecimal arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(int arg0, InputStream arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(int arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(int arg0, Blob arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(int arg0, InputStream arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(int arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBlob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBoolean(int arg0, boolean arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBoolean(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setByte(int arg0, byte arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setByte(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBytes(int arg0, byte[] arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setBytes(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(int arg0, Reader arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(int arg0, Reader arg1, int arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(int arg0, Clob arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(int arg0, Reader arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCursorName(String arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setCursorName(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDate(int arg0, Date arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDate(int arg0, Date arg1, Calendar arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDate(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDouble(int arg0, double arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setDouble(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setEscapeProcessing(boolean arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setEscapeProcessing(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFetchDirection(int arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFetchDirection(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFetchSize(int arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFetchSize(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFloat(int arg0, float arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setFloat(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setInt(int arg0, int arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setInt(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setLargeMaxRows(long arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setLargeMaxRows(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setLong(int arg0, long arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setLong(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setMaxFieldSize(int arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setMaxFieldSize(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setMaxRows(int arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setMaxRows(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNCharacterStream(int arg0, Reader arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(int arg0, NClob arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(int arg0, Reader arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(int arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNString(int arg0, String arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNull(int arg0, int arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNull(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNull(int arg0, int arg1, String arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setNull(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(int arg0, Object arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(int arg0, Object arg1, SQLType arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(int arg0, Object arg1, SQLType arg2, int arg3) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(int arg0, Object arg1, int arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(int arg0, Object arg1, int arg2, int arg3) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setPoolable(boolean arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setPoolable(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setQueryTimeout(int arg0) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setQueryTimeout(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setRef(int arg0, Ref arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setRef(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setRowId(int arg0, RowId arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setRowId(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setSQLXML(int arg0, SQLXML arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setSQLXML(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setShort(int arg0, short arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setShort(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setString(int arg0, String arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTime(int arg0, Time arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTime(int arg0, Time arg1, Calendar arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTime(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTimestamp(int arg0, Timestamp arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTimestamp(int arg0, Timestamp arg1, Calendar arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setTimestamp(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setURL(int arg0, URL arg1) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setURL(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setUnicodeStream(int arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         ((PreparedStatement)this.delegate).setUnicodeStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
