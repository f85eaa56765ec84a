package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

// A callable statement of a pooled connection (HikariProxyCallableStatement): the calls it adds to a
// prepared statement go to the driver's statement.
final class CallableStatementWrapper extends PreparedStatementWrapper implements CallableStatement {
   CallableStatementWrapper(@NotNull DatabaseWrapper connection, @NotNull CallableStatement statement) {
      super(connection, statement);
   }

   @Override
   public Array getArray(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getArray(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Array getArray(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getArray(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public BigDecimal getBigDecimal(int arg0, int arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob getBlob(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBlob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob getBlob(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBlob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getBoolean(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBoolean(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getBoolean(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBoolean(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte getByte(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getByte(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte getByte(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getByte(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte[] getBytes(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBytes(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public byte[] getBytes(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBytes(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getCharacterStream(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getCharacterStream(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob getClob(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob getClob(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(String arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Date getDate(int arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public double getDouble(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDouble(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public double getDouble(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDouble(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public float getFloat(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getFloat(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public float getFloat(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getFloat(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getInt(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getInt(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getInt(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getInt(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLong(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getLong(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLong(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getLong(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getNCharacterStream(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Reader getNCharacterStream(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNCharacterStream(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNClob(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getNString(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getNString(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public <T> T getObject(String arg0, Class<T> arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(String arg0, Map<String, Class<?>> arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public <T> T getObject(int arg0, Class<T> arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Object getObject(int arg0, Map<String, Class<?>> arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Ref getRef(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRef(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Ref getRef(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRef(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public RowId getRowId(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRowId(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public RowId getRowId(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRowId(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML getSQLXML(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getSQLXML(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML getSQLXML(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getSQLXML(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public short getShort(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getShort(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public short getShort(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getShort(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getString(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getString(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getString(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(String arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Time getTime(int arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(String arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Timestamp getTimestamp(int arg0, Calendar arg1) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public URL getURL(String arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getURL(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public URL getURL(int arg0) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getURL(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, SQLType arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, SQLType arg1, String arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, SQLType arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, int arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, int arg1, String arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(String arg0, int arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, SQLType arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, SQLType arg1, String arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, SQLType arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, int arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, int arg1, String arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void registerOutParameter(int arg0, int arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(String arg0, InputStream arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(String arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAsciiStream(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBigDecimal(String arg0, BigDecimal arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBigDecimal(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(String arg0, InputStream arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(String arg0, InputStream arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBinaryStream(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(String arg0, Blob arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(String arg0, InputStream arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBlob(String arg0, InputStream arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBoolean(String arg0, boolean arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBoolean(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setByte(String arg0, byte arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setByte(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setBytes(String arg0, byte[] arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBytes(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(String arg0, Reader arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(String arg0, Reader arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(String arg0, Clob arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(String arg0, Reader arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClob(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDate(String arg0, Date arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDate(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDate(String arg0, Date arg1, Calendar arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDate(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setDouble(String arg0, double arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDouble(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFloat(String arg0, float arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setFloat(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setInt(String arg0, int arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setInt(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setLong(String arg0, long arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setLong(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNCharacterStream(String arg0, Reader arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNCharacterStream(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNCharacterStream(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(String arg0, NClob arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(String arg0, Reader arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNClob(String arg0, Reader arg1, long arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNString(String arg0, String arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNull(String arg0, int arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNull(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNull(String arg0, int arg1, String arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNull(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(String arg0, Object arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(String arg0, Object arg1, SQLType arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(String arg0, Object arg1, SQLType arg2, int arg3) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(String arg0, Object arg1, int arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setObject(String arg0, Object arg1, int arg2, int arg3) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(arg0, arg1, arg2, arg3);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setRowId(String arg0, RowId arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setRowId(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setSQLXML(String arg0, SQLXML arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setSQLXML(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setShort(String arg0, short arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setShort(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setString(String arg0, String arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setString(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTime(String arg0, Time arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTime(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTime(String arg0, Time arg1, Calendar arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTime(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTimestamp(String arg0, Timestamp arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTimestamp(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTimestamp(String arg0, Timestamp arg1, Calendar arg2) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTimestamp(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setURL(String arg0, URL arg1) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setURL(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean wasNull() throws SQLException {
      try {
         return ((CallableStatement)this.delegate).wasNull();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
