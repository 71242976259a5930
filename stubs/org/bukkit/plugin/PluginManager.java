// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.event.*;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();
    final List<Consumer<Event>> handlers = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plugin argument is ignored and no priority is kept; handlers run in the order
        // getMethods lists them, which Java leaves unspecified.
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) handlers.add(event -> {
                try {
                    if (m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + m.getName() + ": " + e.getCause());
                }
            });
        }
    }

    /** False, with "cancelled" printed, when a handler cancelled the event. */
    public boolean callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
        if (event.isCancelled()) System.out.println(event.getClass().getSimpleName() + " cancelled");
        return !event.isCancelled();
    }
}
