package welsara;

// A function of no value; an implementation writes either get or invoke.
interface Supplier2 {
   default Object get() {
      return this.invoke();
   }

   default Object invoke() {
      return this.get();
   }
}
