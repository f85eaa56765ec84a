/*
 * Static factories that wrap raw JDBC objects in matching wrapper types. createConnection builds
 * the DatabaseWrapper, and each statement, metadata and result-set wrapper receives that wrapper
 * together with the raw object it covers.
 */
package welsara;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

final class WrapperFactory {
   static PreparedStatement wrapPreparedStatement(DatabaseWrapper wrapper, PreparedStatement statement) {
      return new PreparedStatementWrapper(wrapper, statement);
   }

   static DatabaseMetaData wrapMetaData(DatabaseWrapper wrapper, DatabaseMetaData metaData) {
      return new MetaDataWrapper(wrapper, metaData);
   }

   /**
    * Besides the connection wrapper, a result set also receives the statement kind it came from.
    */
   static ResultSet wrapResultSet(DatabaseWrapper wrapper, ProxyStatement kind, ResultSet resultSet) {
      return new ResultSetWrapper(wrapper, kind, resultSet);
   }

   static CallableStatement wrapCallableStatement(DatabaseWrapper wrapper, CallableStatement statement) {
      return new CallableStatementWrapper(wrapper, statement);
   }

   /**
    * Takes the pool entry, raw connection, open-statement list, leak task, a timestamp and the
    * initial read-only and auto-commit states.
    */
   static DatabaseWrapper createConnection(PooledConnection poolEntry, Connection connection, TypedArrayList openStatements, LeakTask leakTask, long now, boolean isReadOnly, boolean isAutoCommit) {
      return new WrappedConnection(poolEntry, connection, openStatements, leakTask, now, isReadOnly, isAutoCommit);
   }

   static Statement wrapStatement(DatabaseWrapper wrapper, Statement statement) {
      return new PlainStatementWrapper(wrapper, statement);
   }
}
