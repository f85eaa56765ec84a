package welsara;

/**
 * Start options: whether an action was already taken, and whether notices stay silent.
 */
final class LoadOptions {
   private final boolean action;
   private final boolean silent;

   LoadOptions(boolean action, boolean silent) {
      this.action = action;
      this.silent = silent;
   }

   LoadOptions(boolean action, boolean silent, int mask, Object marker) {
      this((mask & 1) == 0 && action, (mask & 2) == 0 && silent);
   }

   public final boolean hadAction() {
      return this.action;
   }

   /** The options lock once an action was taken. */
   public final boolean isLocked() {
      return this.action;
   }

   public final boolean isSilent() {
      return this.silent;
   }
}
