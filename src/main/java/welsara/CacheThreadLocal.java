package welsara;

import java.lang.ref.SoftReference;

/** Per-thread cache of OnlinePlayerCache's last fetched player array. */
final class CacheThreadLocal extends ThreadLocal {
   final OnlinePlayerCache owner;

   CacheThreadLocal(OnlinePlayerCache owner) {
      this.owner = owner;
   }

   @Override
   protected CachedRef initialValue() {
      return new CachedRef(new SoftReference<>(null), 0L);
   }
}
