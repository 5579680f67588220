package org.bukkit;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/). The stand-in server's world is CraftWorld.
 */
public interface World {
    String getName();

    void dropItem(Location location, ItemStack item);
}
