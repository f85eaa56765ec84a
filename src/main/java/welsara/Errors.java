package welsara;

import kotlin.NoWhenBranchMatchedException;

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
