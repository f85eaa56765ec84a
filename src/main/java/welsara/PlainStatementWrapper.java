/*
 * Wraps a driver Statement for a pooled connection and forwards every overridden call to it
 * unchanged. Each method follows one pattern: it calls the delegate, and if the driver throws
 * SQLException, it passes that exception to checkException and throws whatever comes back, so
 * callers see the exception only after checkException has handled it. No method keeps state of its
 * own. Arguments and return values pass through as they are, so JDBC's own rules for each call
 * apply.
 */
package welsara;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// A plain statement of a pooled connection (HikariProxyStatement): each call goes to the driver's statement.
final class PlainStatementWrapper extends ProxyStatement {
   /**
    * The connection wrapper and the driver statement both go to ProxyStatement, which keeps the
    * statement as the delegate that every method below calls.
    */
   PlainStatementWrapper(@NotNull DatabaseWrapper connection, @NotNull Statement statement) {
      super(connection, statement);
   }

   /**
    * Queues the SQL text on the driver statement; it runs only when the batch is executed, and
    * clearBatch discards it.
    */
   @Override
   public void addBatch(String sql) throws SQLException {
      try {
         this.delegate.addBatch(sql);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * JDBC allows cancel to be called from another thread to stop a statement that is running;
    * errors from it still pass through checkException.
    */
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

   /**
    * After this call, the driver closes the statement once all of its result sets are closed;
    * isCloseOnCompletion reports the flag.
    */
   @Override
   public void closeOnCompletion() throws SQLException {
      try {
         this.delegate.closeOnCompletion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver's quoting is returned as is; under JDBC's default behaviour, with alwaysQuote
    * false a simple identifier such as name comes back unchanged.
    */
   @Override
   public String enquoteIdentifier(String identifier, boolean alwaysQuote) throws SQLException {
      try {
         return this.delegate.enquoteIdentifier(identifier, alwaysQuote);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Under JDBC's default behaviour each single quote is doubled and the whole value is wrapped in
    * quotes, so it's becomes 'it''s'.
    */
   @Override
   public String enquoteLiteral(String val) throws SQLException {
      try {
         return this.delegate.enquoteLiteral(val);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String enquoteNCharLiteral(String val) throws SQLException {
      try {
         return this.delegate.enquoteNCharLiteral(val);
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

   /**
    * The long form of getMaxRows, for limits above Integer.MAX_VALUE; zero means no limit.
    */
   @Override
   public long getLargeMaxRows() throws SQLException {
      try {
         return this.delegate.getLargeMaxRows();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Per JDBC, -1 means that the current result is a ResultSet or that there are no more results.
    */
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

   /**
    * Moves to the next result and closes the current ResultSet; it returns true if the next result
    * is a ResultSet.
    */
   @Override
   public boolean getMoreResults() throws SQLException {
      try {
         return this.delegate.getMoreResults();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * current is a Statement constant such as CLOSE_CURRENT_RESULT or KEEP_CURRENT_RESULT, and it
    * tells the driver what to do with result sets that are still open.
    */
   @Override
   public boolean getMoreResults(int current) throws SQLException {
      try {
         return this.delegate.getMoreResults(current);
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

   /**
    * Follows the same -1 rule as getLargeUpdateCount, but the result is an int, so very large
    * counts may not fit.
    */
   @Override
   public int getUpdateCount() throws SQLException {
      try {
         return this.delegate.getUpdateCount();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Null when the driver has no warnings for this statement.
    */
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
   public boolean isSimpleIdentifier(String identifier) throws SQLException {
      try {
         return this.delegate.isSimpleIdentifier(identifier);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The name lets positioned updates refer to this statement's cursor; whether this works depends
    * on the driver.
    */
   @Override
   public void setCursorName(String name) throws SQLException {
      try {
         this.delegate.setCursorName(name);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setEscapeProcessing(boolean enable) throws SQLException {
      try {
         this.delegate.setEscapeProcessing(enable);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setFetchDirection(int direction) throws SQLException {
      try {
         this.delegate.setFetchDirection(direction);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A hint for how many rows to fetch in each round trip; zero leaves the choice to the driver.
    */
   @Override
   public void setFetchSize(int rows) throws SQLException {
      try {
         this.delegate.setFetchSize(rows);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setLargeMaxRows(long max) throws SQLException {
      try {
         this.delegate.setLargeMaxRows(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Limits the bytes returned for character and binary columns; zero means no limit, and a
    * negative value makes the driver throw.
    */
   @Override
   public void setMaxFieldSize(int max) throws SQLException {
      try {
         this.delegate.setMaxFieldSize(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Zero means no limit; the driver silently drops any rows beyond the limit.
    */
   @Override
   public void setMaxRows(int max) throws SQLException {
      try {
         this.delegate.setMaxRows(max);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setPoolable(boolean poolable) throws SQLException {
      try {
         this.delegate.setPoolable(poolable);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The number of seconds the driver waits for execution; zero means no limit, and a negative
    * value makes the driver throw, with that exception passed through checkException.
    */
   @Override
   public void setQueryTimeout(int seconds) throws SQLException {
      try {
         this.delegate.setQueryTimeout(seconds);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
