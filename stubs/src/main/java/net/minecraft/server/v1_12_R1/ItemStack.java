package net.minecraft.server.v1_12_R1;

/**
 * Stand-in server internals (stubs/): the server's own item, a Bukkit item with an NBT tag.
 */
public class ItemStack {
    private final org.bukkit.inventory.ItemStack bukkitItem;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.inventory.ItemStack bukkitItem, NBTTagCompound tag) {
        this.bukkitItem = bukkitItem;
        this.tag = tag;
    }

    public org.bukkit.inventory.ItemStack getBukkitItem() {
        return bukkitItem;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }
}
