package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/).
 */
public enum ItemFlag {
    HIDE_ENCHANTS,
    HIDE_ATTRIBUTES
}
