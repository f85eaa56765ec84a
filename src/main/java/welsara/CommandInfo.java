package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A command the registries of every platform can register and run. */
interface CommandInfo {
   @NotNull
   String getName();

   @Nullable
   String getPermission();

   @NotNull
   String[] getAliases();

   void execute(@NotNull Sender sender, @NotNull String[] args);
}
