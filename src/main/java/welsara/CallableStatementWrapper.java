/*
 * Implements the CallableStatement methods by casting the inherited delegate to CallableStatement
 * and forwarding each call with its arguments unchanged. Every method has the same shape: return
 * the delegate's result, or, on SQLException, throw whatever checkException(e) returns, so driver
 * failures pass through the inherited handling before the caller sees them. Only SQLException is
 * caught; runtime exceptions from the driver, including a ClassCastException if delegate is not a
 * CallableStatement, propagate untouched. As JDBC requires, OUT parameters are registered before
 * the statement runs and read with the getters after it has run.
 */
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
   /**
    * The casts below expect delegate to be a CallableStatement, as the statement passed here is.
    */
   CallableStatementWrapper(@NotNull DatabaseWrapper connection, @NotNull CallableStatement statement) {
      super(connection, statement);
   }

   /**
    * Name-based getters need driver support for named parameters; a driver without it throws
    * SQLFeatureNotSupportedException, a SQLException subclass, which goes through checkException
    * like any other failure.
    */
   @Override
   public Array getArray(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getArray(parameterName);
      } catch (SQLException e) {
         // Whatever checkException returns is what gets thrown, so that method decides which
         // SQLException the caller finally receives.
         throw this.checkException(e);
      }
   }

   /**
    * Index overloads count parameters from 1, as JDBC does, and read the OUT value of the executed
    * call.
    */
   @Override
   public Array getArray(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getArray(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the value with the full scale the driver supplies, unlike the deprecated scale
    * overload below.
    */
   @Override
   public BigDecimal getBigDecimal(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * An SQL NULL comes back as a null BigDecimal, not as zero.
    */
   @Override
   public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Deprecated in JDBC; scale is the number of digits after the decimal point, passed to the
    * driver as given.
    */
   @Override
   public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBigDecimal(parameterIndex, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's Blob directly; this wrapper does not wrap it.
    */
   @Override
   public Blob getBlob(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBlob(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Same as the name form, but the parameter is located by its 1-based index.
    */
   @Override
   public Blob getBlob(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBlob(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * For this primitive getter SQL NULL reads as false; call wasNull afterwards to tell the two
    * apart.
    */
   @Override
   public boolean getBoolean(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBoolean(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form; the NULL-as-false rule and the wasNull check apply here too.
    */
   @Override
   public boolean getBoolean(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBoolean(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL reads as 0, so a stored 0 and NULL look alike without wasNull.
    */
   @Override
   public byte getByte(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getByte(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The wrapper adds no range check; the driver's conversion rules decide what happens when the
    * value does not fit in a byte.
    */
   @Override
   public byte getByte(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getByte(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The array is returned exactly as the driver produced it; no copy is made here.
    */
   @Override
   public byte[] getBytes(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBytes(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getBytes; an SQL NULL parameter gives a null array.
    */
   @Override
   public byte[] getBytes(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getBytes(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Reader that reads the OUT value as characters is returned unwrapped.
    */
   @Override
   public Reader getCharacterStream(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getCharacterStream(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form; the same unwrapped Reader as the name form.
    */
   @Override
   public Reader getCharacterStream(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getCharacterStream(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's Clob without wrapping it.
    */
   @Override
   public Clob getClob(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getClob(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getClob.
    */
   @Override
   public Clob getClob(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getClob(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a Calendar, the driver builds the Date using the JVM's default time zone.
    */
   @Override
   public Date getDate(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Calendar supplies the time zone used to build the Date when the database stores none; it
    * is forwarded untouched.
    */
   @Override
   public Date getDate(String parameterName, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(parameterName, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form; the default time zone applies as in the name form.
    */
   @Override
   public Date getDate(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form, with a Calendar supplying the time zone.
    */
   @Override
   public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDate(parameterIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL reads as 0.0 here; check wasNull to tell it from a stored zero.
    */
   @Override
   public double getDouble(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDouble(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getDouble, with the same NULL rule.
    */
   @Override
   public double getDouble(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getDouble(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL reads as 0.0f; the wrapper adds no conversion of its own.
    */
   @Override
   public float getFloat(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getFloat(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getFloat.
    */
   @Override
   public float getFloat(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getFloat(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * An SQL NULL reads as 0; wasNull distinguishes it from a stored zero.
    */
   @Override
   public int getInt(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getInt(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getInt; an index that is not a valid parameter number makes the driver throw,
    * and that SQLException is routed through checkException.
    */
   @Override
   public int getInt(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getInt(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The same NULL-as-0 rule as getInt, applied to 64-bit values.
    */
   @Override
   public long getLong(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getLong(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getLong.
    */
   @Override
   public long getLong(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getLong(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * For national character parameters (NCHAR, NVARCHAR, LONGNVARCHAR); the Reader is returned
    * unwrapped.
    */
   @Override
   public Reader getNCharacterStream(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNCharacterStream(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getNCharacterStream.
    */
   @Override
   public Reader getNCharacterStream(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNCharacterStream(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's NClob as it is.
    */
   @Override
   public NClob getNClob(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNClob(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob getNClob(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNClob(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads a national character parameter as a String; SQL NULL gives null.
    */
   @Override
   public String getNString(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNString(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getNString.
    */
   @Override
   public String getNString(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getNString(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver picks the Java type from the parameter's SQL type and uses the connection's type
    * map for user-defined types.
    */
   @Override
   public Object getObject(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver converts the value to the requested class; a conversion it does not support fails
    * with a SQLException.
    */
   @Override
   public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterName, type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The given map, not the connection's type map, is used for user-defined types.
    */
   @Override
   public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterName, map);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getObject, with the Java type chosen by the driver.
    */
   @Override
   public Object getObject(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form, converting the value to the requested class.
    */
   @Override
   public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterIndex, type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form, with an explicit type map.
    */
   @Override
   public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getObject(parameterIndex, map);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads an SQL REF parameter as the driver's Ref object.
    */
   @Override
   public Ref getRef(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRef(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getRef.
    */
   @Override
   public Ref getRef(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRef(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's RowId for a ROWID parameter.
    */
   @Override
   public RowId getRowId(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRowId(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getRowId.
    */
   @Override
   public RowId getRowId(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getRowId(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's SQLXML for an XML parameter, unwrapped.
    */
   @Override
   public SQLXML getSQLXML(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getSQLXML(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getSQLXML.
    */
   @Override
   public SQLXML getSQLXML(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getSQLXML(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQL NULL reads as 0, the primitive default for short.
    */
   @Override
   public short getShort(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getShort(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getShort.
    */
   @Override
   public short getShort(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getShort(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns character OUT values as a String; SQL NULL gives null, so a null check replaces
    * wasNull here.
    */
   @Override
   public String getString(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getString(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getString.
    */
   @Override
   public String getString(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getString(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Builds the Time using the JVM's default time zone.
    */
   @Override
   public Time getTime(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Uses the Calendar's time zone instead of the default.
    */
   @Override
   public Time getTime(String parameterName, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(parameterName, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getTime.
    */
   @Override
   public Time getTime(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getTime, with a Calendar.
    */
   @Override
   public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTime(parameterIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Timestamp keeps nanoseconds; the default time zone applies.
    */
   @Override
   public Timestamp getTimestamp(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Uses the Calendar's time zone to build the Timestamp.
    */
   @Override
   public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(parameterName, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getTimestamp.
    */
   @Override
   public Timestamp getTimestamp(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getTimestamp, with a Calendar.
    */
   @Override
   public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getTimestamp(parameterIndex, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads a DATALINK parameter as a java.net.URL; a malformed value makes the driver throw.
    */
   @Override
   public URL getURL(String parameterName) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getURL(parameterName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form of getURL.
    */
   @Override
   public URL getURL(int parameterIndex) throws SQLException {
      try {
         return ((CallableStatement)this.delegate).getURL(parameterIndex);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Must be called for each OUT parameter before the statement executes, since it sets the type
    * the getters read; SQLType accepts JDBCType or a vendor type.
    */
   @Override
   public void registerOutParameter(String parameterName, SQLType sqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * typeName is the fully qualified SQL name of a user-defined or REF output type.
    */
   @Override
   public void registerOutParameter(String parameterName, SQLType sqlType, String typeName) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * scale is the number of digits after the decimal point for DECIMAL or NUMERIC results.
    */
   @Override
   public void registerOutParameter(String parameterName, SQLType sqlType, int scale) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * In the int form, sqlType is a java.sql.Types constant rather than an SQLType.
    */
   @Override
   public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Takes a java.sql.Types constant plus the SQL type name of a user-defined or REF parameter.
    */
   @Override
   public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Takes a java.sql.Types constant plus a decimal scale, for NUMERIC or DECIMAL results.
    */
   @Override
   public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterName, sqlType, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form taking an SQLType; indexes start at 1.
    */
   @Override
   public void registerOutParameter(int parameterIndex, SQLType sqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form with an SQLType and a user-defined type name.
    */
   @Override
   public void registerOutParameter(int parameterIndex, SQLType sqlType, String typeName) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form with an SQLType and a decimal scale.
    */
   @Override
   public void registerOutParameter(int parameterIndex, SQLType sqlType, int scale) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form with a java.sql.Types constant.
    */
   @Override
   public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form with a Types constant and a type name.
    */
   @Override
   public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Index form with a Types constant and a scale; the scale is passed to the driver without any
    * check here.
    */
   @Override
   public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
      try {
         ((CallableStatement)this.delegate).registerOutParameter(parameterIndex, sqlType, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Without a length, the driver reads the ASCII stream as needed until end of file.
    */
   @Override
   public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The int length is the number of bytes the driver should read from the stream.
    */
   @Override
   public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(parameterName, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The long length allows streams longer than the int range; it is forwarded as is.
    */
   @Override
   public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setAsciiStream(parameterName, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a DECIMAL or NUMERIC value by parameter name.
    */
   @Override
   public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBigDecimal(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binary data is read from the stream until end of file.
    */
   @Override
   public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The int length is counted in bytes.
    */
   @Override
   public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(parameterName, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The long length is counted in bytes.
    */
   @Override
   public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBinaryStream(parameterName, x, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an existing Blob object.
    */
   @Override
   public void setBlob(String parameterName, Blob x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The stream is sent as a BLOB, whereas setBinaryStream may send LONGVARBINARY.
    */
   @Override
   public void setBlob(String parameterName, InputStream inputStream) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(parameterName, inputStream);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Sends a BLOB from a stream with a byte length; under JDBC the driver fails if the stream's
    * length does not match.
    */
   @Override
   public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBlob(parameterName, inputStream, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a BIT or BOOLEAN value by name.
    */
   @Override
   public void setBoolean(String parameterName, boolean x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBoolean(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a TINYINT value by name.
    */
   @Override
   public void setByte(String parameterName, byte x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setByte(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a VARBINARY or LONGVARBINARY value; the array goes to the driver without a copy in this
    * wrapper.
    */
   @Override
   public void setBytes(String parameterName, byte[] x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setBytes(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Characters are read from the Reader until end of file.
    */
   @Override
   public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(parameterName, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The int length is counted in characters, not bytes.
    */
   @Override
   public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(parameterName, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The long length is counted in characters.
    */
   @Override
   public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setCharacterStream(parameterName, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an existing Clob object.
    */
   @Override
   public void setClob(String parameterName, Clob x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Reader is sent as a CLOB rather than as LONGVARCHAR.
    */
   @Override
   public void setClob(String parameterName, Reader reader) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(parameterName, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Sends a CLOB from a Reader; under JDBC the driver fails if length differs from the characters
    * read.
    */
   @Override
   public void setClob(String parameterName, Reader reader, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setClob(parameterName, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Uses the JVM's default time zone to turn the Date into an SQL DATE.
    */
   @Override
   public void setDate(String parameterName, Date x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDate(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Uses the Calendar's time zone for the conversion instead of the default.
    */
   @Override
   public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDate(parameterName, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a DOUBLE value by name.
    */
   @Override
   public void setDouble(String parameterName, double x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setDouble(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a REAL value by name.
    */
   @Override
   public void setFloat(String parameterName, float x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setFloat(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an INTEGER value by name.
    */
   @Override
   public void setInt(String parameterName, int x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setInt(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a BIGINT value by name.
    */
   @Override
   public void setLong(String parameterName, long x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setLong(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads national character data from a Reader until end of file.
    */
   @Override
   public void setNCharacterStream(String parameterName, Reader value) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNCharacterStream(parameterName, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The same as above, with the length given in characters.
    */
   @Override
   public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNCharacterStream(parameterName, value, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an existing NClob object.
    */
   @Override
   public void setNClob(String parameterName, NClob value) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(parameterName, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The Reader is sent as an NCLOB.
    */
   @Override
   public void setNClob(String parameterName, Reader reader) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(parameterName, reader);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Sends an NCLOB with a length; under JDBC a mismatch with the characters read makes the driver
    * fail.
    */
   @Override
   public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNClob(parameterName, reader, length);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a national character string (NCHAR, NVARCHAR or LONGNVARCHAR).
    */
   @Override
   public void setNString(String parameterName, String value) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNString(parameterName, value);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Sets SQL NULL; sqlType is the java.sql.Types constant the driver uses to send the NULL.
    */
   @Override
   public void setNull(String parameterName, int sqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNull(parameterName, sqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * typeName is the SQL name of a user-defined or REF parameter; for other types JDBC has it
    * ignored.
    */
   @Override
   public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setNull(parameterName, sqlType, typeName);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver picks the SQL type from the Java class of x.
    */
   @Override
   public void setObject(String parameterName, Object x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * targetSqlType fixes the SQL type the driver converts x to.
    */
   @Override
   public void setObject(String parameterName, Object x, SQLType targetSqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(parameterName, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * scaleOrLength is the decimal scale for DECIMAL or NUMERIC and the length for stream or Reader
    * values.
    */
   @Override
   public void setObject(String parameterName, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(parameterName, x, targetSqlType, scaleOrLength);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Types-constant form of setObject with a target type.
    */
   @Override
   public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(parameterName, x, targetSqlType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Types-constant form with a scale; JDBC ignores the scale for types other than DECIMAL and
    * NUMERIC.
    */
   @Override
   public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setObject(parameterName, x, targetSqlType, scale);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a ROWID value.
    */
   @Override
   public void setRowId(String parameterName, RowId x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setRowId(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an XML value from an SQLXML object.
    */
   @Override
   public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setSQLXML(parameterName, xmlObject);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a SMALLINT value by name.
    */
   @Override
   public void setShort(String parameterName, short x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setShort(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a character value; the driver chooses VARCHAR or LONGVARCHAR by its size.
    */
   @Override
   public void setString(String parameterName, String x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setString(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an SQL TIME using the JVM's default time zone.
    */
   @Override
   public void setTime(String parameterName, Time x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTime(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an SQL TIME built with the Calendar's time zone.
    */
   @Override
   public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTime(parameterName, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an SQL TIMESTAMP using the default time zone; nanoseconds are kept.
    */
   @Override
   public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTimestamp(parameterName, x);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds an SQL TIMESTAMP built with the Calendar's time zone.
    */
   @Override
   public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setTimestamp(parameterName, x, cal);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Binds a DATALINK value from a URL.
    */
   @Override
   public void setURL(String parameterName, URL val) throws SQLException {
      try {
         ((CallableStatement)this.delegate).setURL(parameterName, val);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports whether the last OUT parameter read by a getter was SQL NULL, so it must be called
    * right after that getter; this matters most after primitive getters, which return 0 or false
    * for NULL.
    */
   @Override
   public boolean wasNull() throws SQLException {
      try {
         return ((CallableStatement)this.delegate).wasNull();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
