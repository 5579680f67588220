package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a few inventory types, with default sizes and
 * titles.
 */
public enum InventoryType {
    CHEST(27, "Chest"),
    PLAYER(36, "Player");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
