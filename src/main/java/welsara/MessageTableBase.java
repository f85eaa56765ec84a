/*
 * Builds a private four-entry string table when the class initializes, after StringConstants has
 * been initialized.
 */
package welsara;

class MessageTableBase extends StringConstants {
  private static String[] messages;
  
  static {
    initMessages();
  }
  
  private static final void initMessages() {
    messages = new String[] { StringDecoder.decode("", -187940218), StringDecoder.decode("", 178856561), StringDecoder.decode("", 1677362860), 
        StringDecoder.decode("", -119717929) };
  }
}
