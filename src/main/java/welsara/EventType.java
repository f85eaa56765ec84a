package welsara;

import org.jetbrains.annotations.Nullable;

/** Kinds of event exchanged between servers through the shared database. */
enum EventType {
   SYNC,
   MATCH,
   PUNISHMENT,
   /** A staff notice, shown to the staff of every server. */
   NOTICE,
   /** A public message, shown to every player of every server. */
   BROADCAST;

   private static String[] strings;

   static {
      initStrings();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 737272623)};
   }

   /** Permission a broadcast of this event needs; null: every player gets it. */
   @Nullable
   public String getChannel() {
      return this == NOTICE ? strings[0] : null;
   }
}
