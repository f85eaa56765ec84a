package welsara;

/**
 * Each thread's date format, paired with the pattern it was made from.
 */
final class ThreadLocalFactory extends ThreadLocal {
   private final PluginBootstrap bootstrap;

   ThreadLocalFactory(PluginBootstrap bootstrap) {
      this.bootstrap = bootstrap;
   }

   @Override
   protected Object initialValue() {
      String pattern = Message.DATE_FORMAT.toString();
      return PairFactory.newPair(pattern, this.bootstrap.createDateFormat(pattern, pattern));
   }
}
