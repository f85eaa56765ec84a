package welsara;

// A function of no value.
interface Supplier2 {
   Object invoke();
}
