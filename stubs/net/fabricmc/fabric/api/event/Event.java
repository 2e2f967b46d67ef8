// Stand-in for Fabric API's Event (host API, served by no registry here): own plain code.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners registered in order; the invoker calls them all. */
public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public static synchronized <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        Event<T> event = new Event<>(invokerFactory);
        ALL.add(event);
        return event;
    }

    /** A new host process starts with no listener: the stand-in server clears them when it boots. */
    public static synchronized void clearAllListeners() {
        ALL.forEach(event -> event.listeners.clear());
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
