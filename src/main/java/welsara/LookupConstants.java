/*
 * Holds private int constants zero through five and a two-entry string table that StringDecoder
 * fills once, when the class is first initialized.
 */
package welsara;

class LookupConstants {
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int FIVE = 5;

    private static String[] StringTable;

    static {
        initStrings();
    }

    private static final void initStrings() {
        StringTable = new String[]{StringDecoder.decode("", -1673761559),
                StringDecoder.decode("", -904874499)};
    }
}
