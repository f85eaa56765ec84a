package welsara;

// Named in DatabaseManager's stack-trace filter.
final class QueryRow {
   private QueryRow() {
   }
}
