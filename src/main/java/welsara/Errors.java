/*
 * Static helpers that end the caller's path by throwing. fail, and the three methods that return
 * its result, throw UnsupportedOperationException; noBranchMatched throws Kotlin's
 * NoWhenBranchMatchedException; throwNpe and throwNull throw NullPointerException. The Void return
 * type lets a call stand where an expression is expected, although none of these helpers returns
 * normally.
 */
package welsara;

import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.NotNull;

final class Errors {

   private Errors() {
   }

   public static Void fail() {
      throw new UnsupportedOperationException();
   }

   public static Void createError() {
      return fail();
   }

   public static Void current() {
      return fail();
   }

   public static Void unreachable() {
      return fail();
   }

   // The start options the core runs under, which decide with Message.get whether a SilentException is logged.
   public static LoadOptions get(@NotNull PluginBootstrap core) {
      return core.getOptions();
   }

   public static Void noBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }

   public static Void throwNpe() {
      throw new NullPointerException();
   }

   public static Void throwNull() {
      return throwNpe();
   }
}
