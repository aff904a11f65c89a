// Stand-in for the Bukkit API, which cannot be had here: hands events to the listeners'
// @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;

public class PluginManager {

    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(final Listener listener, final Plugin plugin) {
        for (final Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    /**
     * Calls every handler that takes this kind of event. One that fails is logged, and the others
     * still run.
     */
    public void callEvent(final PlayerEvent event) {
        for (final Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (final ReflectiveOperationException e) {
                    Bukkit.getServer().getLogger().severe("Could not pass " + event.getClass().getSimpleName()
                            + " to " + handler.getKey().getName() + ": " + e.getCause());
                }
            }
        }
    }
}
