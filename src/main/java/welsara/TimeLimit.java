package welsara;

/**
 * The duration limits that a permission grants.
 */
final class TimeLimit {
   private final String permission;
   private final DurationRange range;
   private final DurationLimits limits;

   TimeLimit(String permission, DurationRange range, DurationLimits limits) {
      this.permission = permission;
      this.range = range;
      this.limits = limits;
   }
}
