package welsara;

import org.jetbrains.annotations.Nullable;

/** Kinds of event exchanged between servers through the shared database. */
enum EventType {
   SYNC,
   MATCH,
   PUNISHMENT;

   /** Permission a broadcast of this event needs; null: every player gets it. */
   @Nullable
   public String getChannel() {
      return null;
   }
}
