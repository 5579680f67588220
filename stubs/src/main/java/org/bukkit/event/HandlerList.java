package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the listeners registered for one event class.
 */
public class HandlerList {
    private static final List<HandlerList> ALL_LISTS = new ArrayList<>();
    private final List<RegisteredListener> listeners = new ArrayList<>();

    public HandlerList() {
        synchronized (ALL_LISTS) {
            ALL_LISTS.add(this);
        }
    }

    /**
     * Appends even a listener it already holds, where Bukkit throws IllegalStateException, and
     * keeps no priority order.
     */
    public synchronized void register(RegisteredListener listener) {
        listeners.add(listener);
    }

    public synchronized RegisteredListener[] getRegisteredListeners() {
        return listeners.toArray(new RegisteredListener[0]);
    }

    public static void unregisterAll(Plugin plugin) {
        synchronized (ALL_LISTS) {
            for (HandlerList list : ALL_LISTS) {
                synchronized (list) {
                    list.listeners.removeIf(listener -> listener.getPlugin() == plugin);
                }
            }
        }
    }
}
