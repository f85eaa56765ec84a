/*
 * Extends ContentWrapper without adding behaviour and keeps a private table of strings that its
 * static initializer fills once, when the class is first initialized.
 */
package welsara;

class BaseModule extends ContentWrapper
{
    private static String[] strings;
    
    static {
        initStrings();
    }
    
    private static void initStrings() {
        // Each entry is the result of StringDecoder.decode on an empty string and its own integer
        // key.
        strings = new String[] { StringDecoder.decode("", -880367506), StringDecoder.decode("", -308022386), StringDecoder.decode("", -94003696), StringDecoder.decode("", 1026900747), StringDecoder.decode("", -230683213), StringDecoder.decode("", 665161809), StringDecoder.decode("", -1694225007), StringDecoder.decode("", -473659732), StringDecoder.decode("", 995174042), StringDecoder.decode("", 1601737579), StringDecoder.decode("", 1170163918), StringDecoder.decode("", -1934827423), StringDecoder.decode("", -1153138805) };
    }
}
