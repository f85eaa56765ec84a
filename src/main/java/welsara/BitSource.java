package welsara;

import java.util.Random;
import kotlin.jvm.internal.DefaultConstructorMarker;

// A source of random bits; the seed defaults to the current time.
class BitSource {
   private final Random random;

   public BitSource(long seed) {
      this.random = new Random(seed);
   }

   public BitSource(long seed, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? System.nanoTime() : seed);
   }

   public int value(int bits) {
      return this.random.nextInt() >>> 32 - bits;
   }

   public final int nextBits(int bits) {
      return this.value(bits);
   }

   /** The running plug-in's storage type: SignatureUtil picks its query value by it, as the store picks its URL's type. */
   public String getSecret() {
      return ((PluginBootstrap)ServiceLocator.defaultHolder.getPlugin().getModule(PluginBootstrap.class)).getConfig().getStorageType();
   }
}
