/*
 * Executor that runs each task at once on the calling thread and logs any Exception it throws
 * through SLF4J instead of rethrowing it.
 */
package welsara;

import java.util.concurrent.Executor;

final class LoggingExecutor implements Executor
{
    @Override
    public void execute(final Runnable command) {
        try {
            command.run();
        }
        catch (final Exception e) {
            org.slf4j.LoggerFactory.getLogger(LoggingExecutor.class).error("Failed to execute: %s", new Object[] { command.toString(), e });
        }
    }
}
