package welsara;

import java.util.logging.Logger;

import com.zaxxer.hikari.HikariDataSource;

import org.jetbrains.annotations.NotNull;

// Sends the connection pool's java.util.logging output to the plug-in's logger.
final class LoggerHook {
   private LoggerHook() {
   }

   public static void install(@NotNull Logger pluginLogger) {
      Logger poolLogger = Logger.getLogger(HikariDataSource.class.getPackage().getName());
      poolLogger.setParent(pluginLogger);
   }
}
