/*
 * Decodes six strings once when the class initializes and exposes them as the static fields
 * labelOne through labelSix, in index order 0 to 5.
 */
package welsara;

final class LabelTable {
  protected static String labelOne;
  
  protected static String labelTwo;
  
  protected static String labelThree;
  
  protected static String labelFour;
  
  protected static String labelFive;
  
  protected static String labelSix;
  
  private static String[] decodedLabels;
  
  static {
    // This must run first, because the assignments below read from decodedLabels.
    initLabels();
    labelOne = decodedLabels[0];
    labelTwo = decodedLabels[1];
    labelThree = decodedLabels[2];
    labelFour = decodedLabels[3];
    labelFive = decodedLabels[4];
    labelSix = decodedLabels[5];
  }
  
  public LabelTable() {}
  
  private static final void initLabels() {
    decodedLabels = new String[] { StringDecoder.decode("", -257900826), StringDecoder.decode("", 213820470), StringDecoder.decode("", -1572143033), 
        StringDecoder.decode("", 129755509), StringDecoder.decode("", -1954177126), StringDecoder.decode("", -961416736) };
  }
}
