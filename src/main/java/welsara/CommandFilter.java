package welsara;

import java.util.function.Predicate;

/** Drops the alias commands a registry builds itself from the handlers it loads. */
final class CommandFilter {
   public static final Predicate FILTER = handler -> handler instanceof PermissionedCommand || handler instanceof ConfiguredGroup;

   private CommandFilter() {
   }
}
