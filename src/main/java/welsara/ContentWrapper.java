/*
 * Offers a static way to put an ElementSource behind a SingleUseElementSource, and keeps a private
 * string table that its static initializer fills once at class initialization.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

class ContentWrapper extends ElementSourceFunctions
{
    private static String[] strings;
    
    static {
        initStrings();
    }
    
    private static void initStrings() {
        strings = new String[] { StringDecoder.decode("", 1022926387), StringDecoder.decode("", -1919268301), StringDecoder.decode("", 1461056558), StringDecoder.decode("", 421376044), StringDecoder.decode("", -1122496129), StringDecoder.decode("", -1109096207), StringDecoder.decode("", 955224066), StringDecoder.decode("", 381770407), StringDecoder.decode("", -326919522), StringDecoder.decode("", 1382259768), StringDecoder.decode("", -973270333), StringDecoder.decode("", -807999456), StringDecoder.decode("", 2122711372), StringDecoder.decode("", 1266993179), StringDecoder.decode("", -465250934), StringDecoder.decode("", 720849051), StringDecoder.decode("", 941608966), StringDecoder.decode("", -728850674) };
    }
    
    public static final ElementSource wrap(@NotNull final ElementSource resourceSource) {
        // The argument and table entry 13 go to Checks.checkNotNull before any wrapping is
        // attempted.
        Checks.checkNotNull(resourceSource, ContentWrapper.strings[13]);
        // A source that already is a SingleUseElementSource is returned as is, so calling wrap
        // twice never nests one wrapper inside another.
        return (resourceSource instanceof SingleUseElementSource) ? resourceSource : new SingleUseElementSource(resourceSource);
    }
}
