package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): slots of items, owned by a holder. Empty slots
 * hold null.
 */
public class Inventory {
    private final InventoryHolder holder;
    /**
     * No getType here reads this, unlike Bukkit's Inventory, which has one.
     */
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    /**
     * Bukkit's Inventory is an interface made through Bukkit.createInventory; here it is a class
     * with a public constructor.
     */
    public Inventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills similar stacks that have room first, then empty slots. What does not fit comes back,
     * keyed by the index of the argument it came from.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            int amount = add[i].getAmount();
            int max = add[i].getMaxStackSize();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] != null && items[slot].getAmount() < max && items[slot].isSimilar(add[i])) {
                    int moved = Math.min(amount, max - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int slot = firstEmpty(); slot >= 0 && amount > 0; slot = firstEmpty()) {
                items[slot] = add[i].clone();
                items[slot].setAmount(Math.min(amount, max));
                amount -= items[slot].getAmount();
            }
            if (amount > 0) {
                ItemStack rest = add[i].clone();
                rest.setAmount(amount);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }
}
