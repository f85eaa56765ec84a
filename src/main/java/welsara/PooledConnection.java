package welsara;

import java.sql.Connection;
import java.util.concurrent.atomic.AtomicInteger;

import com.zaxxer.hikari.util.ConcurrentBag;

import org.jetbrains.annotations.NotNull;

// One connection of the pool (PoolEntry). The delegate is a connection handed out by the
// library's pool, so evicting it goes back to that pool.
final class PooledConnection implements ConcurrentBag.IConcurrentBagEntry {
   @NotNull
   Connection delegate;
   private final AtomicInteger state = new AtomicInteger(STATE_NOT_IN_USE);

   PooledConnection(@NotNull Connection delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean compareAndSet(int expect, int update) {
      return this.state.compareAndSet(expect, update);
   }

   @Override
   public void setState(int newState) {
      this.state.set(newState);
   }

   @Override
   public int getState() {
      return this.state.get();
   }

   @Override
   public String toString() {
      return this.delegate.toString();
   }
}
