package welsara;

final class ScheduledRunnable implements Runnable {
  protected final DatabaseManager target;
  
  protected final CommandSender2 options;
  
  protected final WelsaRaCommand3 owner;
  
  @Override
  public void run() {
    WelsaRaCommand3.syncPunishments(this.target, this.options);
  }
  
  ScheduledRunnable(WelsaRaCommand3 command, DatabaseManager target, CommandSender2 options) {
    this.owner = command;
    this.target = target;
    this.options = options;
  }
}
