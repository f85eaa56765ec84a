package welsara;

// Marks the constructors that fill in default arguments.
final class AuxiliaryKey {
   AuxiliaryKey(Object unused) {
   }
}
