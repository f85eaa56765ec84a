/*
 * Builds ObjectPair instances from two values through newPair; the static initializer fills a
 * two-entry strings table when the class loads.
 */
package welsara;

final class PairFactory {
    private static String[] strings;

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", 2105530257), StringDecoder.decode("", -1289402990)};
    }

    public static final ObjectPair newPair(Object first, Object second) {
        return new ObjectPair(first, second);
    }

    static {
        initStrings();
    }
}
