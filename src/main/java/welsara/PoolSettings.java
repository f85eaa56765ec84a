package welsara;

import com.zaxxer.hikari.HikariConfig;

// The connection pool settings (HikariConfig). Database2 fills them and hands them to ConnectionHolder.
final class PoolSettings extends HikariConfig {
   PoolSettings() {
      super();
   }
}
