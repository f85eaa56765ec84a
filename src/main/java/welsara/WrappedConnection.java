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
   WrappedConnection(@NotNull PooledConnection poolEntry, @NotNull Connection connection, @NotNull TypedArrayList openStatements, @NotNull ConnectionOptions leakTask, long now, boolean isReadOnly, boolean isAutoCommit) {
      super(poolEntry, connection, openStatements, leakTask, now, isReadOnly, isAutoCommit);
   }

   @Override
   public void abort(Executor arg0) throws SQLException {
      try {
         this.delegate.abort(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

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

   @Override
   public Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
      try {
         return this.delegate.createArrayOf(arg0, arg1);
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
   public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
      try {
         return this.delegate.createStruct(arg0, arg1);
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
   public String getClientInfo(String arg0) throws SQLException {
      try {
         return this.delegate.getClientInfo(arg0);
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

   @Override
   public SQLWarning getWarnings() throws SQLException {
      try {
         return this.delegate.getWarnings();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isReadOnly() throws SQLException {
      try {
         return this.delegate.isReadOnly();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isValid(int arg0) throws SQLException {
      try {
         return this.delegate.isValid(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String nativeSQL(String arg0) throws SQLException {
      try {
         return this.delegate.nativeSQL(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void releaseSavepoint(Savepoint arg0) throws SQLException {
      try {
         this.delegate.releaseSavepoint(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCatalog(String arg0) throws SQLException {
      try {
         this.delegate.setCatalog(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setClientInfo(Properties arg0) throws SQLClientInfoException {
      this.delegate.setClientInfo(arg0);
   }

   @Override
   public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
      this.delegate.setClientInfo(arg0, arg1);
   }

   @Override
   public void setHoldability(int arg0) throws SQLException {
      try {
         this.delegate.setHoldability(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException {
      try {
         this.delegate.setNetworkTimeout(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Savepoint setSavepoint() throws SQLException {
      try {
         return this.delegate.setSavepoint();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Savepoint setSavepoint(String arg0) throws SQLException {
      try {
         return this.delegate.setSavepoint(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setSchema(String arg0) throws SQLException {
      try {
         this.delegate.setSchema(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setShardingKey(ShardingKey arg0) throws SQLException {
      try {
         this.delegate.setShardingKey(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setShardingKey(ShardingKey arg0, ShardingKey arg1) throws SQLException {
      try {
         this.delegate.setShardingKey(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean setShardingKeyIfValid(ShardingKey arg0, ShardingKey arg1, int arg2) throws SQLException {
      try {
         return this.delegate.setShardingKeyIfValid(arg0, arg1, arg2);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean setShardingKeyIfValid(ShardingKey arg0, int arg1) throws SQLException {
      try {
         return this.delegate.setShardingKeyIfValid(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTransactionIsolation(int arg0) throws SQLException {
      try {
         this.delegate.setTransactionIsolation(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
      try {
         this.delegate.setTypeMap(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
