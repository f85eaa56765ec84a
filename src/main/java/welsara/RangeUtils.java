/*
 * Integer range helpers: descending progressions, half-open ranges and clamping a value to one or
 * two bounds. The only shared state is a static message array, filled once at class load, which
 * coerceIn reads when its bounds are inverted.
 */
package welsara;

import kotlin.ranges.IntProgression;

class RangeUtils extends StringConstants {
    /**
     * Filled by the static initializer before any method can run; entries are read by fixed index,
     * so their positions matter.
     */
    private static String[] strings;

    static {
        loadStrings();
    }

    /**
     * Closed progression with step -1 that includes both ends, e.g. downTo(5, 2) yields 5, 4, 3,
     * 2; when from is below to, Kotlin's fromClosedRange gives an empty progression.
     */
    public static final IntProgression downTo(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    /**
     * Requires minimumValue <= maximumValue and otherwise throws. E.g. with bounds 0 and 10, the
     * value 15 gives 10, -3 gives 0 and 5 gives 5; equal bounds always return that bound.
     */
    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            // The message puts the maximum before the minimum, using entries 62 and 63 of the
            // array.
            throw new IllegalArgumentException(strings[62] + maximumValue + strings[63] + minimumValue + '.');
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    // Encoded message texts, decoded once when the class loads
    private static final void loadStrings() {
        // Entries 62 and 63 feed the coerceIn error message, so inserting or removing entries
        // above them shifts that text.
        strings = new String[]{
                StringDecoder.decode("", 1363859179),
                StringDecoder.decode("", 1865520159),
                StringDecoder.decode("", -280220977),
                StringDecoder.decode("", 1949508124),
                StringDecoder.decode("", 103307463),
                StringDecoder.decode("", 1597284091),
                StringDecoder.decode("", 2117549597),
                StringDecoder.decode("", 1261731830),
                StringDecoder.decode("", -1828748189),
                StringDecoder.decode("", 944041602),
                StringDecoder.decode("", -2125345706),
                StringDecoder.decode("", -790075330),
                StringDecoder.decode("", 1610720616),
                StringDecoder.decode("", 2013789551),
                StringDecoder.decode("", -80866223),
                StringDecoder.decode("", 1596710326),
                StringDecoder.decode("", -1356712565),
                StringDecoder.decode("", -1171656653),
                StringDecoder.decode("", 1079824149),
                StringDecoder.decode("", -1125589109),
                StringDecoder.decode("", -673764979),
                StringDecoder.decode("", -113956570),
                StringDecoder.decode("", 2029447134),
                StringDecoder.decode("", -1068525349),
                StringDecoder.decode("", -1364844706),
                StringDecoder.decode("", -1940767361),
                StringDecoder.decode("", 419548067),
                StringDecoder.decode("", 1027997734),
                StringDecoder.decode("", -390893226),
                StringDecoder.decode("", 19362555),
                StringDecoder.decode("", 1232842995),
                StringDecoder.decode("", 657439419),
                StringDecoder.decode("", 1016741716),
                StringDecoder.decode("", 337784971),
                StringDecoder.decode("", -1107106632),
                StringDecoder.decode("", -1044072636),
                StringDecoder.decode("", -1878774769),
                StringDecoder.decode("", 1199656304),
                StringDecoder.decode("", -109546818),
                StringDecoder.decode("", 2077845543),
                StringDecoder.decode("", -2077473662),
                StringDecoder.decode("", -1199014934),
                StringDecoder.decode("", 2142484751),
                StringDecoder.decode("", 1720258088),
                StringDecoder.decode("", -817253192),
                StringDecoder.decode("", -1576321686),
                StringDecoder.decode("", -889970969),
                StringDecoder.decode("", -1110050422),
                StringDecoder.decode("", -214844399),
                StringDecoder.decode("", 2045793119),
                StringDecoder.decode("", 910176243),
                StringDecoder.decode("", -1237034027),
                StringDecoder.decode("", 1305052301),
                StringDecoder.decode("", -1969891149),
                StringDecoder.decode("", -1097614069),
                StringDecoder.decode("", -656013818),
                StringDecoder.decode("", -1295965114),
                StringDecoder.decode("", 1411936008),
                StringDecoder.decode("", 142064620),
                StringDecoder.decode("", 948138811),
                StringDecoder.decode("", 1973179400),
                StringDecoder.decode("", 247409311),
                StringDecoder.decode("", 2138593670),
                StringDecoder.decode("", 405101881),
                StringDecoder.decode("", 2059982577),
                StringDecoder.decode("", 747111324),
                StringDecoder.decode("", -810832903),
                StringDecoder.decode("", -1568861320),
                StringDecoder.decode("", -407636749),
                StringDecoder.decode("", 1613445782),
                StringDecoder.decode("", -698351615),
                StringDecoder.decode("", 840504015),
                StringDecoder.decode("", -351203895),
                StringDecoder.decode("", -588852221),
                StringDecoder.decode("", 2100848491),
                StringDecoder.decode("", 740471751),
                StringDecoder.decode("", 301960338),
                StringDecoder.decode("", -783027751),
                StringDecoder.decode("", -770466259),
                StringDecoder.decode("", 2068193872)};
    }

    /**
     * Half-open range from `from` up to but excluding `to`, e.g. until(0, 3) covers 0, 1, 2. When
     * to is Integer.MIN_VALUE, to - 1 would overflow to Integer.MAX_VALUE and give a huge range,
     * so the empty range is returned instead.
     */
    public static final IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY.getEmpty() : new IntRange(from, to - 1);
    }

    /**
     * Upper bound only, with no ordering check, e.g. coerceAtMost(12, 10) is 10 and
     * coerceAtMost(7, 10) is 7.
     */
    public static final int coerceAtMost(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * Lower bound only, e.g. coerceAtLeast(-2, 0) is 0 and coerceAtLeast(4, 0) is 4.
     */
    public static final int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }
}
