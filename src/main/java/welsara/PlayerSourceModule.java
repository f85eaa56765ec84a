package welsara;

/**
 * Marks the component that supplies the platform's online players ({@link Adapter}).
 */
interface PlayerSourceModule {
}
