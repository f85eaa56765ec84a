package welsara;

import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

// QueryExecutor's companion: the empty result returned when a statement gives no rows.
final class EmptyResult {
   EmptyResult(Object marker) {
   }

   @NotNull
   ResultSet get() {
      return SharedStore.getInstance();
   }
}
