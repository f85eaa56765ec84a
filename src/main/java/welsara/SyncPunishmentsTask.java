/*
 * Runs WelsaRaCommand3.syncPunishments with the database and sender captured at construction, so
 * the sync can be handed to a scheduler or thread as a plain Runnable.
 */
package welsara;

final class SyncPunishmentsTask implements Runnable {
  protected final DatabaseManager database;
  
  protected final Sender sender;
  
  protected final WelsaRaCommand3 owner;
  
  @Override
  public void run() {
    WelsaRaCommand3.syncPunishments(this.database, this.sender);
  }
  
  SyncPunishmentsTask(WelsaRaCommand3 command, DatabaseManager database, Sender sender) {
    this.owner = command;
    this.database = database;
    this.sender = sender;
  }
}
