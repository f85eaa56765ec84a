// Stand-in for the Bukkit API (host): only the members this plug-in calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
   private final String name;
   private List<String> aliases;
   private String permission;
   private String permissionMessage;

   protected Command(String name) {
      this.name = name;
      this.aliases = new ArrayList<>();
   }

   public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

   public String getName() {
      return this.name;
   }

   public List<String> getAliases() {
      return this.aliases;
   }

   public Command setAliases(List<String> aliases) {
      this.aliases = new ArrayList<>(aliases);
      return this;
   }

   public String getPermission() {
      return this.permission;
   }

   public void setPermission(String permission) {
      this.permission = permission;
   }

   public String getPermissionMessage() {
      return this.permissionMessage;
   }

   public Command setPermissionMessage(String permissionMessage) {
      this.permissionMessage = permissionMessage;
      return this;
   }

   /** False (and the permission message sent) when the sender lacks the command's permission. */
   public boolean testPermission(CommandSender target) {
      // Bukkit passes if any ';'-separated part is held; here only the whole string counts.
      if (this.permission == null || this.permission.isEmpty() || target.hasPermission(this.permission)) {
         return true;
      }
      // Here a null message sends nothing; Bukkit sends a default one.
      if (this.permissionMessage != null && !this.permissionMessage.isEmpty()) {
         target.sendMessage(this.permissionMessage.replace("<permission>", this.permission));
      }
      return false;
   }
}
