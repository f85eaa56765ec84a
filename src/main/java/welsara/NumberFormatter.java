package welsara;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

// Formats a number with at most two decimals, e.g. 2.5 or 12.34.
final class NumberFormatter {
   private NumberFormatter() {
   }

   @NotNull
   public static String format(double value) {
      return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
   }
}
