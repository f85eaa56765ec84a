package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TaggedString {
   @NotNull
   private final String category;
   @NotNull
   private final String id;
   @Nullable
   private final String label;
   @Nullable
   private final String extra;

   @Override
   @NotNull
   public String toString() {
      return this.category + ' ' + this.extra + strings[5] + this.id + ')';
   }

   public final String component1() {
      return this.category;
   }

   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getLabel() {
      return this.label;
   }

   @Override
   public int hashCode() {
      String value = this.category;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.id;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.label;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.extra;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof TaggedString) {
            TaggedString that = (TaggedString)other;
            if (Intrinsics.areEqual(this.category, that.category) && Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.label, that.label) && Intrinsics.areEqual(this.extra, that.extra)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public TaggedString(@NotNull String category, @NotNull String id, @Nullable String label, @Nullable String extra) {
      this.category = category;
      this.id = id;
      this.label = label;
      this.extra = extra;
   }

   private static String[] strings;

   private static final void initStrings() {
       strings = new String[] {
               StringDecoder.decode("", 754840690),
               StringDecoder.decode("", 1612334835),
               StringDecoder.decode("", -1160091658),
               StringDecoder.decode("", -330051523),
               StringDecoder.decode("", -1577162027),
               StringDecoder.decode("", 381393587)
       };
   }

   static {
      initStrings();
   }
}
