package welsara;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// A plain statement of a pooled connection (HikariProxyStatement): each call goes to the driver's statement.
final class StatementWrapper2 extends ResultSetKind {
   StatementWrapper2(@NotNull DatabaseWrapper connection, @NotNull Statement statement) {
      super(connection, statement);
   }

   @Override
   public void addBatch(String arg0) throws SQLException {
      try {
         this.delegate.addBatch(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void cancel() throws SQLException {
      try {
         this.delegate.cancel();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void clearBatch() throws SQLException {
      try {
         this.delegate.clearBatch();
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
   public void closeOnCompletion() throws SQLException {
      try {
         this.delegate.closeOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteIdentifier(String arg0, boolean arg1) throws SQLException {
      try {
         return this.delegate.enquoteIdentifier(arg0, arg1);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteLiteral(String arg0) throws SQLException {
      try {
         return this.delegate.enquoteLiteral(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteNCharLiteral(String arg0) throws SQLException {
      try {
         return this.delegate.enquoteNCharLiteral(arg0);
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
   public long getLargeMaxRows() throws SQLException {
      try {
         return this.delegate.getLargeMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long getLargeUpdateCount() throws SQLException {
      try {
         return this.delegate.getLargeUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxFieldSize() throws SQLException {
      try {
         return this.delegate.getMaxFieldSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxRows() throws SQLException {
      try {
         return this.delegate.getMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getMoreResults() throws SQLException {
      try {
         return this.delegate.getMoreResults();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean getMoreResults(int arg0) throws SQLException {
      try {
         return this.delegate.getMoreResults(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getQueryTimeout() throws SQLException {
      try {
         return this.delegate.getQueryTimeout();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetConcurrency() throws SQLException {
      try {
         return this.delegate.getResultSetConcurrency();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetHoldability() throws SQLException {
      try {
         return this.delegate.getResultSetHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getResultSetType() throws SQLException {
      try {
         return this.delegate.getResultSetType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getUpdateCount() throws SQLException {
      try {
         return this.delegate.getUpdateCount();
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
   public boolean isCloseOnCompletion() throws SQLException {
      try {
         return this.delegate.isCloseOnCompletion();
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
   public boolean isPoolable() throws SQLException {
      try {
         return this.delegate.isPoolable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isSimpleIdentifier(String arg0) throws SQLException {
      try {
         return this.delegate.isSimpleIdentifier(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setCursorName(String arg0) throws SQLException {
      try {
         this.delegate.setCursorName(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setEscapeProcessing(boolean arg0) throws SQLException {
      try {
         this.delegate.setEscapeProcessing(arg0);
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
   public void setLargeMaxRows(long arg0) throws SQLException {
      try {
         this.delegate.setLargeMaxRows(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setMaxFieldSize(int arg0) throws SQLException {
      try {
         this.delegate.setMaxFieldSize(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setMaxRows(int arg0) throws SQLException {
      try {
         this.delegate.setMaxRows(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setPoolable(boolean arg0) throws SQLException {
      try {
         this.delegate.setPoolable(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setQueryTimeout(int arg0) throws SQLException {
      try {
         this.delegate.setQueryTimeout(arg0);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
