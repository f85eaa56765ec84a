/*
 * Presents an SLF4J logger as a java.util.logging.Logger, so callers such as
 * ClassScanner.logLoadFailure, which calls severe, log through SLF4J. Only plain-String calls are
 * forwarded: severe goes to error, warning and warn to warn, info to info, fine and finer to
 * trace, and finest is dropped. log(Level,String) picks one of these by comparing the level's name
 * with two decoded names. getName reports the delegate's name, while most other overridden
 * operations, including level, handler, parent and filter management and Supplier or parameter
 * logging, throw UnsupportedOperationException.
 */
package welsara;

import java.util.ResourceBundle;
import java.util.function.Supplier;
import java.util.logging.Filter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Wraps an SLF4J logger in an instance of {@link java.util.logging.Logger}.
 * Only plain message logging is supported; other operations throw
 * {@link UnsupportedOperationException}.
 */
@Priority(value = 2)
public final class Slf4jLoggerAdapter extends java.util.logging.Logger {
    /**
     * Filled once by the static initializer; index 0 routes log(Level,String) to warn and index 1
     * to severe.
     */
    private static String[] levelNames;

    private final org.slf4j.Logger delegate;

    /**
     * No level is tracked here, so any level filtering is left to the SLF4J backend.
     */
    public java.util.logging.Level getLevel() {
        throw new UnsupportedOperationException();
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     String msg,
                     Object[] params) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level,
                    Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    /**
     * Supplier overloads are never evaluated; callers must pass a ready String instead.
     */
    public void severe(Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void exiting(String sourceClass, String sourceMethod) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports the SLF4J logger's name, which need not equal the name handed to the super
     * constructor.
     */
    public String getName() {
        return delegate.getName();
    }

    public void config(String msg) {
        throw new UnsupportedOperationException();
    }

    /**
     * SLF4J has no severe level, so error is its counterpart.
     */
    public void severe(String msg) {
        delegate.error(msg);
    }

    public void setResourceBundle(ResourceBundle bundle) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level, String msg, Object param1) {
        throw new UnsupportedOperationException();
    }

    public void warning(Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level, String msg, Object[] params) {
        throw new UnsupportedOperationException();
    }

    public void exiting(String sourceClass,
                        String sourceMethod,
                        Object result) {
        throw new UnsupportedOperationException();
    }

    public void throwing(String sourceClass,
                         String sourceMethod,
                         Throwable thrown) {
        throw new UnsupportedOperationException();
    }

    /**
     * With no handlers exposed, JUL handler configuration cannot be applied to this logger.
     */
    public Handler[] getHandlers() {
        throw new UnsupportedOperationException();
    }

    public void info(Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void setLevel(java.util.logging.Level newLevel) {
        throw new UnsupportedOperationException();
    }

    public void logrb(java.util.logging.Level level,
                      String sourceClass,
                      String sourceMethod,
                      ResourceBundle bundle,
                      String msg,
                      Throwable thrown) {
        throw new UnsupportedOperationException();
    }

    /**
     * fine and finer both land on SLF4J trace, so the backend cannot tell them apart.
     */
    public void fine(String msg) {
        delegate.trace(msg);
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     Throwable thrown,
                     Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void warning(String msg) {
        delegate.warn(msg);
    }

    public void entering(String sourceClass,
                         String sourceMethod,
                         Object[] params) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level, String msg, Throwable thrown) {
        throw new UnsupportedOperationException();
    }

    public java.util.logging.Logger getParent() {
        throw new UnsupportedOperationException();
    }

    public void setUseParentHandlers(boolean useParentHandlers) {
        throw new UnsupportedOperationException();
    }

    /**
     * Not a JUL method; an extra entry point that also reaches SLF4J warn, used by
     * log(Level,String).
     */
    public void warn(String msg) {
        delegate.warn(msg);
    }

    /**
     * Callers that guard logging with isLoggable will fail here rather than skip the message.
     */
    public boolean isLoggable(java.util.logging.Level level) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level, String msg) {
        // A null level throws NullPointerException here.
        String name = level.getName();
        // Matching is by name, not identity: a level whose name equals levelNames[0] goes to warn,
        // one equal to levelNames[1] goes to severe and so to delegate.error, and any other, such
        // as a custom level, falls through to info.
        if (name.equals(levelNames[0])) {
            warn(msg);
        } else if (name.equals(levelNames[1])) {
            severe(msg);
        } else {
            info(msg);
        }
    }

    public void finer(Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     String msg) {
        throw new UnsupportedOperationException();
    }

    /**
     * Order matters: log(Level,String) treats index 0 as the warn name and index 1 as the severe
     * name.
     */
    private static final void initLevelNames() {
        levelNames = new String[]{StringDecoder.decode("", -1011755621),
                StringDecoder.decode("", -2123525932)};
    }

    public Filter getFilter() {
        throw new UnsupportedOperationException();
    }

    public boolean getUseParentHandlers() {
        throw new UnsupportedOperationException();
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     String msg,
                     Object param1) {
        throw new UnsupportedOperationException();
    }

    public void info(String msg) {
        delegate.info(msg);
    }

    public void logrb(java.util.logging.Level level,
                      String sourceClass,
                      String sourceMethod,
                      ResourceBundle bundle,
                      String msg,
                      Object[] params) {
        throw new UnsupportedOperationException();
    }

    public void log(java.util.logging.Level level,
                    Throwable thrown,
                    Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void removeHandler(Handler handler) {
        throw new UnsupportedOperationException();
    }

    public void addHandler(Handler handler) {
        throw new UnsupportedOperationException();
    }

    public void entering(String sourceClass, String sourceMethod) {
        throw new UnsupportedOperationException();
    }

    public void setFilter(Filter newFilter) {
        throw new UnsupportedOperationException();
    }

    public String getResourceBundleName() {
        throw new UnsupportedOperationException();
    }

    /**
     * Passes null as the resource bundle name; being protected, instances come from subclasses or
     * this package.
     */
    protected Slf4jLoggerAdapter(org.slf4j.Logger delegate, String name) {
        super(name, null);
        this.delegate = delegate;
    }

    public void logp(java.util.logging.Level level,
                     String sourceClass,
                     String sourceMethod,
                     String msg,
                     Throwable thrown) {
        throw new UnsupportedOperationException();
    }

    /**
     * Inherited JUL logging methods that build a LogRecord reach this method and throw.
     */
    public void log(LogRecord record) {
        throw new UnsupportedOperationException();
    }

    public void fine(Supplier<String> msgSupplier) {
        throw new UnsupportedOperationException();
    }

    public void entering(String sourceClass,
                         String sourceMethod,
                         Object param1) {
        throw new UnsupportedOperationException();
    }

    public void finest(String msg) {
        // discarded
    }

    public void setParent(java.util.logging.Logger parent) {
        throw new UnsupportedOperationException();
    }

    public void finest(Supplier<String> msgSupplier) {
        // discarded
    }

    /**
     * Same mapping as fine, to trace.
     */
    public void finer(String msg) {
        delegate.trace(msg);
    }

    public ResourceBundle getResourceBundle() {
        throw new UnsupportedOperationException();
    }

    static {
        // Runs once at class load, so levelNames is set before any instance can call
        // log(Level,String).
        initLevelNames();
    }
}
