/*
 * Kicks players whose login would otherwise succeed when a broadcast task is configured and the
 * player's session lacks a required permission. The kick message is formatted from a table entry
 * with the task's target, and the kick itself is sent through KickMessenger.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerLoginEvent;
import org.jetbrains.annotations.NotNull;

public final class LoginListener implements EventListener {

	@NotNull
	private final Settings settings;

	@NotNull
	private final PluginHooks plugin;

	// 解码后的字符串表
	private static String[] strings;

	static {
		initStrings();
	}

	public LoginListener(@NotNull PluginHooks plugin) {
		this.plugin = plugin;
		// Settings is looked up only once, here, so the listener keeps the module instance that
		// was present at construction.
		settings = (Settings) this.plugin.getModule(Settings.class);
	}

	public final PluginHooks getPlugin() {
		return this.plugin;
	}

	public final Settings getSettings() {
		return this.settings;
	}

	@EventHandler(priority = EventPriority.LOW)
	public final void onPlayerLogin(@NotNull PlayerLoginEvent event) {
		NotificationTask notificationTask = this.settings.broadcastTask;
		// Logins whose result is already not ALLOWED pass through untouched, as does every login
		// while no broadcast task is set.
		if (event.getResult() != PlayerLoginEvent.Result.ALLOWED || notificationTask == null) return;
		CharSequence target = notificationTask.getTarget();
		Sender session = notificationTask.getContext().getSession(event.getPlayer());
		Intrinsics.checkNotNullExpressionValue(session, strings[0]);
		if (!session.hasPermission(strings[1])) {
			String kickMessage = Message.formatter.format(strings[2], target);
			KickMessenger provider = KickMessenger.INSTANCE;
			Intrinsics.checkNotNullExpressionValue(kickMessage, strings[3]);
			KickMessenger.kick$default(provider, event, (CharSequence) kickMessage, null, false, strings[4], 12, null);
		}
	}

	private static final void initStrings() {
		strings = new String[]{StringDecoder.decode("", -505262622),
				StringDecoder.decode("",
				-1147414154), StringDecoder.decode("", -1829858636),
				StringDecoder.decode("", 1204137208),
				StringDecoder.decode("", 1068299632)};
	}

}
