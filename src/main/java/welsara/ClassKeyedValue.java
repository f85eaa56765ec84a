/*
 * A map or set key wrapping a Class: two instances are equal exactly when they wrap the same
 * class, and the hash is that class's own hash.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ClassKeyedValue implements KeyedValue {
   @NotNull
   private final Class type;

   public ClassKeyedValue(@NotNull Class type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   @Override
   public int hashCode() {
      return this.type.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      return other instanceof ClassKeyedValue && this.type.equals(((ClassKeyedValue)other).type);
   }
}
