/*
 * Reverses a caller's list in place after passing it to a parameter check along with a label from
 * a static string table. The table is filled once, when the class loads.
 */
package welsara;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class ListReverser extends SorterBase {
    private static String[] strings;
    private static final void initStrings() {
        String[] strs = new String[13];
        strs[0] = StringDecoder.decode("", -1071219040);
        strs[1] = StringDecoder.decode("", -581001347);
        strs[2] = StringDecoder.decode("", 1383062283);
        strs[3] = StringDecoder.decode("", 724165187);
        strs[4] = StringDecoder.decode("", -339249137);
        strs[5] = StringDecoder.decode("", -415530732);
        strs[6] = StringDecoder.decode("", 1094050424);
        strs[7] = StringDecoder.decode("", -1308470158);
        strs[8] = StringDecoder.decode("", -1863369995);
        strs[9] = StringDecoder.decode("", -2033840541);
        strs[10] = StringDecoder.decode("", 1916739130);
        strs[11] = StringDecoder.decode("", 1558767271);
        strs[12] = StringDecoder.decode("", -992771180);
        strings = strs;
    }

    public static final void reverseInPlace(@NotNull List<?> list) {
        Checks.checkParameter(list, strings[5]);
        // Collections.reverse works through the list's own set operations and returns nothing, so
        // a list that rejects changes throws UnsupportedOperationException.
        Collections.reverse(list);
    }

    static {
        // This runs before reverseInPlace can be called, so strings[5] is already set when the
        // check reads it.
        initStrings();
    }
}
