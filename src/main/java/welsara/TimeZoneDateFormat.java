/*
 * Gives each thread its own SimpleDateFormat, since that class keeps mutable state while
 * formatting. Each instance is built on the thread's first get, from a stored pattern and time
 * zone.
 */
package welsara;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

final class TimeZoneDateFormat extends ThreadLocal {
   private static String[] strings;

   protected SimpleDateFormat createFormat() {
      SimpleDateFormat format = new SimpleDateFormat(strings[0]);
      // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize.
      format.setTimeZone(TimeZone.getTimeZone(strings[1]));
      return format;
   }

   private static final void initStrings() {
      String[] values = new String[2];
      values[0] = StringDecoder.decode("", -1282468543);
      values[1] = StringDecoder.decode("", 1963496511);
      strings = values;
   }

   static {
      initStrings();
   }

   @Override
   protected Object initialValue() {
      return this.createFormat();
   }
}
