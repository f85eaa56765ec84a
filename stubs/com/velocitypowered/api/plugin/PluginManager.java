// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.plugin;

import com.google.inject.Inject;
import com.velocitypowered.api.plugin.annotation.DataDirectory;
import com.velocitypowered.api.plugin.meta.PluginDependency;
import com.velocitypowered.api.proxy.ProxyServer;

import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/** Holds plug-ins by id; loadPlugin builds a @Plugin class by constructor injection and registers it as a listener. */
public final class PluginManager {
    private final ProxyServer proxy;
    private final Map<String, PluginContainer> plugins = new LinkedHashMap<>();

    public PluginManager(ProxyServer proxy) {
        this.proxy = proxy;
    }

    public synchronized Optional<PluginContainer> getPlugin(String id) {
        return Optional.ofNullable(plugins.get(id));
    }

    public synchronized Collection<PluginContainer> getPlugins() {
        return List.copyOf(plugins.values());
    }

    /** Host side: adds an already built plug-in. */
    public synchronized void addPlugin(PluginContainer container) {
        String id = container.getDescription().getId();
        if (plugins.containsKey(id)) throw new IllegalStateException("plug-in already loaded: " + id);
        plugins.put(id, container);
    }

    /**
     * Host side: reads @Plugin, checks required dependencies, calls the @Inject (or only) constructor with
     * ProxyServer, org.slf4j.Logger and @DataDirectory Path, and registers the instance as a listener.
     */
    public PluginContainer loadPlugin(Class<?> mainClass, Path dataDirectory) throws ReflectiveOperationException {
        Plugin plugin = mainClass.getAnnotation(Plugin.class);
        if (plugin == null) throw new IllegalArgumentException(mainClass + " has no @Plugin");
        List<PluginDependency> dependencies = new ArrayList<>();
        for (Dependency dependency : plugin.dependencies()) {
            if (!dependency.optional() && getPlugin(dependency.id()).isEmpty()) {
                throw new IllegalStateException(plugin.id() + " needs plug-in " + dependency.id());
            }
            dependencies.add(new PluginDependency(dependency.id(), dependency.optional()));
        }
        PluginDescription description = new PluginDescription(plugin.id(), plugin.name(), plugin.version(), dependencies);

        Constructor<?> constructor = pickConstructor(mainClass);
        Class<?>[] types = constructor.getParameterTypes();
        Object[] arguments = new Object[types.length];
        // Only ProxyServer, an slf4j Logger and a @DataDirectory Path can be injected here;
        // Velocity's Guice injector also provides others, such as PluginContainer, PluginManager,
        // EventManager and CommandManager, and can inject fields.
        for (int i = 0; i < types.length; i++) {
            boolean dataDirectoryParameter = constructor.getParameters()[i].isAnnotationPresent(DataDirectory.class);
            if (types[i] == Path.class && dataDirectoryParameter) arguments[i] = dataDirectory;
            else if (types[i] == ProxyServer.class) arguments[i] = proxy;
            else if (types[i] == org.slf4j.Logger.class) arguments[i] = new ConsoleLogger(plugin.id());
            else throw new IllegalArgumentException("cannot inject " + constructor.getParameters()[i]);
        }
        constructor.setAccessible(true);
        Object instance = constructor.newInstance(arguments);
        PluginContainer container = new PluginContainer(description, instance);
        addPlugin(container);
        proxy.getEventManager().register(instance, instance);
        return container;
    }

    private static Constructor<?> pickConstructor(Class<?> mainClass) {
        Constructor<?>[] constructors = mainClass.getDeclaredConstructors();
        for (Constructor<?> constructor : constructors) {
            if (constructor.isAnnotationPresent(Inject.class)) return constructor;
        }
        // A lone constructor is used here even without @Inject, whereas Guice, which Velocity
        // injects with, accepts an unannotated constructor only if it takes no arguments.
        if (constructors.length == 1) return constructors[0];
        throw new IllegalArgumentException(mainClass + " needs an @Inject constructor");
    }

    /** The logger handed to plug-ins: prints INFO and above to standard out. */
    private static final class ConsoleLogger extends LegacyAbstractLogger {
        ConsoleLogger(String name) {
            this.name = name;
        }

        /**
         * Trace and debug calls are always dropped here, whatever the logging setup.
         */
        @Override
        public boolean isTraceEnabled() {
            return false;
        }

        @Override
        public boolean isDebugEnabled() {
            return false;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        @Override
        protected String getFullyQualifiedCallerName() {
            return null;
        }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String message, Object[] arguments,
                                                   Throwable throwable) {
            System.out.println("[" + level + "] [" + name + "] " + MessageFormatter.basicArrayFormat(message, arguments));
            if (throwable != null) throwable.printStackTrace(System.out);
        }
    }
}
