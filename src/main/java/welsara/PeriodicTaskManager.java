package welsara;

// The class whose jar entry JarBuildTime reads the build time from.
final class PeriodicTaskManager {
}
