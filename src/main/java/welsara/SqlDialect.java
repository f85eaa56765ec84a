/*
 * Holds a message with its chosen prefix, separator and suffix and joins them in toString;
 * Companion is the factory that picks those parts.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

/** A message with the prefix, separator and suffix SqlDialectFactory chose for it. */
final class SqlDialect {
   static final SqlDialectFactory Companion = new SqlDialectFactory(null);

   @NotNull
   private final String message;
   @NotNull
   private final String prefix;
   @NotNull
   private final String separator;
   @NotNull
   private final String suffix;

   SqlDialect(@NotNull String message, @NotNull String prefix, @NotNull String separator, @NotNull String suffix) {
      this.message = message;
      this.prefix = prefix;
      this.separator = separator;
      this.suffix = suffix;
   }

   @NotNull
   public String getMessage() {
      return this.message;
   }

   @NotNull
   public String getPrefix() {
      return this.prefix;
   }

   @NotNull
   public String getSeparator() {
      return this.separator;
   }

   @NotNull
   public String getSuffix() {
      return this.suffix;
   }

   @NotNull
   @Override
   public String toString() {
      // The separator comes after the message, not between prefix and message: parts P, M, S, X
      // give "PMSX".
      return this.prefix + this.message + this.separator + this.suffix;
   }
}
