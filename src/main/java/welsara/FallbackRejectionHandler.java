package welsara;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class FallbackRejectionHandler implements RejectedExecutionHandler {
    protected final DatabaseManager owner;
    private static String[] StringTable;

    static {
        initStrings();
    }

    private static final void initStrings() {
        StringTable = new String[]{StringDecoder.decode("", 889958410),
                StringDecoder.decode("", -1402554361)};
    }

    FallbackRejectionHandler(DatabaseManager owner) {
        this.owner = owner;
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Checks.checkNotNull(executor, StringTable[0]);
        if (executor.isShutdown()) return;
        try {
            // The calls below declare no checked exceptions; this keeps the InterruptedException handler legal
            if (false) {
                throw (InterruptedException) null;
            }
            Checks.checkNotNull(this.owner.plugin, StringTable[1]);
            // hand the task to the plugin if possible, otherwise run it on the calling thread
            if (this.owner.plugin.pendingTasks() == 0 && KickMessenger.INSTANCE.isActive()) {
                this.owner.plugin.executeOnPool(r);
                return;
            }
            r.run();
            return;
        }
        catch (InterruptedException e) {
            return;
        }
    }
}
