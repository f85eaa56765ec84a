/*
 * Wraps a driver's DatabaseMetaData so that what a caller gets back stays tied to the pooled
 * connection. getConnection returns the DatabaseWrapper instead of the driver's connection. Every
 * method that returns a ResultSet sends it through wrap, which uses WrapperFactory to wrap both
 * the result set and the statement that owns it, against that same DatabaseWrapper. Every other
 * call goes straight to the delegate and returns its answer unchanged. An SQLException caught
 * inside a try block is passed to checkException, and whatever that returns is thrown in its
 * place. Both fields are final and set only in the constructor.
 */
package welsara;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

// The database metadata of a pooled connection (ProxyDatabaseMetaData with HikariProxyDatabaseMetaData):
// it answers with the pooled connection, and the result sets it returns are wrapped with their statements.
final class MetaDataWrapper implements DatabaseMetaData {
   /**
    * The pooled connection that owns this metadata. getConnection returns it, wrap hands it to
    * WrapperFactory as the owner of each new wrapper, and checkException receives every caught
    * SQLException through it.
    */
   @NotNull
   private final DatabaseWrapper connection;
   /**
    * The driver's own metadata object. Every query and capability method forwards here, and unwrap
    * returns it directly when it is an instance of the requested type.
    */
   @NotNull
   private final DatabaseMetaData delegate;

   /**
    * Stores both references exactly as given and checks neither one. Because both fields are
    * final, one instance stays bound to one pooled connection and one driver metadata object for
    * its whole life.
    */
   MetaDataWrapper(@NotNull DatabaseWrapper connection, @NotNull DatabaseMetaData metaData) {
      this.connection = connection;
      this.delegate = metaData;
   }

   /**
    * Hands a caught exception to the owning connection and returns whatever comes back. Callers
    * write throw checkException(e), so the exception actually thrown may be e itself or another
    * one that the connection chose. Putting throw at the call site lets the compiler see that no
    * value is needed after the catch.
    */
   final SQLException checkException(@NotNull SQLException e) {
      return this.connection.checkException(e);
   }

   /**
    * Wraps the statement that the driver's result set reports as its owner, and only then wraps
    * the result set itself. The order is fixed because wrapResultSet takes the already wrapped
    * statement as an argument. The method calls resultSet.getStatement() at once, so a null result
    * set from the driver would end here in a NullPointerException, which no catch in this class
    * handles.
    */
   private ResultSet wrap(@NotNull ResultSet resultSet) throws SQLException {
      // A result set produced by a metadata call may report no statement, and then getStatement
      // returns null. The conditional below then skips wrapStatement and passes null as the owning
      // statement.
      Statement statement = resultSet.getStatement();
      // The cast requires wrapStatement to return a ProxyStatement. Any other type would raise
      // ClassCastException. That is not an SQLException, so it would pass by the callers'
      // checkException handling.
      ProxyStatement wrapped = statement != null ? (ProxyStatement)WrapperFactory.wrapStatement(this.connection, statement) : null;
      // Each caller runs wrap inside its own try block. So an SQLException from getStatement,
      // wrapStatement or wrapResultSet goes through checkException in the same way as a failure in
      // the driver's metadata query.
      return WrapperFactory.wrapResultSet(this.connection, wrapped, resultSet);
   }

   /**
    * Returns the pooled wrapper and never asks the delegate. Code that goes from metadata back to
    * its connection therefore reaches the DatabaseWrapper, not the driver's connection. This
    * method never reaches the driver, so it cannot fail with an SQLException.
    */
   @Override
   public Connection getConnection() throws SQLException {
      return this.connection;
   }

   /**
    * Returns true when the driver metadata object is itself an instance of iface. Otherwise it
    * asks the driver, which may look through its own wrappers. This class's own type is never
    * tested, so the answer for MetaDataWrapper.class comes only from the driver. Exceptions from
    * the driver propagate directly and do not go through checkException.
    */
   @Override
   public boolean isWrapperFor(Class<?> iface) throws SQLException {
      return iface.isInstance(this.delegate) || this.delegate.isWrapperFor(iface);
   }

   /**
    * Follows the same two steps as isWrapperFor. For example, unwrap(DatabaseMetaData.class)
    * passes the isInstance test and returns the raw driver object. Result sets fetched through
    * that object skip wrap, and its getConnection gives the driver's connection. For any other
    * type the driver's own unwrap decides, and its SQLException is rethrown without
    * checkException.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T> T unwrap(Class<T> iface) throws SQLException {
      // The isInstance test is what makes the unchecked cast below hold: at this point the
      // delegate is known to be a T.
      if (iface.isInstance(this.delegate)) {
         return (T)this.delegate;
      }
      return this.delegate.unwrap(iface);
   }

   /**
    * Here and in each forwarding method after it, the body is one delegate call. The try block
    * exists only so that a failure reaches the caller through checkException. A successful boolean
    * is returned unchanged.
    */
   @Override
   public boolean allProceduresAreCallable() throws SQLException {
      try {
         return this.delegate.allProceduresAreCallable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Nothing is cached in this class, so each call goes to the driver again and returns whatever
    * the driver answers at that moment.
    */
   @Override
   public boolean allTablesAreSelectable() throws SQLException {
      try {
         return this.delegate.allTablesAreSelectable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The answer describes the driver's own behaviour. The wrapper does not change it to account
    * for the result set wrappers it creates.
    */
   @Override
   public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
      try {
         return this.delegate.autoCommitFailureClosesAllResultSets();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Forwarded unchanged. The answer comes from the driver, and no state on the DatabaseWrapper is
    * read.
    */
   @Override
   public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
      try {
         return this.delegate.dataDefinitionCausesTransactionCommit();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
      try {
         return this.delegate.dataDefinitionIgnoredInTransactions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The type argument, a result set type constant, is forwarded without checking. Rejecting an
    * unsupported value is left to the driver, and the SQLException it throws goes through
    * checkException.
    */
   @Override
   public boolean deletesAreDetected(int type) throws SQLException {
      try {
         return this.delegate.deletesAreDetected(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
      try {
         return this.delegate.doesMaxRowSizeIncludeBlobs();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A plain delegation. The pool adds nothing to generated-key handling at the metadata level.
    */
   @Override
   public boolean generatedKeyAlwaysReturned() throws SQLException {
      try {
         return this.delegate.generatedKeyAlwaysReturned();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The first method that returns a ResultSet. The driver query runs first and wrap runs second,
    * so if the driver throws, wrap never runs and no wrapper is created. The four pattern
    * arguments, null included, reach the driver exactly as given.
    */
   @Override
   public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The scope and nullable arguments go to the driver as given. Only the returned result set is
    * changed, by being wrapped.
    */
   @Override
   public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException {
      try {
         return this.wrap(this.delegate.getBestRowIdentifier(catalog, schema, table, scope, nullable));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Driver strings such as this one are returned as they are, null or empty included. The wrapper
    * supplies no default of its own.
    */
   @Override
   public String getCatalogSeparator() throws SQLException {
      try {
         return this.delegate.getCatalogSeparator();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returned as the driver reports it, with the same handling of null and empty strings as
    * getCatalogSeparator.
    */
   @Override
   public String getCatalogTerm() throws SQLException {
      try {
         return this.delegate.getCatalogTerm();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A result set with no rows is still wrapped. wrap looks only at getStatement and never at the
    * rows.
    */
   @Override
   public ResultSet getCatalogs() throws SQLException {
      try {
         return this.wrap(this.delegate.getCatalogs());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Goes through the same wrap path as the catalog queries, so the caller gets a wrapper owned by
    * the pooled connection, never the driver's own result set object.
    */
   @Override
   public ResultSet getClientInfoProperties() throws SQLException {
      try {
         return this.wrap(this.delegate.getClientInfoProperties());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The table and column arguments are forwarded untouched. Wrapping changes only the object
    * handed back, never the query the driver runs.
    */
   @Override
   public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getColumnPrivileges(catalog, schema, table, columnNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Pattern arguments, nulls included, go through unchanged. A driver that reads null as "no
    * filter" keeps that meaning here.
    */
   @Override
   public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The six arguments reach the driver in the same order, parent side first and then foreign
    * side. Only the resulting result set is wrapped.
    */
   @Override
   public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException {
      try {
         return this.wrap(this.delegate.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports the database's version as the driver sees it. The wrapper adds no version of its own.
    */
   @Override
   public int getDatabaseMajorVersion() throws SQLException {
      try {
         return this.delegate.getDatabaseMajorVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getDatabaseMinorVersion() throws SQLException {
      try {
         return this.delegate.getDatabaseMinorVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returned unchanged from the driver. Nothing about the pool is added to the product name.
    */
   @Override
   public String getDatabaseProductName() throws SQLException {
      try {
         return this.delegate.getDatabaseProductName();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getDatabaseProductVersion() throws SQLException {
      try {
         return this.delegate.getDatabaseProductVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the default the driver reports for its database. It does not read any isolation level
    * set on the pooled connection.
    */
   @Override
   public int getDefaultTransactionIsolation() throws SQLException {
      try {
         return this.delegate.getDefaultTransactionIsolation();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * DatabaseMetaData declares no SQLException for this method, so there is no try block and
    * nothing goes through checkException. A runtime exception from the driver reaches the caller
    * unchanged.
    */
   @Override
   public int getDriverMajorVersion() {
      return this.delegate.getDriverMajorVersion();
   }

   /**
    * Written the same way as getDriverMajorVersion: a direct call with no exception handling.
    */
   @Override
   public int getDriverMinorVersion() {
      return this.delegate.getDriverMinorVersion();
   }

   /**
    * Unlike the two version numbers above, this method can throw SQLException, so it is guarded by
    * checkException.
    */
   @Override
   public String getDriverName() throws SQLException {
      try {
         return this.delegate.getDriverName();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getDriverVersion() throws SQLException {
      try {
         return this.delegate.getDriverVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Wrapped the same way as getImportedKeys and getCrossReference, so every foreign-key query
    * hands back pool-owned result sets.
    */
   @Override
   public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
      try {
         return this.wrap(this.delegate.getExportedKeys(catalog, schema, table));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getExtraNameCharacters() throws SQLException {
      try {
         return this.delegate.getExtraNameCharacters();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The function and column name patterns are forwarded as given. The returned rows are read
    * through a wrapper.
    */
   @Override
   public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Same path as getFunctionColumns: driver query first, then wrap, with failures in either step
    * passed to checkException.
    */
   @Override
   public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getFunctions(catalog, schemaPattern, functionNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returned unchanged. Callers that quote identifiers in SQL text get exactly the string the
    * driver reports.
    */
   @Override
   public String getIdentifierQuoteString() throws SQLException {
      try {
         return this.delegate.getIdentifierQuoteString();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Each call creates a new pair of wrappers through wrap. Nothing is reused between calls.
    */
   @Override
   public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
      try {
         return this.wrap(this.delegate.getImportedKeys(catalog, schema, table));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The unique and approximate flags are forwarded untouched. Whether approximate statistics are
    * honoured is up to the driver.
    */
   @Override
   public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
      try {
         return this.wrap(this.delegate.getIndexInfo(catalog, schema, table, unique, approximate));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports the driver's JDBC level, not a level claimed by this wrapper.
    */
   @Override
   public int getJDBCMajorVersion() throws SQLException {
      try {
         return this.delegate.getJDBCMajorVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getJDBCMinorVersion() throws SQLException {
      try {
         return this.delegate.getJDBCMinorVersion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * From here through getMaxUserNameLength the limits are returned exactly as the driver reports
    * them. No limit from the pool's own settings is applied to them.
    */
   @Override
   public int getMaxBinaryLiteralLength() throws SQLException {
      try {
         return this.delegate.getMaxBinaryLiteralLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxCatalogNameLength() throws SQLException {
      try {
         return this.delegate.getMaxCatalogNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxCharLiteralLength() throws SQLException {
      try {
         return this.delegate.getMaxCharLiteralLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnNameLength() throws SQLException {
      try {
         return this.delegate.getMaxColumnNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnsInGroupBy() throws SQLException {
      try {
         return this.delegate.getMaxColumnsInGroupBy();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnsInIndex() throws SQLException {
      try {
         return this.delegate.getMaxColumnsInIndex();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnsInOrderBy() throws SQLException {
      try {
         return this.delegate.getMaxColumnsInOrderBy();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnsInSelect() throws SQLException {
      try {
         return this.delegate.getMaxColumnsInSelect();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxColumnsInTable() throws SQLException {
      try {
         return this.delegate.getMaxColumnsInTable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the database's connection limit as the driver reports it. It is not derived from how
    * many connections the pool holds.
    */
   @Override
   public int getMaxConnections() throws SQLException {
      try {
         return this.delegate.getMaxConnections();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxCursorNameLength() throws SQLException {
      try {
         return this.delegate.getMaxCursorNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxIndexLength() throws SQLException {
      try {
         return this.delegate.getMaxIndexLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns a long and forwards it without narrowing, so very large LOB limits come through
    * intact.
    */
   @Override
   public long getMaxLogicalLobSize() throws SQLException {
      try {
         return this.delegate.getMaxLogicalLobSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxProcedureNameLength() throws SQLException {
      try {
         return this.delegate.getMaxProcedureNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxRowSize() throws SQLException {
      try {
         return this.delegate.getMaxRowSize();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxSchemaNameLength() throws SQLException {
      try {
         return this.delegate.getMaxSchemaNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxStatementLength() throws SQLException {
      try {
         return this.delegate.getMaxStatementLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports the driver's limit on active statements. It does not count the statements the pool
    * has wrapped.
    */
   @Override
   public int getMaxStatements() throws SQLException {
      try {
         return this.delegate.getMaxStatements();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxTableNameLength() throws SQLException {
      try {
         return this.delegate.getMaxTableNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxTablesInSelect() throws SQLException {
      try {
         return this.delegate.getMaxTablesInSelect();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int getMaxUserNameLength() throws SQLException {
      try {
         return this.delegate.getMaxUserNameLength();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returned unchanged from the driver.
    */
   @Override
   public String getNumericFunctions() throws SQLException {
      try {
         return this.delegate.getNumericFunctions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The catalog, schema and table names go straight to the driver. The primary-key rows are read
    * through the wrapped result set.
    */
   @Override
   public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
      try {
         return this.wrap(this.delegate.getPrimaryKeys(catalog, schema, table));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Same wrap path as getFunctionColumns. Procedure parameters are described by the driver and
    * returned inside a pool-owned wrapper.
    */
   @Override
   public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getProcedureTerm() throws SQLException {
      try {
         return this.delegate.getProcedureTerm();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Forwarded and then wrapped. A null pattern argument reaches the driver as null.
    */
   @Override
   public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getProcedures(catalog, schemaPattern, procedureNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Pseudo-column queries are wrapped like every other metadata query that returns a ResultSet.
    */
   @Override
   public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Returns the driver's default holdability. The wrapper does not change holdability on the
    * result sets it wraps.
    */
   @Override
   public int getResultSetHoldability() throws SQLException {
      try {
         return this.delegate.getResultSetHoldability();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The returned enum value is not a JDBC resource, so it goes back without wrapping. Only
    * ResultSet results go through wrap.
    */
   @Override
   public RowIdLifetime getRowIdLifetime() throws SQLException {
      try {
         return this.delegate.getRowIdLifetime();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getSQLKeywords() throws SQLException {
      try {
         return this.delegate.getSQLKeywords();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The int is returned as the driver gives it. How it is read is left to the caller.
    */
   @Override
   public int getSQLStateType() throws SQLException {
      try {
         return this.delegate.getSQLStateType();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getSchemaTerm() throws SQLException {
      try {
         return this.delegate.getSchemaTerm();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The overload without arguments and the two-argument overload below each call wrap on their
    * own. Neither one calls the other.
    */
   @Override
   public ResultSet getSchemas() throws SQLException {
      try {
         return this.wrap(this.delegate.getSchemas());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The catalog and schema pattern are forwarded as given. The returned result set is wrapped
    * independently of the one from getSchemas().
    */
   @Override
   public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getSchemas(catalog, schemaPattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getSearchStringEscape() throws SQLException {
      try {
         return this.delegate.getSearchStringEscape();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getStringFunctions() throws SQLException {
      try {
         return this.delegate.getStringFunctions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Wrapped like getSuperTypes. Both hierarchy queries return result sets owned by the pooled
    * connection.
    */
   @Override
   public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getSuperTables(catalog, schemaPattern, tableNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getSuperTypes(catalog, schemaPattern, typeNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getSystemFunctions() throws SQLException {
      try {
         return this.delegate.getSystemFunctions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Privilege rows come from the driver and are handed back inside a wrapper. The pool adds no
    * filtering of its own.
    */
   @Override
   public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
      try {
         return this.wrap(this.delegate.getTablePrivileges(catalog, schemaPattern, tableNamePattern));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * No arguments. The driver's list of table types is wrapped before it is returned.
    */
   @Override
   public ResultSet getTableTypes() throws SQLException {
      try {
         return this.wrap(this.delegate.getTableTypes());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The types array is passed to the driver as is, and null is passed on unchanged. Whatever the
    * driver does with a null types array applies here too.
    */
   @Override
   public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
      try {
         return this.wrap(this.delegate.getTables(catalog, schemaPattern, tableNamePattern, types));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public String getTimeDateFunctions() throws SQLException {
      try {
         return this.delegate.getTimeDateFunctions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Type information is wrapped like the other catalog queries. Callers read it through the
    * wrapper.
    */
   @Override
   public ResultSet getTypeInfo() throws SQLException {
      try {
         return this.wrap(this.delegate.getTypeInfo());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The int array of type codes is forwarded untouched, null included. Only the returned result
    * set is wrapped.
    */
   @Override
   public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
      try {
         return this.wrap(this.delegate.getUDTs(catalog, schemaPattern, typeNamePattern, types));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports the URL the driver holds for its connection. No pool-level name or address takes its
    * place.
    */
   @Override
   public String getURL() throws SQLException {
      try {
         return this.delegate.getURL();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The driver's user name for the underlying connection, returned unchanged.
    */
   @Override
   public String getUserName() throws SQLException {
      try {
         return this.delegate.getUserName();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Forwarded and wrapped like getBestRowIdentifier, its companion row-identity query.
    */
   @Override
   public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
      try {
         return this.wrap(this.delegate.getVersionColumns(catalog, schema, table));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The result set type constant reaches the driver unchecked, as in deletesAreDetected and
    * updatesAreDetected.
    */
   @Override
   public boolean insertsAreDetected(int type) throws SQLException {
      try {
         return this.delegate.insertsAreDetected(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean isCatalogAtStart() throws SQLException {
      try {
         return this.delegate.isCatalogAtStart();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reads the driver metadata's answer. Nothing on the DatabaseWrapper is consulted, so a
    * read-only setting held by the pool is not reflected here.
    */
   @Override
   public boolean isReadOnly() throws SQLException {
      try {
         return this.delegate.isReadOnly();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean locatorsUpdateCopy() throws SQLException {
      try {
         return this.delegate.locatorsUpdateCopy();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean nullPlusNonNullIsNull() throws SQLException {
      try {
         return this.delegate.nullPlusNonNullIsNull();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The four null-ordering methods starting here each forward separately. Their answers come from
    * the driver and are not checked against each other.
    */
   @Override
   public boolean nullsAreSortedAtEnd() throws SQLException {
      try {
         return this.delegate.nullsAreSortedAtEnd();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean nullsAreSortedAtStart() throws SQLException {
      try {
         return this.delegate.nullsAreSortedAtStart();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean nullsAreSortedHigh() throws SQLException {
      try {
         return this.delegate.nullsAreSortedHigh();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean nullsAreSortedLow() throws SQLException {
      try {
         return this.delegate.nullsAreSortedLow();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The six visibility methods from here through ownUpdatesAreVisible forward their type argument
    * unchanged. Each failure goes through checkException.
    */
   @Override
   public boolean othersDeletesAreVisible(int type) throws SQLException {
      try {
         return this.delegate.othersDeletesAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean othersInsertsAreVisible(int type) throws SQLException {
      try {
         return this.delegate.othersInsertsAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean othersUpdatesAreVisible(int type) throws SQLException {
      try {
         return this.delegate.othersUpdatesAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean ownDeletesAreVisible(int type) throws SQLException {
      try {
         return this.delegate.ownDeletesAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean ownInsertsAreVisible(int type) throws SQLException {
      try {
         return this.delegate.ownInsertsAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean ownUpdatesAreVisible(int type) throws SQLException {
      try {
         return this.delegate.ownUpdatesAreVisible(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The six identifier-case methods from here on report the driver's storage rules as given. The
    * wrapper does no case conversion.
    */
   @Override
   public boolean storesLowerCaseIdentifiers() throws SQLException {
      try {
         return this.delegate.storesLowerCaseIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
      try {
         return this.delegate.storesLowerCaseQuotedIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean storesMixedCaseIdentifiers() throws SQLException {
      try {
         return this.delegate.storesMixedCaseIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
      try {
         return this.delegate.storesMixedCaseQuotedIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean storesUpperCaseIdentifiers() throws SQLException {
      try {
         return this.delegate.storesUpperCaseIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {
      try {
         return this.delegate.storesUpperCaseQuotedIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The SQL conformance levels are the driver's claims, forwarded one call at a time.
    */
   @Override
   public boolean supportsANSI92EntryLevelSQL() throws SQLException {
      try {
         return this.delegate.supportsANSI92EntryLevelSQL();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsANSI92FullSQL() throws SQLException {
      try {
         return this.delegate.supportsANSI92FullSQL();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsANSI92IntermediateSQL() throws SQLException {
      try {
         return this.delegate.supportsANSI92IntermediateSQL();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsAlterTableWithAddColumn() throws SQLException {
      try {
         return this.delegate.supportsAlterTableWithAddColumn();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsAlterTableWithDropColumn() throws SQLException {
      try {
         return this.delegate.supportsAlterTableWithDropColumn();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports driver support for batches. Batches sent through wrapped statements depend on this
    * same driver behaviour.
    */
   @Override
   public boolean supportsBatchUpdates() throws SQLException {
      try {
         return this.delegate.supportsBatchUpdates();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCatalogsInDataManipulation() throws SQLException {
      try {
         return this.delegate.supportsCatalogsInDataManipulation();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
      try {
         return this.delegate.supportsCatalogsInIndexDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
      try {
         return this.delegate.supportsCatalogsInPrivilegeDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCatalogsInProcedureCalls() throws SQLException {
      try {
         return this.delegate.supportsCatalogsInProcedureCalls();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCatalogsInTableDefinitions() throws SQLException {
      try {
         return this.delegate.supportsCatalogsInTableDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsColumnAliasing() throws SQLException {
      try {
         return this.delegate.supportsColumnAliasing();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsConvert() throws SQLException {
      try {
         return this.delegate.supportsConvert();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The two type codes are forwarded in order, source type then target type. For example,
    * supportsConvert(Types.INTEGER, Types.VARCHAR) returns exactly what the driver says for that
    * pair.
    */
   @Override
   public boolean supportsConvert(int fromType, int toType) throws SQLException {
      try {
         return this.delegate.supportsConvert(fromType, toType);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCoreSQLGrammar() throws SQLException {
      try {
         return this.delegate.supportsCoreSQLGrammar();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsCorrelatedSubqueries() throws SQLException {
      try {
         return this.delegate.supportsCorrelatedSubqueries();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
      try {
         return this.delegate.supportsDataDefinitionAndDataManipulationTransactions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
      try {
         return this.delegate.supportsDataManipulationTransactionsOnly();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsDifferentTableCorrelationNames() throws SQLException {
      try {
         return this.delegate.supportsDifferentTableCorrelationNames();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsExpressionsInOrderBy() throws SQLException {
      try {
         return this.delegate.supportsExpressionsInOrderBy();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsExtendedSQLGrammar() throws SQLException {
      try {
         return this.delegate.supportsExtendedSQLGrammar();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsFullOuterJoins() throws SQLException {
      try {
         return this.delegate.supportsFullOuterJoins();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Driver support for generated keys. The pool's statement wrappers rely on the same driver.
    */
   @Override
   public boolean supportsGetGeneratedKeys() throws SQLException {
      try {
         return this.delegate.supportsGetGeneratedKeys();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsGroupBy() throws SQLException {
      try {
         return this.delegate.supportsGroupBy();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsGroupByBeyondSelect() throws SQLException {
      try {
         return this.delegate.supportsGroupByBeyondSelect();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsGroupByUnrelated() throws SQLException {
      try {
         return this.delegate.supportsGroupByUnrelated();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsIntegrityEnhancementFacility() throws SQLException {
      try {
         return this.delegate.supportsIntegrityEnhancementFacility();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsLikeEscapeClause() throws SQLException {
      try {
         return this.delegate.supportsLikeEscapeClause();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsLimitedOuterJoins() throws SQLException {
      try {
         return this.delegate.supportsLimitedOuterJoins();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsMinimumSQLGrammar() throws SQLException {
      try {
         return this.delegate.supportsMinimumSQLGrammar();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsMixedCaseIdentifiers() throws SQLException {
      try {
         return this.delegate.supportsMixedCaseIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
      try {
         return this.delegate.supportsMixedCaseQuotedIdentifiers();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports whether the driver allows several open results per statement. Wrapping does not add
    * or remove that ability.
    */
   @Override
   public boolean supportsMultipleOpenResults() throws SQLException {
      try {
         return this.delegate.supportsMultipleOpenResults();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsMultipleResultSets() throws SQLException {
      try {
         return this.delegate.supportsMultipleResultSets();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsMultipleTransactions() throws SQLException {
      try {
         return this.delegate.supportsMultipleTransactions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsNamedParameters() throws SQLException {
      try {
         return this.delegate.supportsNamedParameters();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsNonNullableColumns() throws SQLException {
      try {
         return this.delegate.supportsNonNullableColumns();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The four methods on cursors and statements across commit and rollback report driver
    * behaviour. They do not describe what the pool does with its wrappers at those points.
    */
   @Override
   public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
      try {
         return this.delegate.supportsOpenCursorsAcrossCommit();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
      try {
         return this.delegate.supportsOpenCursorsAcrossRollback();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
      try {
         return this.delegate.supportsOpenStatementsAcrossCommit();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
      try {
         return this.delegate.supportsOpenStatementsAcrossRollback();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsOrderByUnrelated() throws SQLException {
      try {
         return this.delegate.supportsOrderByUnrelated();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsOuterJoins() throws SQLException {
      try {
         return this.delegate.supportsOuterJoins();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsPositionedDelete() throws SQLException {
      try {
         return this.delegate.supportsPositionedDelete();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsPositionedUpdate() throws SQLException {
      try {
         return this.delegate.supportsPositionedUpdate();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsRefCursors() throws SQLException {
      try {
         return this.delegate.supportsRefCursors();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Both the type and the concurrency constants go to the driver unchecked, in that order.
    */
   @Override
   public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
      try {
         return this.delegate.supportsResultSetConcurrency(type, concurrency);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The holdability constant is forwarded as is. Invalid values are for the driver to reject.
    */
   @Override
   public boolean supportsResultSetHoldability(int holdability) throws SQLException {
      try {
         return this.delegate.supportsResultSetHoldability(holdability);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsResultSetType(int type) throws SQLException {
      try {
         return this.delegate.supportsResultSetType(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Reports the driver's savepoint support. Nothing on the pooled connection is checked.
    */
   @Override
   public boolean supportsSavepoints() throws SQLException {
      try {
         return this.delegate.supportsSavepoints();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSchemasInDataManipulation() throws SQLException {
      try {
         return this.delegate.supportsSchemasInDataManipulation();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSchemasInIndexDefinitions() throws SQLException {
      try {
         return this.delegate.supportsSchemasInIndexDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
      try {
         return this.delegate.supportsSchemasInPrivilegeDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSchemasInProcedureCalls() throws SQLException {
      try {
         return this.delegate.supportsSchemasInProcedureCalls();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSchemasInTableDefinitions() throws SQLException {
      try {
         return this.delegate.supportsSchemasInTableDefinitions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSelectForUpdate() throws SQLException {
      try {
         return this.delegate.supportsSelectForUpdate();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * A driver capability query like the others. The pool adds no sharding logic at this level.
    */
   @Override
   public boolean supportsSharding() throws SQLException {
      try {
         return this.delegate.supportsSharding();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * This is the driver's own statement pooling. It is separate from the connection pool that owns
    * this wrapper, which is never consulted here.
    */
   @Override
   public boolean supportsStatementPooling() throws SQLException {
      try {
         return this.delegate.supportsStatementPooling();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
      try {
         return this.delegate.supportsStoredFunctionsUsingCallSyntax();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsStoredProcedures() throws SQLException {
      try {
         return this.delegate.supportsStoredProcedures();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSubqueriesInComparisons() throws SQLException {
      try {
         return this.delegate.supportsSubqueriesInComparisons();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSubqueriesInExists() throws SQLException {
      try {
         return this.delegate.supportsSubqueriesInExists();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSubqueriesInIns() throws SQLException {
      try {
         return this.delegate.supportsSubqueriesInIns();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsSubqueriesInQuantifieds() throws SQLException {
      try {
         return this.delegate.supportsSubqueriesInQuantifieds();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsTableCorrelationNames() throws SQLException {
      try {
         return this.delegate.supportsTableCorrelationNames();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The level constant is passed on without range checks. An unsupported value gets whatever
    * answer or exception the driver gives, and an exception goes through checkException.
    */
   @Override
   public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
      try {
         return this.delegate.supportsTransactionIsolationLevel(level);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Driver transaction support, returned unchanged.
    */
   @Override
   public boolean supportsTransactions() throws SQLException {
      try {
         return this.delegate.supportsTransactions();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsUnion() throws SQLException {
      try {
         return this.delegate.supportsUnion();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public boolean supportsUnionAll() throws SQLException {
      try {
         return this.delegate.supportsUnionAll();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * Last of the result-set-type methods. Its type argument is forwarded the same way as in
    * insertsAreDetected.
    */
   @Override
   public boolean updatesAreDetected(int type) throws SQLException {
      try {
         return this.delegate.updatesAreDetected(type);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * File-storage details come from the driver. The wrapper has no say in how the database stores
    * tables.
    */
   @Override
   public boolean usesLocalFilePerTable() throws SQLException {
      try {
         return this.delegate.usesLocalFilePerTable();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   /**
    * The last forwarding method. Like the rest, it returns the driver's answer on success and
    * throws checkException's result on failure.
    */
   @Override
   public boolean usesLocalFiles() throws SQLException {
      try {
         return this.delegate.usesLocalFiles();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }
}
