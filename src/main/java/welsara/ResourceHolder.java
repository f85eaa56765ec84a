package welsara;

final class ResourceHolder {

   private ResourceHolder() {}

   public ResourceHolder(ConstructorMarker marker) {
      this();
   }
}
