/*
 * Message keeps one shared, ordered registry of named texts. Each text is a CharSequence that
 * reads through to its current value, so later loads change what existing references print.
 * MessagesFile walks all() to read or write each key and stores the results with setValue.
 * setValue turns ampersand colour codes into section signs, and normalize turns them back when
 * writing. Registry access is synchronized on the map itself.
 */
package welsara;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A text of the messages file: keyed by the constant's name, its text set by MessagesFile from the loaded file. */
final class Message implements CharSequence {
   /**
    * Insertion order is kept, so all() and the messages file list keys in the order they were
    * first registered.
    */
   private static final Map<String, Message> REGISTRY = new LinkedHashMap<>();

   /**
    * These constants register in declaration order when the class initializes, each under its own
    * field name as key.
    */
   public static final Message ACTIVE_SUFFIX = of("ACTIVE_SUFFIX");
   public static final Message ALREADY_RUNNING = of("ALREADY_RUNNING");
   public static final Message ALT_LINE = of("ALT_LINE");
   public static final Message BROADCAST = of("BROADCAST");
   public static final Message BULK_DESCRIPTION = of("BULK_DESCRIPTION");
   public static final Message CHECK_ABSENT = of("CHECK_ABSENT");
   public static final Message CHECK_HEADER = of("CHECK_HEADER");
   public static final Message CHECK_HEADER_LIMITED = of("CHECK_HEADER_LIMITED");
   public static final Message CHECK_PRESENT = of("CHECK_PRESENT");
   public static final Message CONNECT_INFO = of("CONNECT_INFO");
   public static final Message CONSOLE_ONLY = of("CONSOLE_ONLY");
   public static final Message DATABASE_UNAVAILABLE = of("DATABASE_UNAVAILABLE");
   public static final Message DATE_FORMAT = of("DATE_FORMAT");
   public static final Message DETAIL_LINE = of("DETAIL_LINE");
   public static final Message DURATION_COUNT = of("DURATION_COUNT");
   public static final Message ENTRY_ADDED = of("ENTRY_ADDED");
   public static final Message ENTRY_EXISTS = of("ENTRY_EXISTS");
   public static final Message ENTRY_MISSING = of("ENTRY_MISSING");
   public static final Message ENTRY_REMOVED = of("ENTRY_REMOVED");
   public static final Message ERROR = of("ERROR");
   public static final Message EXPIRED = of("EXPIRED");
   public static final Message FALSE_TEXT = of("FALSE_TEXT");
   public static final Message GENERAL_NOTICE = of("GENERAL_NOTICE");
   public static final Message HISTORY_HEADER = of("HISTORY_HEADER");
   public static final Message IMPORT_PROGRESS = of("IMPORT_PROGRESS");
   public static final Message INACTIVE_SUFFIX = of("INACTIVE_SUFFIX");
   public static final Message JOIN_BROADCAST = of("JOIN_BROADCAST");
   public static final Message JOIN_ENTRY = of("JOIN_ENTRY");
   public static final Message JOIN_HEADER = of("JOIN_HEADER");
   public static final Message LINE_PREFIX = of("LINE_PREFIX");
   public static final Message LIST_EMPTY = of("LIST_EMPTY");
   public static final Message LIST_ENTRY = of("LIST_ENTRY");
   public static final Message LIST_HEADER = of("LIST_HEADER");
   public static final Message LOCAL_ERROR_NOTICE = of("LOCAL_ERROR_NOTICE");
   public static final Message MESSAGE_WITH_EXTRA = of("MESSAGE_WITH_EXTRA");
   public static final Message MISSING_PLAYER = of("MISSING_PLAYER");
   public static final Message NONE = of("NONE");
   public static final Message NOTIFICATION = of("NOTIFICATION");
   public static final Message NOTIFY_FORMAT = of("NOTIFY_FORMAT");
   public static final Message NOT_FOUND = of("NOT_FOUND");
   public static final Message NO_DATA = of("NO_DATA");
   public static final Message NO_PERMISSION = of("NO_PERMISSION");
   public static final Message NO_RECORDS = of("NO_RECORDS");
   public static final Message ORIGIN_SUFFIX = of("ORIGIN_SUFFIX");
   public static final Message PERMANENT_ACTIVE_SUFFIX = of("PERMANENT_ACTIVE_SUFFIX");
   public static final Message PERMANENT_MESSAGE = of("PERMANENT_MESSAGE");
   public static final Message PLAIN_MESSAGE = of("PLAIN_MESSAGE");
   public static final Message PLAYERS_HEADER = of("PLAYERS_HEADER");
   public static final Message PLAYER_INFO = of("PLAYER_INFO");
   public static final Message PLAYER_NOTICE = of("PLAYER_NOTICE");
   public static final Message PLAYER_NOT_FOUND = of("PLAYER_NOT_FOUND");
   public static final Message PREFIX = of("PREFIX");
   public static final Message PRIMARY_TEMPLATE = of("PRIMARY_TEMPLATE");
   public static final Message PURGE_STATUS = of("PURGE_STATUS");
   public static final Message RECENT_PUNISHMENT = of("RECENT_PUNISHMENT");
   public static final Message RECORD_FOUND = of("RECORD_FOUND");
   public static final Message RECORD_NOT_FOUND = of("RECORD_NOT_FOUND");
   public static final Message RESERVED_TEXT = of("RESERVED_TEXT");
   public static final Message RESULT_COUNT = of("RESULT_COUNT");
   public static final Message SECONDARY_TEMPLATE = of("SECONDARY_TEMPLATE");
   public static final Message SELF_CHECK_DENIED = of("SELF_CHECK_DENIED");
   public static final Message SERVER_NOT_FOUND = of("SERVER_NOT_FOUND");
   public static final Message STAFF_NOTICE = of("STAFF_NOTICE");
   public static final Message STORAGE_ERROR_NOTICE = of("STORAGE_ERROR_NOTICE");
   public static final Message SUBSCRIBED = of("SUBSCRIBED");
   public static final Message TARGETED_NOTICE = of("TARGETED_NOTICE");
   public static final Message TASK_FAILED = of("TASK_FAILED");
   public static final Message TEMPLATE = of("TEMPLATE");
   public static final Message TEMPORARY_ACTIVE_SUFFIX = of("TEMPORARY_ACTIVE_SUFFIX");
   public static final Message TEMPORARY_MESSAGE = of("TEMPORARY_MESSAGE");
   public static final Message TIMED = of("TIMED");
   public static final Message TIME_PERMANENT = of("TIME_PERMANENT");
   public static final Message TRUE_TEXT = of("TRUE_TEXT");
   public static final Message UNAVAILABLE = of("UNAVAILABLE");
   public static final Message UNKNOWN_COMMAND = of("UNKNOWN_COMMAND");
   public static final Message UNSUBSCRIBED = of("UNSUBSCRIBED");
   public static final Message UNSUPPORTED_TYPE = of("UNSUPPORTED_TYPE");
   public static final Message UPDATED = of("UPDATED");
   public static final Message USAGE = of("USAGE");
   public static final Message broadcastNoReason = of("broadcastNoReason");
   public static final Message broadcastWithReason = of("broadcastWithReason");
   public static final Message details = of("details");
   public static final Message disabledMessage = of("disabledMessage");
   public static final Message enabledMessage = of("enabledMessage");
   public static final Message exempt = of("exempt");
   public static final Message formatter = of("formatter");
   public static final Message kickMessage = of("kickMessage");
   public static final Message migrated = of("migrated");
   public static final Message lookingUp = of("lookingUp");
   public static final Message noBroadcast = of("noBroadcast");
   public static final Message notEnabled = of("notEnabled");
   public static final Message notFound = of("notFound");
   public static final Message playerNotFound = of("playerNotFound");
   public static final Message prefix = of("prefix");
   public static final Message publicSuffix = of("publicSuffix");
   public static final Message reasonNotAllowed = of("reasonNotAllowed");
   public static final Message reasonRequired = of("reasonRequired");
   public static final Message revoked = of("revoked");
   public static final Message silentSuffix = of("silentSuffix");
   public static final Message templates = of("templates");
   public static final Message usage = of("usage");

   @NotNull
   public final String key;
   @NotNull
   public CharSequence value = "";

   private Message(@NotNull String key) {
      this.key = key;
   }

   /** The message of this key, registered on first use so that the next load of the messages file reads it too. */
   @NotNull
   public static Message of(@NotNull String key) {
      synchronized (REGISTRY) {
         // computeIfAbsent returns the same instance for a repeated key, so of("UPDATED") ==
         // UPDATED.
         return REGISTRY.computeIfAbsent(key, Message::new);
      }
   }

   @NotNull
   public static Message[] all() {
      synchronized (REGISTRY) {
         // Returns a copy made under the lock, so the caller may iterate it while other threads
         // register keys.
         return REGISTRY.values().toArray(new Message[0]);
      }
   }

   @NotNull
   public static CharSequence forType(@NotNull PunishmentType type) {
      // A type name not registered yet gets a new message with empty text.
      return of(type.name());
   }

   /** The stored form of a text: section signs back to ampersands. */
   @NotNull
   public static String normalize(@NotNull CharSequence text) {
      // Replaces every section sign, not only those before a code, so "§cHi" becomes "&cHi".
      return text.toString().replace('\u00a7', '&');
   }

   /** Ampersand colour codes to section signs. */
   @NotNull
   public static String color(@Nullable CharSequence text) {
      if (text == null) {
         return "";
      }
      char[] chars = text.toString().toCharArray();
      // Stops before the last character, so that chars[i + 1] stays in range. A trailing ampersand
      // is left as it is.
      for (int i = 0; i < chars.length - 1; i++) {
         // Only an ampersand followed by a listed code is converted, with the code lowercased.
         // "&CRed &zx" gives "§cRed &zx", and "&&a" gives "&§a".
         if (chars[i] == '&' && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) >= 0) {
            chars[i] = '\u00a7';
            chars[i + 1] = Character.toLowerCase(chars[i + 1]);
         }
      }
      return new String(chars);
   }

   @NotNull
   public static String format(@NotNull CharSequence text) {
      return color(text);
   }

   // The core's start options when they are the ones given (an action taken or not, notices silent or not), else none;
   // DatabaseManager.handleException drops a SilentException only while Errors.get answers the same options.
   @Nullable
   public static LoadOptions get(@NotNull PluginBootstrap core, boolean action, boolean silent) {
      LoadOptions options = core.getOptions();
      // Both flags must match. If either one differs, the result is null.
      return options.hadAction() == action && options.isSilent() == silent ? options : null;
   }

   public final void setValue(@NotNull CharSequence text) {
      // Stored already colour-converted, so readers of value never see ampersand codes.
      this.value = color(text);
   }

   /** This text with the placeholder {@code $name} filled in. */
   @NotNull
   public final String format(@NotNull CharSequence name, @Nullable Object argument) {
      // Builds the text with the $name placeholder filled in by MessageBuilder.
      return MessageBuilder.wrapWithDollar(this, name, argument);
   }

   @NotNull
   public final CharSequence with(@NotNull CharSequence name, @Nullable Object argument) {
      return this.format(name, argument);
   }

   @NotNull
   public final String replace(@NotNull CharSequence target, @Nullable Object replacement) {
      // Works on the current text, and a null replacement becomes the text "null": value "Hi %p"
      // with replace("%p", null) gives "Hi null".
      return this.value.toString().replace(target, String.valueOf(replacement));
   }

   @Override
   public int length() {
      // length, charAt and subSequence read through to the current value, so a Message can go
      // anywhere a CharSequence is expected and reflects later loads.
      return this.value.length();
   }

   @Override
   public char charAt(int index) {
      return this.value.charAt(index);
   }

   @NotNull
   @Override
   public CharSequence subSequence(int start, int end) {
      return this.value.subSequence(start, end);
   }

   @NotNull
   @Override
   public String toString() {
      return this.value.toString();
   }
}
