/*
 * Holds a value computed on first use, where several threads may run the initializer at once but
 * only one result is kept. getValue returns _value once it differs from the unset sentinel;
 * otherwise it invokes the initializer and tries a compare-and-set on the static field updater.
 */
package welsara;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SafePublicationLazy implements Lazy, Serializable {
   @Nullable
   private volatile Function0 initializer;
   @Nullable
   private volatile Object _value;
   private final Object emptyMarker;
   @NotNull
   private static final AtomicReferenceFieldUpdater valueUpdater;
   @NotNull
   protected static final SafePublicationLazyCompanion companion;
   private static String[] strings;

   @Override
   public boolean isInitialized() {
      return this._value != UnsetSentinel.unset;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 2090320628), StringDecoder.decode("", -647891301), StringDecoder.decode("", -990066625)};
   }

   private final Object wrapValue() {
      return new ValueWrapper(this.getValue());
   }

   @Nullable
   @Override
   public Object getValue() {
      Object result = this._value;
      if (result != UnsetSentinel.unset) {
         return result;
      } else {
         Function0 initializerValue = this.initializer;
         if (initializerValue != null) {
            Object newValue = initializerValue.invoke();
            // Only one swap away from the sentinel can succeed; a losing thread drops its own
            // result and reads the winner's value below.
            if (valueUpdater.compareAndSet(this, UnsetSentinel.unset, newValue)) {
               // Cleared only after the winning swap, so it is not run again once a value is
               // stored.
               this.initializer = null;
               return newValue;
            }
         }

         return this._value;
      }
   }

   @NotNull
   @Override
   public String toString() {
      return this.isInitialized() ? String.valueOf(this.getValue()) : strings[0];
   }

   public SafePublicationLazy(@NotNull Function0 initializer) {
      this.initializer = initializer;
      this._value = UnsetSentinel.unset;
      this.emptyMarker = UnsetSentinel.unset;
   }

   static {
      initStrings();
      companion = new SafePublicationLazyCompanion(null);
      // Built after initStrings, since the updater's field name comes from strings[2].
      valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, strings[2]);
   }
}
