/*
 * Loads command handlers from the plugin's jar and indexes them by name so that calls can be
 * routed to them. enable first loads the collection through the plugin factory, which builds each
 * handler with the plugin as its constructor argument. It then puts each handler into a map keyed
 * by its name. dispatch looks a name up and passes the sender and arguments to invoke.
 * registerHandlers needs the load step to have run first.
 */
package welsara;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

abstract class HandlerRegistry extends PluginComponent {
   private final Map handlerMap = (Map)(new HashMap());
   private Collection handlers;
   private static String[] strings;

   static {
      initStrings();
   }

   public Collection loadHandlers() {
      return this.plugin.getFactory().newInstancesFromJarOf(CommandInfo.class, new Class[]{PluginHooks.class}, new Object[]{this.plugin});
   }

   public HandlerRegistry(PluginHooks plugin) {
      super(plugin);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 36482936), StringDecoder.decode("", -2113892267)};
   }

   @Nullable
   public CommandInfo getHandler(String name) {
      return (CommandInfo)this.handlerMap.get(name);
   }

   /**
    * A later handler with the same name replaces the earlier one, because the map keeps one value
    * per key.
    */
   private final void putHandler(String name, CommandInfo handler) {
      this.handlerMap.put(name, handler);
   }

   void registerHandlers() {
      Collection handlers = this.handlers;
      // Stops registration that runs before enable has loaded the handlers.
      if (handlers == null) {
         throw new IllegalStateException();
      }

      for (Object handler : handlers) {
         this.register((CommandInfo)handler);
      }
   }

   @Override
   public void enable() {
      this.handlers = this.loadHandlers();
      this.registerHandlers();
   }

   public void dispatch(Sender sender, String name, String[] args) {
      CommandInfo handler = this.getHandler(name);
      // Unknown command names are ignored and produce no output.
      if (handler == null) {
         return;
      }

      this.invoke(handler, sender, args);
   }

   /**
    * Logs a warning that ends with the handler's name and returns an empty list.
    */
   public List fallback(CommandInfo handler, Sender sender, String[] args) {
      this.plugin.getLogger().warning(strings[1] + handler.getName());
      return Collections.emptyList();
   }

   public Collection getHandlers() {
      return this.handlers;
   }

   /**
    * This is an overridable step between lookup and execution; the base version passes the call
    * straight to the handler.
    */
   public void invoke(CommandInfo handler, Sender sender, String[] args) {
      handler.execute(sender, args);
   }

   private final void register(CommandInfo handler) {
      this.putHandler(handler.getName(), handler);
   }
}
