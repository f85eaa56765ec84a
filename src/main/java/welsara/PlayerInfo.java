/*
 * An immutable holder of three strings with value equality: equals and hashCode take all three
 * fields into account and handle a null third field, and toString places the fields between four
 * labels that are read once when the class loads. Each field has two getters that return the same
 * value.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PlayerInfo {
   private final String first;
   private final String second;
   private final String third;
   /**
    * Filled by initLabels in the static initializer, so the labels are set before any toString
    * call.
    */
   private static String[] labels;

   public final String getFirstValue() {
      return this.first;
   }

   public final String getSecond() {
      return this.second;
   }

   public final String getFirst() {
      return this.first;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof PlayerInfo) {
            PlayerInfo target = (PlayerInfo)other;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.first, (Object)target.first) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.second, (Object)target.second) && kotlin.jvm.internal.Intrinsics.areEqual((Object)this.third, (Object)target.third)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final String getSecondValue() {
      return this.second;
   }

   public final String getThird() {
      return this.third;
   }

   @Override
   @NotNull
   public String toString() {
      return labels[0] + this.first + labels[1] + this.second + labels[2] + this.third + labels[3];
   }

   public final String getThirdValue() {
      return this.third;
   }

   /**
    * Combines the fields with the usual factor of 31 and int overflow; a null field adds 0, so
    * fields hashing to a, b and null give 961a + 31b.
    */
   @Override
   public int hashCode() {
      String value = this.first;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.second;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.third;
      return result + (value != null ? value.hashCode() : 0);
   }

   /**
    * first and second are marked not null and third nullable, but none of them is checked here.
    */
   public PlayerInfo(@NotNull String first, @NotNull String second, @Nullable String third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   private static final void initLabels() {
      String[] values = new String[4];
      values[0] = StringDecoder.decode("", 488162688);
      values[1] = StringDecoder.decode("", -822112741);
      values[2] = StringDecoder.decode("", -516403463);
      values[3] = StringDecoder.decode("", -410869647);
      labels = values;
   }

   static {
      initLabels();
   }
}
