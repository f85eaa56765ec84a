package welsara;

final class EmptyHolder3 {

   private EmptyHolder3() {}

   public EmptyHolder3(ConstructorMarker marker) {
      this();
   }
}
