package welsara;

// Named in Database2's stack-trace filter.
final class QueryEntry {
   private QueryEntry() {
   }
}
