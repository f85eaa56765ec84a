package welsara;

interface LazyValue2 {
   Object getValue();

   boolean isLoaded();
}
