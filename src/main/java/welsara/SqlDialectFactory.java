/*
 * Builds SqlDialect values from a fixed table of seven strings, choosing one set of parts for
 * names the registry supports and another for the rest.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class SqlDialectFactory {
   private static String[] messages;

   static {
      // The static block fills the table when the class loads, before formatMessage can run.
      initMessages();
   }

   /**
    * The key is not used; this only runs the private constructor.
    */
   public SqlDialectFactory(AuxiliaryKey key) {
      this();
   }

   public final SqlDialect formatMessage(@NotNull String message, @NotNull String messageClass) {
      if (DatabaseManager.registry.isSupportedName(message)) {
         // A non-blank class is put after table entry 1 with one trailing space.
         String prefix = StringUtils.isBlank((CharSequence)messageClass) ? messages[0] : messages[1] + messageClass + ' ';
         return new SqlDialect(message, prefix, messages[2], messages[3]);
      } else {
         return new SqlDialect(message, messages[4], messages[5], messages[6]);
      }
   }

   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", 217644677), StringDecoder.decode("", -828471166), StringDecoder.decode("", -1482975632), StringDecoder.decode("", -1429247599), StringDecoder.decode("", -333859650), StringDecoder.decode("", -1102379004), StringDecoder.decode("", 467546988)};
   }

   private SqlDialectFactory() {
   }
}
