/*
 * A task that, each time it runs, submits the ScheduleDelayAction singleton to its inherited
 * session manager.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class DispatchTask extends AbstractPunishmentTask {
    public DispatchTask(@NotNull final PluginHooks pluginHooks) {
        super(pluginHooks);
    }

    @Override
    public void run() {
        this.getSessionManager().submit(ScheduleDelayAction.INSTANCE);
    }
}
