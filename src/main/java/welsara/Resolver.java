package welsara;

import org.jetbrains.annotations.Nullable;

interface Resolver extends SettingsStore {
   @Nullable
   Resolver resolve(String str);
}
