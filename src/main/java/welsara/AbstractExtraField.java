package welsara;

import org.jetbrains.annotations.NotNull;

/** A supplier identified by a numeric packet id. */
abstract class AbstractExtraField {
   @NotNull
   public abstract NumericId getPacketId();
}
