package welsara;

/**
 * Reads durations such as 30s, 10m, 2h, 1d12h, 1w or 1y into milliseconds, and writes them back.
 */
final class NumberReader {
   private static final String UNITS = "ywdhms";
   private static final long[] MILLIS = {31_536_000_000L, 604_800_000L, 86_400_000L, 3_600_000L, 60_000L, 1_000L};

   /** The value that stands for "no duration given". */
   public double noValue() {
      return -1.0;
   }

   public double fallback() {
      return this.noValue();
   }

   /** @return the duration in milliseconds, or def when the text is not a duration. */
   public double parse(String text, double def) {
      if (text == null || text.isEmpty()) {
         return def;
      }
      double total = 0.0;
      int start = 0;
      for (int i = 0; i < text.length(); i++) {
         char c = Character.toLowerCase(text.charAt(i));
         if (Character.isDigit(c) || c == '.') {
            continue;
         }
         int unit = UNITS.indexOf(c);
         if (unit < 0 || i == start) {
            return def;
         }
         total += Double.parseDouble(text.substring(start, i)) * MILLIS[unit];
         start = i + 1;
      }
      return start == text.length() ? total : def;
   }

   public String format(long millis) {
      return this.format(millis, false);
   }

   /** @param compact without spaces between the parts. */
   public String format(long millis, boolean compact) {
      StringBuilder builder = new StringBuilder();
      long rest = Math.max(0L, millis);
      for (int i = 0; i < UNITS.length(); i++) {
         long amount = rest / MILLIS[i];
         rest %= MILLIS[i];
         if (amount > 0L) {
            if (builder.length() > 0 && !compact) {
               builder.append(' ');
            }
            builder.append(amount).append(UNITS.charAt(i));
         }
      }
      return builder.length() == 0 ? "0s" : builder.toString();
   }

   public static double parse$default(NumberReader reader, String text, double def, int mask, Object marker) {
      return reader.parse(text, (mask & 2) != 0 ? reader.noValue() : def);
   }

   public static String format$default(NumberReader reader, long millis, boolean compact, int mask, Object marker) {
      return reader.format(millis, (mask & 2) == 0 && compact);
   }
}
