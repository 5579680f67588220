package org.bukkit.event;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/). Each event class keeps its own static HandlerList,
 * returned by getHandlers and by a static getHandlerList.
 */
public abstract class Event {
    public abstract HandlerList getHandlers();
}
