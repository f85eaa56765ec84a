package welsara;

import com.zaxxer.hikari.HikariConfig;

// The connection pool settings (HikariConfig). DatabaseManager fills them and hands them to ConnectionHolder.
final class PoolSettings extends HikariConfig {
   PoolSettings() {
      super();
   }
}
