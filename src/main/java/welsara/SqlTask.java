/*
 * Runs one SQL statement built from a fixed prefix, the table prefix and a fixed suffix, binding
 * the command argument args[1] to three parameters, and reports success or database unavailability
 * to the sender. The connection and statement are each closed in finally blocks, and any Exception
 * goes to the database manager's handler instead of propagating.
 */
package welsara;

final class SqlTask extends AbstractPunishmentTask {
   protected final DatabaseManager database;
   protected final Sender sender;
   protected final String[] args;
   protected final WelsaRaCommand3 owner;
   private static String[] strings;

   static {
      // The seven message strings are built once when the class loads.
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 153094271), StringDecoder.decode("", 885548310), StringDecoder.decode("", -871689119), StringDecoder.decode("", -1022396472), StringDecoder.decode("", 1003389250), StringDecoder.decode("", 513868088), StringDecoder.decode("", -322275135)};
   }

   @Override
   public void run() {
      try {
         DatabaseConnection session = this.database.openConnection();

         try {
            if (session.isUnavailable()) {
               this.sendMessage(this.sender, Message.UNAVAILABLE);
            } else {
               // args needs at least two elements; a shorter array throws
               // ArrayIndexOutOfBoundsException, which the catch below hands to handleException.
               String s = this.args[1];
               // If the argument contains either of two fixed substrings a warning is sent, but
               // the statement still runs.
               if (s.contains(strings[0]) || s.contains(strings[1])) {
                  PunishmentMessenger.warn(this, this.sender, new String[]{strings[2], strings[3]});
               }

               // The same argument fills all three bound parameters.
               StatementWrapper statement = session.prepare(strings[4] + Table.prefix + strings[5]).bind(s, s, s);

               try {
                  this.database.execute(statement);
                  // Success is reported only after execute returns without throwing.
                  this.sendMessage(this.sender, ChatStyle.SUCCESS + strings[6]);
               } finally {
                  if (statement != null) {
                     statement.close();
                  }

               }
            }
         } finally {
            if (session != null) {
               session.close();
            }

         }

      } catch (Exception e) {
         this.database.handleException(e);
      }
   }

   SqlTask(WelsaRaCommand3 owner, PluginHooks plugin, DatabaseManager database, Sender sender, String[] args) {
      super(plugin);
      this.owner = owner;
      this.database = database;
      this.sender = sender;
      this.args = args;
   }
}
