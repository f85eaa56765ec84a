package welsara;

final class EmptyHolder3 {

   private EmptyHolder3() {}

   public EmptyHolder3(AuxiliaryKey marker) {
      this();
   }
}
