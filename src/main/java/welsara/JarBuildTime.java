/*
 * Finds when PeriodicTaskManager's class file was stored in the jar this code was loaded from.
 * getBuildTime opens the jar at that class's code location and walks every entry with a
 * JarInputStream. It turns each entry path into a class name and keeps the time of the matching
 * entry. INSTANCE is the one shared object.
 */
package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

final class JarBuildTime {

    protected static final JarBuildTime INSTANCE;
    private static String[] StringTable;

    static {
        initStrings();
        INSTANCE = new JarBuildTime();
    }

    private JarBuildTime() {
    }

    private static final void initStrings() {
        StringTable = new String[]{StringDecoder.decode("", -1500949662), StringDecoder.decode("", -1789819723),
                StringDecoder.decode("", 1538971722),
                StringDecoder.decode("", -95519591)};
    }

    // Modification time, in seconds, of the last jar entry matching PeriodicTaskManager's class name; -1 / 1000 if none
    public final long getBuildTime() {
        try {
            long buildTime = -1L;
            File jar = new File(ClassScanner.getCodeLocation(PeriodicTaskManager.class));

            // The stream is closed in the finally block below, and failure carries any exception
            // thrown while reading so the close helper receives it.
            JarInputStream jis = new JarInputStream(new FileInputStream(jar));
            Throwable failure = null;

            try {
                while (true) {
                    JarEntry entry = jis.getNextJarEntry();

                    if (entry == null) {
                        break;
                    }
                    Checks.checkNotNull(entry, StringTable[0]);

                    String name = entry.getName();

                    // turn the entry path into a class name and drop its six-character suffix
                    if (name.length() > 6) {
                        Checks.checkNotNull(name, StringTable[1]);
                        String nameRaw = StringUtils.replace(name, '/', '.', false, 4, null);
                        if (nameRaw == null) {
                            throw new NullPointerException(StringTable[2]);
                        }

                        // The cut uses the length of the original path, so a class file entry
                        // loses its six-character extension, while entries of six characters or
                        // fewer keep their full path.
                        name = nameRaw.substring(0, name.length() - 6);
                        Checks.checkNotNull(name, StringTable[3]);
                    }

                    long time = entry.getTime();

                    if (Checks.areEqual(name, PeriodicTaskManager.class.getName())) {
                        // There is no break, so if several entries match, the time of the last one
                        // wins. JarEntry.getTime gives -1 when an entry stores no time.
                        buildTime = time;
                    }
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                Closeables.closeFinally(jis, failure);
            }

            // Integer division truncates toward zero, so the -1 default becomes 0 and 1,500 ms
            // becomes 1.
            return buildTime / 1000L;
        } catch (Throwable e) {
            // Any failure, including an I/O error when opening the jar, reaches the caller as its
            // original type without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
