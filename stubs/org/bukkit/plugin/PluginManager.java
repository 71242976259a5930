// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {
    public final Map<String, Plugin> plugins = new HashMap<>();
    final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
        }
    }

    /** False, with "cancelled" printed, when a handler cancelled the event. */
    public boolean callEvent(Event event) {
        String name = event.getClass().getSimpleName();
        handlers.forEach((m, listener) -> {
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                System.out.println("Could not pass " + name + " to " + m.getName() + ": " + e.getCause());
            }
        });
        if (event.isCancelled()) System.out.println(name + " cancelled");
        return !event.isCancelled();
    }
}
