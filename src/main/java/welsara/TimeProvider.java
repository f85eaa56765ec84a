package welsara;

// The pool's clock (ClockSource): time stamps and the distances between them.
interface TimeProvider {
   long currentMillis();

   long elapsedMillis(long from);

   long difference(long a, long b);

   long nanosSince(long from);

   long nanosBetween(long from, long to);

   long add(long a, long b);
}
