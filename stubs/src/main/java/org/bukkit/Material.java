package org.bukkit;

/**
 * Stand-in for the Bukkit 1.12.2 API (stubs/): a few of the materials, with their stack sizes.
 */
public enum Material {
    AIR,
    STONE,
    DIAMOND,
    DIAMOND_SWORD(1),
    DIAMOND_HELMET(1),
    DIAMOND_BOOTS(1),
    STAINED_GLASS_PANE,
    SKULL_ITEM;

    private final int maxStack;

    Material() {
        this(64);
    }

    Material(int maxStack) {
        this.maxStack = maxStack;
    }

    public int getMaxStackSize() {
        return maxStack;
    }
}
