/*
 * A Runnable that scans and loads the classes at BukkitPlugin's code location, using a scanner
 * built for the held plugin.
 */
package welsara;

final class ClassScanTask implements Runnable {
   protected final BukkitPlugin plugin;

   @Override
   public void run() {
      (new ClassScanner(this.plugin)).loadClasses(ClassScanner.getCodeLocation(BukkitPlugin.class));
   }

   ClassScanTask(BukkitPlugin plugin) {
      this.plugin = plugin;
   }
}
