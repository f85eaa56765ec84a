// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Known plug-ins by name, their enabling, and the event bus (handlers are the @EventHandler methods). */
public final class PluginManager {
   private final Server server;
   private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

   public PluginManager(Server server) {
      this.server = server;
   }

   /** Makes a plug-in known under its name (a loaded jar in Bukkit). */
   public void addPlugin(Plugin plugin) {
      this.plugins.put(plugin.getName().toLowerCase(), plugin);
   }

   public Plugin getPlugin(String name) {
      return this.plugins.get(name.replace(' ', '_').toLowerCase());
   }

   public Plugin[] getPlugins() {
      return this.plugins.values().toArray(new Plugin[0]);
   }

   public boolean isPluginEnabled(String name) {
      return this.isPluginEnabled(this.getPlugin(name));
   }

   public boolean isPluginEnabled(Plugin plugin) {
      return plugin != null && this.plugins.containsValue(plugin) && plugin.isEnabled();
   }

   /** Registers the commands of its plugin.yml, then enables it. */
   public void enablePlugin(Plugin plugin) {
      if (plugin.isEnabled()) {
         return;
      }
      for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
         PluginCommand command = new PluginCommand(entry.getKey(), plugin);
         Map<String, Object> values = entry.getValue();
         Object aliases = values.get("aliases");
         if (aliases instanceof List) {
            List<String> names = new ArrayList<>();
            for (Object alias : (List<?>)aliases) {
               names.add(alias.toString());
            }
            command.setAliases(names);
         } else if (aliases != null) {
            command.setAliases(List.of(aliases.toString()));
         }
         if (values.get("permission") != null) {
            command.setPermission(values.get("permission").toString());
         }
         if (values.get("permission-message") != null) {
            command.setPermissionMessage(values.get("permission-message").toString());
         }
         this.server.registerCommand(command);
      }
      // Bukkit also fires a PluginEnableEvent after enabling; this stub fires none.
      if (plugin instanceof JavaPlugin) {
         try {
            ((JavaPlugin)plugin).setEnabled(true);
         } catch (Throwable e) {
            // As the server does: the failure is logged and the server goes on.
            java.util.logging.Logger.getLogger("Minecraft").log(java.util.logging.Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), e);
         }
      }
   }

   public void disablePlugin(Plugin plugin) {
      if (!plugin.isEnabled()) {
         return;
      }
      // Bukkit logs a failure in disabling and still cleans up below; here it propagates.
      if (plugin instanceof JavaPlugin) {
         ((JavaPlugin)plugin).setEnabled(false);
      }
      this.server.getScheduler().cancelTasks(plugin);
      this.server.getServicesManager().unregisterAll(plugin);
      HandlerList.unregisterAll(plugin);
   }

   public void registerEvents(Listener listener, Plugin plugin) {
      if (!plugin.isEnabled()) {
         // Bukkit throws IllegalPluginAccessException here.
         throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
      }
      // Bukkit takes the class's public and own declared methods; this walk adds non-public ones
      // of superclasses.
      for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
         for (Method method : type.getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) {
               continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
               plugin.getLogger().severe(plugin.getName() + " attempted to register an invalid EventHandler method signature \"" + method + "\" in " + listener.getClass());
               continue;
            }
            HandlerList.register(listener, method, handler, plugin);
         }
      }
   }

   /**
    * Bukkit rejects an async event on the main thread and a sync one off it; this stub does not
    * check.
    */
   public void callEvent(Event event) {
      HandlerList.call(event);
   }
}
