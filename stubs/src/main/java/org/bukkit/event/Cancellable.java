package org.bukkit.event;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/).
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
