package welsara;

final class PluginListener implements Runnable {
   protected final BukkitPlugin plugin;

   @Override
   public void run() {
      (new ClassScanner(this.plugin)).loadClasses(ClassScanner.getCodeLocation(BukkitPlugin.class));
   }

   PluginListener(BukkitPlugin plugin) {
      this.plugin = plugin;
   }
}
