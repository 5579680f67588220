package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): one @EventHandler method of a listener. What the
 * method throws is logged, as the server does.
 */
public class RegisteredListener {
    private final Listener listener;
    private final Method method;
    private final Plugin plugin;

    public RegisteredListener(Listener listener, Method method, Plugin plugin) {
        this.listener = listener;
        this.method = method;
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void callEvent(Event event) {
        if (!method.getParameterTypes()[0].isInstance(event)) {
            return;
        }
        // Runs the handler even for a cancelled event, while Bukkit skips handlers marked
        // ignoreCancelled.
        try {
            method.setAccessible(true);
            method.invoke(listener, event);
        } catch (InvocationTargetException ex) {
            plugin.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName()
                    + " to " + plugin.getName(), ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
