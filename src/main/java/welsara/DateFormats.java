package welsara;

import java.text.SimpleDateFormat;

// Date formats shared per thread; TEXT_DATE reads dates that a driver stores as text.
final class DateFormats {
   @SuppressWarnings("unchecked")
   public static final ThreadLocal<SimpleDateFormat> TEXT_DATE = new TimeZoneDateFormat();

   private DateFormats() {
   }
}
