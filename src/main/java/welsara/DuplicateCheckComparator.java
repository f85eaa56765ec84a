package welsara;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

// Orders the configured limits for a new punishment, the shortest time between two punishments of its type first.
final class DuplicateCheckComparator implements Comparator<BoundTriple> {
   private final Punishment draft;

   DuplicateCheckComparator(@NotNull AbstractCommand command, @NotNull Punishment draft, String recordKey) {
      this.draft = draft;
   }

   @Override
   public int compare(BoundTriple first, BoundTriple second) {
      return Long.compare(first.getDestination().durationFor(this.draft), second.getDestination().durationFor(this.draft));
   }
}
