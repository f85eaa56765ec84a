package welsara;

final class ScheduledRunnable implements Runnable {
  protected final Database2 target;
  
  protected final Sender options;
  
  protected final WelsaRaCommand3 owner;
  
  @Override
  public void run() {
    WelsaRaCommand3.syncPunishments(this.target, this.options);
  }
  
  ScheduledRunnable(WelsaRaCommand3 command, Database2 target, Sender options) {
    this.owner = command;
    this.target = target;
    this.options = options;
  }
}
