package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): makes and compares item meta.
 */
public class ItemFactory {

    public ItemMeta getItemMeta(Material material) {
        return material == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public boolean equals(ItemMeta meta1, ItemMeta meta2) {
        return Objects.equals(meta1, meta2);
    }
}
