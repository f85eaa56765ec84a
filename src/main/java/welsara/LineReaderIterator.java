/*
 * Lazily reads lines from the reader held in a ReaderHolder, buffering at most one line so that
 * hasNext can answer without losing input. hasNext fills the buffer; nextLine and next hand the
 * buffered line out and clear it. A null from readLine sets eof, after which the reader is never
 * read again. Reader exceptions leave hasNext unchecked through sneakyThrow.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineReaderIterator implements Iterator, LineSource {
   protected final ReaderHolder readerHolder;
   /**
    * Line read ahead by hasNext; null means nothing is buffered.
    */
   private String nextLine;
   /**
    * Once true, repeated hasNext calls return false without calling readLine again.
    */
   private boolean eof;
   private static String[] strings;

   static {
      initStrings();
   }

   public String nextLine() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         String line = this.nextLine;
         // Clearing the buffer makes the next hasNext read a fresh line; otherwise the same line
         // would be returned forever.
         this.nextLine = null;
         Checks.checkNotNull(line);
         return line;
      }
   }

   public Object next() {
      return this.nextLine();
   }

   public boolean hasNext() {
      try {
         if (this.nextLine == null && !this.eof) {
            this.nextLine = ReaderHolder.get(this.readerHolder).readLine();
            if (this.nextLine == null) {
               this.eof = true;
            }
         }

         return this.nextLine != null;
      } catch (Throwable thrown) {
         // sneakyThrow never returns, so this throw only gives the catch block an ending without a
         // value.
         throw sneakyThrow(thrown);
      }
   }

   public void remove() {
      throw new UnsupportedOperationException(strings[0]);
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", -887546655)};
   }

   LineReaderIterator(ReaderHolder readerHolder) {
      this.readerHolder = readerHolder;
   }

   // Rethrows checked exceptions from the reader without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
