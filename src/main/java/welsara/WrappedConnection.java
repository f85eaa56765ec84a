/*
 * Forwards each JDBC Connection call listed here to the driver connection in delegate and returns
 * its result unchanged. Every forwarded call that can fail with SQLException hands the exception
 * to checkException and throws what that returns, so failure handling for these calls sits in
 * DatabaseWrapper. The constructor only passes the pool entry, statement list, leak task,
 * timestamp and the read-only and auto-commit flags up to DatabaseWrapper. The two setClientInfo
 * calls are the only ones that skip checkException.
 */
package welsara;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.ShardingKey;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

// A pooled connection as handed out (HikariProxyConnection): the calls DatabaseWrapper does not handle
// go to the driver's connection.
final class WrappedConnection extends DatabaseWrapper {
   /**
    * This class keeps no fields of its own, so every argument, now included, is held by
    * DatabaseWrapper.
    */
   WrappedConnection(@NotNull PooledConnection poolEntry, @NotNull Connection connection, @NotNull TypedArrayList openStatements, @NotNull LeakTask leakTask, long now, boolean isReadOnly, boolean isAutoCommit) {
      super(poolEntry, connection, openStatements, leakTask, now, isReadOnly, isAutoCommit);
   }

   /**
    * The given Executor runs the driver's abort work; a failure raised by the driver still passes
    * through checkException before it reaches the caller.
    */
   @Override
   public void abort(Executor executor) throws SQLException {
      try {
         this.delegate.abort(executor);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * beginRequest and endRequest mark the edges of a unit of work for the driver; both go to it as
    * is, on the same exception path.
    */
   @Override
   public void beginRequest() throws SQLException {
      try {
         this.delegate.beginRequest();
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

   /**
    * The returned Array, like the Blob, Clob, NClob, SQLXML and Struct below, is the driver's own
    * object and is not wrapped by this class.
    */
   @Override
   public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
      try {
         return this.delegate.createArrayOf(typeName, elements);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Blob createBlob() throws SQLException {
      try {
         return this.delegate.createBlob();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Clob createClob() throws SQLException {
      try {
         return this.delegate.createClob();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public NClob createNClob() throws SQLException {
      try {
         return this.delegate.createNClob();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public SQLXML createSQLXML() throws SQLException {
      try {
         return this.delegate.createSQLXML();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
      try {
         return this.delegate.createStruct(typeName, attributes);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void endRequest() throws SQLException {
      try {
         this.delegate.endRequest();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Asks the driver each time; the isAutoCommit flag given at construction is only passed to
    * DatabaseWrapper and is not read here.
    */
   @Override
   public boolean getAutoCommit() throws SQLException {
      try {
         return this.delegate.getAutoCommit();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getCatalog() throws SQLException {
      try {
         return this.delegate.getCatalog();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Properties getClientInfo() throws SQLException {
      try {
         return this.delegate.getClientInfo();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getClientInfo(String name) throws SQLException {
      try {
         return this.delegate.getClientInfo(name);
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

   /**
    * The driver reports this timeout in milliseconds, with zero meaning no limit.
    */
   @Override
   public int getNetworkTimeout() throws SQLException {
      try {
         return this.delegate.getNetworkTimeout();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getSchema() throws SQLException {
      try {
         return this.delegate.getSchema();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getTransactionIsolation() throws SQLException {
      try {
         return this.delegate.getTransactionIsolation();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Map<String, Class<?>> getTypeMap() throws SQLException {
      try {
         return this.delegate.getTypeMap();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Warnings build up on the driver connection until clearWarnings is called; both calls go
    * straight to it.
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
    * Reads the driver's current state, not the isReadOnly flag given at construction.
    */
   @Override
   public boolean isReadOnly() throws SQLException {
      try {
         return this.delegate.isReadOnly();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * timeout is in seconds and zero means no limit; a negative value makes the driver throw, and
    * that exception then passes through checkException.
    */
   @Override
   public boolean isValid(int timeout) throws SQLException {
      try {
         return this.delegate.isValid(timeout);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String nativeSQL(String sql) throws SQLException {
      try {
         return this.delegate.nativeSQL(sql);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Because setSavepoint below returns the driver's Savepoint unwrapped, the object passed back
    * here is one the driver itself made.
    */
   @Override
   public void releaseSavepoint(Savepoint savepoint) throws SQLException {
      try {
         this.delegate.releaseSavepoint(savepoint);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCatalog(String catalog) throws SQLException {
      try {
         this.delegate.setCatalog(catalog);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * SQLClientInfoException is not handed to checkException; it reaches the caller straight from
    * the driver, keeping the narrower type these methods declare.
    */
   @Override
   public void setClientInfo(Properties properties) throws SQLClientInfoException {
      this.delegate.setClientInfo(properties);
   }

   @Override
   public void setClientInfo(String name, String value) throws SQLClientInfoException {
      this.delegate.setClientInfo(name, value);
   }

   @Override
   public void setHoldability(int holdability) throws SQLException {
      try {
         this.delegate.setHoldability(holdability);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * milliseconds is how long the driver waits for a reply, with zero meaning no limit; executor
    * runs the driver's timeout work.
    */
   @Override
   public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
      try {
         this.delegate.setNetworkTimeout(executor, milliseconds);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The unnamed form gets its id from the driver. Both forms need auto-commit off, or the driver
    * throws.
    */
   @Override
   public Savepoint setSavepoint() throws SQLException {
      try {
         return this.delegate.setSavepoint();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Savepoint setSavepoint(String name) throws SQLException {
      try {
         return this.delegate.setSavepoint(name);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setSchema(String schema) throws SQLException {
      try {
         this.delegate.setSchema(schema);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Sharding key calls go straight to the driver; a driver that keeps the interface's default
    * throws SQLFeatureNotSupportedException, which then passes through checkException.
    */
   @Override
   public void setShardingKey(ShardingKey shardingKey) throws SQLException {
      try {
         this.delegate.setShardingKey(shardingKey);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setShardingKey(ShardingKey shardingKey, ShardingKey superShardingKey) throws SQLException {
      try {
         this.delegate.setShardingKey(shardingKey, superShardingKey);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns false instead of throwing when the key cannot be confirmed valid within timeout
    * seconds.
    */
   @Override
   public boolean setShardingKeyIfValid(ShardingKey shardingKey, ShardingKey superShardingKey, int timeout) throws SQLException {
      try {
         return this.delegate.setShardingKeyIfValid(shardingKey, superShardingKey, timeout);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean setShardingKeyIfValid(ShardingKey shardingKey, int timeout) throws SQLException {
      try {
         return this.delegate.setShardingKeyIfValid(shardingKey, timeout);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * level is one of the Connection TRANSACTION_ constants; a value the driver rejects makes it
    * throw through checkException.
    */
   @Override
   public void setTransactionIsolation(int level) throws SQLException {
      try {
         this.delegate.setTransactionIsolation(level);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
      try {
         this.delegate.setTypeMap(map);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
