package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a player's 36 storage slots; 0 to 8 are the
 * hotbar.
 */
public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory(HumanEntity owner) {
        // No armour or off-hand slots here, unlike Bukkit's player inventory.
        super(owner, InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), InventoryType.PLAYER.getDefaultTitle());
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        this.heldItemSlot = slot;
    }

    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldItemSlot, item);
    }
}
