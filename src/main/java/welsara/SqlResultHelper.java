/*
 * Static helpers that fetch the database module through the service locator and run a wrapped
 * statement in one of three ways: as an update that closes the statement afterwards, as a query,
 * or routed by its SQL text. Routing compares the text against a six-entry prefix table filled
 * once when the class loads.
 */
package welsara;

import java.io.Closeable;
import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

final class SqlResultHelper {

   /**
    * Index 0 routes to query, indexes 1 to 5 route to modify, and the checks run in that order.
    */
   private static String[] sqlPrefixes;

   public static final int executeUpdate(@NotNull StatementWrapper st) {
      DatabaseManager database = (DatabaseManager)ServiceLocator.getPlugin().getModule(DatabaseManager.class);
      Closeable closeable = st;
      Throwable error = null;

      try {
         return database.update(st);
      } catch (Throwable e) {
         error = e;
         throw e;
      } finally {
         // Closes the statement whether the update returns or throws, passing along any throwable
         // that escaped the update.
         Closeables.closeFinally(closeable, error);
      }
   }

   public static final ResultSet executeQuery(@NotNull StatementWrapper st) {
      DatabaseManager database = (DatabaseManager)ServiceLocator.getPlugin().getModule(DatabaseManager.class);
      return database.query(st);
   }

   public static final ResultSet executeStatement(@NotNull StatementWrapper st) {
      DatabaseManager database = (DatabaseManager)ServiceLocator.getPlugin().getModule(DatabaseManager.class);
      ResultSet result;
      ResultSet chosen;
      // Without SQL text there is nothing to match, so the generic execute path is used.
      if (st.getSql() == null) {
         chosen = database.execute(st);
         result = chosen;
      } else {
         String sql = st.getSql();
         // Index 0 is checked first, so text matching it goes to query even if it would also match
         // a later prefix.
         if (StringUtils.startsWith(sql, sqlPrefixes[0], false, 2, null)) {
            chosen = database.query(st);
         } else {
            String statementSql = st.getSql();
            // Statements starting with one of the remaining prefixes are run as modifications
            boolean modifying;
            if (!StringUtils.startsWith(statementSql, sqlPrefixes[1], false, 2, null) && !StringUtils.startsWith(statementSql, sqlPrefixes[2], false, 2, null) && !StringUtils.startsWith(statementSql, sqlPrefixes[3], false, 2, null) && !StringUtils.startsWith(statementSql, sqlPrefixes[4], false, 2, null) && !StringUtils.startsWith(statementSql, sqlPrefixes[5], false, 2, null)) {
               modifying = false;
            } else {
               modifying = true;
            }

            if (modifying) {
               chosen = database.modify(st);
            } else {
               // Text matching none of the six prefixes falls back to execute.
               chosen = database.execute(st);
            }
         }

         result = chosen;
      }

      return result;
   }
   
   private static final void initStrings() {
   
      String[] ds = new String[]{StringDecoder.decode("", -1803254156), StringDecoder.decode("", -687468188), StringDecoder.decode("", -956662109), StringDecoder.decode("", -168923083), StringDecoder.decode("", 688041004), StringDecoder.decode("", -1266431762)};
      sqlPrefixes = ds;
   }
   
   static {
      initStrings();
   }
}
