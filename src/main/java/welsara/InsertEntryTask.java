/*
 * Adds a (key, name, value) triple to the shared queue of the BatchFlushTask module unless an
 * equal triple is already queued. run looks up the module from the plugin context, compares every
 * queued PlayerInfo field by field through Checks.equal, and puts a new entry only when none
 * matched. Any Throwable raised here is rethrown as is, without wrapping.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InsertEntryTask extends AbstractPunishmentTask {
   private final String key;
   private final String name;
   private final String value;

   public InsertEntryTask(@NotNull PluginHooks plugin, @NotNull String key, @NotNull String name, @Nullable String value) {
      super(plugin);
      this.key = key;
      this.name = name;
      this.value = value;
   }

   @Override
   public void run() {
      try {
         BatchFlushTask store = (BatchFlushTask)this.getContext().getModule(BatchFlushTask.class);
         String key = this.key;
         String name = this.name;
         String value = this.value;
         Iterable entries = store.getQueue();
         boolean exists;
         // An empty Collection skips the scan; any other Iterable is walked element by element.
         if (entries instanceof Collection && ((Collection)entries).isEmpty()) {
            exists = false;
         } else {
            Iterator iterator = entries.iterator();

            while(true) {
               if (!iterator.hasNext()) {
                  exists = false;
                  break;
               }

               PlayerInfo entry = (PlayerInfo)iterator.next();
               // All three fields must match, so an entry with the same key and name but a
               // different value does not count and the new triple is queued.
               if (Checks.equal(entry.getFirst(), key) && Checks.equal(entry.getSecond(), name) && Checks.equal(entry.getThird(), value)) {
                  exists = true;
                  break;
               }
            }
         }

         if (!exists) {
            store.getQueue().put(new PlayerInfo(key, name, value));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   /**
    * Casting to the generic T lets a checked Throwable leave run undeclared; the RuntimeException
    * return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
