/*
 * Static helpers that forward to Kotlin's Intrinsics, with several names for each equality,
 * not-null, expression-value and parameter check, so each group behaves alike. concat joins a
 * nullable string with any object, and withContext trims a throwable's stack trace in place,
 * dropping every frame up to and including the last one from a given class.
 */
package welsara;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Checks {

   private Checks() {
   }

   /**
    * Null-tolerant equality: two nulls are equal, one null is not, and otherwise
    * first.equals(second) decides.
    */
   public static boolean areEqual(@Nullable Object first, @Nullable Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static boolean equal(@Nullable Object first, @Nullable Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static boolean isEqual(@Nullable Object first, @Nullable Object second) {
      return Intrinsics.areEqual(first, second);
   }

   /**
    * Throws a NullPointerException when value is null; the overloads that take a message add that
    * text.
    */
   public static void checkNotNull(@Nullable Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void notNull(@Nullable Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void requireNonNull(@Nullable Object value) {
      Intrinsics.checkNotNull(value);
   }

   public static void checkNotNull(@Nullable Object value, @Nullable String message) {
      Intrinsics.checkNotNull(value, message);
   }

   public static void requireNonNull(@Nullable Object value, @Nullable String message) {
      Intrinsics.checkNotNull(value, message);
   }

   /**
    * Throws a NullPointerException naming the expression when value is null.
    */
   public static void checkNotNullExpressionValue(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkExpressionNotNull(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkNotNullValue(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void notNullValue(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void notNull(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   public static void checkResult(@Nullable Object value, @NotNull String expression) {
      Intrinsics.checkNotNullExpressionValue(value, expression);
   }

   /**
    * Fails when value is null, with an error that names the parameter.
    */
   public static void checkNotNullParameter(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkNotNullParam(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkParameter(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkParameterIsNotNull(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkParameterNotNull(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void notNullParameter(@Nullable Object value, @NotNull String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   /**
    * Always throws, reporting that propertyName was read before it was set.
    */
   public static void throwUninitialized(@NotNull String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   @NotNull
   public static String concat(@Nullable String first, @Nullable Object second) {
      // A null first operand turns into the text null, so concat(null, 1) gives null1.
      return Intrinsics.stringPlus(first, second);
   }

   @NotNull
   public static <T extends Throwable> T withContext(@NotNull T error, @NotNull String classNameToDrop) {
      StackTraceElement[] trace = error.getStackTrace();
      // Stays -1 when no frame matches, so copyOfRange starts at 0 and keeps the whole trace.
      int last = -1;
      for (int i = 0; i < trace.length; i++) {
         // There is no break, so later matches overwrite last and the cut follows the deepest
         // matching frame.
         if (classNameToDrop.equals(trace[i].getClassName())) {
            last = i;
         }
      }
      // Example: frames A, X, B, X, C with X dropped give last 3, so only C is kept.
      error.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
      return error;
   }
}
