/*
 * Adds to MessageTableBase a second private table of 66 decoded strings, indices 0 to 65, built
 * once in this class's static initializer. Java initializes a superclass before its subclass, so
 * the static blocks of StringConstants and MessageTableBase have run before initMessages2 starts.
 * Each class keeps its own private array, so this table does not clash with the base class's
 * messages field, even though the names are similar.
 */
package welsara;

class MessageTable extends MessageTableBase {
  /**
   * Private, so code in this class is the only code that can read it; subclasses and the base
   * class cannot.
   */
  private static String[] messages2;
  
  static {
    initMessages2();
  }
  
  /**
   * The array order fixes the index of each entry, so reordering these calls changes which string
   * each index returns.
   */
  private static final void initMessages2() {
    messages2 = new String[] { StringDecoder.decode("", 162844972), StringDecoder.decode("", 346116706), StringDecoder.decode("", -403230299), 
        StringDecoder.decode("", 317392431), StringDecoder.decode("", -1549223283), StringDecoder.decode("", 1965139464), 
        StringDecoder.decode("", 1617220511), StringDecoder.decode("", -1482070804), StringDecoder.decode("", 477573678), 
        StringDecoder.decode("", -1200693745), StringDecoder.decode("", 1807287997), StringDecoder.decode("", 823658717), 
        StringDecoder.decode("", 1793972552), StringDecoder.decode("", 1937418968), StringDecoder.decode("", 1292459756), 
        StringDecoder.decode("", -1800972917), StringDecoder.decode("", -135542156), StringDecoder.decode("", -1788466384), 
        StringDecoder.decode("", -1084018664), StringDecoder.decode("", 2014309005), StringDecoder.decode("", -1778155089), 
        StringDecoder.decode("", 1186850390), StringDecoder.decode("", 1862491438), StringDecoder.decode("", 573031348), 
        StringDecoder.decode("", -117542167), StringDecoder.decode("", 623633266), StringDecoder.decode("", -1493096182), 
        StringDecoder.decode("", 2067027145), StringDecoder.decode("", 1385128509), StringDecoder.decode("", 46892235), 
        StringDecoder.decode("", 445804431), StringDecoder.decode("", 709372233), StringDecoder.decode("", 362408602), 
        StringDecoder.decode("", 1488660097), StringDecoder.decode("", -1136884172), StringDecoder.decode("", 894059834), 
        StringDecoder.decode("", -1318442095), StringDecoder.decode("", -1163671297), StringDecoder.decode("", -1098982019), 
        StringDecoder.decode("", 140249239), StringDecoder.decode("", -226856587), StringDecoder.decode("", -394810083), 
        StringDecoder.decode("", 1963905623), StringDecoder.decode("", -892659336), StringDecoder.decode("", -725028818), 
        StringDecoder.decode("", 801035200), StringDecoder.decode("", -2020831098), StringDecoder.decode("", 14312446), 
        StringDecoder.decode("", -625660685), StringDecoder.decode("", -1198185019), StringDecoder.decode("", 2063459754), 
        StringDecoder.decode("", -9191784), StringDecoder.decode("", 1561642010), StringDecoder.decode("", 554463245), 
        StringDecoder.decode("", 222019819), StringDecoder.decode("", 463125702), StringDecoder.decode("", 1996168940), 
        StringDecoder.decode("", 1628506202), StringDecoder.decode("", 247462630), StringDecoder.decode("", -1711184800), 
        StringDecoder.decode("", 163491763), StringDecoder.decode("", 336618427), StringDecoder.decode("", -1240585518), 
        StringDecoder.decode("", 1007105051), StringDecoder.decode("", -52374428), StringDecoder.decode("", 2098722791) };
  }
}
