package welsara;

import org.jetbrains.annotations.NotNull;

/** A zip extra field, known by its numeric header id. */
abstract class AbstractExtraField {
   @NotNull
   public abstract NumericId getHeaderId();
}
