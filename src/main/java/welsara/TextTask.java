/*
 * Holds a punishment and a text and, when run, wraps itself in a CallbackAdapter and submits that
 * to the session manager. run does nothing else.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class TextTask extends AbstractPunishmentTask {
  private final Punishment punishment;
  
  private final CharSequence text;
  
  public final Punishment getPunishment() {
    return this.punishment;
  }
  
  public final CharSequence getText() {
    return this.text;
  }
  
  public TextTask(@NotNull PluginHooks plugin, @NotNull Punishment punishment, @NotNull CharSequence text) {
    super(plugin);
    this.punishment = punishment;
    this.text = text;
  }
  
  @Override
  public void run() {
    getSessionManager().submit(new CallbackAdapter(this));
  }
}
