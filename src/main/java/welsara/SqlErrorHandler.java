/*
 * Maps an SQLException to a result, giving SqlResult.DEFAULT for every exception unless
 * overridden.
 */
package welsara;

import java.sql.SQLException;

interface SqlErrorHandler {
   default SqlResult handleSqlException(SQLException exception) {
      return SqlResult.DEFAULT;
   }
}
