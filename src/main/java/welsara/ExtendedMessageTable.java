/*
 * Subclass of MessageTable whose only addition is a private array of decoded strings, filled once
 * when the class is initialised.
 */
package welsara;

class ExtendedMessageTable extends MessageTable {

   private static void initStrings() {
      // Each entry is decoded by StringDecoder from a fixed key. Entries are found by position, so
      // inserting or removing one shifts every later index.
      strings = new String[]{StringDecoder.decode("", 1332767879), StringDecoder.decode("", -1242023619), StringDecoder.decode("", 1096198184), StringDecoder.decode("", -1722426644), StringDecoder.decode("", -1729910691), StringDecoder.decode("", -803979968), StringDecoder.decode("", 1182291929), StringDecoder.decode("", 1080222426), StringDecoder.decode("", -170392848), StringDecoder.decode("", -1571311035), StringDecoder.decode("", 372958098), StringDecoder.decode("", -1898129061), StringDecoder.decode("", 1191416410), StringDecoder.decode("", 642321888), StringDecoder.decode("", -1503525849), StringDecoder.decode("", -1495970945), StringDecoder.decode("", 866643219), StringDecoder.decode("", -267771170), StringDecoder.decode("", 147076532), StringDecoder.decode("", 1847316472), StringDecoder.decode("", 1661716623), StringDecoder.decode("", 430111490), StringDecoder.decode("", -663020724), StringDecoder.decode("", -1591374628), StringDecoder.decode("", -121070364), StringDecoder.decode("", -729842494), StringDecoder.decode("", -1439742819), StringDecoder.decode("", 1950312472), StringDecoder.decode("", 1772355623), StringDecoder.decode("", 1952362009), StringDecoder.decode("", -1002022586), StringDecoder.decode("", 62772955), StringDecoder.decode("", -1353969312), StringDecoder.decode("", 1982355432), StringDecoder.decode("", -761830185), StringDecoder.decode("", 1848075856), StringDecoder.decode("", 1665522000), StringDecoder.decode("", 362400001), StringDecoder.decode("", -1937097977), StringDecoder.decode("", 1668921390), StringDecoder.decode("", -1971715260), StringDecoder.decode("", -1941362328)};
   }

   static {
      // Runs once, when the class is initialised, so the array is in place before any static use
      // of it.
      initStrings();
   }

   /**
    * This declaration comes after the static block but has no initializer, so the array set by
    * initStrings stays. Static initializers run in text order, so an initializer here would
    * overwrite that array.
    */
   private static String[] strings;
}
