/*
 * Imports ban records from another database into the plugin's own store, row by row. insertRecord
 * runs one query over the source rows. For each row it looks up the player's name and extra value,
 * and the actor's identifier, with separate prepared statements on the same connection, then
 * builds a Punishment and inserts it through the supplied DatabaseConnection. A player entry that
 * already has a stored record is skipped with a warning, and imported entries raise one of two
 * counters inherited from Importer. A failure in one row is logged and the loop moves on, while
 * failures of the main query reach the caller.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class PlayerRecordLoader extends Importer {
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void insertRecord(@NotNull String tableName, @NotNull Sender sender, @NotNull DatabaseConnection database, @NotNull Connection connection, boolean fromBackup) {
      try {
         PreparedStatement statement = connection.prepareStatement(strings[1]);
         // Each nested try and finally pair works like try-with-resources: the first failure is
         // remembered so that closeFinally can close the resource without hiding that failure.
         Throwable statementError = null;
         try {
            ResultSet set = statement.executeQuery();
            Throwable setError = null;
            try {
               while (set.next()) {
                  // This per-row try keeps one bad row from stopping the whole import; its
                  // exception is logged and the next row is read.
                  try {
                     String rawUuid = set.getString(strings[2]);
                     String uuid = null;
                     String name = null;
                     String extra = set.getString(strings[3]);
                     boolean ipBased;
                     // A non-empty value in this column marks the entry as IP-based, while null or
                     // empty means a player entry.
                     if (extra != null) {
                        ipBased = extra.length() > 0;
                     } else {
                        ipBased = false;
                     }

                     if (rawUuid != null) {
                        // The identifier is stored in dashed form, but the raw form is still used
                        // as the lookup key in the name query below.
                        uuid = ServiceHolder.sentinel.toDashed(rawUuid);

                        try {
                           PreparedStatement nameStatement = connection.prepareStatement(strings[4]);
                           Throwable nameStatementError = null;
                           try {
                              nameStatement.setString(1, rawUuid);
                              ResultSet nameSet = nameStatement.executeQuery();
                              Throwable nameSetError = null;
                              try {
                                 // Only the first matching row is used; when one is found it
                                 // replaces the extra value read from the main row, but ipBased
                                 // keeps the value computed from the main row.
                                 if (nameSet.next()) {
                                    name = nameSet.getString(strings[5]);
                                    extra = nameSet.getString(strings[6]);
                                 }
                              } catch (Throwable nameSetFailure) {
                                 nameSetError = nameSetFailure;
                                 throw nameSetFailure;
                              } finally {
                                 Closeables.closeFinally(nameSet, nameSetError);
                              }
                           } catch (Throwable nameStatementFailure) {
                              nameStatementError = nameStatementFailure;
                              throw nameStatementFailure;
                           } finally {
                              Closeables.closeFinally(nameStatement, nameStatementError);
                           }
                        } catch (Exception nameLookupFailure) {
                           // A failed name lookup is only logged, which leaves name null so the
                           // fallback below can still try.
                           this.getSettings().logMessage(nameLookupFailure, 0);
                        }
                     }

                     // UUID.fromString throws on a malformed value; the per-row handler then logs
                     // it and the row is skipped.
                     if (name == null && uuid != null) {
                        UUID parsedUuid = UUID.fromString(uuid);
                        name = this.lookupName(parsedUuid);
                     }

                     String actor = set.getString(strings[8]);
                     String actorUuid = null;
                     // The actor's identifier is resolved only when the row names an actor;
                     // otherwise actorUuid stays null.
                     if (actor != null) {
                        try {
                           PreparedStatement actorStatement = connection.prepareStatement(strings[9]);
                           Throwable actorStatementError = null;
                           try {
                              actorStatement.setString(1, actor);
                              ResultSet actorSet = actorStatement.executeQuery();
                              Throwable actorSetError = null;
                              try {
                                 if (actorSet.next()) {
                                    UuidResolver formatter = ServiceHolder.sentinel;
                                    String actorRawUuid = actorSet.getString(strings[10]);
                                    actorUuid = formatter.toDashed(actorRawUuid);
                                 }
                              } catch (Throwable actorSetFailure) {
                                 actorSetError = actorSetFailure;
                                 throw actorSetFailure;
                              } finally {
                                 Closeables.closeFinally(actorSet, actorSetError);
                              }
                           } catch (Throwable actorStatementFailure) {
                              actorStatementError = actorStatementFailure;
                              throw actorStatementFailure;
                           } finally {
                              Closeables.closeFinally(actorStatement, actorStatementError);
                           }
                        } catch (Exception actorLookupFailure) {
                           this.getSettings().logMessage(actorLookupFailure, 0);
                        }
                     }

                     String reason = set.getString(strings[12]);
                     if (reason == null) {
                        // A missing reason is replaced by a fixed default text.
                        reason = strings[13];
                     }

                     Date startDate = this.getRepository().readDate(set, strings[14]);
                     long start = startDate.getTime();
                     Date endDate = this.getRepository().readDate(set, strings[16]);
                     // start and end are epoch milliseconds taken from the two date columns.
                     long end = endDate.getTime();
                     // A missing expiry timestamp marks a permanent entry
                     if (set.getTimestamp(strings[18]) == null) {
                        end = -1L;
                     }

                     // IP entries are always inserted, while a player entry is skipped with a
                     // warning when the lookup by its uuid finds an existing record.
                     if (!ipBased && DatabaseConnection.find$default(database, uuid, null, null, null, false, false, 62, null) != null) {
                        this.getLogger().warning(strings[20] + uuid);
                     } else {
                        database.insert(new Punishment(PunishmentType.BAN, uuid, extra, reason, actorUuid, actor, strings[19], null, start, end, (byte)-1, false, ipBased, true, 0L, 16384, null));
                        // IP entries and player entries are tallied in separate counters.
                        if (ipBased) {
                           this.getTotalCounter().incrementAndGet();
                        } else {
                           this.getCounter().incrementAndGet();
                        }
                     }

                     // The name and uuid pair is stored through InsertEntryTask, run on this
                     // thread, even when the punishment itself was skipped as a duplicate.
                     if (name != null && uuid != null) {
                        PluginHooks plugin = this.getContext();
                        (new InsertEntryTask(plugin, name, uuid, strings[21])).run();
                     }
                  } catch (Exception rowFailure) {
                     this.getSettings().logMessage(rowFailure, 0);
                  }
               }
            } catch (Throwable setFailure) {
               setError = setFailure;
               throw setFailure;
            } finally {
               Closeables.closeFinally(set, setError);
            }
         } catch (Throwable statementFailure) {
            statementError = statementFailure;
            throw statementFailure;
         } finally {
            Closeables.closeFinally(statement, statementError);
         }
      } catch (Throwable undeclared) {
         // Any exception from the query or from closing is rethrown as it is, so callers see the
         // original type even though the method declares none.
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean matchesName(@NotNull String name) {
      // Accepts every name the base class accepts, plus one more fixed name compared by
      // StringUtils.matches with its flag set to true.
      return super.matchesName(name) || StringUtils.matches(name, strings[0], true);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -989833409), StringDecoder.decode("", -31756313), StringDecoder.decode("", -1360370912), StringDecoder.decode("", 78622942), StringDecoder.decode("", 2011943466), StringDecoder.decode("", -146033875), StringDecoder.decode("", 254811084), StringDecoder.decode("", -286341229), StringDecoder.decode("", 2105618488), StringDecoder.decode("", 664089777), StringDecoder.decode("", -1970004552), StringDecoder.decode("", -1054734903), StringDecoder.decode("", 856229233), StringDecoder.decode("", 394268238), StringDecoder.decode("", -2095435411), StringDecoder.decode("", -1229942075), StringDecoder.decode("", 389078612), StringDecoder.decode("", 520171255), StringDecoder.decode("", 320130850), StringDecoder.decode("", 777884359), StringDecoder.decode("", -871975115), StringDecoder.decode("", -146483375), StringDecoder.decode("", 1736540845)};
   }

   public PlayerRecordLoader(@NotNull PluginHooks plugin) {
      // The last table entry is the fixed name handed to Importer.
      super(plugin, strings[22]);
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable escapes unwrapped; the RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
