package welsara;

final class SyncPunishmentsTask implements Runnable {
  protected final DatabaseManager target;
  
  protected final CommandSender2 options;
  
  protected final WelsaRaCommand3 owner;
  
  @Override
  public void run() {
    WelsaRaCommand3.syncPunishments(this.target, this.options);
  }
  
  SyncPunishmentsTask(WelsaRaCommand3 command, DatabaseManager target, CommandSender2 options) {
    this.owner = command;
    this.target = target;
    this.options = options;
  }
}
