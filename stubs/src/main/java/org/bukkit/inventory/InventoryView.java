package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): an open inventory on top of the player's own.
 */
public class InventoryView {
    private final Inventory top;
    private final Inventory bottom;
    private final HumanEntity player;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    /**
     * Raw slots past the top inventory run over the player's storage (9 to 35), then its hotbar.
     */
    public ItemStack getItem(int rawSlot) {
        if (rawSlot < top.getSize()) {
            return top.getItem(rawSlot);
        }
        int slot = rawSlot - top.getSize();
        return bottom.getItem(slot < 27 ? slot + 9 : slot - 27);
    }
}
