package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * Scans a jar or folder for classes. The
 * {@link ClassScanner#newInstances(String, String, Class, Class[], Object[])} and
 * {@link ClassScanner#newInstancesFromJarOf(Class, Class[], Object[])} methods can be provided
 * with constructor arguments and they return a list of instances of the concrete subclasses found.
 */
final class ClassScanner {
    private static String[] messages;

    private final PluginHooks plugin;

    private boolean caching = true;

    private boolean tolerateLinkErrors = true;
    private boolean debug = false;
    private boolean includeUnannotated = false;

    /* cache */
    private String cachedPath;
    private String cachedPackage;
    private List cachedClasses;

    static {
        initMessages();
    }

    /**
     * find all classes in a package which implement type and attempt to
     * instantiate them with the <tt>ctorArgs</tt> given
     *
     * @param path        jar path/folder
     * @param packageName package to scan
     * @param clazz       superclass
     * @param ctorClasses constructor parameter types
     * @param ctorArgs    constructor arguments
     * @return list of created instances
     */
    public List newInstances(String path, String packageName, Class clazz, Class[] ctorClasses, Object[] ctorArgs) {
        PluginHooks plugin = this.plugin;

        long start = System.nanoTime();

        List subclasses = findSubclasses(path, packageName, clazz);
        List instances = new ArrayList();

        Constructor ctor = null;
        for (Object o : subclasses) {
            Class subclass = (Class) o;

            if (subclass.getAnnotation(SkipLoad.class) != null) continue;
            if (!includeUnannotated && subclass.getAnnotation(AutoLoad.class) == null) continue;

            Priority dep = (Priority) subclass.getAnnotation(Priority.class);
            if (dep != null && plugin != null && dep.value() != plugin.getStatus()) {
                continue;
            }

            try {
                try {
                    ctor = subclass.getDeclaredConstructor(ctorClasses);
                    if (!Modifier.isPublic(ctor.getModifiers())) ctor.setAccessible(true);
                } catch (Throwable ex) {
                    ctor = subclass.getConstructor(ctorClasses);
                }

                if (ctor == null)
                    throw new NoSuchMethodException(messages[15] + subclass.getName() + ' ' + Arrays.toString(ctorClasses));

                instances.add(ctor.newInstance(ctorArgs));
            } catch (Throwable t) {
                String which = null;
                if (ctor != null)
                    which = Arrays.toString(ctor.getParameterTypes());

                System.err.println(subclass.getName() + messages[16] + which);
                t.printStackTrace();
            }
        }

        if (debug) {
            System.out.println(messages[17]
                    + NumberFormatter.format(((System.nanoTime() - start) / 1000.0) / 1000.0) + messages[18]);
        }

        return instances;
    }

    /**
     * dump stack trace into a string; analogous to {@code Throwable.printStackTrace()}
     */
    private static final String stackTraceOf(Throwable t) {
        StringWriter sw = null;
        try {
            sw = new StringWriter();
            writeStackTrace(t, sw);
            return sw.toString();
        } finally {
            if (sw != null) try {
                sw.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * decode all messages that are fed to stdout/stderr/logger
     */
    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("",
                1035999717), StringDecoder.decode("", -736585252),
                StringDecoder.decode("", 1448726671),
                StringDecoder.decode("", 104639287), StringDecoder.decode("", -26212045), StringDecoder.decode("", 1461173328),
                StringDecoder.decode("", 2090916632), StringDecoder.decode("", 1945040738),
                StringDecoder.decode("", 1634182750), StringDecoder.decode("", 1436474316),
                StringDecoder.decode("",
                1372046544), StringDecoder.decode("", 937228737),
                StringDecoder.decode("",
                -362046098), StringDecoder.decode("", 111466722), StringDecoder.decode("", 1900590205),
                StringDecoder.decode("",
                -2055937989),
                StringDecoder.decode("",
                938542713),
                StringDecoder.decode("",
                1656181725), StringDecoder.decode("", -1208503939),
                StringDecoder.decode("",
                1100879723),
                StringDecoder.decode("",
                743782448),
                StringDecoder.decode("",
                -1344259487),
                StringDecoder.decode("",
                -1338176446),
                StringDecoder.decode("",
                860162431)
        };
    }

    /**
     * find the names of all classes in a jar/folder
     *
     * @param path        jar path/folder
     * @param packageName package to scan
     * @return list of class names
     */
    public List findClassNames(String path, String packageName) {
        long start = System.nanoTime();

        /* convert foo.bar.baz to foo/bar/baz */
        packageName = packageName.replace('.', '/');

        /* use cached classes if possible */
        if (caching && cachedClasses != null
                && packageName.equals(cachedPackage)
                && path.equals(cachedPath)) {

            return cachedClasses;
        }

        List result = new ArrayList();

        File f = new File(path);
        FileInputStream in = null;
        JarInputStream jis = null;
        boolean failed = false;

        try {
            if (!f.isDirectory()) {
                jis = new JarInputStream(in = new FileInputStream(f));
                JarEntry entry;

                while ((entry = jis.getNextJarEntry()) != null) {
                    String fullName = entry.getName();
                    if (fullName.startsWith(packageName)
                            && fullName.endsWith(messages[8])) {
                        String newName = fullName.replace('/', '.');
                        result.add(newName.substring(0, newName.length() - 6));
                    }
                }
            } else {
                result = listClassNames(f, result, messages[9]);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            failed = true;
        } finally {
            if (in != null) try {
                (jis != null ? jis : in).close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        /* record cache, unless the scan failed */
        if (caching && !failed) {
            this.cachedPath = path;
            this.cachedPackage = packageName;
            this.cachedClasses = result;
        }

        if (debug) {
            System.out.println(messages[10]
                    + NumberFormatter.format(((System.nanoTime() - start) / 1000.0) / 1000.0) + messages[11]);
        }

        return result;
    }

    /**
     * set caching to on/off
     *
     * @param caching on/off
     */
    public void setCaching(boolean caching) {
        this.caching = caching;
        if (!caching) {
            this.cachedPath = null;
            this.cachedPackage = null;
            this.cachedClasses = null;
        }
    }

    /**
     * load all classes whose names are found in path
     *
     * @param path jar path/folder
     */
    public void loadClasses(String path) {
        List classnames = findClassNames(path, messages[3]);
        for (Object o : classnames) {
            String classname = (String) o;
            try {
                Class.forName(classname);
            } catch (Throwable e) {
                logLoadFailure(classname, e);
            }
        }
    }

    /**
     * find all subclasses of a certain class in a jar
     *
     * @param path        - jar path
     * @param packageName - package to scan
     * @param type        - superclass
     * @return list of classes
     */
    public List findSubclasses(String path, String packageName, Class type) {
        long start = System.nanoTime();
        List result = new ArrayList();

        List fcn = findClassNames(path, packageName);
        for (Object o : fcn) {
            String classname = (String) o;
            try {
                Class cl = Class.forName(classname);
                int m = cl.getModifiers();
                if (type.isAssignableFrom(cl) && !Modifier.isAbstract(m) && !Modifier.isInterface(m) && cl != type) {
                    result.add(cl);
                }
            } catch (Throwable e) {
                logLoadFailure(classname, e);
            }
        }

        if (debug) {
            System.out.println(messages[12]
                    + NumberFormatter.format(((System.nanoTime() - start) / 1000.0) / 1000.0) + messages[13]);
        }

        return result;
    }

    /**
     * write the stack trace of <tt>t</tt> to <tt>sw</tt>, unwinding the cause chain
     */
    private static final void writeStackTrace(Throwable t, StringWriter sw) {
        PrintWriter pw = null;
        try {
            pw = new PrintWriter(sw);
            while (t != null) {
                pw.println(t);
                for (StackTraceElement ste : t.getStackTrace()) {
                    pw.println(messages[1] + ste);
                }
                t = t.getCause();
                if (t != null) {
                    pw.print(messages[2]);
                }
            }
        } finally {
            if (pw != null)
                pw.close();
        }
    }

    /**
     * recursively scan the path <tt>f</tt> for classes and append their names to
     * <tt>nameList</tt>
     *
     * @return <tt>nameList</tt>
     */
    public List listClassNames(File f, List nameList, String separator) {
        File[] files = f.listFiles();
        if (files == null)
            return nameList;

        for (File f2 : files) {
            if (f2.isDirectory() && !f2.getPath().equals(f.getPath())) {
                String parentDirs = separator.equals(messages[4])
                        ? f2.getName()
                        : separator
                        + messages[5]
                        + f2.getName();

                listClassNames(f2, nameList, parentDirs);
            } else if (f2.getName().endsWith(messages[6])) {
                String filename = f2.getName();
                filename = filename.substring(0, filename.length() - 6);
                nameList.add(separator + messages[7] + filename);
            }
        }

        return nameList;
    }

    public ClassScanner(PluginHooks plugin) {
        this.plugin = plugin;
    }

    /**
     * check if the given error/throwable matches a missing-class condition
     */
    public boolean isMissingClassError(Throwable t) {
        Throwable c0 = t.getCause();
        Throwable c1 = c0 == null ? t : c0;
        Throwable c2 = c1.getCause();
        Throwable c3 = c2 == null ? c1 : c2;

        String msg1 = messages[20];

        return (t instanceof ClassNotFoundException
                ||
                (t instanceof LinkageError && (t.getCause() == null
                        ||
                        c1 instanceof ClassNotFoundException
                        ||
                        (c1 instanceof LinkageError && (c1.getMessage().contains(
                                messages[21]) || c1.getMessage().contains(
                                messages[22])))
                        ||
                        (c1 instanceof NoClassDefFoundError && c3 instanceof ClassNotFoundException)
                        ||
                        (c1 instanceof ClassCastException && c3.getMessage().contains(
                                messages[23])))));
    }

    /**
     * find all classes in the jar implementing <tt>clazz</tt>
     * and attempt to instantiate them using <tt>classArgs</tt> and <tt>args</tt>
     *
     * @param clazz     superclass
     * @param classArgs constructor parameter types
     * @param args      constructor arguments
     * @return list of created instances
     */
    public List newInstancesFromJarOf(Class clazz, Class[] classArgs, Object[] args) {
        return newInstances(getCodeLocation(clazz), messages[14], clazz, classArgs, args);
    }

    /**
     * find the filesystem location (most likely a jar file) of
     * the given class
     */
    public static String getCodeLocation(Class clazz) {
        URL url = null;

        try {
            url = clazz.getProtectionDomain().getCodeSource().getLocation();
            return url.toURI().getPath();
        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        }

        throw new AssertionError(messages[0] + url);
    }

    public void logLoadFailure(String classname, Throwable t) {
        if (tolerateLinkErrors && isMissingClassError(t)) {
            return;
        } else {
            plugin.getLogger().severe(messages[19] + classname);
            plugin.getLogger().severe(stackTraceOf(t));

            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
