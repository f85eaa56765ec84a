/*
 * Wraps classes as ClassKeyedValue objects and derives a type name for function objects from their
 * first generic interface.
 */
package welsara;

final class TypeNameFactory {

   public KeyedValue createWrapper(Class type) {
      return new ClassKeyedValue(type);
   }

   public String describe(AbstractSupplier supplier) {
      return this.typeName((FunctionObject)supplier);
   }

   public TypeNameFactory() {
   }

   /**
    * The simpleName argument is not used, so the result matches createWrapper.
    */
   public KeyedValue createWithName(Class type, String simpleName) {
      return new ClassKeyedValue(type);
   }

   public BaseEntry identity(ResolvedEntry adapter) {
      return adapter;
   }

   public String typeName(FunctionObject type) {
      // Uses the string form of the first generic interface and drops a leading prefix, as long as
      // the second stored string, when it starts with the first; a class with no interfaces throws
      // ArrayIndexOutOfBoundsException.
      String raw = type.getClass().getGenericInterfaces()[0].toString();
      return raw.startsWith(strings[0])?raw.substring(strings[1].length()):raw;
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 841243685), StringDecoder.decode("", -322616452)};
   }

   static {
      initStrings();
   }

   private static final String empty = "";
   private static String[] strings;
}
