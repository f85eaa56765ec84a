/*
 * Keeps a logger and a message from construction, and each run passes that same message to
 * Logger.warning, so it fits any Runnable-taking scheduler.
 */
package welsara;

import java.util.logging.Logger;

/**
 * Logs one warning when run.
 */
final class LogTask implements Runnable {
   private final Logger logger;
   private final String message;

   LogTask(Logger logger, String message) {
      this.logger = logger;
      this.message = message;
   }

   @Override
   public void run() {
      this.logger.warning(this.message);
   }
}
