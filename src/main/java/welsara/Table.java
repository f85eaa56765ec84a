/*
 * Names the database tables and flags which ones hold punishments; isEnabled and hasIndexes both
 * read that single flag, so the first four constants answer true to both. The static aliases are
 * the same instances as the constants, so an alias compared with == matches its target. Table
 * names come from localize, which prepends the shared prefix to the lower-cased constant name.
 */
package welsara;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The database tables; the first four hold punishments. The other constant names of the callers are aliases.
enum Table {
   RECORDS(true),
   ENTRIES(true),
   ARCHIVE(true),
   AUDIT(true),
   PLAYERS(false),
   SERVERS(false),
   MESSAGES(false),
   SETTINGS(false),
   META(false);

   /**
    * PRIMARY, UNIQUE, ENTRY and HISTORY all point at RECORDS and share its name and flag.
    */
   static final Table PRIMARY = RECORDS;
   static final Table MIGRATED = ENTRIES;
   static final Table AUXILIARY = ARCHIVE;
   static final Table EXEMPT = AUDIT;
   static final Table UNIQUE = RECORDS;
   static final Table BASIC = AUDIT;
   static final Table ENTRY = RECORDS;
   static final Table FLAG = ENTRIES;
   static final Table QUERY = ARCHIVE;
   static final Table STATUS = AUDIT;
   static final Table HISTORY = RECORDS;
   static final Table STANDARD = PLAYERS;
   static final Table DEFAULT = SERVERS;

   // The configured table prefix; DatabaseConnection refreshes it when a session opens.
   static String prefix = "";

   private final boolean punishments;

   Table(boolean punishments) {
      this.punishments = punishments;
   }

   // Whether the table holds punishments.
   final boolean isEnabled() {
      return this.punishments;
   }

   final boolean hasIndexes() {
      return this.punishments;
   }

   @NotNull
   final String localize(@NotNull Locale locale) {
      return prefix + this.name().toLowerCase(locale);
   }

   @NotNull
   static String getName(@NotNull Table rule, @Nullable Locale locale, int mask, @Nullable Object marker) {
      // When bit 1 of mask is set, the passed locale is replaced by ENGLISH.
      if ((mask & 1) != 0) {
         locale = Locale.ENGLISH;
      }
      return rule.localize(locale);
   }

   @NotNull
   static String getTableName(@NotNull Table rule, @Nullable Locale locale, int mask, @Nullable Object marker) {
      return getName(rule, locale, mask, marker);
   }

   @NotNull
   static Table[] all() {
      return values();
   }

   @NotNull
   static List<Table> getEntries() {
      return Arrays.asList(values());
   }

   @NotNull
   static List<Table> listAll() {
      return getEntries();
   }

   @Override
   public String toString() {
      // Gives the full prefixed name, so string concatenation of a Table yields its table name.
      return this.localize(Locale.ENGLISH);
   }
}
