package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): the owner of an inventory.
 */
public interface InventoryHolder {
    Inventory getInventory();
}
