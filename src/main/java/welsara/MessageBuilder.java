/*
 * Expands dollar-prefixed placeholders in message templates, where each substitution replaces the
 * text "$" plus a name. replaceIfMatch hands a value to a supplier that is invoked only when the
 * placeholder occurs, so a supplier's work is skipped for absent names. formatMessage fills sender
 * and player fields, then replaceVariables fills the connection-backed ones, and Message.format
 * runs last. The other entry points gather a sender, record or the currently held connection and
 * feed into that chain. Placeholder names and log texts come from a table the static block fills
 * once.
 */
package welsara;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class MessageBuilder {
   /**
    * Read at fixed indices by each method, e.g. 43 and 44 only by renderForRecipient, so the order
    * of entries must not change.
    */
   private static String[] strings;

   /**
    * Stages run in a fixed order: a supplier-based name, three direct fields, then, only if the
    * strings[8] placeholder is present, prefix/suffix and five more fields, and last the
    * connection-backed variables. A blank message comes back unchanged, before any supplier runs.
    */
   @NotNull
   public static final String formatMessage(@Nullable CharSequence prefixCmd, @Nullable CharSequence prefixTxt, @Nullable String uuid, @Nullable String ip, @NotNull CharSequence msg, @Nullable DatabaseConnection dc) {
      PluginBootstrap plugin = (PluginBootstrap)ServiceLocator.INSTANCE.getPlugin().getModule(PluginBootstrap.class);
      CharSequence message = msg.toString();
      if (StringUtils.isBlank(message)) {
         return (String)message;
      } else {
         // Matching is by substring, so order decides the output: with names n and name, replacing
         // $n by Bob first turns $name into Bobame.
         message = wrapWithDollar(wrapWithDollar(wrapWithDollar(replaceIfMatch(message, strings[4], (Function0)(new ForwardLookupSupplier(plugin, ip))), strings[5], prefixCmd), strings[6], prefixCmd), strings[7], uuid);
         if (containsPlaceholder((CharSequence)message, (CharSequence)strings[8])) {
            // useAlternate picks prefixTxt, otherwise prefixCmd; the chosen value fills
            // strings[13] and strings[17] below.
            CharSequence prefix = plugin.getConfig().useAlternate() ? prefixTxt : prefixCmd;
            // Prefix and suffix suppliers run only at status 0 with a uuid that passes
            // KeyHasher.isValid; otherwise both placeholders become empty text instead of staying
            // raw.
            if (ServiceLocator.INSTANCE.getPlugin().getStatus() == 0 && uuid != null && KeyHasher.isValid(uuid)) {
               try {
                  UUID uuidObj = UUID.fromString(uuid);
                  message = replaceIfMatch((CharSequence)message, strings[9], (Function0)(new PlayerPrefixSupplier(uuidObj)));
                  message = replaceIfMatch((CharSequence)message, strings[10], (Function0)(new PlayerSuffixSupplier(uuidObj)));
               } catch (IllegalArgumentException e) {
                  // Raised by UUID.fromString or a supplier; it is only logged, and any of the two
                  // placeholders not yet replaced stays in the message.
                  PluginBootstrap.logMessage$default(plugin, (Throwable)e, 0, 2, (Object)null);
               }
            } else {
               message = replaceIfMatch(replaceIfMatch((CharSequence)message, strings[11], (Function0)EmptyStringSupplier.INSTANCE), strings[12], (Function0)EmptyStringSupplier.INSTANCE);
            }

            message = wrapWithDollar(wrapWithDollar(wrapWithDollar(wrapWithDollar(wrapWithDollar((CharSequence)message, strings[13], (Object)prefix), strings[14], prefixCmd), strings[15], uuid), strings[16], ip), strings[17], (Object)prefix);
         }

         message = Message.format(replaceVariables((CharSequence)message, dc));
         Checks.checkExpressionNotNull(message, strings[18]);
         return (String)message;
      }
   }

   /**
    * Replaces every occurrence, not just the first; String.valueOf turns a null value into the
    * text null, so ("Hi $n", "n", null) gives "Hi null".
    */
   @NotNull
   public static final String wrapWithDollar(@NotNull CharSequence message, @NotNull CharSequence name, @Nullable Object value) {
      return message.toString().replace("$" + name, String.valueOf(value));
   }

   /**
    * With no sender the message is returned untouched. The held connection may be null; it is
    * passed on, and replaceVariables then logs and skips the connection-backed names.
    */
   @NotNull
   public static final CharSequence applyTemplate(@NotNull CharSequence message, @Nullable Sender sender) {
      DatabaseConnection dc = ((DatabaseManager)ServiceLocator.INSTANCE.getPlugin().getModule(DatabaseManager.class)).getConnectionHolder().get();
      return sender != null ? (CharSequence)applyMessageTemplate(sender, message, dc) : message;
   }

   public static final boolean matchesPlaceholder(@NotNull CharSequence text, @NotNull CharSequence var) {
      return StringUtils.contains(text, var, false, 2, null) && containsPlaceholder(text, var);
   }

   /**
    * The record name fills both prefixCmd and prefixTxt, so the useAlternate setting gives the
    * same result here.
    */
   @NotNull
   public static final String formatForTemplate(@NotNull PlayerRecord data, @NotNull CharSequence message, @Nullable DatabaseConnection dc) {
      return formatMessage(data.getName(), data.getName(), data.getUuid(), data.getAddress(), message, dc);
   }

   @NotNull
   public static final CharSequence formatWithContext(@NotNull CharSequence message, @Nullable CharSequence prefixCmd, @Nullable CharSequence prefixTxt, @Nullable String uuid, @Nullable String ip) {
      DatabaseConnection dc = ((DatabaseManager)ServiceLocator.INSTANCE.getPlugin().getModule(DatabaseManager.class)).getConnectionHolder().get();
      return (CharSequence)formatMessage(prefixCmd, prefixTxt, uuid, ip, message, dc);
   }

   /**
    * With no connection, logs strings[19] and returns the text as given.
    */
   @NotNull
   public static final String replaceVariables(@NotNull CharSequence message, @Nullable DatabaseConnection dc) {
      CharSequence result = message.toString();
      if (dc == null) {
         PluginBootstrap.logMessage$default((PluginBootstrap)ServiceLocator.INSTANCE.getPlugin().getModule(PluginBootstrap.class), strings[19], 0, 2, (Object)null);
         return (String)result;
      } else {
         try {
            // The seven replacements form one assignment, so if any supplier throws, none is kept:
            // result stays the input and the exception goes to the connection's manager.
            result = replaceIfMatch(replaceIfMatch(replaceIfMatch(replaceIfMatch(replaceIfMatch(replaceIfMatch(replaceIfMatch((CharSequence)result, strings[20], (Function0)(new ContextValueSupplier(dc))), strings[21], (Function0)(new ActiveFlagCountSupplier(dc))), strings[22], (Function0)(new ManagerQuerySupplier(dc))), strings[23], (Function0)(new ContextEntrySupplier(dc))), strings[24], (Function0)(new ContextFlagSupplier(dc))), strings[25], (Function0)(new QueryCountSupplier(dc))), strings[26], (Function0)(new ManagerStatusSupplier(dc)));
         } catch (Exception ex) {
            dc.getManager().handleException(ex);
         }

         return (String)result;
      }
   }

   public static final boolean containsPlaceholder(@NotNull CharSequence text, @NotNull CharSequence var) {
      return StringUtils.contains(text, "$" + var, false, 2, null);
   }

   /**
    * The supplier runs at most once; its value replaces every occurrence, so "$x and $x" costs one
    * call.
    */
   @NotNull
   public static final String replaceIfMatch(@NotNull CharSequence text, @NotNull CharSequence var, @NotNull Function0 replacerFunc) {
      return matchesPlaceholder(text, var) ? wrapWithDollar(text, var, replacerFunc.invoke()) : text.toString();
   }

   @NotNull
   public static final String applyMessageTemplate(@NotNull Sender sender, @NotNull CharSequence template, @Nullable DatabaseConnection dc) {
      CharSequence message = template.toString();
      // At status 0 the sender fills its own prefix and suffix; otherwise both become empty. The
      // sender's name, display name, id and IP then serve as prefixCmd, prefixTxt, uuid and ip.
      if (ServiceLocator.INSTANCE.getPlugin().getStatus() == 0) {
         message = replaceIfMatch(replaceIfMatch((CharSequence)message, strings[0], (Function0)(new SenderPrefixSupplier(sender))), strings[1], (Function0)(new SenderSuffixSupplier(sender)));
      } else {
         message = replaceIfMatch(replaceIfMatch((CharSequence)message, strings[2], (Function0)EmptyStringSupplier.INSTANCE), strings[3], (Function0)EmptyStringSupplier.INSTANCE);
      }

      return formatMessage((CharSequence)sender.getName(), (CharSequence)sender.getDisplayName(), sender.getIdString(), sender.getIp(), (CharSequence)message, dc);
   }

   @NotNull
   public static final CharSequence placeholderOf(@NotNull CharSequence var) {
      return "$" + var;
   }

   @NotNull
   public static final CharSequence renderTemplate(@NotNull CharSequence message, @NotNull PlayerRecord data) {
      return formatForTemplate(data, message, ((DatabaseManager)ServiceLocator.INSTANCE.getPlugin().getModule(DatabaseManager.class)).getConnectionHolder().get());
   }

   /**
    * The body comes back unchanged for a null record, a blank body or a missing connection, the
    * last one logged; only with all three present does Settings.formatWithDefaults render it.
    */
   @NotNull
   public static final CharSequence renderForRecipient(@NotNull CharSequence body, @Nullable Punishment record) {
      if (record != null && !StringUtils.isBlank(body)) {
         Settings mapper = (Settings)ServiceLocator.INSTANCE.getPlugin().getModule(Settings.class);
         DatabaseConnection dc = ((DatabaseManager)ServiceLocator.INSTANCE.getPlugin().getModule(DatabaseManager.class)).getConnectionHolder().get();
         if (dc != null) {
            String rendered = mapper.formatWithDefaults(record, body, dc);
            Checks.checkExpressionNotNull(rendered, strings[43]);
            return (CharSequence)rendered;
         }

         PluginBootstrap.logMessage$default((PluginBootstrap)ServiceLocator.INSTANCE.getPlugin().getModule(PluginBootstrap.class), strings[44], 0, 2, (Object)null);
         return body;
      }

      return body;
   }

   private static final void initStrings() {
      // Holds 45 entries, indices 0 to 44; inserting one would shift every later index used above.
      strings = new String[]{StringDecoder.decode("", 987604779), StringDecoder.decode("", -2115295558), StringDecoder.decode("", 1049375293), StringDecoder.decode("", -2095947313), StringDecoder.decode("", -116396982), StringDecoder.decode("", -1561910282), StringDecoder.decode("", 1585009073), StringDecoder.decode("", 1724221679), StringDecoder.decode("", 333516347), StringDecoder.decode("", -1542128904), StringDecoder.decode("", 1520625491), StringDecoder.decode("", -1148704599), StringDecoder.decode("", 804373626), StringDecoder.decode("", -823959915), StringDecoder.decode("", -514559379), StringDecoder.decode("", -1639745361), StringDecoder.decode("", -111076142), StringDecoder.decode("", -660488163), StringDecoder.decode("", -1573092122), StringDecoder.decode("", 1374426832), StringDecoder.decode("", -1107300925), StringDecoder.decode("", -1069584428), StringDecoder.decode("", 479921270), StringDecoder.decode("", 1442019168), StringDecoder.decode("", -1180231546), StringDecoder.decode("", 860979724), StringDecoder.decode("", 1130620189), StringDecoder.decode("", -1020826633), StringDecoder.decode("", -1470116965), StringDecoder.decode("", 1682521021), StringDecoder.decode("", 538764961), StringDecoder.decode("", 1691165130), StringDecoder.decode("", -1200366427), StringDecoder.decode("", -1998665886), StringDecoder.decode("", -1301808204), StringDecoder.decode("", -375287588), StringDecoder.decode("", -218311555), StringDecoder.decode("", -231582375), StringDecoder.decode("", 161646817), StringDecoder.decode("", 1726761932), StringDecoder.decode("", -792591042), StringDecoder.decode("", 368893671), StringDecoder.decode("", -1192836115), StringDecoder.decode("", 1236363989), StringDecoder.decode("", -1502570596)};
   }

   // Replaces variables using the currently held database connection
   @NotNull
   public static final CharSequence replaceCurrentVariables(@NotNull CharSequence message) {
      return (CharSequence)replaceVariables(message, ((DatabaseManager)ServiceLocator.INSTANCE.getPlugin().getModule(DatabaseManager.class)).getConnectionHolder().get());
   }

   /**
    * Rewrites twelve names into other $-placeholders: nine all become "$" plus strings[27], three
    * each get their own target, so the output is still a template.
    */
   @NotNull
   public static final String sanitizePlaceholders(@NotNull CharSequence template) {
      // A char plus a String concatenates into a String rather than adding numbers.
      CharSequence placeholder = '$' + strings[27];
      Object result = wrapWithDollar(template, strings[28], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[29], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[30], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[31], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[32], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[33], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[34], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[35], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[36], placeholder);
      result = wrapWithDollar((CharSequence)result, strings[37], '$' + strings[38]);
      result = wrapWithDollar((CharSequence)result, strings[39], '$' + strings[40]);
      result = wrapWithDollar((CharSequence)result, strings[41], '$' + strings[42]);
      return (String)result;
   }

   static {
      initStrings();
   }
}
