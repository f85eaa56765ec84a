package welsara;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

/**
 * Joins the elements of an array with the given separator.
 */
final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public ArrayJoiner(DefaultConstructorMarker marker) {
        this();
    }

    public final String join(@NotNull Object[] arr, @NotNull String separator) {
        return CoreBase.join$default(arr, separator, null, null, 0, null, null, 62, null);
    }
}
