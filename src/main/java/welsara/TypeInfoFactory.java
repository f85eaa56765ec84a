/*
 * Holds one shared TypeNameFactory and forwards to it: of wraps a class, wrapAsync names the
 * wrapper by the class's simple name, and resolve returns the factory's identity view of an entry.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

// The static entry to TypeNameFactory: type infos for LazyHolder, delegates for ResolvedEntry.
final class TypeInfoFactory {
   private static final TypeNameFactory factory = new TypeNameFactory();

   @NotNull
   public static final TypeInfo of(@NotNull Class type) {
      return factory.createWrapper(type);
   }

   @NotNull
   public static final TypeInfo wrapAsync(@NotNull Class type) {
      return factory.createWithName(type, type.getSimpleName());
   }

   @NotNull
   public static final Named resolve(@NotNull ResolvedEntry entry) {
      return factory.identity(entry);
   }

   private TypeInfoFactory() {
   }
}
