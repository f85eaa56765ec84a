package welsara;

// A function of one value; an implementation writes either apply or invoke.
interface Action {
   default Object apply(Object value) {
      return this.invoke(value);
   }

   default Object invoke(Object value) {
      return this.apply(value);
   }
}
