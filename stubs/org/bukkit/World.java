// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit;

public final class World {
   private final String name;

   public World(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
