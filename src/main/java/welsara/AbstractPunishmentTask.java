/*
 * Runs punishment tasks that take four components from the PluginHooks they are built with and
 * share static per-thread sender state, a TaskLock and one message output. The constructor looks
 * up each component by class and fails if any lookup returns null, so all four must be registered
 * before a task is created. currentSender reads the static ThreadLocal holder, so a caller must
 * have set it on the current thread first. onStart and onFinish are empty hooks that subclasses
 * may override.
 */
package welsara;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

abstract class AbstractPunishmentTask implements Runnable {
   private final PluginHooks context;
   private final PluginBootstrap settings;
   private final PlayerCache config;
   private final Settings repository;
   private final DatabaseManager sessionManager;
   private static final ThreadLocal senderHolder;
   private static final TaskLock lock;
   protected static final CommandOutput logger;
   protected static final CommandOutput output;
   private static String[] strings;

   @NotNull
   public final Sender currentSender() {
      // Reads whatever was set into senderHolder on this thread; if nothing was set the value is
      // null and the check below throws.
      Object sender = senderHolder.get();
      Intrinsics.checkNotNull(sender);
      return (Sender)sender;
   }

   @NotNull
   public final Settings getRepository() {
      return this.repository;
   }

   @NotNull
   public final DatabaseManager getSessionManager() {
      return this.sessionManager;
   }

   @NotNull
   public final PluginHooks getContext() {
      return this.context;
   }

   @NotNull
   public final PluginBootstrap getSettings() {
      return this.settings;
   }

   @NotNull
   public final PlayerCache getConfig() {
      return this.config;
   }

   @NotNull
   public static final ThreadLocal getSenderHolder() {
      return senderHolder;
   }

   @Override
   public void run() {
      Errors.fail();
      throw null;
   }

   public void onStart() {
   }

   public void onFinish() {
   }

   /**
    * Static, so messages go through the shared logger output rather than through any task
    * instance.
    */
   public static final void sendMessage(@NotNull Sender player, @NotNull CharSequence msg) {
      logger.send(player, msg);
   }

   public AbstractPunishmentTask(@NotNull PluginHooks context) {
      this.context = context;
      // Each lookup is null-checked before its cast, so a module that is not registered fails here
      // with the matching message from strings.
      PluginComponent component = this.context.getModule(PluginBootstrap.class);
      Intrinsics.checkNotNullExpressionValue(component, strings[0]);
      this.settings = (PluginBootstrap)component;
      component = this.context.getModule(PlayerCache.class);
      Intrinsics.checkNotNullExpressionValue(component, strings[1]);
      this.config = (PlayerCache)component;
      component = this.context.getModule(Settings.class);
      Intrinsics.checkNotNullExpressionValue(component, strings[2]);
      this.repository = (Settings)component;
      component = this.context.getModule(DatabaseManager.class);
      Intrinsics.checkNotNullExpressionValue(component, strings[3]);
      this.sessionManager = (DatabaseManager)component;
   }

   @NotNull
   public static final TaskLock getLock() {
      return lock;
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("",
              1722909023),
              StringDecoder.decode("",
              -1582913486),
              StringDecoder.decode("",
              741572623),
              StringDecoder.decode("",
              994759137)};
   }

   static {
      // Fills strings before anything else in the class runs, since the constructor reads it for
      // its null-check messages.
      initStrings();
      logger = new CommandOutput(null);
      // output and logger name the same CommandOutput instance.
      output = logger;
      senderHolder = new ThreadLocal<>();
      lock = new TaskLock();
   }
}
