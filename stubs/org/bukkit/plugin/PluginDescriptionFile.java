// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The plugin.yml: name, version, main class and commands. */
public final class PluginDescriptionFile {
   private final String name;
   private final String version;
   private final String main;
   private final Map<String, Map<String, Object>> commands;

   public PluginDescriptionFile(String name, String version, String main) {
      this.name = name;
      this.version = version;
      this.main = main;
      this.commands = Collections.emptyMap();
   }

   @SuppressWarnings("unchecked")
   public PluginDescriptionFile(InputStream stream) {
      Map<String, Object> map = (Map<String, Object>)new Yaml().load(stream);
      if (map == null || map.get("name") == null || map.get("version") == null || map.get("main") == null) {
         // Bukkit throws the checked InvalidDescriptionException here.
         throw new IllegalArgumentException("Invalid plugin.yml");
      }
      // Bukkit rejects names with characters other than letters, digits, space, '_', '.' and '-',
      // and turns spaces into '_'; here the name stays as written.
      this.name = map.get("name").toString();
      this.version = map.get("version").toString();
      this.main = map.get("main").toString();
      Map<String, Map<String, Object>> cmds = new LinkedHashMap<>();
      Object raw = map.get("commands");
      if (raw instanceof Map) {
         for (Map.Entry<?, ?> entry : ((Map<?, ?>)raw).entrySet()) {
            Map<String, Object> values = new LinkedHashMap<>();
            if (entry.getValue() instanceof Map) {
               for (Map.Entry<?, ?> value : ((Map<?, ?>)entry.getValue()).entrySet()) {
                  values.put(value.getKey().toString(), value.getValue());
               }
            }
            cmds.put(entry.getKey().toString(), values);
         }
      }
      this.commands = cmds;
   }

   public String getName() {
      return this.name;
   }

   public String getVersion() {
      return this.version;
   }

   public String getMain() {
      return this.main;
   }

   public Map<String, Map<String, Object>> getCommands() {
      return this.commands;
   }

   public String getFullName() {
      return this.name + " v" + this.version;
   }
}
