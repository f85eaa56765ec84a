package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// One row of the servers table: id, server name and the server's secret key.
final class ServerEntry {
   private final long id;
   private final String name;
   private final String key;

   ServerEntry(long id, @Nullable String name, @Nullable String key) {
      this.id = id;
      this.name = name;
      this.key = key;
   }

   long getId() {
      return this.id;
   }

   @Nullable
   String getName() {
      return this.name;
   }

   @Nullable
   String getKey() {
      return this.key;
   }

   @Nullable
   String getValue() {
      return this.name;
   }

   // The server number; ids past 16 bits force a reset of the servers table.
   int getLevel() {
      return (int) Math.min(this.id, Integer.MAX_VALUE);
   }

   // A row without a name was registered but never named.
   boolean isMarked() {
      return this.name == null || this.name.isEmpty();
   }

   // A row holds its lock while it carries a secret key.
   boolean isHeld() {
      return this.key != null && !this.key.isEmpty();
   }

   @Override
   public String toString() {
      return String.valueOf(this.name);
   }
}
