// Stand-in for the Velocity proxy API: only what welsara calls.
package com.velocitypowered.api.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/** Registers listener objects and hands fired events to their @Subscribe methods, by PostOrder. */
public final class EventManager {
    private record Handler(Object plugin, Object listener, Method method, PostOrder order, long sequence) {}

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final AtomicLong sequence = new AtomicLong();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "velocity-event");
        thread.setDaemon(true);
        return thread;
    });

    public void register(Object plugin, Object listener) {
        Set<String> seen = new HashSet<>();
        for (Class<?> type = listener.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                String signature = method.getName() + Arrays.toString(method.getParameterTypes());
                if (subscribe == null || !seen.add(signature)) continue;
                // Unlike Velocity, whose @Subscribe methods may also take a Continuation after the
                // event, this stub rejects every method that does not take exactly one parameter.
                if (method.getParameterCount() != 1 || Modifier.isStatic(method.getModifiers())) {
                    throw new IllegalArgumentException("@Subscribe method needs exactly one parameter: " + method);
                }
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, subscribe.order(), sequence.getAndIncrement()));
            }
        }
    }

    public void unregisterListener(Object plugin, Object listener) {
        handlers.removeIf(handler -> handler.plugin() == plugin && handler.listener() == listener);
    }

    public void unregisterListeners(Object plugin) {
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    /** Hands the event to every matching listener on an event thread; completes with the event. */
    public <E> CompletableFuture<E> fire(E event) {
        return CompletableFuture.supplyAsync(() -> {
            handlers.stream()
                    .filter(handler -> handler.method().getParameterTypes()[0].isInstance(event))
                    .sorted(Comparator.comparing(Handler::order).thenComparingLong(Handler::sequence))
                    .forEach(handler -> invoke(handler, event));
            return event;
        }, executor);
    }

    private static void invoke(Handler handler, Object event) {
        try {
            handler.method().invoke(handler.listener(), event);
        } catch (InvocationTargetException e) {
            System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method());
            e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Host side: stops the event threads. */
    public void shutdown() {
        executor.shutdown();
    }
}
