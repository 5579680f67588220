package org.bukkit;

import java.util.UUID;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/).
 */
public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();
}
