/*
 * Periodically hands the registered listeners to a database session, which returns a message id
 * that is kept as the cursor for the next run. enable schedules this only when the configured
 * storage type is a registered name and backups are enabled, using the poll interval as both delay
 * and period. The database module is looked up lazily on first use. Runs are guarded by an atomic
 * flag, so a run that starts while another is active does nothing. Listeners live in a
 * copy-on-write list, so they can be added or removed while a flush iterates them.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.NotNull;

public final class CounterFlushTask extends PluginComponent implements Runnable {
   private final Lazy databaseSupplier;
   /**
    * Cursor passed to flushListeners and replaced by its result; it starts at zero and is kept
    * only in memory.
    */
   private long lastMessageId;
   @NotNull
   private final AtomicBoolean running;
   @NotNull
   private final AtomicLong processedCount;
   @NotNull
   private final AtomicLong failedCount;
   @NotNull
   private final AtomicLong pendingCount;
   @NotNull
   private final CopyOnWriteArrayList listeners;
   protected static final char BYTE_ORDER_MARK;
   protected static final String EMPTY_STRING;
   protected static final CounterFlushTaskCompanion companion;

   static {
      EMPTY_STRING = "";
      BYTE_ORDER_MARK = '\ufeff';
      companion = new CounterFlushTaskCompanion(null);
   }

   @NotNull
   public final AtomicLong getPendingCount() {
      return this.pendingCount;
   }

   public final AtomicLong getProcessedCount() {
      return this.processedCount;
   }

   public final AtomicLong getFailedCount() {
      return this.failedCount;
   }

   public final boolean removeListener(@NotNull CounterListener listener) {
      return this.listeners.remove(listener);
   }

   public final boolean addListener(@NotNull CounterListener listener) {
      return this.listeners.add(listener);
   }

   @Override
   public void enable() {
      PluginBootstrap bootstrap = (PluginBootstrap) this.plugin.getModule(PluginBootstrap.class);
      bootstrap.enable();
      Config config = bootstrap.getConfig();
      if (DatabaseManager.registry.isValidName(config.getStorageType()) && config.getEnableBackups()) {
         // Clears any flag left set before scheduling, so the first scheduled run is not skipped.
         this.running.set(false);
         config.getPlugin().scheduleDelayed(this, config.getPollInterval(), config.getPollInterval());
      }
   }

   @Override
   public void run() {
      try {
         if (running.compareAndSet(false, true)) {
            try {
               DatabaseManager database = this.getDatabase();

               try {
                  DatabaseConnection connection = database.openSession(false);
                  database.getConnectionHolder().set(connection);
                  Closeable closeable = connection;
                  Throwable error = null;

                  try {
                     DatabaseConnection session = (DatabaseConnection) closeable;
                     // The id returned here is the starting point of the next run's flush.
                     this.lastMessageId = session.flushListeners(this.listeners, this.lastMessageId);
                  } catch (Throwable t) {
                     error = t;
                     throw t;
                  } finally {
                     Closeables.closeFinally(closeable, error);
                  }
               } catch (SQLException e) {
                  // Connection errors are swallowed here, and the cursor stays unchanged, so the
                  // next tick retries from the same id.
                  if (!database.isConnectionError(e)) {
                     throw e;
                  }
               } finally {
                  database.getConnectionHolder().remove();
               }
            } catch (SQLException e) {
               // Only SQL errors reach the handler; other exceptions go to the outer catch, and
               // the flag is released first.
               this.getDatabase().handleException(e);
            } finally {
               this.running.set(false);
            }

         }
      } catch (Throwable undeclared) {
         // Rethrows anything escaping, including checked exceptions, without declaring them.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void disable() {
      this.enable();
   }

   private final DatabaseManager getDatabase() {
      // Resolved on first call through the lazy wrapper and reused afterwards.
      return (DatabaseManager) this.databaseSupplier.getValue();
   }

   public CounterFlushTask(@NotNull PluginHooks plugin) {
      super(plugin);
      this.databaseSupplier = LazyKt.lazy(new DatabaseSupplier(this));
      this.running = new AtomicBoolean();
      this.processedCount = new AtomicLong();
      this.failedCount = new AtomicLong();
      this.pendingCount = new AtomicLong();
      this.listeners = new CopyOnWriteArrayList();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
