package welsara;

import org.jetbrains.annotations.NotNull;

public final class TextTask extends AbstractPunishmentTask {
  private final Punishment context2;
  
  private final CharSequence text;
  
  public final Punishment getContext2() {
    return this.context2;
  }
  
  public final CharSequence getText() {
    return this.text;
  }
  
  public TextTask(@NotNull PluginHooks plugin, @NotNull Punishment context2, @NotNull CharSequence text) {
    super(plugin);
    this.context2 = context2;
    this.text = text;
  }
  
  @Override
  public void run() {
    getSessionManager().submit((Action)new CallbackAdapter(this));
  }
}
