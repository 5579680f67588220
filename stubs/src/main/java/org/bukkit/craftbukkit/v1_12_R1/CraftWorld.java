package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in server (stubs/): a world that keeps what is dropped into it.
 */
public class CraftWorld implements World {
    private final String name;
    private final List<ItemStack> droppedItems = new ArrayList<>();

    public CraftWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Stores a copy instead of spawning an item entity, as Bukkit does.
     */
    @Override
    public void dropItem(Location location, ItemStack item) {
        droppedItems.add(item.clone());
    }

    public List<ItemStack> getDroppedItems() {
        return droppedItems;
    }
}
