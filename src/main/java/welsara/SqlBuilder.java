/*
 * Guards and joins SQL strings: the String helpers check or join text, while box and its aliases
 * give a CharSequence that reads through to the kept string.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

// A piece of SQL text; the static helpers work on the plain string, box() wraps it.
final class SqlBuilder implements CharSequence {
   private final String sql;

   private SqlBuilder(@NotNull String sql) {
      this.sql = sql;
   }

   @NotNull
   static String of(@NotNull String sql) {
      // Rejects only the empty string; a blank one such as " " passes.
      if (sql.isEmpty()) {
         throw new IllegalArgumentException();
      }
      return sql;
   }

   @NotNull
   static String expand(@NotNull String sql) {
      return of(sql);
   }

   @NotNull
   static String build(@NotNull String sql) {
      return of(sql);
   }

   /**
    * No emptiness check here, unlike of; box("") gives a length-0 sequence.
    */
   @NotNull
   static SqlBuilder box(@NotNull String sql) {
      return new SqlBuilder(sql);
   }

   @NotNull
   static SqlBuilder compile(@NotNull String sql) {
      return box(sql);
   }

   @NotNull
   static SqlBuilder format(@NotNull String sql) {
      return box(sql);
   }

   @NotNull
   static String text(@NotNull String sql) {
      return sql;
   }

   /**
    * Trimming can leave "", which of would then reject.
    */
   @NotNull
   static String normalize(@NotNull String sql) {
      return sql.trim();
   }

   // Adds a clause after the SQL, separated by a space.
   @NotNull
   static String append(@NotNull String sql, @NotNull CharSequence clause) {
      // Only the clause is checked; append("SELECT * FROM t", "WHERE id = ?") gives "SELECT * FROM
      // t WHERE id = ?".
      if (clause.length() == 0) {
         throw new IllegalArgumentException();
      }
      return sql + ' ' + clause;
   }

   /**
    * Adds no keyword itself: set, where and change all just call append, so the clause passed in
    * has to carry its own WHERE, SET or similar word.
    */
   @NotNull
   static String set(@NotNull String sql, @NotNull CharSequence clause) {
      return append(sql, clause);
   }

   @NotNull
   static String where(@NotNull String sql, @NotNull CharSequence clause) {
      return append(sql, clause);
   }

   @NotNull
   static String change(@NotNull String sql, @NotNull CharSequence clause) {
      return append(sql, clause);
   }

   @Override
   public int length() {
      return this.sql.length();
   }

   @Override
   public char charAt(int index) {
      return this.sql.charAt(index);
   }

   @Override
   public CharSequence subSequence(int start, int end) {
      return this.sql.subSequence(start, end);
   }

   @Override
   public String toString() {
      return this.sql;
   }
}
