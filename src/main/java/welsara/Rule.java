package welsara;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// The database tables; the first four hold punishments. The other constant names of the callers are aliases.
enum Rule {
   RECORDS(true),
   ENTRIES(true),
   ARCHIVE(true),
   AUDIT(true),
   PLAYERS(false),
   SERVERS(false),
   MESSAGES(false),
   SETTINGS(false),
   META(false);

   static final Rule PRIMARY = RECORDS;
   static final Rule MIGRATED = ENTRIES;
   static final Rule AUXILIARY = ARCHIVE;
   static final Rule EXEMPT = AUDIT;
   static final Rule UNIQUE = RECORDS;
   static final Rule BASIC = AUDIT;
   static final Rule ENTRY = RECORDS;
   static final Rule FLAG = ENTRIES;
   static final Rule QUERY = ARCHIVE;
   static final Rule STATUS = AUDIT;
   static final Rule HISTORY = RECORDS;
   static final Rule STANDARD = PLAYERS;
   static final Rule DEFAULT = SERVERS;

   // The configured table prefix; DatabaseConnection refreshes it when a session opens.
   static String prefix = "";

   private final boolean punishments;

   Rule(boolean punishments) {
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
   static String getName(@NotNull Rule rule, @Nullable Locale locale, int mask, @Nullable Object marker) {
      if ((mask & 1) != 0) {
         locale = Locale.ENGLISH;
      }
      return rule.localize(locale);
   }

   @NotNull
   static String getTableName(@NotNull Rule rule, @Nullable Locale locale, int mask, @Nullable Object marker) {
      return getName(rule, locale, mask, marker);
   }

   @NotNull
   static Rule[] all() {
      return values();
   }

   @NotNull
   static List<Rule> getEntries() {
      return Arrays.asList(values());
   }

   @NotNull
   static List<Rule> listAll() {
      return getEntries();
   }

   @Override
   public String toString() {
      return this.localize(Locale.ENGLISH);
   }
}
