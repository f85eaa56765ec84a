/*
 * Holds a private table of fifteen strings, each produced by StringDecoder.decode when the class
 * is first initialized, in a subclass of StringConstants.
 */
package welsara;

class StringTable extends StringConstants {
    private static String[] strings;
    
    static {
        // Running initStrings from the static block fills the table exactly once, when the class
        // is initialized, before any other code in it can run.
        initStrings();
    }
    
    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", 1538263029), StringDecoder.decode("", 1058661710),
                StringDecoder.decode("", 898287476),
                StringDecoder.decode("", 1010381088), StringDecoder.decode("", -2013362319), StringDecoder.decode("", 881954864),
                StringDecoder.decode("", -1658251931),
                StringDecoder.decode("", 1135419783),
                StringDecoder.decode("", 1199018891),
                StringDecoder.decode("", 627989166),
                StringDecoder.decode("", -1707405013),
                StringDecoder.decode("", -848262804),
                StringDecoder.decode("", -1819744939),
                StringDecoder.decode("", -225050234),
                StringDecoder.decode("", 1022174639)};
    }
}
