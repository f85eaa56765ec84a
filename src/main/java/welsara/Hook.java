package welsara;

import org.jetbrains.annotations.NotNull;

// A named action kept in the platform's hook map (PluginHooks.getHooks), fired with the console context.
interface Hook {
   void trigger(@NotNull Sender context);
}
