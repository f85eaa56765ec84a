/*
 * Holds an immutable key, LongPair source and Endpoint target set once by the constructor, with
 * value-based equality and hashing over all three fields. Two getter pairs return the same fields
 * under different names, and toString frames the three values between four static strings filled
 * when the class loads.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class BoundTriple {

   public final String getKey() {
      return this.key;
   }

   /**
    * Returns the same field as getSource, so both getters always yield the identical object.
    */
   public final LongPair getSourceAlias() {
      return this.source;
   }

   public final Endpoint getTarget() {
      return this.target;
   }

   public final LongPair getSource() {
      return this.source;
   }

   @Override
   public String toString() {
      return strings[0] + this.key + strings[1] + this.source + strings[2] + this.target + strings[3];
   }

   public final Endpoint getDestination() {
      return this.target;
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 946833862), StringDecoder.decode("", 928790956), StringDecoder.decode("", -472048084), StringDecoder.decode("", -1011948672)};
   }

   static {
      initStrings();
   }

   public BoundTriple(@NotNull String key, @NotNull LongPair source, @NotNull Endpoint target) {
      this.key = key;
      this.source = source;
      this.target = target;
   }

   private final String key;
   private final LongPair source;
   private final Endpoint target;
   private static String[] strings;

   @Override
   public boolean equals(@Nullable Object item){
      if(this != item){
         if(item instanceof BoundTriple){
            BoundTriple other = (BoundTriple) item;
            // Fields are compared in the order key, source, target, and the first mismatch falls
            // through to the false return.
            if(Checks.areEqual(key, other.key) && Checks.areEqual(source, other.source)){
               return Checks.areEqual(target, other.target);
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode(){
      String keyValue = this.key;
      // Computes (h(key)*31 + h(source))*31 + h(target), with a null field counted as 0; for
      // example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
      int result = ((keyValue != null?keyValue.hashCode():0) * 31 + (source != null?source.hashCode():0)) * 31;
      Endpoint targetValue = this.target;
      return result + (targetValue != null?targetValue.hashCode():0);
   }
}
