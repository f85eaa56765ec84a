/*
 * An inclusive int range with step 1 in which every empty range, one whose first value is past its
 * last, counts as equal to every other and hashes alike. One empty instance, (1, 0), is built once
 * in the static block and handed out by getInstance and the companion in EMPTY.
 */
package welsara;

import kotlin.ranges.IntProgression;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression implements Readiness {
    private static final IntRange INSTANCE;
    protected static final IntRangeCompanion EMPTY;
    private static String[] strings;

    private static final void initStrings() {
        String[] strs = new String[1];
        strs[0] = StringDecoder.decode("", 1117304315);
        strings = strs;
    }

    @Override
    public boolean isReady() {
        // True when first exceeds last, so (1, 0) and (5, 2) are both ready.
        return getFirst() > getLast();
    }

    public static final IntRange getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        // Prints first, the separator from the strings table, then last; it needs initStrings to
        // have run first.
        return getFirst() + strings[0] + getLast();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Any two empty ranges are equal whatever their bounds, so (5, 2) equals (1, 0); non-empty
        // ranges must match on both ends.
        return (object instanceof IntRange) && (isReady() && ((IntRange) object).isReady() || getFirst() == ((IntRange) object).getFirst() && getLast() == ((IntRange) object).getLast());
    }

    public Integer getFirstBoxed() {
        return getFirst();
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to agree with equals; (2, 5) gives 31 * 2 + 5 = 67.
        return isReady() ? -1 : 31 * getFirst() + getLast();
    }

    public Integer getSecondBoxed() {
        return getLast();
    }

    static {
        // Fills the strings table before the shared instance exists, so toString works on it at
        // once.
        initStrings();
        EMPTY = new IntRangeCompanion(null);
        INSTANCE = new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
