package org.bukkit.event;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a class whose @EventHandler methods are registered.
 */
public interface Listener {
}
